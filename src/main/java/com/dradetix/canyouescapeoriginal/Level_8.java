/*
 * Builds the eighth escape level by creating its scenes and items, linking the scenes into a map,
 * and wiring the puzzles that lead to the exit door. Items are picked up in zoomed scenes through
 * addCatchable and are used up elsewhere: a scene checks isCaptured or isChecked, then calls the
 * item's remove. Two values cross scenes: discOnDVD is set when the disc goes into the player and
 * read by the TV, and openDoor is created in the constructor and shown in the principal scene once
 * both lock panels are solved. Clicking that door calls gotoNextLevel.
 */
package com.dradetix.canyouescapeoriginal;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Level_8 extends LevelScreen
{
    /**
     * Creates scenes before items, then links the scenes and builds the exit door. The anonymous
     * scene classes read the item fields and openDoor only inside their method bodies and
     * listeners, so these fields are filled in when the handlers run.
     */
    public Level_8(MyGame game, float w, float h)
    {
        super(game, w, h);

        loadScenes();
        loadItems();

        // Starts false so the TV background click cannot show the figure until the disc has been
        // put into the player in scnDVDZoom.
        discOnDVD = false;

        // Each zoom scene is attached to the scene it is reached from, with two coordinates and a
        // flag. scnDVDZoom hangs off scnDVD, which hangs off scnRoomTv, giving a two-level zoom.
        scnZoomFitment.addParent(scnPrincipal, 200, 500, false);
        scnTricicle.addParent(scnRoom, 150, 300, false);
        scnPicture.addParent(scnRoom, 500, 600, false);
        scnCabinet.addParent(scnRoom, 900, 350, false);
        scnIpad.addParent(scnRoom, 480, 300, false);
        scnTrash.addParent(scnPrincipal, 370, 300, false);
        scnPasswordLock.addParent(scnPrincipal, 350, 430, false);
        scnClock.addParent(scnPrincipal, 800, 600, false);
        scnSound.addParent(scnRoomTv, 100, 300, false);
        scnDVD.addParent(scnRoomTv, 300, 300, false);
        scnDVDZoom.addParent(scnDVD, 200, 350, false);
        scnTV.addParent(scnRoomTv, 360, 460, false);

        // Links the three rooms sideways: principal to room on its right and to the TV room on its
        // left. Each link is also declared from the other side, so both directions of travel are
        // covered.
        scnPrincipal.addParallelRigth(scnRoom);
        scnPrincipal.addParallelLeft(scnRoomTv);
        scnRoom.addParallelLeft(scnPrincipal);
        scnRoomTv.addParallelRigth(scnPrincipal);

        // Built here but not added to any scene. scnPasswordLock adds it to scnPrincipal only when
        // both of its panels show the correct state.
        openDoor = new GameSurface(getLevelSurface("OpenDoor", true), 475, 322);

        openDoor.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Qualified with Level_8.this because the call runs inside the anonymous listener
                // and uses the level's game.
                Level_8.this.game.gotoNextLevel();
            }
        });

        // scnPrincipal is the only scene passed to addScene here; every other scene is connected
        // to it only through the parent and parallel links above.
        addScene(scnPrincipal);
    }

    @Override
    public void loadItems()
    {
        // The five items of this level, all built with the same flags. Scenes offer them with
        // getCatchable and later call remove on them once they are used.
        itemControl = new Item("Control", true, this, true, true);
        itemMovile = new Item("Movil", true, this, true, true);
        itemDisc = new Item("Disc", true, this, true, true);
        itemCharger = new Item("Charger", true, this, true, true);
        itemHandle = new Item("Handle", true, this, true, true);

        // Each item gets its own slot, SLOT1 through SLOT5, in the order control, handle, disc,
        // movil, charger.
        itemControl.inSlot(Item.SLOT1);
        itemHandle.inSlot(Item.SLOT2);
        itemDisc.inSlot(Item.SLOT3);
        itemMovile.inSlot(Item.SLOT4);
        itemCharger.inSlot(Item.SLOT5);

    }

    @Override
    public void loadScenes()
    {
        scnPrincipal = new Scene("Principal", this) {};
        scnRoom = new Scene("Room", this) {};
        scnRoomTv = new Scene("RoomTv", this) {};

        // Offers the control only while it is not captured, so once it has been picked up, later
        // calls to getEvents do not put it back.
        scnZoomFitment = new Scene("ZoomFitment", this) {
            @Override
            public void getEvents() {
                if(!itemControl.isCaptured()){
                    addCatchable(itemControl.getCatchable(), 50, 330);
                }
            }
        };

        // Same pattern as the fitment scene, for the handle.
        scnTricicle = new Scene("Tricicle", this) {
            @Override
            public void getEvents() {
                if(!itemHandle.isCaptured()){
                    addCatchable(itemHandle.getCatchable(), 400, 350);
                }
            }
        };

        scnPicture = new Scene("Picture", this) {
            // Overlay added on any click on the scene and removed again in getEvents, so the scene
            // returns to its plain view.
            GameSurface picture;
            @Override
            public void declaration() {
                picture = new GameSurface(getLevelSurface("Picture", false), SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);

                addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        addActor(picture);
                    }
                });
            }
            @Override
            public void getEvents() {
                picture.remove();
            }
        };

        // Two-step puzzle. An invisible hotspot takes the held handle and shows it on the door.
        // Clicking that handle then opens the cabinet and offers the phone.
        scnCabinet = new Scene("Cabinet", this) {
            GameSurface handleOnCabinetDoor, cabinetOpen;
            ImageButton putHandle;

            @Override
            public void declaration() {
                handleOnCabinetDoor = new GameSurface(getLevelSurface("HandleOnCabinetDoor", false), 595, 440);
                cabinetOpen = new GameSurface(getLevelSurface("CabinetOpen", false), 383, 216);
                putHandle = new ImageButton(styTouchButton);
                // Alpha 0 makes the touch button invisible while it still receives clicks, so it
                // acts as a hidden hotspot over the door.
                putHandle.setColor(0, 0 ,0, 0);

                handleOnCabinetDoor.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        addActor(cabinetOpen);
                        // The phone is offered only if it is not yet captured, so reopening the
                        // cabinet does not offer it a second time.
                        if(!itemMovile.isCaptured()){
                            addCatchable(itemMovile.getCatchable(), 530, 420);
                        }
                    }
                });
                putHandle.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // Only requires the handle to be captured. The hotspots in scnSound and
                        // scnDVDZoom instead test isChecked on their item.
                        if(itemHandle.isCaptured()){
                            // The hotspot is removed so it cannot take the handle twice, and the
                            // handle item is used up.
                            putHandle.remove();
                            addActor(handleOnCabinetDoor);
                            itemHandle.remove();
                        }
                    }
                });

                putHandle.setPosition(500, 420);

                addActor(putHandle);
            }
            @Override
            public void getEvents() {
                // Only the open-cabinet picture is removed. The handle stays on the door, so the
                // cabinet can be opened again with one click.
                cabinetOpen.remove();
            }
        };

        // Four-digit screen: each label is a digit that cycles when clicked. The right combination
        // replaces the digits with the code picture.
        scnIpad = new Scene("Ipad", this) {
            GameSurface screenIpad, code;

            Label.LabelStyle styNumber;
            Label[] numbers;
            // Digit values 0 to 9, one per label with the same index, kept in step with the label
            // text.
            int[] indexs;

            @Override
            public void declaration() {
                loadFont("codefont");

                styNumber = new Label.LabelStyle(getFont("codefont"), Color.WHITE);
                screenIpad = new GameSurface(getLevelSurface("ScreenIpad", false), 438, 312);
                code = new GameSurface(getLevelSurface("Code", true), 450, 300);

                numbers = new Label[4];
                indexs = new int[4];

                for(int i = 0; i < indexs.length; i++){
                    indexs[i] = 0;
                }

                for(int i = 0; i < numbers.length; i++) {
                    numbers[i] = new Label(" " + indexs[i] + " ", styNumber);

                    // Copied into a final local so each listener changes only its own digit.
                    final int k = i;
                    numbers[i].addListener(new ClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            // Wraps from 9 back to 0. For example, a digit showing 9 becomes 0 on
                            // the next click, and 0 becomes 1.
                            if (indexs[k] < 9) { indexs[k]++; }
                            else { indexs[k] = 0; }
                            numbers[k].setText(" " + indexs[k] + " ");

                            // Checked after every click. Once the digits read 1, 0, 3, 5 the
                            // labels are taken off the scene and the code picture is shown in
                            // their place. Nothing in this scene removes that picture.
                            if(indexs[0] == 1 && indexs[1] == 0 && indexs[2] == 3 && indexs[3] == 5){
                                for(int j = 0; j < numbers.length; j++){
                                    numbers[j].remove();
                                }
                                addActor(code);
                            }
                        }
                    });
                }

                // The two rows of two digits sit over the tablet screen picture. That picture is
                // added first so the labels draw on top of it.
                numbers[0].setPosition(470, 550);
                numbers[1].setPosition(600, 550);
                numbers[2].setPosition(470, 350);
                numbers[3].setPosition(600, 350);

                addActor(screenIpad);

                for(int i = 0; i < numbers.length; i++){
                    addActor(numbers[i]);
                }
            }

            @Override
            public void getEvents() {
                for(int i = 0; i < indexs.length; i++){
                    indexs[i] = 0;
                }

                for(int i = 0; i < numbers.length; i++){
                    numbers[i].setText(" " + indexs[i] + " ");
                }
            }
        };

        // Same pattern, for the disc.
        scnTrash = new Scene("Trash", this) {
            @Override
            public void getEvents() {
                if(!itemDisc.isCaptured()){
                    addCatchable(itemDisc.getCatchable(), 480, 470);
                }
            }
        };

        // Same pattern, for the charger.
        scnClock = new Scene("Clock", this) {
            @Override
            public void getEvents() {
                if(!itemCharger.isCaptured()){
                    addCatchable(itemCharger.getCatchable(), 530, 250);
                }
            }
        };

        // Ordered puzzle: the charger must be placed before the phone. The phone hotspot is added
        // to the scene only inside the charger hotspot's handler.
        scnSound = new Scene("Sound", this) {
            GameSurface movilOnTable, charger;
            ImageButton putCharger, putMovil;

            @Override
            public void declaration() {
                charger = new GameSurface(getLevelSurface("Charger", true), 290, 420);
                movilOnTable = new GameSurface(getLevelSurface("MovilOnTable", false), SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
                putCharger = new ImageButton(styTouchButton);
                putCharger.setColor(0, 0, 0, 0);
                putMovil = new ImageButton(styTouchButton);
                putMovil.setColor(0, 0, 0, 0);

                putCharger.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // Needs the charger to be checked, not just captured. On success the
                        // charger item is used up, its hotspot is removed and the charger picture
                        // is shown.
                        if(itemCharger.isChecked()){
                            itemCharger.remove();
                            putCharger.remove();
                            addActor(charger);
                            // Adding putMovil only here is what enforces the order. Before this
                            // the phone has no hotspot to click.
                            addActor(putMovil);
                        }
                    }
                });

                putMovil.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // Needs the phone to be checked. Its hotspot is removed and the item is
                        // used up, leaving the phone shown on the table.
                        if(itemMovile.isChecked()){
                            putMovil.remove();
                            itemMovile.remove();
                            addActor(movilOnTable);
                        }
                    }
                });

                putCharger.setPosition(250, 500);
                putMovil.setPosition(500, 600);

                addActor(putCharger);
            }
        };

        // Has no behaviour of its own. It exists only as the parent that scnDVDZoom is attached
        // to.
        scnDVD = new Scene("DVD", this) {};

        // Combination lock on the player. The right digits open the tray and reveal a hidden
        // hotspot. Putting the checked disc on that hotspot sets discOnDVD for the TV.
        scnDVDZoom = new Scene("DVDZoom", this) {
            GameSurface dvdOpen, disc;
            ImageButton putDisc;

            Label.LabelStyle styNumber;
            Label[] numbers;
            int[] indexs;

            @Override
            public void declaration() {
                loadFont("codefont");

                dvdOpen = new GameSurface(getLevelSurface("DVDOpen", false), SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
                disc = new GameSurface(getLevelSurface("Disc", true), 400, 360);
                putDisc = new ImageButton(styTouchButton);
                putDisc.setColor(0, 0, 0, 0);

                styNumber = new Label.LabelStyle(getFont("codefont"), Color.WHITE);

                numbers = new Label[4];
                indexs = new int[4];

                for(int i = 0; i < indexs.length; i++){
                    indexs[i] = 0;
                }

                for(int i = 0; i < numbers.length; i++) {
                    numbers[i] = new Label(" " + indexs[i] + " ", styNumber);

                    final int k = i;
                    numbers[i].addListener(new ClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            if (indexs[k] < 9) { indexs[k]++; }
                            else { indexs[k] = 0; }
                            numbers[k].setText(" " + indexs[k] + " ");

                            // When the digits read 1, 9, 8, 8 the open tray and the disc hotspot
                            // are added. This check runs after every digit click.
                            if(indexs[0] == 1 && indexs[1] == 9 && indexs[2] == 8 && indexs[3] == 8){
                                addActor(dvdOpen);
                                addActor(putDisc);
                            }
                        }
                    });
                }

                putDisc.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // Needs the disc checked. The disc picture is shown, the item is used up,
                        // and the shared flag is set that scnTV reads.
                        if(itemDisc.isChecked()){
                            addActor(disc);
                            itemDisc.remove();
                            discOnDVD = true;
                        }
                    }
                });

                numbers[0].setPosition(290, 465);
                numbers[1].setPosition(450, 465);
                numbers[2].setPosition(600, 465);
                numbers[3].setPosition(750, 465);

                putDisc.setPosition(500, 380);

                for(int i = 0; i < numbers.length; i++){
                    addActor(numbers[i]);
                }
            }
            // Resets only the digits and their labels. The open tray, disc hotspot and disc
            // picture stay once added, and discOnDVD is never set back to false.
            @Override
            public void getEvents() {
                for(int i = 0; i < indexs.length; i++){
                    indexs[i] = 0;
                }

                for(int i = 0; i < numbers.length; i++){
                    numbers[i].setText(" " + indexs[i] + " ");
                }
            }
        };
        // The only scene in this level on which this flag is set.
        scnDVDZoom.setSuperParentReturn(true);

        scnTV = new Scene("TV", this) {
            // Picture shown on the TV, cycling through img1.png to img4.png; index holds the
            // number of the image currently shown.
            MyActor figure;
            int index;

            @Override
            public void declaration() {
                index = 1;
                figure = new MyActor(getTexture(getGraphicsFolder() + "img1.png"));
                figure.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // Clicks change the picture only while the control is checked. The index
                        // goes 1 to 4 and then wraps, so at 4 the next click shows img1.png.
                        if(itemControl.isChecked()) {
                            if (index < 4) {
                                index++;
                            } else {
                                index = 1;
                            }
                            // The position is read before setRegion and reapplied after it, so
                            // swapping the image keeps the figure in place.
                            float posx = figure.getX();
                            float posy = figure.getY();
                            figure.setRegion(getTexture(
                                    getGraphicsFolder() + "img" + index + ".png"));
                            figure.setPosition(posx, posy);
                        }
                    }
                });
                getBackground().addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // The figure appears only when both conditions hold: the control is
                        // checked and the disc has been put in the player in scnDVDZoom.
                        if(itemControl.isChecked() && discOnDVD) {
                            addActor(figure);
                        }
                    }
                });

                figure.setPosition(222, 342);
            }
            @Override
            public void getEvents() {
                // Takes the figure off the screen and puts it back to img1.png at the same
                // position, so each visit starts from the first image.
                figure.remove();
                index = 1;
                float posx = figure.getX();
                float posy = figure.getY();
                figure.setRegion(getTexture(getGraphicsFolder() + "img1.png"));
                figure.setPosition(posx, posy);
            }
        };

        // Two-panel lock: a row of digits and a row of symbols, each with its own light. The exit
        // door appears in scnPrincipal only while both lights show ok.
        scnPasswordLock = new Scene("PasswordLock", this) {
            MyActor[] light;
            MyActor[] symbols;
            // Solved flags for the digit panel and the symbol panel, at index 0 and index 1,
            // mirrored by the ok.png or not.png image on light[0] and light[1].
            boolean[] states;

            Label.LabelStyle styNumber;
            Label[] numbers;
            // indexs holds digits 0 to 9. indexs2 holds symbol numbers 1 to 4, matching fig1.png
            // to fig4.png, which is why it starts at 1.
            int[] indexs, indexs2;

            @Override
            public void declaration() {
                light = new MyActor[2];
                states = new boolean[2];
                light[0] = new MyActor(getTexture(getGraphicsFolder() + "not.png"));
                light[1] = new MyActor(getTexture(getGraphicsFolder() + "not.png"));
                states[0] = false;
                states[1] = false;

                loadFont("codefont");
                styNumber = new Label.LabelStyle(getFont("codefont"), Color.WHITE);

                numbers = new Label[4];
                symbols = new MyActor[4];
                indexs = new int[4];
                indexs2 = new int[4];

                for(int i = 0; i < indexs.length; i++){
                    indexs[i] = 0;
                    indexs2[i] = 1;
                }

                for(int i = 0; i < numbers.length; i++) {
                    numbers[i] = new Label(" " + indexs[i] + " ", styNumber);

                    final int k = i;
                    numbers[i].addListener(new ClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            if (indexs[k] < 9) { indexs[k]++; }
                            else { indexs[k] = 0; }
                            numbers[k].setText(" " + indexs[k] + " ");

                            // Checked on every digit click. Any value other than 6, 3, 7, 3
                            // switches light[0] back to not.png and clears states[0], so leaving
                            // the combination undoes it.
                            if(indexs[0] == 6 && indexs[1] == 3 && indexs[2] == 7 && indexs[3] == 3){
                                float posx = light[0].getX();
                                float posy = light[0].getY();
                                light[0].setRegion(getTexture(getGraphicsFolder() + "ok.png"));
                                light[0].setPosition(posx, posy);
                                states[0] = true;
                            } else {
                                float posx = light[0].getX();
                                float posy = light[0].getY();
                                light[0].setRegion(getTexture(getGraphicsFolder() + "not.png"));
                                light[0].setPosition(posx, posy);
                                states[0] = false;
                            }

                            // The door is added to scnPrincipal, not to this scene. It is added
                            // again on every click while both flags are true.
                            if(states[0] && states[1]){
                                scnPrincipal.addActor(openDoor);
                            }

                        }
                    });
                }

                for(int i = 0; i < symbols.length; i++) {
                    symbols[i] = new MyActor(getTexture(getGraphicsFolder() + "fig1.png"));

                    final int k = i;
                    symbols[i].addListener(new ClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            // Cycles 1 to 4 and wraps. For example, a symbol on fig4.png goes to
                            // fig1.png, and the file name is built from the new number.
                            if (indexs2[k] < 4) { indexs2[k]++; }
                            else { indexs2[k] = 1; }

                            float posx = symbols[k].getX();
                            float posy = symbols[k].getY();
                            symbols[k].setRegion(getTexture(getGraphicsFolder() + "fig" + indexs2[k] + ".png"));
                            symbols[k].setPosition(posx, posy);

                            // Symbols must read 3, 1, 2, 4. The light is updated in the same way
                            // as the digit panel, including switching off when the order is lost.
                            if(indexs2[0] == 3 && indexs2[1] == 1 && indexs2[2] == 2 && indexs2[3] == 4){
                                float posx2 = light[1].getX();
                                float posy2 = light[1].getY();
                                light[1].setRegion(getTexture(getGraphicsFolder() + "ok.png"));
                                light[1].setPosition(posx2, posy2);
                                states[1] = true;
                            } else {
                                float posx2 = light[1].getX();
                                float posy2 = light[1].getY();
                                light[1].setRegion(getTexture(getGraphicsFolder() + "not.png"));
                                light[1].setPosition(posx2, posy2);
                                states[1] = false;
                            }

                            // Repeats the door check here so that whichever panel is finished last
                            // opens the door.
                            if(states[0] && states[1]){
                                scnPrincipal.addActor(openDoor);
                            }

                        }
                    });
                }

                numbers[0].setPosition(390, 515);
                numbers[1].setPosition(477, 515);
                numbers[2].setPosition(565, 515);
                numbers[3].setPosition(650, 515);

                symbols[0].setPosition(400, 400);
                symbols[1].setPosition(487, 400);
                symbols[2].setPosition(575, 400);
                symbols[3].setPosition(660, 400);

                // The two lights are placed to the right of their rows: light[0] beside the digits
                // and light[1] beside the symbols.
                light[0].setPosition(749, 531);
                light[1].setPosition(749, 402);

                addActor(light[0]);
                addActor(light[1]);

                for(int i = 0; i < numbers.length; i++){
                    addActor(numbers[i]);
                }

                for(int i = 0; i < symbols.length; i++){
                    addActor(symbols[i]);
                }
            }

            @Override
            public void getEvents() {
                for(int i = 0; i < indexs.length; i++){
                    indexs[i] = 0;
                }

                for(int i = 0; i < numbers.length; i++){
                    numbers[i].setText(" " + indexs[i] + " ");
                }

            }
        };
    }

    /**
     * Scenes of this level, all created in loadScenes and linked in the constructor.
     */
    private Scene scnPrincipal, scnRoom, scnRoomTv, scnZoomFitment,
    scnTricicle, scnPicture, scnCabinet, scnIpad, scnTrash, scnPasswordLock,
    scnClock, scnSound, scnDVD, scnDVDZoom, scnTV;

    //Items de este nivel
    private Item itemControl, itemMovile, itemDisc, itemCharger, itemHandle;

    /**
     * Shared between scenes: set to true by the disc hotspot in scnDVDZoom and read by the TV
     * background click.
     */
    private boolean discOnDVD;
    /**
     * Exit door, shown in scnPrincipal by scnPasswordLock. Clicking it advances the game to the
     * next level.
     */
    private GameSurface openDoor;
}
