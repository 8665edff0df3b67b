/*
 * Builds and runs the title menu as a scene2d Stage that also serves as a libGDX Screen. The
 * constructor loads the atlas, font and textures into a Skin and derives button styles from them.
 * It then wires each button's click listener to a call on the shared MyGame and places the actors
 * in the fixed virtual space given by w and h. MyGame's setScreen drives show and hide, which hand
 * input to this stage and take it back. render acts and draws each frame, and dispose frees what
 * the constructor loaded.
 */
package com.dradetix.canyouescapeoriginal;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class MainMenuScreen extends Stage implements Screen{
    /**
     * Shared game object; the listeners below read and write its fields (soundIsAvailable,
     * sfxManager, the screen references) directly.
     */
    MyGame game;
    //Graficos
    TextureAtlas atlas;
    Skin skin;
    //Actores
    MyActor title;
    MyActor background;
    //Estilos botones
    TextButtonStyle styPlayGame, styLevelSelect, styMoreGames, styResetButton;
    ImageButtonStyle styInfo, styOptions, stySound, styFacebookButton,stynoAdsButton;
    Texture noAdsTexture;
    // Botones
    TextButton btnPlayGame, btnLevelSelect, btnMoreGames, resetButton;
    ImageButton btnInfo, btnOptions, btnSound, facebookButton, noAdsButton;

    public MainMenuScreen(MyGame gamee, float w, float h) {
        // w by h becomes the virtual size that every setPosition below is measured in, and false
        // lets the view stretch to the screen rather than keep the aspect ratio.
        super(w, h, false);
        game = gamee;
        // Stops the Android back key from leaving the app directly, so keyUp receives it and
        // decides what to do.
        Gdx.input.setCatchBackKey(true);
        atlas = new TextureAtlas(Gdx.files.internal("gfx/mainmenu/mainElements.txt"));
        skin = new Skin();
        // From here on the skin owns the font, so skin.dispose frees it.
        skin.add("buttonsfnt", new BitmapFont(Gdx.files.internal("fnt/menufont.fnt"),
                Gdx.files.internal("fnt/menufont.png"), false));
        skin.add("fbShareButton", new Texture(Gdx.files.internal("gfx/mainmenu/fbShareButton.png")));
        //Cargar graficos al skin
        skin.addRegions(atlas);

        //elementos carga
        title = new MyActor(new Texture(Gdx.files.internal("gfx/mainmenu/title.png")));
        background = new MyActor(new Texture(Gdx.files.internal("gfx/mainmenu/mainBackground.jpg")));

        //Estilos para los botones
        styPlayGame = new TextButtonStyle();
        styPlayGame.up = skin.newDrawable("menuButton");
        // The pressed state reuses the same region tinted dark gray, so no separate pressed art is
        // needed; the other styles follow the same pattern.
        styPlayGame.down = skin.newDrawable("menuButton", Color.DARK_GRAY);
        styPlayGame.font = skin.getFont("buttonsfnt");
        styPlayGame.fontColor = new Color(0.99f, 0.79f, 0.35f, 1f);
        // Together with downFontColor, this drops the label one unit and greys it while the button
        // is held.
        styPlayGame.pressedOffsetY = 1;
        styPlayGame.downFontColor = Color.DARK_GRAY;

        styLevelSelect = new TextButtonStyle();
        styLevelSelect.up = skin.newDrawable("menuButton");
        styLevelSelect.down = skin.newDrawable("menuButton", Color.DARK_GRAY);
        styLevelSelect.font = skin.getFont("buttonsfnt");
        styLevelSelect.fontColor = new Color(0.99f, 0.79f, 0.35f, 1f);
        styLevelSelect.pressedOffsetY = 1;
        styLevelSelect.downFontColor = Color.DARK_GRAY;

        styMoreGames = new TextButtonStyle();
        styMoreGames.up = skin.newDrawable("menuButton");
        styMoreGames.down = skin.newDrawable("menuButton", Color.DARK_GRAY);
        styMoreGames.font = skin.getFont("buttonsfnt");
        styMoreGames.fontColor = new Color(0.99f, 0.79f, 0.35f, 1f);
        styMoreGames.pressedOffsetY = 1;
        styMoreGames.downFontColor = Color.DARK_GRAY;

        //Botones imagenes
        styInfo = new ImageButtonStyle();
        styInfo.up = skin.newDrawable("infoButton");
        styInfo.down = skin.newDrawable("infoButton", Color.DARK_GRAY);

        styOptions = new ImageButtonStyle();
        styOptions.up = skin.newDrawable("optionsButton");
        styOptions.down = skin.newDrawable("optionsButton", Color.DARK_GRAY);

        stySound = new ImageButtonStyle();
        stySound.up = skin.newDrawable("soundOnButton");
        // Sound uses checked rather than down: the button toggles on each click and shows the off
        // icon while checked, which the listener below reads as sound off.
        stySound.checked = skin.newDrawable("soundOffButton");

        styResetButton = new TextButtonStyle();
        styResetButton.up = skin.newDrawable("resetButton");
        styResetButton.down = skin.newDrawable("resetButton", Color.DARK_GRAY);
        styResetButton.font = skin.getFont("buttonsfnt");
        styResetButton.fontColor = new Color(0.99f, 0.79f, 0.35f, 1f);
        styResetButton.pressedOffsetY = 1;
        styResetButton.downFontColor = Color.DARK_GRAY;

        styFacebookButton = new ImageButtonStyle();
        styFacebookButton.up = skin.newDrawable("fbShareButton");
        styFacebookButton.down = skin.newDrawable("fbShareButton", Color.DARK_GRAY);
        noAdsTexture = new Texture(Gdx.files.internal("gfx/mainmenu/noAdsButton.png"));
        // Linear filtering smooths this texture when the stretched stage scales it.
        noAdsTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Wrapped as a region under its own name so newDrawable can build from it; a TextureRegion
        // is not disposable, so the texture stays in noAdsTexture and is freed in dispose.
        skin.add("noAdsButton",new TextureRegion(noAdsTexture));
        stynoAdsButton = new ImageButtonStyle();
        stynoAdsButton.up = skin.newDrawable("noAdsButton");
        // Unlike the others, this button lightens to light gray when pressed instead of dark gray.
        stynoAdsButton.down = skin.newDrawable("noAdsButton", Color.LIGHT_GRAY);
///////////////////////////////////////////////////////////
        btnPlayGame = new TextButton("PLAY", styPlayGame);
        btnLevelSelect = new TextButton("SELECT LEVEL", styPlayGame);
        btnMoreGames = new TextButton("MORE GAMES", styPlayGame);
        btnInfo = new ImageButton(styInfo);
        btnOptions = new ImageButton(styOptions);
        btnSound = new ImageButton(stySound);
        // Empty label: the reset button shows only its region art.
        resetButton = new TextButton("", styResetButton);
        facebookButton = new ImageButton(styFacebookButton);
        noAdsButton = new ImageButton(stynoAdsButton);

        noAdsButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Starts a purchase of the no-ads product through the platform billing hook.
                game.billing(game.SKU_noADS);
            }
        });
        

        btnPlayGame.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                 game.playGame();
             }
        });
        btnInfo.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The info screen is built once in MyGame.create and reused, so switching to it
                // keeps its state.
                game.setScreen(game.scrInfo);
                System.err.print("lnnlsnkls80909089sddsj");
            }
        });
        btnLevelSelect.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.goToSelectLevel();
            }
        });
        btnOptions.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.setScreen(game.scrOptions);
            }
        });

        btnSound.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {

                // Button runs its own toggle listener before this one, so isChecked already holds
                // the new state: checked means the user has just turned sound off.
                if(MainMenuScreen.this.btnSound.isChecked()){
                    game.soundIsAvailable = false;
                    //apagar cualquier musica
                    if(game.sfxManager.getMusic("genericBkg").isPlaying()){
                        game.sfxManager.getMusic("genericBkg").stop();
                    }
                    if(game.sfxManager.getMusic("halloweenBkg").isPlaying()){
                        game.sfxManager.getMusic("halloweenBkg").stop();
                    }
                }else{
                    // Music is not restarted here; playGame starts the right track when the next
                    // level begins, and the short sound confirms the change.
                    game.soundIsAvailable = true;
                    game.sfxManager.getSound("nextlevel").play();
                }
            }
        });
        resetButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.gameResetAlert();
            }
        });
        btnMoreGames.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.moreGames();
            }
        });
        facebookButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.shareOnFacebook();
            }
        });
        // Vertical gap between the stacked text buttons: PLAY sits at y 400, SELECT LEVEL at 250
        // and MORE GAMES at 100, each centred across game.width.
        float espacio = 150;
        btnPlayGame.setPosition((game.width - btnPlayGame.getWidth())/2, 400);
        btnLevelSelect.setPosition((game.width - btnLevelSelect.getWidth())/2, btnPlayGame.getY() - espacio);
        btnMoreGames.setPosition((game.width - btnMoreGames.getWidth())/2, btnLevelSelect.getY() - espacio);
        // Centred horizontally, with its top edge 70 units below the top of the 854-high space.
        title.setPosition((game.width - title.getWidth())/2,(game.height - title.getHeight())- 70);
        facebookButton.setPosition(75, (game.height - facebookButton.getHeight())- 90);
        noAdsButton.setPosition(60,300);
        float otroespacio = 30;
        // Right-hand column anchored at (1100, 440); sound and options stack below it, each offset
        // by its own height plus 30.
        btnInfo.setPosition(1100, 440);
        btnSound.setPosition(btnInfo.getX(), btnInfo.getY() - btnSound.getHeight() - otroespacio);
        btnOptions.setPosition(btnInfo.getX(), btnSound.getY() - btnOptions.getHeight() - otroespacio);
        // Top-right corner: 80 units in from the right edge, with its top flush with game.height.
        resetButton.setPosition(game.width - resetButton.getWidth() - 80, game.height - resetButton.getHeight());
        //Agregar todo al stage
        addActor(background);
        addActor(btnLevelSelect);
        addActor(btnPlayGame);
        addActor(title);
        addActor(btnSound);
        addActor(btnOptions);
        addActor(btnInfo);
        addActor(resetButton);

    }

    @Override
    public void render(float delta) {
        // Clears only the colour buffer; the stage redraws its whole contents each frame.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        act(delta);
        draw();
    }

    @Override
    public void resize(int width, int height) {
        // Ignores the new pixel size and reapplies the stage's own virtual size, so actor
        // coordinates stay in game units after a resize.
        setViewport(getWidth(),getHeight(), false);
    }

    @Override
    public void show() {
      // Input returns to this stage on every show, since hide passed null to Gdx.input.
      resume();
        game.onMainMenuShowed();
        // Empty in MyGame; only a subclass override does anything here.
        game.MostrarIntersstitial();
    }

    @Override
    public void hide() {
        pause();
    }

    @Override
    public void pause() {
        // libGDX's Game also forwards an app pause to the current screen, so input is dropped
        // while the app is in the background and restored by resume.
        Gdx.input.setInputProcessor(null);
    }

    @Override
    public void resume() {
        Gdx.input.setInputProcessor(this);
    }

    @Override
    public void dispose() {
        // Releases the stage's own batch; skin.dispose then frees the font and the fbShareButton
        // texture it holds.
        super.dispose();
        skin.dispose();
        atlas.dispose();
        // The title and background textures were created outside the skin, so they are freed
        // through their actors.
        title.getTexture().dispose();
        background.getTexture().dispose();
        noAdsTexture.dispose();
    }
    @Override
    public boolean keyUp(int keycode) {
        // Reached only because setCatchBackKey(true) was set; on this screen back ends the game
        // through the platform hook.
        if(keycode == Input.Keys.BACK){
           game.endGame();
        }
        // Returns false so the key event is not marked as handled.
        return false;
    }
}
