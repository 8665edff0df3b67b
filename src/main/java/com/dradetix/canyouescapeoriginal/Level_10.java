/*
 * Builds a room-escape level from linked scenes whose transparent tap areas consume selected
 * inventory items and reveal images, new catchable items or other scenes. The constructor prepares
 * the code font style, creates the scenes and the items, attaches every sub-scene to a parent
 * scene at a position, and opens the main scene. Progress is kept in shared fields. Placing the
 * three statue pieces opens the cabinet, which holds the bag and the hammer. The hammer breaks the
 * mirror to free the key, the bag's code yields the bible and the holy water, and the bible in the
 * father's hand enables the exorcism. The exit door appears once the three-row symbol puzzle is
 * solved and the key is in the lock, which verificateNextLevel rechecks whenever either condition
 * changes.
 */
package com.dradetix.canyouescapeoriginal;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Level_10 extends LevelScreen {
    //Create Scenes
    private Scene scnPrincipal;
    private Scene scnCabinet;
    private Scene scnCabinetBottom;
    private Scene scnBet;
    private Scene scnBedCabinet;
    private Scene scnFatherHand;
    private Scene scnBag;
    private Scene scnExhorcism;
    private Scene scnDoorSymbols;
    private Scene scnLock;
    private Scene scnMirror;
    private Scene girlFace;
    //Create Items
    private Item itemAngel;
    private Item itemStatue;
    private Item itemAngelFace;
    private Item itemBag;
    private Item itemHammer;
    private Item itemBible;
    private Item itemWater;
    private Item itemKey;

    /**
     * Surfaces created inside scene declarations but held by the level so other scenes can toggle
     * them: verificateNextLevel shows doorOpen, FatherHand shows principalBible and the GirlFace
     * close-up hides faceGirl.
     */
    GameSurface doorOpen;
    GameSurface principalBible;
    GameSurface openBag;
    GameSurface faceGirl;
    /**
     * Progress flags shared between scenes: canExorcise is set by FatherHand and read by GirlFace,
     * while symbolsSolved and keyInLock are the two conditions verificateNextLevel combines into
     * canGotoNextLevel.
     */
    boolean canExorcise = false;
    boolean symbolsSolved = false;
    boolean keyInLock = false;
    boolean canGotoNextLevel = false;
    /**
     * Owns the code font loaded in the constructor; it is released in dispose.
     */
    Skin levelSkin = new Skin();
    Label.LabelStyle codeStyleText;



    public Level_10(MyGame game, float ScreenWidth, float ScreenHeight) {
        super(game, ScreenWidth, ScreenHeight);
        //Add fonts to skin
        levelSkin.add("codefont", new BitmapFont(Gdx.files.internal("fnt/codefont.fnt"),
                Gdx.files.internal("fnt/codefont.png"), false));
        // White label style for the bag's code digits; the Bag scene builds its digit labels with
        // it.
        codeStyleText = new Label.LabelStyle();
        codeStyleText.font = levelSkin.getFont("codefont");
        codeStyleText.fontColor = Color.WHITE;

        loadScenes();
        loadItems();


        // scnCabinetBottom hangs off scnCabinet and girlFace off scnExhorcism; every other scene
        // hangs directly off scnPrincipal.
        scnFatherHand.addParent(scnPrincipal, 190, 420,false);
        scnCabinet.addParent(scnPrincipal, 50, 400,false);
        scnCabinetBottom.addParent(scnCabinet, 550, 216,false);
        scnBet.addParent(scnPrincipal, 650, 280,false);
        scnBedCabinet.addParent(scnPrincipal, 940,330,false);
        scnBag.addParent(scnPrincipal,198,220,false);
        scnExhorcism.addParent(scnPrincipal,750,360,false);
        girlFace.addParent(scnExhorcism,380,470,false);
        scnDoorSymbols.addParent(scnPrincipal, 510,500,false);
        scnLock.addParent(scnPrincipal, 450,380,false);
        scnMirror.addParent(scnPrincipal,290,440,false);

        // Only the main scene is added at start; the others are reached from it through their
        // parent links.
        addScene(scnPrincipal);
    }

    @Override
    public void loadScenes(){

        scnPrincipal = new Scene("Principal",this) {

            ImageButton piesPadre;

            GameSurface bag;

            @Override
            public void declaration() {

                // The door's click needs no check of canGotoNextLevel: a hidden scene2d actor
                // receives no touches, so it can only fire after verificateNextLevel has made it
                // visible.
                doorOpen = new GameSurface(getLevelSurface("DoorOpen",false),482, 253);
                doorOpen.setVisible(false);
                doorOpen.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        game.gotoNextLevel();
                    }
                });

                principalBible = new GameSurface(getLevelSurface("PrincipalBible",false),186,442);
                principalBible.setVisible(false);

                // The bag lying at the father's feet, hidden until delivered; tapping it replaces
                // the main scene with the Bag scene and shows the back button.
                bag = new GameSurface(getLevelSurface("Bag",false),198, 253 );
                bag.setVisible(false);
                bag.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        scnPrincipal.remove();
                        addScene(scnBag);
                        btnBackScreen.setVisible(true);
                        scnBag.setItsOnScreen(true);
                    }
                });

                // Transparent hotspot: the all-zero color hides it, yet it still takes clicks;
                // with the bag item selected, the item is consumed and the bag surface appears.
                piesPadre = new ImageButton(styTouchButton);
                piesPadre.setColor(0,0,0,0);
                piesPadre.setPosition(200,220);
                piesPadre.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        if (itemBag.isChecked()){
                            itemBag.remove();
                            bag.setVisible(true);
                        }
                    }
                });

                addActor(doorOpen);
                addActor(piesPadre);
                addActor(bag);
                addActor(principalBible);
            }
        };

        scnLock = new Scene("Lock",this) {

            ImageButton SpaceKey;

            GameSurface key;

            @Override
            public void declaration() {

                // Image of the key sitting in the lock, hidden until the key item is used on the
                // keyhole spot.
                key = new GameSurface(getLevelSurface("Key",true),450, 216);
                key.setVisible(false);


                SpaceKey = new ImageButton(styTouchButton);
                SpaceKey.setColor(0,0,0,0);
                SpaceKey.setPosition(440,400);
                SpaceKey.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // Using the key consumes it, records keyInLock and rechecks the exit, so
                        // the door opens here if the symbols were already solved.
                        if (itemKey.isChecked()){
                            key.setVisible(true);
                            itemKey.remove();
                            keyInLock = true;
                            verificateNextLevel();
                        }
                    }
                });
                addActor(key);
                addActor(SpaceKey);
            }
        };

        scnMirror = new Scene("Mirror",this) {

            ImageButton SpaceMirror;

            GameSurface mirrorBroken;

            @Override
            public void declaration() {

                mirrorBroken = new GameSurface(getLevelSurface("MirrorBroken",false),320,345);
                mirrorBroken.setVisible(false);

                SpaceMirror = new ImageButton(styTouchButton);
                SpaceMirror.setColor(0,0,0,0);
                SpaceMirror.setPosition(270,340);
                // Unlike the other hotspots, this one is given an explicit 600 by 400 area
                // covering the mirror.
                SpaceMirror.setWidth(600);
                SpaceMirror.setHeight(400);
                SpaceMirror.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // The hammer is consumed and the broken mirror shown; the key becomes
                        // catchable at the break unless it was already captured.
                        if (itemHammer.isChecked()){
                            itemHammer.remove();
                            mirrorBroken.setVisible(true);
                            if(!itemKey.isCaptured()) {
                                addCatchable(itemKey.getCatchable(), 545, 505);
                            }
                        }
                    }
                });

                addActor(SpaceMirror);
                addActor(mirrorBroken);
            }
        };

        scnDoorSymbols = new Scene("DoorSymbols",this) {
            // Three rows of four symbol images; every piece in a row sits at the same spot (y 635,
            // 445 and 255), and only one per row is visible at a time.
            GameSurface[] pieces1;
            GameSurface[] pieces2;
            GameSurface[] pieces3;
            boolean[] verificateAnswers;

            @Override
            public void declaration() {

                pieces1 = new GameSurface[4];
                pieces2 = new GameSurface[4];
                pieces3 = new GameSurface[4];

                // Four slots are allocated, but only indices 0 to 2, one per row, are ever
                // written, so the count of 3 checked in verificateCorrectAnswer means every row is
                // correct.
                verificateAnswers = new boolean[4];

                for (int i = 0;i < pieces1.length;i++){
                    verificateAnswers[i] = false;
                }
                for (int i = 0;i < pieces1.length;i++) {
                    // Piece i gets the surface named by its index, so all three rows cycle through
                    // the same four images.
                    pieces1[i] = new GameSurface(getLevelSurface("" + i, true), 510, 635);
                    pieces2[i] = new GameSurface(getLevelSurface("" + i, true), 510, 445);
                    pieces3[i] = new GameSurface(getLevelSurface("" + i, true), 510, 255);
                    pieces1[i].setVisible(false);
                    pieces2[i].setVisible(false);
                    pieces3[i].setVisible(false);

                    // Final copy of the loop index so each listener remembers which piece it
                    // belongs to.
                    final int k = i;

                    pieces1[i].addListener(new ClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            pieces1[k].setVisible(false);

                            // Tapping the visible piece hides it and shows the next one, wrapping
                            // from piece 3 back to piece 0.
                            if (k+1 == pieces1.length){
                                pieces1[0].setVisible(true);
                            }else {
                                pieces1[k+1].setVisible(true);
                            }

                            // Row 1 is right only when piece 0 is showing, i.e. after tapping
                            // piece 3; from the start piece 1 that takes three taps (1 to 2, 2 to
                            // 3, 3 to 0), and any further tap clears the flag.
                            if (k == 3)
                                verificateAnswers[0] = true;
                            else
                                verificateAnswers[0] = false;

                            verificateCorrectAnswer();
                        }
                    });

                    pieces2[i].addListener(new ClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            pieces2[k].setVisible(false);

                            if (k+1 == pieces1.length){
                                pieces2[0].setVisible(true);
                            }else {
                                pieces2[k+1].setVisible(true);
                            }

                            // Row 2 is right when piece 3 is showing, reached by tapping piece 2;
                            // from the start that is two taps.
                            if (k == 2)
                                verificateAnswers[1] = true;
                            else
                                verificateAnswers[1] = false;

                            verificateCorrectAnswer();
                        }
                    });

                    pieces3[i].addListener(new ClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            pieces3[k].setVisible(false);
                            if (k+1 == pieces1.length){
                                pieces3[0].setVisible(true);
                            }else {
                                pieces3[k+1].setVisible(true);
                            }

                            // Row 3 is right when piece 2 is showing, one tap from the start piece
                            // 1.
                            if (k == 1)
                                verificateAnswers[2] = true;
                            else
                                verificateAnswers[2] = false;

                            verificateCorrectAnswer();
                        }
                    });

                    addActor(pieces1[i]);
                    addActor(pieces2[i]);
                    addActor(pieces3[i]);
                }
                // Every row starts on piece 1, which is not the right piece for any row, so the
                // puzzle never begins solved.
                pieces1[1].setVisible(true);
                pieces2[1].setVisible(true);
                pieces3[1].setVisible(true);
            }

            // Recounts the row flags on every tap, so moving a solved row off its symbol clears
            // symbolsSolved, and the following verificateNextLevel call hides the door again.
            public void verificateCorrectAnswer(){
                int contador = 0;
                for (int i = 0;i < verificateAnswers.length;i++){
                    if(verificateAnswers[i]){
                        contador++;
                    }
                }

                if (contador == 3){
                    symbolsSolved =true;
                }else{
                    symbolsSolved =false;
                }

                verificateNextLevel();
            }
        };

        scnBag = new Scene("Bag",this) {

            ImageButton lock;
            ImageButton password;

            int[] codes;

            GameSurface openBag;
            GameSurface passwordBag;
            Label[] enterCode;

            boolean couldOpenBag;

            @Override
            public void declaration() {

                couldOpenBag = false;

                // Full-subscreen keypad image, shown together with the three digit labels when the
                // password spot is tapped.
                passwordBag = new GameSurface(getLevelSurface("passwordBag",false),SUBSCREEN_POSITION_X,SUBSCREEN_POSITION_Y);
                passwordBag.setVisible(false);

                openBag = new GameSurface(getLevelSurface("OpenBag",false),348,235);
                openBag.setVisible(false);

                // Three dials, each showing one digit from 0 to 9 and starting at 0.
                enterCode = new Label[3];
                codes = new int[3];

                codes[0] = 0;
                codes[1] = 0;
                codes[2] = 0;

                for (int i = 0;i < enterCode.length;i++){
                    enterCode[i] = new Label(" " + codes[i] + " ",codeStyleText);
                    final int k = i;
                    enterCode[i].addListener(new ClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            // Each tap raises the dial by one and wraps 9 back to 0, so any digit
                            // is at most nine taps away.
                            if (codes[k] < 9){
                                codes[k]++;
                            }else{
                                codes[k] = 0;
                            }
                            enterCode[k].setText(" " + codes[k] + " ");

                            // The combination is all three dials at 6; reaching it swaps the
                            // keypad for the open bag, sets couldOpenBag and offers the bible and
                            // holy water unless they were already captured.
                            if (codes[0] == 6 && codes[1] == 6 && codes[2] == 6){
                                passwordBag.setVisible(false);
                                openBag.setVisible(true);

                                for(int i = 0; i < enterCode.length;i++){

                                    enterCode[i].setVisible(false);
                                    couldOpenBag = true;
                                    if (!itemBible.isCaptured()) {
                                        addCatchable(itemBible.getCatchable(), 420, 490);
                                    }
                                    if (!itemWater.isCaptured()) {
                                        addCatchable(itemWater.getCatchable(), 650, 490);
                                    }
                                }
                            }
                        }
                    });
                    // Digits stay hidden until the password spot reveals the keypad.
                    enterCode[i].setVisible(false);
                }

                enterCode[0].setPosition(220,460);
                enterCode[1].setPosition(530,460);
                enterCode[2].setPosition(850,460);

                lock = new ImageButton(styTouchButton);
                lock.setColor(0,0,0,0);
                lock.setPosition(485,100);
                lock.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                    }
                });

                password = new ImageButton(styTouchButton);
                password.setColor(0,0,0,0);
                password.setPosition(485,300);
                password.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // Before the code is found, the spot opens the keypad; afterwards it skips
                        // straight to the open bag and offers again any item not yet captured.
                        if (!couldOpenBag) {
                            passwordBag.setVisible(true);
                            openBag.setVisible(false);

                            for (int i = 0;i < enterCode.length;i++){
                                enterCode[i].setVisible(true);
                            }
                        }else{
                            passwordBag.setVisible(false);
                            openBag.setVisible(true);
                            if (!itemBible.isCaptured()) {
                                addCatchable(itemBible.getCatchable(), 420, 490);
                            }
                            if (!itemWater.isCaptured()) {
                                addCatchable(itemWater.getCatchable(), 650, 490);
                            }
                        }
                    }
                });

                addActor(passwordBag);
                addActor(password);

                for (int i = 0;i < enterCode.length;i++){
                    addActor(enterCode[i]);
                }

                addActor(openBag);
            }

            @Override
            public void getEvents() {
                passwordBag.setVisible(false);
                openBag.setVisible(false);
                if (!itemBible.isCaptured()){
                    itemBible.getCatchable().remove();
                }
                if (!itemWater.isCaptured()){
                    itemWater.getCatchable().remove();
                }
                for (int i = 0;i < enterCode.length;i++){
                    enterCode[i].setVisible(false);
                }
            }
        };

        scnExhorcism = new Scene("Exhorcism",this) {

            ImageButton acercar;

            @Override
            public void declaration() {
                acercar = new ImageButton(styTouchButton);
                acercar.setColor(0,0,0,0);
                acercar.setPosition(380,500);
                // Replaces the main scene with the girl's close-up and shows the back button.
                acercar.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        scnPrincipal.remove();
                        addScene(girlFace);
                        btnBackScreen.setVisible(true);
                        scnBag.setItsOnScreen(true);
                    }
                });

                // Stored on the level so the close-up scene can hide it once the exorcism
                // succeeds.
                faceGirl = new GameSurface(getLevelSurface("GirlFace",false),336,463);

                addActor(faceGirl);
                addActor(acercar);
            }
        };

        girlFace = new Scene("GirlFace",this) {
            GameSurface humana;

            @Override
            public void declaration() {
                // The girl's restored face, hidden until the exorcism succeeds.
                humana = new GameSurface(getLevelSurface("GirlFace2",false),SUBSCREEN_POSITION_X,SUBSCREEN_POSITION_Y);
                humana.setVisible(false);
                addActor(humana);
                // The listener sits on the whole background, so a tap anywhere in the close-up
                // counts; it needs the holy water selected and canExorcise set by FatherHand,
                // otherwise nothing happens and the water is kept.
                getBackground().addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        if (itemWater.isChecked() && canExorcise) {
                            itemWater.remove();
                            humana.setVisible(true);
                            faceGirl.setVisible(false);
                        }
                    }
                });
            }
        };

        scnFatherHand = new Scene("FatherHand",this) {
            GameSurface bible;
            ImageButton spaceBible;

            @Override
            public void declaration() {
                bible = new GameSurface(getLevelSurface("Bible",false),405,372);
                bible.setVisible(false);

                spaceBible = new ImageButton(styTouchButton);
                spaceBible.setColor(0,0,0,0);
                spaceBible.setPosition(470,372);
                spaceBible.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // Placing the bible consumes it, shows it in the hand here and in the main
                        // scene, and unlocks the exorcism.
                        if (itemBible.isChecked()){
                            bible.setVisible(true);
                            itemBible.remove();
                            canExorcise = true;
                            principalBible.setVisible(true);
                        }
                    }
                });

                addActor(bible);
                addActor(spaceBible);
            }
        };

        scnCabinet = new Scene("Cabinet",this) {

            // One slot each for the statue, angel and face pieces, in that order; the door opens
            // only when all three are true.
            boolean[] statuePlaced;
            int counter;
            boolean canOpenDoor;
            boolean canPutStatue;

            GameSurface tabla;
            GameSurface openDoor;
            GameSurface statue;
            GameSurface angel;
            GameSurface face;

            ImageButton spaceDoor;
            ImageButton spaceStatue1;
            ImageButton spaceStatue2;
            ImageButton spaceStatue3;

            @Override
            public void declaration() {

                statuePlaced = new boolean[3];
                for (int i =0;i < statuePlaced.length;i++){
                    statuePlaced[i] = false;
                }

                canOpenDoor = false;
                canPutStatue = true;

                // Wooden board over the statue shelf, hidden once all three pieces are in.
                tabla = new GameSurface(getLevelSurface("Wood",false),250,500);

                openDoor =  new GameSurface(getLevelSurface("CabinetDoorOpen",false),142,267);
                openDoor.setVisible(false);

                spaceDoor = new ImageButton(styTouchButton);
                spaceDoor.setColor(0,0,0,0);
                spaceDoor.setPosition(380,500);
                spaceDoor.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // The door does nothing until verificateStatues sets canOpenDoor; then it
                        // shows open and offers the bag and the hammer unless they were already
                        // captured.
                        if (canOpenDoor) {
                            openDoor.setVisible(true);
                            if (!itemBag.isCaptured()) {
                                addCatchable(itemBag.getCatchable(), 350, 380);
                            }
                            if (!itemHammer.isCaptured()) {
                                addCatchable(itemHammer.getCatchable(), 378, 570);
                            }
                        }
                    }
                });

                statue = new GameSurface(getLevelSurface("Statue",false),356, 516);
                statue.setVisible(false);

                spaceStatue1 = new ImageButton(styTouchButton);
                spaceStatue1.setColor(0,0,0,0);
                spaceStatue1.setPosition(335,500);
                spaceStatue1.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event,float x, float y){
                        // The three statue pieces can be placed in any order. Each spot records
                        // its own slot in statuePlaced, and canPutStatue blocks further placement once
                        // all three are in.
                        if (itemStatue.isChecked() && canPutStatue) {
                            itemStatue.remove();
                            statue.setVisible(true);
                            statuePlaced[0] = true;
                            verificateStatues();
                        }
                    }
                });

                angel = new GameSurface(getLevelSurface("Angl",false),505, 516);
                angel.setVisible(false);

                spaceStatue2 = new ImageButton(styTouchButton);
                spaceStatue2.setColor(0,0,0,0);
                spaceStatue2.setPosition(500,500);
                spaceStatue2.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        if (itemAngel.isChecked() && canPutStatue) {
                            itemAngel.remove();
                            angel.setVisible(true);
                            statuePlaced[1] = true;
                            verificateStatues();
                        }
                    }
                });

                face = new GameSurface(getLevelSurface("AngelFace",false),649,516);
                face.setVisible(false);

                spaceStatue3 = new ImageButton(styTouchButton);
                spaceStatue3.setColor(0,0,0,0);
                spaceStatue3.setPosition(660,500);
                spaceStatue3.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        if (itemAngelFace.isChecked() && canPutStatue) {
                            itemAngelFace.remove();
                            face.setVisible(true);
                            statuePlaced[2] = true;
                            verificateStatues();
                        }
                    }
                });

                addActor(openDoor);
                addActor(tabla);
                addActor(spaceDoor);
                addActor(spaceStatue1);
                addActor(spaceStatue2);
                addActor(spaceStatue3);
                addActor(statue);
                addActor(angel);
                addActor(face);
            }
            // Counts the placed pieces; only at 3 does it clear the shelf and unlock the door,
            // e.g. placing the face, then the statue, then the angel gives counts of 1, 2 and 3.
            public void verificateStatues(){
                counter = 0;
                for (int i =0;i < statuePlaced.length;i++){
                    if(statuePlaced[i])
                        counter++;
                }

                if (counter == 3){
                    face.setVisible(false);
                    angel.setVisible(false);
                    statue.setVisible(false);
                    tabla.setVisible(false);
                    // Only the first spot is hidden; the other two stay but do nothing now that
                    // canPutStatue is false.
                    spaceStatue1.setVisible(false);
                    canPutStatue = false;
                    canOpenDoor = true;
                }
            }
        };

        scnCabinetBottom = new Scene("CabinetBottom",this) {
            GameSurface drawerOpen;
            ImageButton openDrawer;

            @Override
            public void declaration() {
                drawerOpen = new GameSurface(getLevelSurface("DrawerOpen",false),328,254);
                openDrawer = new ImageButton(styTouchButton);
                openDrawer.setColor(0,0,0,0);
                // Each tap adds the open-drawer image and offers the angel piece unless it was
                // captured; re-adding on later taps makes no duplicate, since a scene2d actor has
                // only one parent.
                openDrawer.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        addActor(drawerOpen);
                        if (!itemAngel.isCaptured()) {
                            addCatchable(itemAngel.getCatchable(), 460, 413);
                        }
                    }
                });
                openDrawer.setPosition(550,450);
                addActor(openDrawer);
            }
            @Override
            public void getEvents(){
                drawerOpen.remove();
            }
        };

        scnBet = new Scene("Bet",this) {
            @Override
            public void getEvents(){
                if (!itemStatue.isCaptured()) {
                    addCatchable(itemStatue.getCatchable(), 465, 465);
                }
            }
        };

        scnBedCabinet = new Scene("BedCabinet",this) {
            GameSurface drawerCabinetOpen;
            ImageButton openCabinet;

            @Override
            public void declaration() {
                drawerCabinetOpen = new GameSurface(getLevelSurface("DrawerCabinetOpen",false),153,219);
                openCabinet = new ImageButton(styTouchButton);
                openCabinet.setColor(0,0,0,0);
                // Same pattern as the lower cabinet drawer, offering the angel face piece.
                openCabinet.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        addActor(drawerCabinetOpen);
                        if (!itemAngelFace.isCaptured()) {
                            addCatchable(itemAngelFace.getCatchable(), 400, 368);
                        }
                    }
                });
                openCabinet.setPosition(525,400);
                addActor(openCabinet);
            }
            @Override
            public  void getEvents(){
                drawerCabinetOpen.remove();
            }
        };
    }

    @Override
    public void loadItems(){
        //Create items
        itemAngel = new Item("Angel",true,this,true,true);
        itemStatue = new Item("Statue",true,this,true,true);
        itemAngelFace = new Item("AngelFace",true,this,true,true);
        itemBag = new Item("Bag",true,this,true,true);
        itemHammer = new Item("Hammer",true,this,true,true);
        itemBible = new Item("Bible",true,this,true,true);
        itemWater = new Item("HolyWater",true,this,true,true);
        itemKey = new Item("Key",true,this,true,true);

        // Each item is given one of three slots; several items share a slot, e.g. the angel,
        // hammer and key all use SLOT1.
        itemAngel.inSlot(Item.SLOT1);
        itemStatue.inSlot(Item.SLOT2);
        itemAngelFace.inSlot(Item.SLOT3);
        itemBag.inSlot(Item.SLOT2);
        itemHammer.inSlot(Item.SLOT1);
        itemBible.inSlot(Item.SLOT2);
        itemWater.inSlot(Item.SLOT3);
        itemKey.inSlot(Item.SLOT1);
    }

    /**
     * The exit door is shown only while the symbol puzzle is solved and the key has been placed in
     * the lock. canGotoNextLevel always mirrors the door's visibility.
     */
    public void verificateNextLevel(){
        if (symbolsSolved && keyInLock) {
            canGotoNextLevel = true;
            doorOpen.setVisible(true);
        }else {
            canGotoNextLevel = false;
            doorOpen.setVisible(false);
        }
    }

    @Override
    public void dispose() {
        // The skin is released after the base class; Skin.dispose also disposes the code font that
        // was added to it.
        super.dispose();
        levelSkin.dispose();
    }
}
