/*
 * Abstract base for level screens, built as a Stage. The constructor loads the global button
 * atlas, fonts, dialog and background; for levels above LEVEL_4 it also loads the level's item
 * atlas. It then builds the global buttons and a walkthrough-video dialog. Subclasses implement
 * loadItems and loadScenes and show scenes through addScene, which makes a Scene current and
 * raises the global buttons over it. The back and parallel buttons delegate to the current scene,
 * then call the addReturnExtraEvents hook. Textures come from a path-keyed cache that dispose
 * frees, and show and hide route input and start or stop the background music.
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
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Pantalla para los Niveles
 */
public abstract class LevelScreen extends Stage implements Screen{

    /**
     * Supplies levelIndex, the other screens, sfxManager, soundIsAvailable and the screen size
     * used throughout.
     */
    MyGame game;
    //las escenas
    Scene scnActual;


    TextureAtlas atlas;
    /**
     * Created only when levelIndex is above LEVEL_4 and null otherwise, which is why dispose
     * checks it.
     */
    TextureAtlas itemAtlas;
    Skin skin;

    //Mensaje de ofrecer video
    MyActor dialog;
    //El fondo
    MyActor background;

    //Lista de los items del nivel para ir comprobando y demas
    private ArrayList<Item> items;
    //Texturas que carga el nivel, una por archivo; se liberan en dispose
    HashMap<String, Texture> textures = new HashMap<String, Texture>();

    //Estilos generales
    ImageButton.ImageButtonStyle styOptions;
    ImageButton.ImageButtonStyle styTouchButton;
    ImageButton.ImageButtonStyle styBackScreen;
    ImageButton.ImageButtonStyle styGoRigth;
    ImageButton.ImageButtonStyle styWatchVideo;

    //Estilos para el diálogo de mostrar un video
    TextButton.TextButtonStyle styYes;
    TextButton.TextButtonStyle styNo;
    Label.LabelStyle styMensaje;

    //Botones generales
    ImageButton btnOptions;
    ImageButton btnBackScreen;
    ImageButton btnGoParallelLeft;
    ImageButton btnGoParallelRigth;
    ImageButton btnWatchVideo;
    //Botones para el dialogo de mostrar video
    TextButton btnYes;
    TextButton btnNo;

    Label mensaje;

    static final float SUBSCREEN_POSITION_Y=216;
    static final float SUBSCREEN_POSITION_X=51;

    public LevelScreen(MyGame gamee, float w, float h){
        super(w, h, false);
        this.game = gamee;
        items = new ArrayList<Item>();

        atlas = new TextureAtlas(Gdx.files.internal("gfx/levels/gameGlobalButtons.txt"));
        // The right-arrow image is registered in the atlas as region "btnRigth", so
        // skin.addRegions exposes it to newDrawable like the atlas's own regions.
        atlas.addRegion("btnRigth",new TextureRegion(
                new Texture(Gdx.files.internal("gfx/levels/rigthButton.png"))));

        // The path depends on getGraphicsFolder, so game.levelIndex must already be set when the
        // screen is constructed.
        if(game.levelIndex>MyGame.LEVEL_4){
            itemAtlas = new TextureAtlas(Gdx.files.internal(this.getGraphicsFolder()+"itemsAndElements.txt"));
        }

        skin = new Skin();
        skin.add("buttonsfnt",new BitmapFont(Gdx.files.internal("fnt/menufont.fnt"),
                Gdx.files.internal("fnt/menufont.png"), false));
        skin.addRegions(atlas);
        Texture watch = new Texture(Gdx.files.internal("gfx/mainmenu/question.png"));
        // Linear filtering smooths these images when they are drawn scaled.
        watch.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        skin.add("question", watch);

        Texture button = new Texture(Gdx.files.internal("gfx/mainmenu/button.png"));
        button.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        skin.add("button", button);

        // The dialog texture goes through getTexture, so it is cached and freed in dispose with
        // the other level textures; watch and button are instead held by the skin.
        dialog = new MyActor(getTexture("gfx/mainmenu/dialog.png"));

        // Item regions such as "item" + name become available to getItemStyleByName only for
        // levels above LEVEL_4.
        if(game.levelIndex>MyGame.LEVEL_4){
            skin.addRegions(itemAtlas);
        }
        skin.add("passfnt", new BitmapFont(Gdx.files.internal("fnt/password.fnt"),
                Gdx.files.internal("fnt/password.png"), false));
        String fondo;
        // Levels up to LEVEL_9 use gfx/levels/genericBackground.jpg; later levels use
        // gfx/levels/scaryBackground.jpg.
        if(game.levelIndex<=MyGame.LEVEL_9)
            fondo="generic";
        else
            fondo="scary";

        background = new MyActor(getTexture("gfx/levels/"+fondo+"Background.jpg"));

        styOptions = new ImageButton.ImageButtonStyle();
        styOptions.up = skin.newDrawable("btnOptions");
        styOptions.down = skin.newDrawable("btnOptions", Color.DARK_GRAY);

        styTouchButton = new ImageButton.ImageButtonStyle();
        styTouchButton.up = skin.newDrawable("region");

        styBackScreen = new ImageButton.ImageButtonStyle();
        styBackScreen.up = skin.newDrawable("btnBack");
        styBackScreen.down = skin.newDrawable("btnBack", Color.DARK_GRAY);

        styGoRigth = new ImageButton.ImageButtonStyle();
        styGoRigth.up = skin.newDrawable("btnRigth");
        styGoRigth.down = skin.newDrawable("btnRigth", Color.DARK_GRAY);

        styWatchVideo = new ImageButton.ImageButtonStyle();
        styWatchVideo.up = skin.newDrawable("question");
        styWatchVideo.down = skin.newDrawable("question", Color.DARK_GRAY);

        styYes = new TextButton.TextButtonStyle();
        styYes.up = skin.newDrawable("button");
        styYes.down = skin.newDrawable("button", Color.DARK_GRAY);
        styYes.font = skin.getFont("buttonsfnt");
        styYes.fontColor = new Color(0.99f, 0.79f, 0.35f, 1);
        styYes.pressedOffsetY = 1;
        styYes.downFontColor = Color.DARK_GRAY;

        styNo = new TextButton.TextButtonStyle();
        styNo.up = skin.newDrawable("button");
        styNo.down = skin.newDrawable("button", Color.DARK_GRAY);
        styNo.font = skin.getFont("buttonsfnt");
        styNo.fontColor = new Color(0.99f, 0.79f, 0.35f, 1);
        styNo.pressedOffsetY = 1;
        styNo.downFontColor = Color.DARK_GRAY;

        styMensaje = new Label.LabelStyle(skin.getFont("buttonsfnt"), Color.WHITE);

        btnOptions = new ImageButton(styOptions);
        btnBackScreen = new ImageButton(styBackScreen);
        // The left parallel button shares the back button's style and its position (36, 191), so
        // which one is seen depends on visibility.
        btnGoParallelLeft = new ImageButton(styBackScreen);
        btnGoParallelRigth = new ImageButton(styGoRigth);
        btnWatchVideo = new ImageButton(styWatchVideo);
        btnYes = new TextButton("Yes", styYes);
        btnNo = new TextButton("No", styNo);

        mensaje = new Label("Watch a walkthrough video of this level", styMensaje);

        background.setPosition(0, 0);
        btnOptions.setPosition(1030, 740);
        btnBackScreen.setPosition(36, 191);
        btnGoParallelLeft.setPosition(36, 191);
        // The right button's right edge is placed at x 1104, whatever its width.
        btnGoParallelRigth.setPosition(1104-btnGoParallelRigth.getWidth(), 191);
        // The watch-video button sits 15 from the left edge and 3 below the top.
        btnWatchVideo.setPosition(15, game.height - btnWatchVideo.getHeight() - 3);
        mensaje.setPosition(230, 600);
        btnYes.setPosition(240, 470);
        btnNo.setPosition(530, 350);

        btnOptions.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                game.setScreen(game.scrOptions);
            }
        });
        // Only levels above LEVEL_4 get a click handler on the back button.
        if(game.levelIndex>MyGame.LEVEL_4){
            btnBackScreen.addListener(new ClickListener() {
                public void clicked(InputEvent event, float x, float y) {
                    backButtonEvent();
                    //ENVIAR EVENTO POR SI NECESITA ALGO

                }
            });
        }
        btnGoParallelLeft.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                goToParallelLeft();
                //ENVIAR EVENTO POR SI NECESITA ALGO

            }
        });
        btnGoParallelRigth.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                goToParallelRigth();
                //ENVIAR EVENTO POR SI NECESITA ALGO
            }
        });
        // Adding the four dialog actors last puts them on top of the scene and buttons; the No
        // handler removes the same four.
        btnWatchVideo.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                //Va a aparecer el mensaje de que si quieres ver un video del nivel

                addActor(dialog);
                addActor(btnYes);
                addActor(btnNo);
                addActor(mensaje);

            }
        });
        btnNo.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                dialog.remove();
                btnYes.remove();
                btnNo.remove();
                mensaje.remove();
            }
        });
        btnYes.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                // The interstitial is requested before the walkthrough is started.
                game.MostrarIntersstitial();
                game.playWalkthrough();
            }
        });
        // All three navigation buttons start hidden; showGlobalButtons turns the parallel ones on
        // per scene for levels above LEVEL_4.
        btnBackScreen.setVisible(false);
        btnGoParallelLeft.setVisible(false);
        btnGoParallelRigth.setVisible(false);

        // Background first so it draws beneath; scenes added later would cover these buttons,
        // hence the toFront calls in showGlobalButtons.
        addActor(background);
        addActor(btnOptions);
        addActor(btnBackScreen);
        addActor(btnWatchVideo);
        addActor(btnGoParallelLeft);
        addActor(btnGoParallelRigth);
    }

    public abstract void loadItems();
    public abstract void loadScenes();
    public void showGlobalButtons(){
        // Raises the global buttons above the scene that addScene has just added.
        btnOptions.toFront();
        btnBackScreen.toFront();
        btnWatchVideo.toFront();
        if(game.levelIndex>MyGame.LEVEL_4){
            // Each parallel button shows only while the scene has that neighbour.
            btnGoParallelLeft.setVisible(scnActual.getParallelLeft()!=null);
            btnGoParallelRigth.setVisible(scnActual.getParallelRigth()!=null);
            if(scnActual.getParallelLeft()!=null){
                btnGoParallelLeft.toFront();
            }
            if(scnActual.getParallelRigth()!=null){
                btnGoParallelRigth.toFront();
            }
        }
    }
    public int getActualLevel(){
        return game.levelIndex;
    }
    public String getGraphicsFolder(){
        // Folder for the current level, for example gfx/levels/level7/, where the level's
        // surfaces, items and catchables are loaded from.
        return game.getLevelGraphicsFolderName()+"level"+game.levelIndex+"/";
    }

    /**
     * scnActual must be set before showGlobalButtons, because that method reads the scene's
     * parallel neighbours. declaration and declarationFinish run only on a scene's first visit,
     * while getEvents runs on every visit.
     */
    public void addScene(Scene scnTemp){
        scnActual = scnTemp;
        this.addActor(scnActual);
        showGlobalButtons();
        // The on-screen flag is set before the first-time declaration runs.
        scnActual.setItsOnScreen(true);
        if(scnActual.itsFirstTime()){
            scnActual.declaration();
            scnActual.declarationFinish();
        }
        scnActual.getEvents();
    }

    private void backButtonEvent(){
        // The current scene handles the navigation itself; the hook then runs afterwards.
        scnActual.returnToParent();
        addReturnExtraEvents();
    }

    private void goToParallelLeft(){
        scnActual.goToParallelLeft();
        addReturnExtraEvents();
    }

    private void goToParallelRigth(){
        scnActual.goToParallelRigth();
        addReturnExtraEvents();
    }

    /**
     * Empty hook called after every back or parallel move; subclasses override it to react to the
     * new scene.
     */
    public void addReturnExtraEvents(){

    }
    /**
     * Devuelve el estilo del item segun su nombre. Si el item tiene un estado
     * checked tambien se carga su imagen de seleccionado
     */

    public ImageButton.ImageButtonStyle getItemStyleByName(String name, boolean haveSelected) {
        // For example, name "Key" gives an up drawable from region "itemKey" and, when
        // haveSelected is true, a checked drawable from "itemKeySelected"; both regions must
        // already be in the skin.
        ImageButton.ImageButtonStyle itemStyle = new ImageButton.ImageButtonStyle();
        itemStyle.up = skin.newDrawable("item" + name);
        if (haveSelected) {
            itemStyle.checked = skin.newDrawable("item" + name + "Selected");
        }
        return itemStyle;
    }
    /**
     * For example, getLevelSurface("Door", true) loads the level folder plus "surfaceDoor.png"
     * through the texture cache.
     */
    public Texture getLevelSurface(String name, boolean isPNG){
        String pngORjpeg;
        if(isPNG)
            pngORjpeg=".png";
        else
            pngORjpeg=".jpg";
        return getTexture(this.getGraphicsFolder()
                +"surface"+name+pngORjpeg);
    }
    /**
     * Devuelve la textura del archivo; se carga la primera vez y se libera con el nivel
     */
    public Texture getTexture(String path){
        // The key is the exact path string, so repeated calls with the same path return one shared
        // Texture and load the file only once.
        if(!textures.containsKey(path))
            textures.put(path, new Texture(Gdx.files.internal(path)));
        return textures.get(path);
    }
    public void addItem(Item newItem){
        // Items are kept in creation order; each Item's click handler walks this list to uncheck
        // every other item.
        items.add(newItem);
    }

    public ArrayList<Item> getItems(){
        return items;
    }
    public void loadFont(String fontName){
        // For example, loadFont("password") reads fnt/password.fnt with fnt/password.png and
        // stores the font under "password".
        skin.add(fontName, new BitmapFont(Gdx.files.internal("fnt/"+fontName+".fnt"),
                Gdx.files.internal("fnt/"+fontName+".png"), false));
    }
    public BitmapFont getFont(String fontName){
        // The name must already be in the skin: "buttonsfnt", "passfnt", or one added by loadFont.
        return skin.getFont(fontName);
    }
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        act(delta);
        draw();
    }

    public void resize(int arg0, int arg1) {
        setViewport(getWidth(), getHeight(), false);
    }

    public void show() {
        resume();
    }

    public void hide() {
        pause();
    }
    public void pause() {
        // Input is cleared first; then the running track is stopped: "halloweenBkg" for LEVEL_10,
        // "genericBkg" for every other level.
        Gdx.input.setInputProcessor(null);
        if (game.levelIndex == MyGame.LEVEL_10) {
            if (game.sfxManager.getMusic("halloweenBkg").isPlaying()) {
                game.sfxManager.getMusic("halloweenBkg").stop();
            }
        } else {
            if (game.sfxManager.getMusic("genericBkg").isPlaying()) {
                game.sfxManager.getMusic("genericBkg").stop();
            }
        }
    }
    public void resume() {
        Gdx.input.setInputProcessor(this);
        // Input is restored even when sound is unavailable; music starts only when
        // game.soundIsAvailable is set, and only if it is not already playing.
        if (game.soundIsAvailable) {
            if (game.levelIndex == MyGame.LEVEL_10) {
                if (!game.sfxManager.getMusic("halloweenBkg").isPlaying()) {
                    game.sfxManager.getMusic("halloweenBkg").play();
                }
            } else {
                if (!game.sfxManager.getMusic("genericBkg").isPlaying()) {
                    game.sfxManager.getMusic("genericBkg").play();
                }
            }
        }
    }
    public void dispose() {
        // skin.dispose covers the fonts and the two textures added to the skin; the atlases and
        // cached textures are freed below.
        super.dispose();
        skin.dispose();
        atlas.dispose();
        if(itemAtlas != null)
            itemAtlas.dispose();
        for(Texture texture : textures.values())
            texture.dispose();
    }
    public boolean keyUp(int keycode){
        // BACK returns to the main menu from any level.
        if(keycode == Input.Keys.BACK)
            game.setScreen(game.scrMainMenu);
        return false;
    }

}
