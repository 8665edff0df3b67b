/*
 * Shows the options menu on the shared background and routes its buttons to MyGame: social, rating
 * and reset actions go to the platform hooks. The back button and the Android back key return
 * either to the level in progress or to the main menu, chosen by game.gameIsRunning. Like the main
 * menu, it is a Stage that takes input in show and gives it up in hide, and it is built once in
 * MyGame.create and reused.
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
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class OptionScreen extends Stage implements Screen{

    MyGame game;
    TextureAtlas atlas;
    Skin skin;
    // Actores;
    MyActor background;
    ImageButtonStyle styBackButton;
    TextButtonStyle styButtonGeneric;
    ImageButton backButton;
    TextButton btnRateUs, btnLikeUs, btnRanking, btnInviteFriends;
    TextButton btnBackMainMenu, btnReset;


    public OptionScreen(MyGame gamee, float w, float h) {
        super(w, h, false);
        game = gamee;
        // Lets keyUp receive the Android back key instead of the system handling it.
        Gdx.input.setCatchBackKey(true);

        //Inicializar
        atlas = new TextureAtlas(Gdx.files.internal("gfx/optionmenu/optionElements.txt"));
        skin = new Skin();
        skin.add("buttonsfnt", new BitmapFont(Gdx.files.internal("fnt/menufont.fnt"),
                Gdx.files.internal("fnt/menufont.png"), false));
        // The drawables below come from this atlas by name, including the generic button region
        // named "1".
        skin.addRegions(atlas);

        //Inicializar imagenes
        background = new MyActor(new Texture(Gdx.files.internal("gfx/mainmenu/mainBackground.jpg")));

        styBackButton = new ImageButtonStyle();
        styBackButton.up = skin.newDrawable("backButton");
        styBackButton.down = skin.newDrawable("backButton", Color.DARK_GRAY);

        // A single style is shared by every text button here; it tints the button dark gray and
        // drops the label one unit while pressed.
        styButtonGeneric = new TextButtonStyle();
        styButtonGeneric.up = skin.newDrawable("1");
        styButtonGeneric.down = skin.newDrawable("1", Color.DARK_GRAY);
        styButtonGeneric.font = skin.getFont("buttonsfnt");
        styButtonGeneric.fontColor = new Color(0.99f, 0.79f, 0.35f, 1f);
        styButtonGeneric.pressedOffsetY = 1;
        styButtonGeneric.downFontColor = Color.DARK_GRAY;

        //Inicializar botones
        backButton = new ImageButton(styBackButton);
        btnRateUs = new TextButton("Rate us", styButtonGeneric);
        btnLikeUs = new TextButton("Like us", styButtonGeneric);
        btnRanking = new TextButton("Ranking", styButtonGeneric);
        btnInviteFriends = new TextButton("Invite friends", styButtonGeneric);
        btnBackMainMenu = new TextButton("Main menu", styButtonGeneric);
        btnReset = new TextButton("reset", styButtonGeneric);

        /*---------------------------------
         *  Click EventListeners
         */
        backButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // playGame sets gameIsRunning, so back returns to the current level screen while
                // one is in progress and to the menu otherwise.
                if(!game.gameIsRunning){
                    game.setScreen(game.scrMainMenu);

                }else {
                    game.setScreen(game.scrActualLvl);
                }
            }
        });
        btnBackMainMenu.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.setScreen(game.scrMainMenu);
                // Clearing the flag sends later back presses from options to the menu; the level
                // screen is not returned to until playGame builds a new one.
                game.gameIsRunning = false;
            }
        });

        btnReset.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.gameResetAlert();
            }
        });

        btnInviteFriends.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.inviteFriends();
            }
        });

        btnLikeUs.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.likeUs();
            }
        });

        btnRateUs.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.rateUs();
            }
        });

        btnRanking.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.getFacebookRanking();
            }
        });

        // Two columns: the left holds main menu, rate us and like us, the right holds ranking,
        // invite friends and reset. They share the top row at y 600 and sit 70 apart horizontally,
        // with 50 between rows.
        float espVertical = 50, espHorizontal = 70;
        // Centres the pair of columns: with both buttons 300 wide, x = (1280 - 670) / 2 = 305, and
        // ranking lands at 305 + 300 + 70 = 675.
        btnBackMainMenu.setPosition((game.width -(btnBackMainMenu.getWidth() + espHorizontal + btnRanking.getWidth()))/2, 600);
        btnRateUs.setPosition(btnBackMainMenu.getX(), btnBackMainMenu.getY() - btnRateUs.getHeight() - espVertical);
        btnLikeUs.setPosition(btnBackMainMenu.getX(), btnRateUs.getY() - btnLikeUs.getHeight() - espVertical);
        btnRanking.setPosition(btnBackMainMenu.getX() + btnBackMainMenu.getWidth() + espHorizontal, btnBackMainMenu.getY());
        btnInviteFriends.setPosition(btnRanking.getX(), btnRanking.getY() - btnInviteFriends.getHeight() - espVertical);

        btnReset.setPosition(btnInviteFriends.getX(), btnInviteFriends.getY() - btnReset.getHeight() - espVertical);
        // The back button sits at the left edge, 120 units up.
        backButton.setPosition(0, 120);

        // Orden de cargar imagen
        addActor(background);
        addActor(backButton);
        addActor(btnBackMainMenu);
        addActor(btnLikeUs);
        addActor(btnReset);
        // After the column layout, reset takes invite friends' slot and invite friends moves up to
        // the ranking row.
        btnReset.setPosition(btnInviteFriends.getX(), btnInviteFriends.getY());
        btnInviteFriends.setPosition(btnRanking.getX(), btnRanking.getY());
    }

    @Override
    public void render(float delta) {
        // Clears only the colour buffer each frame before the stage acts and redraws.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        act(delta);
        draw();
    }

    @Override
    public void resize(int width, int height) {
        // Keeps the virtual size rather than the new pixel size, so layout coordinates still hold
        // after a resize.
        setViewport(getWidth(),getHeight(),false);
    }

    @Override
    public void show() {
        // Input returns to this stage each time it is shown, because hide clears it.
        resume();
    }

    @Override
    public void hide() {
        pause();
    }

    @Override
    public void pause() {
        Gdx.input.setInputProcessor(null);
    }

    @Override
    public void resume() {
        Gdx.input.setInputProcessor(this);
    }

    @Override
    public void dispose() {
        // Frees the stage batch and then the skin's font; the atlas and background texture are
        // freed separately because the skin does not own them.
        super.dispose();
        skin.dispose();
        atlas.dispose();
        background.getTexture().dispose();
    }
    @Override
    public boolean keyUp(int keycode) {
        // Makes the same choice of target as the back button, so the key and the button behave
        // alike.
        if(keycode == Input.Keys.BACK){
            if(!game.gameIsRunning){
                game.setScreen(game.scrMainMenu);
            }else{
                game.setScreen(game.scrActualLvl);
            }
        }
        // False leaves the key event unhandled.
        return false;
    }
}
