/*
 * A libGDX screen that is also its own Stage: it lays out a background, a back button and one text
 * button per level, and lays lock images over the levels not yet reached. Clicking a level button
 * stores its 1-based number in game.levelIndex and calls game.playGame(); the back button and the
 * Android back key both switch to game.scrMainMenu. The stage becomes the input processor in
 * show() and stops being it in hide(). The lock state is read once, in the constructor.
 */
package com.dradetix.canyouescapeoriginal;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class LevelSelectScreen extends Stage implements Screen{

	MyGame game;
	
	TextButton[] btnLevel;
	ImageButton[] blockedLevel;
	
	TextureAtlas atlas;
	Skin skin;
	
	MyActor background;
	
	ImageButtonStyle styBackButton;
	TextButtonStyle styNormalLevel;
	TextButtonStyle styEspecialLevel;
	TextButtonStyle styExtraLevel;
	ImageButtonStyle styBlockedLevel;
	ImageButtonStyle styEspecialBlockedLevel;
	
	ImageButton backButton;
	ImageButton especialBlockedLevel;
	
	public LevelSelectScreen(MyGame gamee, float w, float h) {
		
		super(w, h, false);
		
		game = gamee;
		
		btnLevel = new TextButton[MyGame.MAXLEVEL];
		blockedLevel = new ImageButton[8];
		
		// Keeps the Android back key from leaving the app, so keyUp can handle it.
		Gdx.input.setCatchBackKey(true);
		
		atlas = new TextureAtlas(Gdx.files.internal("gfx/selectlevel/selectLevelElements.txt"));
		skin = new Skin();
		skin.add("buttonsfnt", new BitmapFont(Gdx.files.internal("fnt/menufont.fnt"),
				Gdx.files.internal("fnt/menufont.png"), false));
		// The drawables named below come from these atlas regions, so the regions must be added
		// before any style is built.
		skin.addRegions(atlas);
		
		background = new MyActor(new Texture(Gdx.files.internal("gfx/mainmenu/mainBackground.jpg")));
		
		styBackButton = new ImageButtonStyle();
		styBackButton.up = skin.newDrawable("backButton");
		styBackButton.down = skin.newDrawable("backButton", Color.DARK_GRAY);
		
		styNormalLevel = new TextButtonStyle();
		styNormalLevel.up = skin.newDrawable("normalLevel");
		styNormalLevel.down = skin.newDrawable("normalLevel", Color.DARK_GRAY);
		styNormalLevel.font = skin.getFont("buttonsfnt");
		styNormalLevel.fontColor = new Color(.99f,.79f,.35f,1f);
		styNormalLevel.pressedOffsetY = 1f;
		styNormalLevel.downFontColor = Color.DARK_GRAY;
		
		styEspecialLevel = new TextButtonStyle();
		styEspecialLevel.up = skin.newDrawable("especialLevel");
		styEspecialLevel.down = skin.newDrawable("especialLevel", Color.DARK_GRAY);
		styEspecialLevel.font = skin.getFont("buttonsfnt");
		styEspecialLevel.fontColor = new Color(.99f,.79f,.35f,1f);
		styEspecialLevel.pressedOffsetY = 1f;
		styEspecialLevel.downFontColor = Color.DARK_GRAY;
		
		styExtraLevel = new TextButtonStyle();
		styExtraLevel.up = skin.newDrawable("extraLevel");
		styExtraLevel.down = skin.newDrawable("extraLevel", Color.DARK_GRAY);
		styExtraLevel.font = skin.getFont("buttonsfnt");
		styExtraLevel.fontColor = Color.WHITE;
		styExtraLevel.pressedOffsetY = 1f;
		styExtraLevel.downFontColor = Color.DARK_GRAY;
		
		styBlockedLevel = new ImageButtonStyle();
		styBlockedLevel.up = skin.newDrawable("blockedLevel");
		
		styEspecialBlockedLevel = new ImageButtonStyle();
		styEspecialBlockedLevel.up = skin.newDrawable("especialBlockedLevel");
		
		backButton = new ImageButton(styBackButton);
		
		// Levels 1 to 9 get the normal style, level 10 the especial one, and any later level the
		// extra style. The layout below reads btnLevel[9], so MAXLEVEL must be at least 10.
		for (int i = 0; i < btnLevel.length; i++){
			
			TextButtonStyle generic;
			if (i < 9) generic = styNormalLevel;
			else if (i == 9) generic = styEspecialLevel;
			else generic = styExtraLevel;
			
			btnLevel[i] = new TextButton("Level "+(i+1), generic);
			
			// A final copy of the 1-based level number is needed because the anonymous listener
			// captures it; for i = 0 it stores 1.
			final int k = i+1;
			btnLevel[i].addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					game.levelIndex = k;
					game.playGame();
				}
			});
		}
		
		for (int i = 0; i < blockedLevel.length; i++){
			blockedLevel[i] = new ImageButton(styBlockedLevel);
		}
		
		backButton.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.setScreen(game.scrMainMenu);
			}
		});
		
		backButton.setPosition(0f, 120f);
		
		addActor(background);
		addActor(backButton);
		
		float espHorizontal = 30f;
		float espVertical = 20f;
		
		/*
		 * SE MUDAR O TAM VAI DRIBLAR OUTRO NIVEL, cuidado!
		 */
		
		btnLevel[0].setPosition(
				(game.width - (btnLevel[0].getWidth()+btnLevel[5].getWidth()+btnLevel[5].getWidth()+2*espHorizontal))/2f, 
				740f);
		
		// Each button in the first column sits below the one above it, by its own height plus the
		// 20-unit vertical gap.
		btnLevel[1].setPosition(btnLevel[0].getX(), btnLevel[0].getY()-btnLevel[1].getHeight()-espVertical);
		btnLevel[2].setPosition(btnLevel[0].getX(), btnLevel[1].getY()-btnLevel[2].getHeight()-espVertical);
		btnLevel[3].setPosition(btnLevel[0].getX(), btnLevel[2].getY()-btnLevel[3].getHeight()-espVertical);
		btnLevel[4].setPosition(btnLevel[0].getX(), btnLevel[3].getY()-btnLevel[4].getHeight()-espVertical);
		
		// The second column starts 30 units right of the first and at the same top row.
		btnLevel[5].setPosition(btnLevel[0].getX()+btnLevel[0].getWidth()+espHorizontal, btnLevel[0].getY());
		btnLevel[6].setPosition(btnLevel[5].getX(), btnLevel[5].getY()-btnLevel[6].getHeight()-espVertical);
		btnLevel[7].setPosition(btnLevel[5].getX(), btnLevel[6].getY()-btnLevel[7].getHeight()-espVertical);
		btnLevel[8].setPosition(btnLevel[5].getX(), btnLevel[7].getY()-btnLevel[8].getHeight()-espVertical);
		// Level 10 goes under the second column, shifted 15 units left.
		btnLevel[9].setPosition(btnLevel[5].getX()-15f, btnLevel[8].getY()-btnLevel[9].getHeight()-espVertical);
		
		for (int i = 0; i < blockedLevel.length; i++){
			// blockedLevel[i] sits exactly on btnLevel[i+1], so the eight locks cover levels 2 to
			// 9, while especialBlockedLevel covers level 10.
			blockedLevel[i].setPosition(btnLevel[i+1].getX(), btnLevel[i+1].getY());
		}
		
		especialBlockedLevel = new ImageButton(styEspecialBlockedLevel);
		especialBlockedLevel.setPosition(btnLevel[9].getX(), btnLevel[9].getY());
		
		// The level buttons are added before the locks, so the locks draw on top of them.
		for (int i = 0; i < btnLevel.length; i++){
			addActor(btnLevel[i]);
		}
		
		// cover the levels that are not unlocked yet
		for (int i = game.getLastLevel()-1; i < blockedLevel.length; i++){
			addActor(blockedLevel[i]);
		}
		if (game.getLastLevel() < MyGame.LEVEL_10) addActor(especialBlockedLevel);
		
		game.loadMoreLevelsGameBanner(this);
		
	}
	
	@Override
	public void render(float delta) {
		
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		
		act(delta);
		draw();
	}

	@Override
	public void resize(int width, int height) {
		// Sets the viewport to the stage's own fixed width and height, so the positions set above
		// stay valid for any window size.
		setViewport(getWidth(), getHeight(), false);
	}

	@Override
	public void show() {
		resume();
	}

	@Override
	public void hide() {
		pause();
	}

	@Override
	public void pause() {
		// Stops the stage from receiving input while another screen is shown.
		Gdx.input.setInputProcessor(null);
	}

	@Override
	public void resume() {
		Gdx.input.setInputProcessor(this);
	}

	@Override
	public boolean keyUp(int keycode) {
		
		if (keycode == Keys.BACK){
			game.setScreen(game.scrMainMenu);
		}
		
		// Returning false leaves the event unhandled, even when the back key switched screens.
		return false;
	}
	
	@Override
	public void dispose() {
		super.dispose();
		// The stage's dispose leaves the skin, atlas and background texture alone, so each is
		// released here.
		skin.dispose();
		atlas.dispose();
		background.getTexture().dispose();
	}

}
