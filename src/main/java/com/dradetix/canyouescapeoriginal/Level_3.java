/*
 * Builds an escape-room level as a set of actor Groups that are swapped on and off the stage: a
 * main room with four invisible hotspots, a cabinet with upper and lower compartments, a mix
 * elements screen with a cabinet door, a PC desk and a door lock. Click listeners drive a chain of
 * puzzles. The wrench from the main room frees the upper compartment, whose handle fits the
 * cabinet door. A four-slider pattern on that door reveals the key, and placing the key on the
 * door lock shows the open door that moves the game to the next level. Boolean fields shared by
 * all listeners record both where the player is and what has been collected;
 * backButtonPressedEvents reads them to climb back one level, and the mix elements, PC desk and
 * cabinet door screens are rebuilt from them on each visit.
 */
package com.dradetix.canyouescapeoriginal;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Inherits from LevelScreen or its ancestors the stage methods (addActor, act, draw),
 * btnBackScreen, styTouchButton, SUBSCREEN_POSITION_X/Y, getTexture and the game reference used
 * below.
 */
public class Level_3 extends LevelScreen implements Screen {

    /**
     * Loaded when the instance is created, before the constructor body runs; the constructor
     * copies its regions into levelSkin so that newDrawable can find them by name, and dispose
     * releases both.
     */
    TextureAtlas levelAtlas = new TextureAtlas(Gdx.files.internal("gfx/levels/level3/gameElements.txt"));
    Skin levelSkin = new Skin();
    // GROUPS1 //
    Group subScrPcDesk;
    Group subScrCabinet;
    Group infScrUpperCabinet;
    Group infScrLowerCabinet;
    Group subScrMixElements;
    Group infScrTryOpeningDoor;
    Group subScrDoorLock;
    /**
     * Location flags are set by the navigation listeners and cleared by backButtonPressedEvents.
     * isInCabinet and isInMixElements stay true while one of their inner screens is showing.
     */
    boolean isInCabinet = false;
    boolean isInMixElements = false;
    boolean isInPcDesk = false;
    boolean isInDoorLock = false;
    boolean isInUpperCabinet = false;
    boolean isInLowerCabinet = false;
    boolean isShowingElements = false;
    boolean isTryToOpeningDoor = false;
    /**
     * Progress flags outlive the rebuilt Groups, so a screen rebuilt on a later visit shows
     * collected items and placed parts as they now are.
     */
    boolean handleIsCaptched = false;
    boolean usbIsCaptched = false;
    boolean wrenchIsCaptched = false;
    boolean keyIsCaptched = false;
    boolean upperCabinetIsUnlocked = false;
    boolean pcIsUnlocked = false;
    boolean pcIsOn = false;
    boolean handleIsInCabinetDoor = false;
    boolean cabinetDoorIsOpen = false;
    boolean keyIsOnLock = false;
    //GROUPS1//

    //GROUPS2//
    Group subScrDefault;
    //GROUPS2//

    //IMAGES1 //
    MyActor bkgDefault;
    MyActor bkgPcDesk;
    MyActor bkgCabinet;
    MyActor bkgUpperCabinet;
    MyActor bkgLowerCabinet;
    MyActor bkgMixElements;
    MyActor bkgShowMixElements;
    MyActor bkgOpeningDoor;
    MyActor bkgDoorLock;
    MyActor bkgPc;
    MyActor surfaceHandle; //IMAGES1//

    //IMAGES2//
    MyActor surfaceCabinetDoorOpen;
    MyActor captchableHandle;
    MyActor captchableWrench;
    MyActor captchableKey;
    MyActor captchableUsb;
    MyActor surfaceHandleFar;
    MyActor surfaceHandleFarWay;
    MyActor surfaceUpperCabinetOpen;
    MyActor surfaceUpperCabinetUnlocked;
    MyActor surfaceLowerCabinetOpen;
    MyActor surfaceScrHandle;
    MyActor surfaceOpenDoor;
    MyActor message;
    MyActor surfaceKey;
    //IMAGES2//

    //STYLES1//
    ImageButton.ImageButtonStyle styItemHandle;
    ImageButton.ImageButtonStyle styItemUsb;
    ImageButton.ImageButtonStyle styItemWrench;
    ImageButton.ImageButtonStyle styItemKey;
    //STYLES1//

    //BUTTONS1//
    ImageButton itemHandle;
    ImageButton itemUsb;
    ImageButton itemWrench;
    ImageButton itemKey;
    ImageButton showMixElements;
    ImageButton goUpperCabinet;
    ImageButton goLowerCabinet;
    ImageButton openUpperCabinet;
    ImageButton openLowerCabinet;
    ImageButton gotoCabinet;
    ImageButton gotoMixElements;
    ImageButton gotoPcDesk;
    ImageButton gotoDoorLock;
    ImageButton accesPc;
    ImageButton buttonEnter;
    ImageButton tryOpenCabinetDoor;
    ImageButton putHandle;
    ImageButton putKey;
    //BUTTONS1//

    //ACTORS1
    MyActor[] tornillos;
    MyActor[] colorButtons;
    MyActor[] movilElements;
    //ACTORS1

    //STYLES2//
    ImageButton.ImageButtonStyle styButtonEnter;
    //STYLES2//

    //CONTADORES//
    int screwCount;
    /**
     * Current texture number, 1 to 4, of each PC colour button. It is reset to all 1 whenever
     * loadSubScreen3 runs while the PC is still locked.
     */
    int[] colorButtonCount;
    /**
     * Slot, 0 to 2, of each of the four cabinet door sliders; used as an index into posX.
     */
    int[] posIndex;
    /**
     * The x coordinates of the three slider slots.
     */
    float[] posX;
    //CONTADORES//

    public Level_3(MyGame myGame, float width, float height) {
        super(myGame, width, height);
        // Registered before any newDrawable call below or in the loaders, since those look up
        // atlas regions by name.
        levelSkin.addRegions(levelAtlas);

        // loadSubScreen1 and loadSubScreen4 are called only here, so the cabinet and door lock
        // Groups built now last for the whole level. The mix elements and PC desk screens are
        // built again on each entry.
        loadSubScreen1();
        loadSubScreen2();
        loadSubScreen3();
        loadSubScreen4();
        
        subScrDefault = new Group();
        bkgDefault = new MyActor(getTexture("gfx/levels/level3/subScrPrincipal.jpg"));
        captchableWrench = new MyActor(getTexture("gfx/levels/level3/captchableWrench.png"));
        // Added to the main room only when the handle is placed on the cabinet door.
        surfaceHandleFarWay = new MyActor(getTexture("gfx/levels/level3/surfaceScrHandle.jpg"));
        styItemHandle = new ImageButton.ImageButtonStyle();
        styItemHandle.up = levelSkin.newDrawable("itemHandle");
        styItemHandle.checked = levelSkin.newDrawable("itemHandleSelect");
        styItemUsb = new ImageButton.ImageButtonStyle();
        styItemUsb.up = levelSkin.newDrawable("itemUsb");
        styItemUsb.checked = levelSkin.newDrawable("itemUsbSelect");
        styItemWrench = new ImageButton.ImageButtonStyle();
        styItemWrench.up = levelSkin.newDrawable("itemWrench");
        styItemWrench.checked = levelSkin.newDrawable("itemWrenchSelect");
        styItemKey = new ImageButton.ImageButtonStyle();
        styItemKey.up = levelSkin.newDrawable("itemKey");
        styItemKey.checked = levelSkin.newDrawable("itemKeySelected");
        itemHandle = new ImageButton(styItemHandle);
        itemUsb = new ImageButton(styItemUsb);
        itemWrench = new ImageButton(styItemWrench);
        itemKey = new ImageButton(styItemKey);
        gotoCabinet = new ImageButton(styTouchButton);
        // A fully transparent colour hides the touch-style button while it still takes clicks,
        // which turns it into a hotspot over the background picture.
        gotoCabinet.setColor(0, 0, 0, 0);
        gotoMixElements = new ImageButton(styTouchButton);
        gotoMixElements.setColor(0, 0, 0, 0);
        gotoPcDesk = new ImageButton(styTouchButton);
        gotoPcDesk.setColor(0, 0, 0, 0);
        gotoDoorLock = new ImageButton(styTouchButton);
        gotoDoorLock.setColor(0, 0, 0, 0);

        // Each hotspot swaps the main room Group for a sub-screen, sets its location flag and
        // shows the back button; backButtonPressedEvents undoes each of these steps.
        gotoCabinet.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                subScrDefault.remove();
                addActor(subScrCabinet);
                showGlobalButtons();
                isInCabinet = true;
                btnBackScreen.setVisible(true);
            }
        });
        gotoMixElements.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Rebuilt on every entry so that the handle image appears once
                // handleIsInCabinetDoor has been set.
                loadSubScreen2();
                subScrDefault.remove();
                addActor(subScrMixElements);
                showGlobalButtons();
                isInMixElements = true;
                btnBackScreen.setVisible(true);
            }
        });
        gotoPcDesk.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Rebuilt on every entry. While the PC is locked this resets the colour buttons to
                // 1 and makes a new Enter button; after unlocking, only the desk, the PC hotspot
                // and the message are made.
                loadSubScreen3();
                subScrDefault.remove();
                addActor(subScrPcDesk);
                showGlobalButtons();
                isInPcDesk = true;
                btnBackScreen.setVisible(true);
            }
        });
        gotoDoorLock.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                subScrDefault.remove();
                addActor(subScrDoorLock);
                showGlobalButtons();
                isInDoorLock = true;
                btnBackScreen.setVisible(true);
            }
        });
        // The inventory button goes on the stage itself rather than into a sub-screen Group, so
        // removing a Group later doesn't take it away.
        captchableWrench.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                captchableWrench.remove();
                wrenchIsCaptched = true;
                addActor(itemWrench);
            }
        });
        // All back navigation goes through one method, so every sub-screen shares the same flag
        // logic.
        btnBackScreen.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backButtonPressedEvents();
            }
        });
        // Clicking an item toggles its own checked state through the ImageButton, and the listener
        // clears the other items it lists. Puzzle listeners test isChecked to see which item is in
        // use.
        itemHandle.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                itemWrench.setChecked(false);
                itemUsb.setChecked(false);
            }
        });
        itemUsb.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                itemWrench.setChecked(false);
                itemHandle.setChecked(false);
                itemKey.setChecked(false);
            }
        });
        itemWrench.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                itemUsb.setChecked(false);
                itemHandle.setChecked(false);
                itemKey.setChecked(false);
            }
        });
        itemKey.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                itemUsb.setChecked(false);
                itemWrench.setChecked(false);
            }
        });

        bkgDefault.setPosition(SUBSCREEN_POSITION_X,SUBSCREEN_POSITION_Y);
        gotoCabinet.setPosition(985,400);
        gotoMixElements.setPosition(150,300);
        gotoPcDesk.setPosition(825,360);
        gotoDoorLock.setPosition(665,450);
        // Each item has its own fixed slot, so the inventory looks the same whatever order the
        // items are picked up in.
        itemHandle.setPosition(1164,476);
        itemWrench.setPosition(1165,721);
        itemUsb.setPosition(1164, 610);
        itemKey.setPosition(1164, 352);
        captchableWrench.setPosition(250,225);
        surfaceHandleFarWay.setPosition(283,391);

        // The background is added first so that the hotspots and the wrench draw above it; scene2d
        // also hit-tests children from the last one added back to the first.
        subScrDefault.addActor(bkgDefault);
        subScrDefault.addActor(gotoCabinet);
        subScrDefault.addActor(gotoMixElements);
        subScrDefault.addActor(gotoPcDesk);
        subScrDefault.addActor(gotoDoorLock);
        subScrDefault.addActor(captchableWrench);
        addActor(subScrDefault);
        showGlobalButtons();
    }

    /**
     * Builds the cabinet screen with two hotspots that lead to the upper and lower compartment
     * screens, which are built first by their own methods.
     */
    public void loadSubScreen1(){
        upperCabinetScreen();
        lowerCabinetScreen();

        subScrCabinet = new Group();
        bkgCabinet = new MyActor(getTexture("gfx/levels/level3/subScrCabinet.jpg"));
        goUpperCabinet = new ImageButton(styTouchButton);
        goLowerCabinet = new ImageButton(styTouchButton);
        goUpperCabinet.setColor(0, 0, 0, 0);
        goLowerCabinet.setColor(0, 0, 0, 0);

        // This hotspot works before the compartment is unlocked, because the screws are removed
        // from inside the upper compartment screen.
        goUpperCabinet.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                subScrCabinet.remove();
                addActor(infScrUpperCabinet);
                showGlobalButtons();
                isInUpperCabinet = true;
                btnBackScreen.setVisible(true);
            }
        });
        goLowerCabinet.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                subScrCabinet.remove();
                addActor(infScrLowerCabinet);
                showGlobalButtons();
                isInLowerCabinet = true;
                btnBackScreen.setVisible(true);

            }
        });

        bkgCabinet.setPosition(SUBSCREEN_POSITION_X,SUBSCREEN_POSITION_Y);
        goUpperCabinet.setPosition(560,500);
        goLowerCabinet.setPosition(560,250);

        subScrCabinet.addActor(bkgCabinet);
        subScrCabinet.addActor(goUpperCabinet);
        subScrCabinet.addActor(goLowerCabinet);
    }

    /**
     * Rebuilds the mix elements screen from scratch on each call. The handle image is included
     * only if handleIsInCabinetDoor is already true, and the cabinet door hotspot is added last so
     * it sits above that image.
     */
    public void loadSubScreen2(){
        subScrMixElements = new Group();
        bkgMixElements = new MyActor(getTexture("gfx/levels/level3/subScrMixElements.jpg"));
        showMixElements = new ImageButton(styTouchButton);
        showMixElements.setColor(0, 0, 0, 0);
        surfaceHandleFar = new MyActor(getTexture("gfx/levels/level3/surfaceHandleFar.jpg"));
        tryOpenCabinetDoor = new ImageButton(styTouchButton);
        tryOpenCabinetDoor.setColor(0, 0, 0, 0);

        showMixElements.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Lays a full-screen overlay over the existing actors. isShowingElements keeps the
                // back button from leaving this screen until the overlay has been dropped.
                bkgShowMixElements = new MyActor(getTexture("gfx/levels/level3/subScrColorElements.jpg"));
                isShowingElements = true;
                bkgShowMixElements.setPosition(SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
                subScrMixElements.addActor(bkgShowMixElements);
                showGlobalButtons();
            }
        });
        tryOpenCabinetDoor.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // openingCabinetDoor builds the door screen fresh on each click, which returns the
                // sliders to slot 0. The screen is laid over the mix elements Group rather than
                // replacing it.
                isTryToOpeningDoor = true;
                openingCabinetDoor();
                addActor(infScrTryOpeningDoor);
                showGlobalButtons();

            }
        });

        bkgMixElements.setPosition(SUBSCREEN_POSITION_X,SUBSCREEN_POSITION_Y);
        showMixElements.setPosition(500, 300);
        tryOpenCabinetDoor.setPosition(825, 425);
        surfaceHandleFar.setPosition(912, 392);

        subScrMixElements.addActor(bkgMixElements);
        subScrMixElements.addActor(showMixElements);

        if(handleIsInCabinetDoor) {
            subScrMixElements.addActor(surfaceHandleFar);
        }
        subScrMixElements.addActor(tryOpenCabinetDoor);
    }

    /**
     * Builds the PC desk screen. While the PC is locked, the colour buttons and Enter are created
     * here but placed on the desk only after the USB has turned the PC on; once it is unlocked,
     * opening the PC shows the message instead.
     */
    public void loadSubScreen3(){
        subScrPcDesk = new Group();
        bkgPcDesk = new MyActor(getTexture("gfx/levels/level3/subScrPcDesk.jpg"));
        message = new MyActor(getTexture("gfx/levels/level3/message.png"));

        if(!pcIsUnlocked) {
            colorButtons = new MyActor[4];
            styButtonEnter = new ImageButton.ImageButtonStyle();
            styButtonEnter.up = levelSkin.newDrawable("enterButton");
            styButtonEnter.down = levelSkin.newDrawable("enterButton", Color.DARK_GRAY);
            buttonEnter = new ImageButton(styButtonEnter);
            colorButtonCount = new int[4];
            // Every button starts on texture 1.
            colorButtonCount[0] = 1;
            colorButtonCount[1] = 1;
            colorButtonCount[2] = 1;
            colorButtonCount[3] = 1;

            for (int i = 0; i < colorButtons.length; i++) {
                colorButtons[i] = new MyActor(getTexture("gfx/levels/level3/btn1.png"));
                final int k = i;
                colorButtons[i].addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // The value cycles 1→2→3→4→1. For example, a button on 4 goes back to 1
                        // and its texture becomes btn1.png.
                        if(colorButtonCount[k]<4){
                            colorButtonCount[k]++;
                        } else{
                            colorButtonCount[k] = 1;
                        }

                        // The position is read before setRegion and applied again after it, so the
                        // button stays in its slot across the texture swap.
                        float posx = colorButtons[k].getX();
                        float posy = colorButtons[k].getY();

                        colorButtons[k].setRegion(getTexture("gfx/levels/level3/btn"+ colorButtonCount[k] + ".png"));
                        colorButtons[k].setPosition(posx, posy);
                    }
                });

                buttonEnter.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // The code is 1, 4, 3, 2 from left to right, which from the all-1 start
                        // takes 0, 3, 2 and 1 clicks. On success the buttons and Enter leave the
                        // desk and the message takes their place; pcIsUnlocked then stops later
                        // rebuilds from creating them again.
                        if(colorButtonCount[0] == 1){
                            if(colorButtonCount[1] == 4){
                                if(colorButtonCount[2] == 3){
                                    if(colorButtonCount[3] ==2){
                                        pcIsUnlocked = true;
                                        buttonEnter.remove();
                                        for (int j = 0; j <colorButtons.length; j++) {
                                            colorButtons[j].remove();
                                        }
                                        subScrPcDesk.addActor(message);
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }


        // The PC hotspot lays a full-screen PC view over the desk, and each click creates a new
        // view.
        accesPc = new ImageButton(styTouchButton);
        accesPc.setColor(0, 0, 0, 0);

        accesPc.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                bkgPc = new MyActor(getTexture("gfx/levels/level3/subScrPc.jpg"));
                bkgPc.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // Using the USB consumes it: it leaves the inventory and is unchecked, and
                        // since it can be picked up only once, this branch cannot run again.
                        if(itemUsb.isChecked()){
                            itemUsb.remove();
                            itemUsb.setChecked(false);
                            pcIsOn = true;

                            if(!pcIsUnlocked){
                                if(pcIsOn){
                                    colorButtons[0].setPosition(272, 370);
                                    colorButtons[1].setPosition(429, 370);
                                    colorButtons[2].setPosition(584, 370);
                                    colorButtons[3].setPosition(740, 370);
                                    buttonEnter.setPosition(500,300);
                                    for (int i = 0; i < colorButtons.length; i++) {
                                        subScrPcDesk.addActor(colorButtons[i]);
                                    }
                                    subScrPcDesk.addActor(buttonEnter);
                                }
                            }
                        }
                    }
                });
                bkgPc.setPosition(SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
                subScrPcDesk.addActor(bkgPc);
                // Reopening the PC after it has been turned on shows the colour buttons straight
                // away, in the same slots the USB branch uses. Once the PC is unlocked, the
                // message is shown instead.
                if(!pcIsUnlocked){
                    if(pcIsOn){
                        colorButtons[0].setPosition(272, 370);
                        colorButtons[1].setPosition(429, 370);
                        colorButtons[2].setPosition(584, 370);
                        colorButtons[3].setPosition(740, 370);
                        buttonEnter.setPosition(500,300);
                        for (int i = 0; i < colorButtons.length; i++) {
                            subScrPcDesk.addActor(colorButtons[i]);
                        }
                        subScrPcDesk.addActor(buttonEnter);
                    }
                }
                if (pcIsUnlocked){
                    subScrPcDesk.addActor(message);
                }
            }
        });

        bkgPcDesk.setPosition(SUBSCREEN_POSITION_X,SUBSCREEN_POSITION_Y);
        accesPc.setPosition(510, 500);
        message.setPosition(420, 320);

        subScrPcDesk.addActor(bkgPcDesk);
        subScrPcDesk.addActor(accesPc);
    }

    /**
     * Builds the door lock screen. Placing the checked key swaps the hotspot for the key image and
     * puts the open door in the main room, and clicking that door calls game.gotoNextLevel.
     */
    public void loadSubScreen4(){
        subScrDoorLock = new Group();
        bkgDoorLock = new MyActor(getTexture("gfx/levels/level3/subScrDoorLock.jpg"));
        surfaceOpenDoor = new MyActor(getTexture("gfx/levels/level3/surfaceOpenDoor.png"));
        surfaceKey = new MyActor(getTexture("gfx/levels/level3/surfaceKey.png"));
        putKey = new ImageButton(styTouchButton);
        putKey.setColor(0,0,0,0);
        putKey.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(itemKey.isChecked()){
                    putKey.remove();
                    itemKey.remove();
                    subScrDoorLock.addActor(surfaceKey);
                    // The open door goes on the main room Group, not on this one, so the player
                    // sees it after going back.
                    subScrDefault.addActor(surfaceOpenDoor);
                }
            }
        });
        surfaceOpenDoor.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.gotoNextLevel();
            }
        });

        bkgDoorLock.setPosition(SUBSCREEN_POSITION_X,SUBSCREEN_POSITION_Y);
        putKey.setPosition(640,410);
        surfaceOpenDoor.setPosition(475, 322);
        surfaceKey.setPosition(695,352);

        subScrDoorLock.addActor(bkgDoorLock);
        if(!keyIsOnLock){
            subScrDoorLock.addActor(putKey);
        }
    }

    /**
     * Builds the upper compartment screen. Four removable actors cover it, and the open hotspot
     * appears only after all four have been removed with the wrench. Opening the compartment shows
     * the handle unless it has already been taken.
     */
    public void upperCabinetScreen(){
        infScrUpperCabinet = new Group();
        bkgUpperCabinet = new MyActor(getTexture("gfx/levels/level3/subScrUpperCabinet.jpg"));
        surfaceUpperCabinetUnlocked = new MyActor(getTexture("gfx/levels/level3/surfaceUpperCabinetUnlocked.jpg"));
        openUpperCabinet = new ImageButton(styTouchButton);
        openUpperCabinet.setColor(0, 0, 0, 0);

        openUpperCabinet.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // A new open-compartment image is made on each click. backButtonPressedEvents
                // removes the latest one when leaving, so the compartment shows closed on the next
                // visit.
                surfaceUpperCabinetOpen = new MyActor(getTexture("gfx/levels/level3/surfaceUpperCabinetOpen.jpg"));
                surfaceUpperCabinetOpen.setPosition(172, 299);
                infScrUpperCabinet.addActor(surfaceUpperCabinetOpen);
                // The handle is offered only until it is picked up; handleIsCaptched persists, so
                // reopening the compartment shows it empty.
                if(!handleIsCaptched){
                    captchableHandle = new MyActor(getTexture("gfx/levels/level3/captchableHandle.png"));
                    captchableHandle.addListener(new ClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            captchableHandle.remove();
                            addActor(itemHandle);
                            handleIsCaptched = true;
                        }
                    });
                    captchableHandle.setPosition(650, 320);

                    infScrUpperCabinet.addActor(captchableHandle);
                }
            }
        });
        tornillos = new MyActor[4];
        // Must equal tornillos.length, because the unlock fires at 0. For example, four removals
        // take it 4→3→2→1→0.
        screwCount = 4;
        for (int i = 0; i < tornillos.length; i++) {
            tornillos[i] = new MyActor(getTexture("gfx/levels/level3/tornillo.png"));
            final int k = i;
            tornillos[i].addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if(itemWrench.isChecked()){
                        tornillos[k].remove();
                        screwCount--;
                        if(screwCount == 0){
                            // The unlocked image is added to the cabinet screen and goUpperCabinet
                            // is then added again. addActor moves a child that is already present
                            // to the end, so the hotspot stays above the new image and can still
                            // be clicked.
                            upperCabinetIsUnlocked = true;
                            infScrUpperCabinet.addActor(openUpperCabinet);
                            subScrCabinet.addActor(surfaceUpperCabinetUnlocked);
                            subScrCabinet.addActor(goUpperCabinet);
                        }
                    }
                }
            });
        }
        bkgUpperCabinet.setPosition(SUBSCREEN_POSITION_X,SUBSCREEN_POSITION_Y);
        tornillos[0].setPosition(297,284);
        tornillos[1].setPosition(432,284);
        tornillos[2].setPosition(718,284);
        tornillos[3].setPosition(850,284);
        openUpperCabinet.setPosition(555,300);
        surfaceUpperCabinetUnlocked.setPosition(502,520);

        infScrUpperCabinet.addActor(bkgUpperCabinet);
        for (int i = 0; i < tornillos.length; i++) {
            infScrUpperCabinet.addActor(tornillos[i]);
        }
    }
    /**
     * Builds the lower compartment screen. Its open hotspot needs no item, and opening the
     * compartment shows the USB until it has been picked up.
     */
    public void lowerCabinetScreen(){
        infScrLowerCabinet = new Group();
        bkgLowerCabinet = new MyActor(getTexture("gfx/levels/level3/subScrLowerCabinet.jpg"));
        openLowerCabinet = new ImageButton(styTouchButton);
        openLowerCabinet.setColor(0,0,0,0);

        openLowerCabinet.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                surfaceLowerCabinetOpen = new MyActor(getTexture("gfx/levels/level3/surfaceLowerCabinetOpen.jpg"));
                if(!usbIsCaptched) {
                    captchableUsb = new MyActor(getTexture("gfx/levels/level3/captchableUsb.png"));
                    captchableUsb.addListener(new ClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            captchableUsb.remove();
                            usbIsCaptched = true;
                            addActor(itemUsb);
                        }
                    });
                    captchableUsb.setPosition(700, 450);

                }
                surfaceLowerCabinetOpen.setPosition(233, 216);
                infScrLowerCabinet.addActor(surfaceLowerCabinetOpen);
                // The USB is added after the open image so that it draws and takes clicks above
                // it.
                if(!usbIsCaptched) {
                    infScrLowerCabinet.addActor(captchableUsb);
                }
            }
        });
        bkgLowerCabinet.setPosition(SUBSCREEN_POSITION_X,SUBSCREEN_POSITION_Y);
        openLowerCabinet.setPosition(530,430);

        infScrLowerCabinet.addActor(bkgLowerCabinet);
        infScrLowerCabinet.addActor(openLowerCabinet);
    }
    /**
     * Builds the cabinet door screen on each visit, with all four sliders back at slot 0. Without
     * the handle only the putHandle hotspot is offered; with the handle in place, clicking it
     * tests the slider pattern and, if the pattern is right, opens the door and shows the key
     * unless it has already been taken.
     */
    public void openingCabinetDoor(){
        infScrTryOpeningDoor = new Group();
        movilElements = new MyActor[4];
        surfaceHandle = new MyActor(getTexture("gfx/levels/level3/surfaceHandle.jpg"));
        surfaceCabinetDoorOpen = new MyActor(new Texture (Gdx.files.internal("gfx/levels/level3/subScrCabinetDoorOpen.jpg")));
        captchableKey = new MyActor(getTexture("gfx/levels/level3/captchableKey.png"));
        captchableKey.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                captchableKey.remove();
                keyIsCaptched = true;
                addActor(itemKey);
            }
        });
        putHandle = new ImageButton(styTouchButton);
        putHandle.setColor(0,0,0,0);
        putHandle.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Placing the checked handle consumes it and sets handleIsInCabinetDoor. It then
                // adds the handle image to this door, the mix elements screen and the main room,
                // and rebuilt screens pick it up from the flag.
                if(itemHandle.isChecked()){
                    putHandle.remove();
                    itemHandle.remove();
                    handleIsInCabinetDoor = true;
                    infScrTryOpeningDoor.addActor(surfaceHandle);
                    subScrMixElements.addActor(surfaceHandleFar);
                    subScrDefault.addActor(surfaceHandleFarWay);
                }
            }
        });

        surfaceHandle.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The door opens only for slots 1, 2, 1, 2 from the top slider down (x = 540, 685,
                // 540, 685). Since each slider starts at slot 0, that takes 1, 2, 1 and 2 clicks.
                if(posIndex[0]==1&&posIndex[1]==2&&posIndex[2]==1&&posIndex[3]==2){
                    cabinetDoorIsOpen = true;
                    infScrTryOpeningDoor.addActor(surfaceCabinetDoorOpen);
                    if(!keyIsCaptched){
                        infScrTryOpeningDoor.addActor(captchableKey);
                    }

                }
            }
        });

        // Created again on each call, so every visit to the door starts with all sliders at slot
        // 0, x 395.
        posIndex = new int[4];
        posIndex[0] = 0;
        posIndex[1] = 0;
        posIndex[2] = 0;
        posIndex[3] = 0;
        posX = new float[3];
        posX[0] = 395;
        posX[1] = 540;
        posX[2] = 685;
        for (int i = 0; i < movilElements.length; i++) {
            movilElements[i] = new MyActor(getTexture("gfx/levels/level3/movileElement.png"));
            final int k = i;
            movilElements[i].addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The slot cycles 0→1→2→0; for example, a click on slot 2 sends the slider
                    // back to x 395. Only x changes, so each slider keeps its row.
                    if(posIndex[k]<2){
                        posIndex[k]++;
                    } else {
                        posIndex[k] = 0;
                    }
                    movilElements[k].setX(posX[posIndex[k]]);
                }
            });
        }

        bkgOpeningDoor  = new MyActor(getTexture("gfx/levels/level3/subScrCabinetDoor.jpg"));
        movilElements[0].setPosition(posX[0],640);
        movilElements[1].setPosition(posX[0],520);
        movilElements[2].setPosition(posX[0],395);
        movilElements[3].setPosition(posX[0],270);
        bkgOpeningDoor.setPosition(SUBSCREEN_POSITION_X,SUBSCREEN_POSITION_Y);
        putHandle.setPosition(800,430);
        surfaceHandle.setPosition(834,479);
        surfaceCabinetDoorOpen.setPosition(SUBSCREEN_POSITION_X,SUBSCREEN_POSITION_Y);
        captchableKey.setPosition(600, 250);

        infScrTryOpeningDoor.addActor(bkgOpeningDoor);
        for (int i = 0; i < movilElements.length; i++) {
            infScrTryOpeningDoor.addActor(movilElements[i]);
        }
        // The handle image and putHandle are never on the door screen together; once the handle is
        // placed, its image both shows it and acts as the opener.
        if(handleIsInCabinetDoor)
        {
            infScrTryOpeningDoor.addActor(surfaceHandle);
        } else {
            infScrTryOpeningDoor.addActor(putHandle);
        }
    }

    /**
     * Moves one level up from the current sub-screen. The else-if chain handles the four
     * first-level screens and is skipped while an inner screen's flag is set; the separate ifs
     * that follow handle the inner screens. Because the chain runs before those ifs clear their
     * flags, one press climbs only one level: from the upper compartment it returns to the
     * cabinet, not to the room.
     */
    public void backButtonPressedEvents() {
        if (isInCabinet) {
            if (!isInLowerCabinet && !isInUpperCabinet) {
                subScrCabinet.remove();
                addActor(subScrDefault);
                isInCabinet = false;
                btnBackScreen.setVisible(false);
                showGlobalButtons();
            }
        } else if (isInDoorLock) {
            subScrDoorLock.remove();
            addActor(subScrDefault);
            isInDoorLock = false;
            btnBackScreen.setVisible(false);
            showGlobalButtons();
        } else if (isInMixElements) {
            if (!isShowingElements && !isTryToOpeningDoor) {
                subScrMixElements.remove();
                addActor(subScrDefault);
                isInMixElements = false;
                btnBackScreen.setVisible(false);
                showGlobalButtons();
            }
        } else if (isInPcDesk) {
            subScrPcDesk.remove();
            addActor(subScrDefault);
            isInPcDesk = false;
            btnBackScreen.setVisible(false);
            showGlobalButtons();
        }
        if(isInUpperCabinet){
            infScrUpperCabinet.remove();
            addActor(subScrCabinet);
            isInUpperCabinet = false;
            // The open image and any handle not yet taken are removed, so the compartment shows
            // closed next time and openUpperCabinet, which is still on the screen, can open it
            // again.
            if(upperCabinetIsUnlocked){
                if(surfaceUpperCabinetOpen!=null)
                {
                    surfaceUpperCabinetOpen.remove();
                    if(!handleIsCaptched){
                        captchableHandle.remove();
                    }
                }

            }
            showGlobalButtons();
        }
        if(isInLowerCabinet){
            infScrLowerCabinet.remove();
            addActor(subScrCabinet);
            isInLowerCabinet = false;
            showGlobalButtons();
            // The same reset for the lower compartment. The null check covers a compartment that
            // was never opened.
            if(surfaceLowerCabinetOpen!=null){
                surfaceLowerCabinetOpen.remove();
                if(!usbIsCaptched){
                    captchableUsb.remove();
                }

            }
        }
        // The mix elements Group is rebuilt rather than re-added, which drops the colour elements
        // overlay that showMixElements placed on it; the old Group leaves the stage.
        if(isShowingElements){
            subScrMixElements.remove();
            loadSubScreen2();
            addActor(subScrMixElements);
            isShowingElements = false;
            showGlobalButtons();
        }
        // Leaving the cabinet door drops its overlay and rebuilds the mix elements screen.
        // isInMixElements stays true, so the next press returns to the room.
        if(isTryToOpeningDoor){
            infScrTryOpeningDoor.remove();
            subScrMixElements.remove();
            loadSubScreen2();
            addActor(subScrMixElements);
            isTryToOpeningDoor = false;
            showGlobalButtons();
        }
        // The next visit to the door builds a new screen in any case, and there the door starts
        // closed.
        if(cabinetDoorIsOpen){
            surfaceCabinetDoorOpen.remove();
            cabinetDoorIsOpen = false;
        }
    }

    /**
     * Left empty: this level builds its scenes in the constructor and the loader methods.
     */
    @Override
    public void loadScenes() {

    }

    @Override
    public void loadItems() {

    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Actions run before drawing, so changes made by actions this frame appear in the same
        // frame.
        act(delta);
        draw();
    }

    @Override
    public void resize(int width, int height) {
        // Resizing only attaches input again.
        resume();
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
        // Input is detached while the screen is paused or hidden, so the level's listeners get no
        // clicks until show, resize or resume attach this screen again.
        Gdx.input.setInputProcessor(null);
    }

    @Override
    public void resume() {
        Gdx.input.setInputProcessor(this);
    }

    @Override
    public void dispose() {
        // The inherited resources are released first, then this level's atlas and skin.
        super.dispose();
        levelAtlas.dispose();
        levelSkin.dispose();
    }
}
