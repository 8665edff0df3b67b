/*
 * Instructions screen built as a Stage. The constructor loads the option atlas, the menu font and
 * the main background, then builds a title, three text lines and a back button. The back button or
 * the Android BACK key returns to game.scrMainMenu. show and hide route input through resume and
 * pause, which give input to this stage or clear it. dispose frees the stage, the skin, the atlas
 * and the background texture.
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
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class InfoScreen extends Stage implements Screen{

    MyGame game;
    TextureAtlas atlas;
    Skin skin;
    MyActor background;

    //Estilos
    ImageButton.ImageButtonStyle styBackButton;
    TextButton.TextButtonStyle styTitle;
    Label.LabelStyle styText;
    //Botones generales
    TextButton title;
    ImageButton backButton;

    Label line1;
    Label line2;
    Label line3;

    public InfoScreen(MyGame gamee, float w, float h){
        super(w, h, false);
        this.game = gamee;

        // Catching the back key lets BACK reach keyUp below instead of the system closing the app.
        Gdx.input.setCatchBackKey(true);

        atlas = new TextureAtlas(Gdx.files.internal("gfx/optionmenu/optionElements.txt"));

        skin = new Skin();
        skin.add("buttonsfnt",new BitmapFont(Gdx.files.internal("fnt/menufont.fnt"),
                Gdx.files.internal("fnt/menufont.png"), false));

        // Regions are added after the font so newDrawable can find "backButton" and "1" by name in
        // the option atlas.
        skin.addRegions(atlas);

        background = new MyActor(new Texture(Gdx.files.internal("gfx/mainmenu/mainBackground.jpg")));

        styBackButton = new ImageButton.ImageButtonStyle();
        styBackButton.up = skin.newDrawable("backButton");
        // The pressed state reuses the same region tinted dark gray.
        styBackButton.down = skin.newDrawable("backButton", Color.DARK_GRAY);

        styTitle = new TextButton.TextButtonStyle();
        styTitle.up = skin.newDrawable("1");
        styTitle.font = skin.getFont("buttonsfnt");
        styTitle.fontColor = new Color(0.99f, 0.79f, 0.35f, 1);

        styText = new Label.LabelStyle(skin.getFont("buttonsfnt"), Color.WHITE);

        title = new TextButton("Instructions", styTitle);
        backButton = new ImageButton(styBackButton);
        line1 = new Label("The goal is open and get out of the rooms.", styText);
        line2 = new Label("Find your way out by finding all the hidden objects and", styText);
        line3 = new Label("solving the intriguing puzzles to continue to the next level.", styText);

        backButton.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                game.setScreen(game.scrMainMenu);
            }
        });
        // Each element is centred horizontally with (game.width - width) / 2. The title sits 150
        // below the top edge, line1 is fixed at y 430, and each following line is espacio lower:
        // 430, 380, 330.
        float espacio = 50;
        title.setPosition((game.width - title.getWidth()) / 2, game.height - title.getHeight() - 150);
        line1.setPosition((game.width - line1.getWidth()) / 2, 430);
        line2.setPosition((game.width - line2.getWidth()) / 2, line1.getY() - espacio);
        line3.setPosition((game.width - line3.getWidth()) / 2, line2.getY() - espacio);

        backButton.setPosition(0, 120);


        // Actors draw in the order they are added, so the background goes first to stay beneath
        // everything.
        addActor(background);
        addActor(backButton);
        addActor(title);
        addActor(line1);
        addActor(line2);
        addActor(line3);

    }

    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        act(delta);
        draw();
    }

    public void resize(int arg0, int arg1) {
        // The new window size is ignored; the stage keeps the w×h given to the constructor and
        // does not keep the aspect ratio.
        setViewport(getWidth(), getHeight(), false);
    }

    public void show() {

        // Showing the screen routes input to this stage through resume.
        resume();
    }

    public void hide() {
        pause();
    }

    public void pause() {

        // Clearing the processor stops a hidden screen from receiving touches or keys.
        Gdx.input.setInputProcessor(null);

    }

    public void resume() {
        Gdx.input.setInputProcessor(this);

    }

    public boolean keyUp(int keycode){
        if(keycode == Input.Keys.BACK)
            game.setScreen(game.scrMainMenu);
        // Returning false reports the key as unhandled, even after switching screens.
        return false;
    }

    public void dispose() {
        super.dispose();
        skin.dispose();
        atlas.dispose();
        // The background texture is not held by the skin, so it is disposed separately.
        background.getTexture().dispose();
    }


}
