/*
 * Holds the game-wide state and screen flow for a ten-level game, leaving ads, billing,
 * persistence and social features to a platform subclass through abstract hooks. create loads
 * saved progress, builds the menu, info and options screens once, shows the menu and then sets up
 * the sound manager. Screens read and change the package-visible fields (levelIndex,
 * gameIsRunning, soundIsAvailable, sfxManager) directly. playGame turns levelIndex into a fresh
 * level screen and disposes the previous one. gotoNextLevel advances the index, saves when it
 * passes the stored last level, and either plays on or returns to the menu.
 */
package com.dradetix.canyouescapeoriginal;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Stage;

public abstract class MyGame extends Game {
    /**
     * True while a level is in play; the options screen uses it to decide whether back returns to
     * the level or to the menu.
     */
    boolean gameIsRunning;
    MainMenuScreen scrMainMenu;
    InfoScreen scrInfo;
    LevelScreen scrActualLvl;
    OptionScreen scrOptions;
    LevelSelectScreen scrLevelSelect;
    boolean hasADS;

    public int levelIndex; //Esta la necesitamos en los niveles
    /**
     * Virtual stage size passed to every screen; all layout coordinates are in these units.
     */
    float width = 1280, height = 854;
    public static final int MAXLEVEL = 10;

    /**
     * When false, playGame starts no music and gotoNextLevel plays no sound; the main menu's sound
     * toggle sets it.
     */
    boolean soundIsAvailable;
    private String levelGraphicsFolderName;

    public String getLevelGraphicsFolderName()
    {
        return this.levelGraphicsFolderName;
    }
    SoundManager sfxManager;

    //billing
    public final String SKU_noADS = "com.ubdev.canyouescapenow.noads";
    public MyGame(){}

    @Override
    public void create() {
        System.err.print("KGKJGkuHklhlh787878787");
        //Anuncios
        MostrarIntersstitial();
        //Cargar el score data de shared preferences
        loadData();
        // Expected to set levelIndex from saved data before any level is loaded.
        loadCurrentLevel();
        gameIsRunning = false;
        soundIsAvailable = true;
        // setScreen shows the menu right away, so its show runs and calls onMainMenuShowed while
        // sfxManager is still null; the sound manager is only created below.
        scrMainMenu = new MainMenuScreen(this,width,height);
        scrInfo = new InfoScreen(this,width,height);
        scrOptions = new OptionScreen(this, width, height);
        setScreen(scrMainMenu);
        // Set before any level screen exists, since levels are only built later from playGame.
        this.levelGraphicsFolderName = "gfx/levels/";
        //Sound Manager
        sfxManager = new SoundManager();
        // Sounds and music are keyed by name; playGame, gotoNextLevel and the menu's sound toggle
        // look them up by these same keys.
        sfxManager.addSound("nextlevel", "mp3");
        sfxManager.addMusic("genericBkg", "mp3", true);
        sfxManager.addMusic("halloweenBkg","mp3",true);
    }

    public void goToSelectLevel(){
        // A new select screen is built on every visit rather than reused like the menu.
        scrLevelSelect = new LevelSelectScreen(this,width,height);
        setScreen(scrLevelSelect);
    }

    public void playGame() {
        //Play de sonidos
        gameIsRunning = true;
        if(soundIsAvailable){
            // Levels 1 to 9 use the generic track and level 10 the halloween one. Each branch
            // first stops the other track and starts its own only if it is not already playing, so
            // moving between two ordinary levels keeps the music going uninterrupted.
            if(levelIndex < LEVEL_10) {
                //Apagar musica si es la q esta y entonces encender la musica generic bkg
                if (sfxManager.getMusic("halloweenBkg").isPlaying()) {
                    sfxManager.getMusic("halloweenBkg").stop();

                }
                if (!sfxManager.getMusic("genericBkg").isPlaying()) {
                    sfxManager.getMusic("genericBkg").play();
                }
            }else if(levelIndex == LEVEL_10){
                //Apagar musica y encerder la halloween
                if (sfxManager.getMusic("genericBkg").isPlaying()) {
                    sfxManager.getMusic("genericBkg").stop();
                }
                if(!sfxManager.getMusic("halloweenBkg").isPlaying()){
                    sfxManager.getMusic("halloweenBkg").play();
                }
            }
        }
        // Null only before the first level is played.
        if(scrActualLvl != null){ // liberar el nivel anterior
            scrActualLvl.dispose();
        }
        // Builds the screen for the current index into scrActualLvl, which setScreen then shows.
        loadLevel(levelIndex);
        setScreen(scrActualLvl); //Aqui cargamos el nivel actual
    }

    public void gotoNextLevel(){
        // Captured before the index changes: at level 10 no branch below applies, so the index
        // stays 10 and this flag sends the player back to the menu.
        boolean lastLevelDone = levelIndex == LEVEL_10;
        //aumenta el valor del indice de los levels
        if(levelIndex == LEVEL_1){
            levelIndex = LEVEL_2;
        }else if(levelIndex == LEVEL_2){
            levelIndex = LEVEL_3;
        }else if(levelIndex == LEVEL_3){
            levelIndex = LEVEL_4;
        }else if(levelIndex == LEVEL_4){
            levelIndex = LEVEL_5;
        }else if (levelIndex == LEVEL_5){
            levelIndex = LEVEL_6;
        }else if(levelIndex == LEVEL_6){
            levelIndex = LEVEL_7;
        }else if (levelIndex == LEVEL_7){
            levelIndex = LEVEL_8;
        }else if(levelIndex == LEVEL_8){
            levelIndex = LEVEL_9;
        }else if (levelIndex == LEVEL_9){
            levelIndex = LEVEL_10;
        }

        if(soundIsAvailable){
            sfxManager.getSound("nextlevel").play();
        }
        // Saves only when a level is reached for the first time. From level 3 with a stored last
        // level of 3, the index becomes 4 and 4 > 3, so progress and the score for level 4 are
        // stored; replaying an earlier level saves nothing.
        if(levelIndex > getLastLevel() )
        {
            saveCurrentLevel();
            updateScoreLevel( levelIndex );

        }
        onGoToNextLevel();
        if(lastLevelDone){
            setScreen(scrMainMenu);
        }else{
            playGame();
        }
    }
    //constantes de niveles
    static final int LEVEL_1 = 1;
    static final int LEVEL_2 = 2;
    static final int LEVEL_3 = 3;
    static final int LEVEL_4 = 4;
    static final int LEVEL_5 = 5;
    static final int LEVEL_6 = 6;
    static final int LEVEL_7 = 7;
    static final int LEVEL_8 = 8;
    static final int LEVEL_9 = 9;
    public static final int LEVEL_10 = 10;


    public void  loadLevel(int levelIndex) { // level index
        // Empty here; an ad only shows if a subclass overrides this.
        MostrarIntersstitial();
        switch (levelIndex){
            case LEVEL_1:
                scrActualLvl = new Level_1(this, width, height);
                break;
            case LEVEL_2:
                scrActualLvl = new Level_2(this, width, height);
                break;
            case LEVEL_3:
                scrActualLvl = new Level_3(this,width, height);
                break;
            case LEVEL_4:
                scrActualLvl = new Level_4(this,width, height);
                break;
            case LEVEL_5:
                scrActualLvl = new Level_5(this, width, height);
                break;
            case LEVEL_6:
                scrActualLvl = new Level_6(this, width, height);
                break;
            case LEVEL_7:
                scrActualLvl = new Level_7(this,width, height);
                break;
            case LEVEL_8:
                scrActualLvl = new Level_8(this,width, height);
                break;
            case LEVEL_9:
                scrActualLvl =  new Level_9(this,width, height);
                break;
            case LEVEL_10:
                scrActualLvl = new Level_10(this,width,height);
                break;
            // An index outside 1 to 10 only logs and leaves scrActualLvl unchanged.
            default:
                Gdx.app.log("Mensaje", "Ya no hay mas niveles");
        }
    }
    public abstract void onHelpButtonClicked();

    /**
     * Default no-op ad hooks that a platform subclass can override.
     */
    public void InicializarInterstitial(){}

    public void MostrarIntersstitial(){}

    public abstract void loadMoreLevelsGameBanner(Stage s);

    public abstract void loadData();

    public abstract void loadCurrentLevel();

    public abstract int getLastLevel();

    public abstract void saveCurrentLevel();

    public abstract void updateScoreLevel( int levelNumber );

    public abstract void playWalkthrough();

    public abstract void endGame();

    public abstract void rateUs();

    public abstract void likeUs();

    public abstract void getFacebookRanking();

    public abstract void inviteFriends();

    public abstract void gameResetAlert();

    public abstract void billing(String sku);

    public abstract void moreGames();

    public abstract void shareOnFacebook();

    public abstract void onMainMenuShowed();

    public abstract void onGoToNextLevel();

    public abstract void saveData();
}
