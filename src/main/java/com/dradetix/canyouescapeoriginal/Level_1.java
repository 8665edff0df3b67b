/*
 * Runs one escape-room level as a stage that swaps whole screen groups in and out: a main room
 * with invisible hotspots, five close-up views, a rotate-the-tiles puzzle and a four-digit code
 * screen. Progress is a chain of boolean flags. Solving the puzzle yields the handle, the handle
 * unlocks the cabinet, the cabinet yields the screwdriver, and the screwdriver takes out four
 * screws. The code then opens the box holding the key, and the key opens the exit door. Each step
 * flips a flag, rebuilds the affected close-up through its loadSubScreenN method so it picks the
 * new background, and adds an "open" overlay image to the main room. The is-in flags tell the back
 * button which group to take down.
 */
package com.dradetix.canyouescapeoriginal;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Level_1 extends LevelScreen implements Screen {
	
	// *** ASSETS ***
	TextureAtlas levelAtlas = new TextureAtlas(Gdx.files.internal("gfx/levels/level1/gameElements.txt"));
	/**
	 * Has no regions until the constructor adds the atlas; every newDrawable/getDrawable lookup
	 * below depends on that having happened first.
	 */
	Skin levelSkin = new Skin();
	
	// *** SCREENS DECLARATION ***
		// Main Screen
		Group subScrDefault;
		/**
		 * Transparent touch buttons laid over the main background; each one opens a close-up
		 * group.
		 */
		MyActor backgroundDefault;
		ImageButton gotoSafePuzzle;
		ImageButton gotoPicture;
		ImageButton gotoCabinet;
		ImageButton gotoSafeBox;
		ImageButton gotoUnlock;
		
		// Sub Screen 1
		Group subScrSafe;
		MyActor backgroundSafe;
		MyActor puzzlePreview;
		ImageButton playPuzzle;
		ImageButton captchableHandle;
		
		// Sub Screen 2
		Group subScrPicture;
		MyActor backgroundPicture;
		
		// Sub Screen 3
		Group subScrCabinet;
		MyActor backgroundCabinet;
		ImageButton putHandle;
		ImageButton cabinetLocker;
		ImageButton captchableScrewDriver;
		
		// Sub Screen 4
		Group subScrSafeBox;
		MyActor backgroundSafeBox;
		ImageButton enteringPassword;
		
		// Screem to do puzzle
		Group puzzleGame;
		MyActor tablePuzzle;
		
		/**
		 * Indexed [column][row] (7 x 4), while the split regions in pieces are indexed
		 * [row][column].
		 */
		MyActor[][] puzzlePieces;
		TextureRegion[][] pieces; 

		// Sub Screen 5
		Group subScrUnlock;
		MyActor backgroundUnlock;
		ImageButton putKey;
		MyActor surfaceOpenDoor;
		
		// Screen for entering the password
		Group scrPassword;
		MyActor passwordBackground;
		Label btnFirst;
		Label btnSecond;
		Label btnThird;
		Label btnFourth;
		ImageButton captchableKey;
	
	// *** ITEMS AND STYLES DECALRATIONS **
		ImageButton.ImageButtonStyle styCaptchableHandle;
		ImageButton.ImageButtonStyle styCabinetLocker;
		ImageButton.ImageButtonStyle styCaptchableScrewDriver;
		ImageButton.ImageButtonStyle styCaptchableKey;
		
		ImageButton.ImageButtonStyle styItemHandle;
		ImageButton.ImageButtonStyle styItemScrewDriver;
		ImageButton.ImageButtonStyle styItemKey;
		ImageButton.ImageButtonStyle styScrew;
		ImageButton itemHandle;
		ImageButton itemScrewDriver;
		ImageButton itemKey;
		
		/**
		 * Number of screws removed so far; reaching 4 reveals the code panel.
		 */
		int screwCount;
		/**
		 * Four screws, created once in the constructor and added to the first safe-box group built
		 * there.
		 */
		ImageButton [] screw;
	
	// *** OTHER VARIABLES ***
		MyActor surfaceGrillajeOpen;
		MyActor surfaceCabinetOpen;
		MyActor surfaceSafePuzzleOpen;
		MyActor safeBoxBackground;
		
		/**
		 * Current digits on the code screen, each kept in 0..9 and reset to 0 whenever the code
		 * screen is rebuilt.
		 */
		int firstCode;
		int secondCode;
		int thirdCode;
		int fourthCode;
	
	// *** CONTROL VARIABLES ***
	boolean isInSafePuzzle = false;
	/**
	 * Exactly one of these is set while a close-up is shown; backButtonPressedEvents checks them
	 * in this order to know what to remove.
	 */
	boolean isInPicture = false;
	boolean isInCabinet = false;
	boolean isInSafeBox = false;
	boolean isInUnlock = false;
	
	/**
	 * Set once all screws are out; loadSubScreen4 then uses the opened background and adds the
	 * code hotspot.
	 */
	boolean isOnSafeBox = false;
	boolean isOpenDoorToExit = false;
	
	/**
	 * True while the tile puzzle is on screen, so the back button also removes it.
	 */
	boolean playingPuzzle = false;
	boolean puzzleIsFinish = false;
	
	/**
	 * Once set, a rebuilt safe close-up no longer offers the handle for pickup.
	 */
	boolean handleIsCaptched = false;
	boolean screwdriverIsCaptched = false;
	/**
	 * Starts true; cleared by clicking the mounted handle, after which loadSubScreen3 shows the
	 * open cabinet and the screwdriver.
	 */
	boolean cabinetIsLocked = true;
	boolean keyIsObtained = false;
	
	/**
	 * Builds every group up front and shows the main room. The skin must receive the atlas regions
	 * before loadSubScreen3, which always asks for a drawable. loadSubScreen4 must run before the
	 * screws are added to subScrSafeBox further down.
	 */
	public Level_1(final MyGame game, float width, float height){
		super(game, width, height);
		
		// Loading assets
		levelSkin.addRegions(levelAtlas);
		
		// Schemes
		screw =  new ImageButton[4];
		// Starts the screw counter at zero; it is compared against 4 in the screw listeners.
		screwCount = 0;
		
		// Loading all screens
		loadSubScreen1();
		// The close-up groups are built here with their initial states and are not yet on the
		// stage.
		loadSubScreen2();
		loadSubScreen3();
		loadSubScreen4();
		loadSubScreen5();
		subScrDefault = new Group();
		
		// Loading components of main screen
		backgroundDefault = new MyActor(getTexture("gfx/levels/level1/subScrPrincipal.jpg"));
		// The hotspots reuse the shared touch style from LevelScreen and are made fully
		// transparent below, so only their click areas matter.
		gotoSafePuzzle = new ImageButton(super.styTouchButton);
		gotoPicture = new ImageButton(super.styTouchButton);
		gotoCabinet = new ImageButton(super.styTouchButton);
		gotoSafeBox = new ImageButton(super.styTouchButton);
		gotoUnlock = new ImageButton(super.styTouchButton);
		
		// Loading items and its styles
		styItemHandle = new ImageButton.ImageButtonStyle();
		// Inventory icons: up is the normal look, checked is the selected look; clicking an
		// ImageButton toggles its checked state, which the use-item hotspots test.
		styItemHandle.up = levelSkin.newDrawable("itemHandle");
		styItemHandle.checked = levelSkin.newDrawable("checkedHandle");
			styItemScrewDriver = new ImageButton.ImageButtonStyle();
			styItemScrewDriver.up = levelSkin.newDrawable("itemScrewDriver");
			styItemScrewDriver.checked = levelSkin.newDrawable("checkedScrewDriver");
		styItemKey = new ImageButton.ImageButtonStyle();
		styItemKey.up = levelSkin.newDrawable("itemKey");
		styItemKey.checked = levelSkin.newDrawable("checkedKey");

		// Both states use the same drawable, so a screw does not change its look when clicked.
		styScrew = new ImageButton.ImageButtonStyle();
		styScrew.up = levelSkin.newDrawable("screw");
		styScrew.checked = levelSkin.newDrawable("screw");
			
		// These inventory buttons go onto the stage only when the matching item is picked up.
		itemHandle = new ImageButton(styItemHandle);
			itemScrewDriver = new ImageButton(styItemScrewDriver);
		itemKey = new ImageButton(styItemKey);
		
		// Each screw comes out only while the screwdriver is selected. A removed screw can't be
		// clicked again, so the counter rises once per screw.
		for(int index = 0; index < screw.length; index++){
			screw[index] = new ImageButton(styScrew);
			
			// Copy of the loop index for the anonymous listener, which needs an effectively final
			// value.
			final int i = index;
			screw[index].addListener(new ClickListener(){
				public void clicked(InputEvent event, float x, float y){
					// Clicking with no screwdriver selected does nothing, and the screw stays in
					// place.
					if(itemScrewDriver.isChecked() == true){
						screw[i].remove();
						screwCount++;
						// On the fourth screw, the safe-box group is swapped for a rebuilt one
						// that shows the opened background and the code hotspot. The rebuilt group
						// holds none of the old screws. isInSafeBox stays true, so the back button
						// removes the new group.
						if(screwCount == 4){
							isOnSafeBox = true;
							subScrSafeBox.remove();
							loadSubScreen4();
							addActor(subScrSafeBox);
							showGlobalButtons();
							
							// Shows the opened grille in the main room from now on.
							surfaceGrillajeOpen = new MyActor(getTexture("gfx/levels/level1/grillajeOpen.jpg"));
							surfaceGrillajeOpen.setPosition(91, 261);
							subScrDefault.addActor(surfaceGrillajeOpen);
							// The overlay was just added on top, so the hotspot is raised again to
							// keep receiving clicks over it.
							gotoSafeBox.toFront();
						}
					}
				}
			});
		}
		
		// Setting temporal buttons
		gotoSafePuzzle.setColor(0.0f, 0.0f, 0.0f, 0.0f);
		// Alpha 0 hides the buttons while they still respond to touches.
		gotoPicture.setColor(0.0f, 0.0f, 0.0f, 0.0f);
		gotoCabinet.setColor(0.0f, 0.0f, 0.0f, 0.0f);
		gotoSafeBox.setColor(0.0f, 0.0f, 0.0f, 0.0f);
		gotoUnlock.setColor(0.0f, 0.0f, 0.0f, 0.0f);
		
		// Setting events
		gotoSafePuzzle.addListener(new ClickListener(){
			// Each hotspot swaps the main group for one close-up and marks which close-up is open
			// for the back button.
			public void clicked(InputEvent event, float x, float y){
				// Removes the main group from the stage without destroying it; it is added back by
				// the back button.
				subScrDefault.remove();
				addActor(subScrSafe);
				showGlobalButtons();	
				
				isInSafePuzzle = true;
				btnBackScreen.setVisible(true);
			}
		});
		
		gotoPicture.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y){
				subScrDefault.remove();
				addActor(subScrPicture);	
				showGlobalButtons();	
				
				isInPicture = true;
				btnBackScreen.setVisible(true);
			}
		});
		
		gotoCabinet.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y){
				subScrDefault.remove();	
				addActor(subScrCabinet);	
				showGlobalButtons();

				isInCabinet = true;
				btnBackScreen.setVisible(true);
			}
		});
		
		gotoSafeBox.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y){
				subScrDefault.remove();	
				addActor(subScrSafeBox);	
				showGlobalButtons();				
				
				isInSafeBox = true;
				btnBackScreen.setVisible(true);
			}
		});
		
		gotoUnlock.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y){
				subScrDefault.remove();	
				addActor(subScrUnlock);	
				showGlobalButtons();	
				
				isInUnlock = true;
				btnBackScreen.setVisible(true);
			}
		});
		
		// One shared back button; what it undoes depends on which is-in flag is set.
		btnBackScreen.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y){
				backButtonPressedEvents();
			}
		});
		
		// ** Events for the neccesary items and objects in sub scr3 and sub scr5
		itemScrewDriver.addListener(new ClickListener(){
			// Selecting the screwdriver deselects the key, so the screwdriver and key are not both
			// checked at once.
			public void clicked(InputEvent event, float x, float y){
					itemKey.setChecked(false);
			}
		});
		
		// Mirror of the screwdriver listener: selecting the key deselects the screwdriver.
		itemKey.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y){
					itemScrewDriver.setChecked(false);
			}
		});
		
		// Setting positions
		backgroundDefault.setPosition(SUBSCREEN_POSITION_X,	SUBSCREEN_POSITION_Y);
		// Fixed stage coordinates matching the main background art.
		gotoSafePuzzle.setPosition(780,	400);
		gotoPicture.setPosition(155,	577);
		gotoCabinet.setPosition(275,	370);
		gotoSafeBox.setPosition(110,	370);
		gotoUnlock.setPosition(685, 430);
		itemHandle.setPosition(1165,	723);
			itemScrewDriver.setPosition(1162,	590);
		itemKey.setPosition(1162, 470);
		// One screw per corner of the grille: two at y 675 and two at y 255.
		screw[0].setPosition(345, 675);
		screw[1].setPosition(750, 675);
		screw[2].setPosition(345, 255);
		screw[3].setPosition(750, 255);
		
		// Setting actorsat Group
		subScrDefault.addActor(backgroundDefault);
		// Added after the background so the hotspots are drawn above it and get the clicks.
		subScrDefault.addActor(gotoUnlock);
		subScrDefault.addActor(gotoSafePuzzle);
		subScrDefault.addActor(gotoPicture);
		subScrDefault.addActor(gotoCabinet);
		subScrDefault.addActor(gotoSafeBox);
		for(int counter = 0; counter < screw.length; counter++){
			// Goes into the safe-box group built by loadSubScreen4 above; a later rebuild of that
			// group starts without them.
			subScrSafeBox.addActor(screw[counter]);
		}
		
		// Adding items to stage
		addActor(subScrDefault);
		
		// Group is shown first, then showGlobalButtons is called, matching the order used after
		// every group swap in this class.
		showGlobalButtons();
	}
	
	public void loadItems(){}
	
	public void loadScenes(){
		
	}
	
	/**
	 * Rebuilds the safe close-up from the current puzzle state. Before the puzzle is solved, it
	 * shows the closed safe and a play hotspot. Afterwards, it shows the open safe and, if not yet
	 * taken, the handle to pick up. Callers must remove the old group from the stage before
	 * calling, because the field is replaced.
	 */
	public void loadSubScreen1(){
		subScrSafe = new Group(); 
		
		// The handle button exists only once the puzzle is finished, which is why it is added only
		// in that case below.
		if(!puzzleIsFinish){
			backgroundSafe = new MyActor(getTexture("gfx/levels/level1/subScrSafe.jpg"));
			puzzlePreview = new MyActor(getTexture("gfx/levels/level1/randomPuzzle.png"));
			}
		else{
			backgroundSafe = new MyActor(getTexture("gfx/levels/level1/subScrSafeOpen.jpg"));
			puzzlePreview = new MyActor(getTexture("gfx/levels/level1/finalPuzzle.png"));
			
			// ** Captchable Handle
				styCaptchableHandle = new ImageButton.ImageButtonStyle();
			 	// Uses getDrawable, unlike the other item styles here, which use newDrawable.
			 	styCaptchableHandle.up = levelSkin.getDrawable("captchableItemHandle");
				captchableHandle = new ImageButton(styCaptchableHandle);
				captchableHandle.addListener(new ClickListener(){
					public void clicked(InputEvent event, float x, float y){
						captchableHandle.remove();
						handleIsCaptched = true;
						addActor(itemHandle);
					}
				});
				captchableHandle.setPosition(545, 450);
		}
			// Created in both states but added only while the puzzle is unsolved.
			playPuzzle = new ImageButton(super.styTouchButton);
			playPuzzle.setColor(0.0f, 0.0f, 0.0f, 0.0f);
			playPuzzle.addListener(new ClickListener(){
				public void clicked(InputEvent event, float x, float y){
					playingPuzzle = true;
					btnBackScreen.setVisible(true);
					playPuzzle();
				}
			});

		backgroundSafe.setPosition(SUBSCREEN_POSITION_X,	SUBSCREEN_POSITION_Y);
		playPuzzle.setPosition(525, 560);
		puzzlePreview.setPosition(493, 623);
		
		// Background first so the preview and buttons draw on top of it.
		subScrSafe.addActor(backgroundSafe);
		subScrSafe.addActor(puzzlePreview);
		if(!puzzleIsFinish) 
			subScrSafe.addActor(playPuzzle);
		else if(!handleIsCaptched)
			subScrSafe.addActor(captchableHandle);
	}
	
	public void loadSubScreen2(){
		subScrPicture = new Group();
		
		backgroundPicture = new MyActor(getTexture("gfx/levels/level1/subScrPicture.jpg"));
		
		backgroundPicture.setPosition(SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
		subScrPicture.addActor(backgroundPicture);
	}
	
	/**
	 * Rebuilds the cabinet close-up from cabinetIsLocked. While it is locked, a hotspot accepts
	 * the handle. Once unlocked, the open cabinet shows the screwdriver for pickup until it is
	 * taken.
	 */
	public void loadSubScreen3(){
		subScrCabinet = new Group();
		
		// The screwdriver button is created only in the unlocked branch, matching the add
		// condition at the end.
		if(cabinetIsLocked){
			backgroundCabinet = new MyActor(getTexture("gfx/levels/level1/subScrCabinetWout.jpg"));
		}
		else{
			backgroundCabinet = new MyActor(getTexture("gfx/levels/level1/subScrCabinetOpen.jpg"));
			
			// ** Captchable Screwdriver
			styCaptchableScrewDriver = new ImageButton.ImageButtonStyle();
			styCaptchableScrewDriver.up = levelSkin.newDrawable("captchableItemScrewdriver");
			captchableScrewDriver = new ImageButton(styCaptchableScrewDriver);
			captchableScrewDriver.addListener(new ClickListener(){
				public void clicked(InputEvent event, float x, float y){
					captchableScrewDriver.remove();
					screwdriverIsCaptched = true;
					addActor(itemScrewDriver);
				}
			});
			captchableScrewDriver.setPosition(510, 392);
		}
		// Transparent hotspot where the handle is used.
		putHandle = new ImageButton(super.styTouchButton);
		putHandle.setColor(0.0f, 0.0f, 0.0f, 0.0f);
		// The handle image shown on the cabinet once it is placed; it becomes the new click
		// target.
		styCabinetLocker = new ImageButton.ImageButtonStyle();
		styCabinetLocker.up = levelSkin.newDrawable("handleOnCabinet");
		cabinetLocker = new ImageButton(styCabinetLocker);
		
		// Events
		putHandle.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y){
				// Works only while the handle is the selected inventory item. It consumes the
				// handle from the inventory and mounts the handle button in its place.
				if(itemHandle.isChecked() == true){
					putHandle.remove();
					itemHandle.remove();
					subScrCabinet.addActor(cabinetLocker);
				}
			}
		});
		
		// Clicking the mounted handle opens the cabinet, rebuilds this group and puts an
		// open-cabinet image in the main room.
		cabinetLocker.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y){
				cabinetLocker.remove();
				
				// Must be cleared before the recursive loadSubScreen3 call so the rebuild picks
				// the open branch.
				cabinetIsLocked = false;
				
				// The old group is taken off the stage before the field is replaced by the
				// rebuild; otherwise it would stay drawn.
				subScrCabinet.remove();
				loadSubScreen3();
				addActor(subScrCabinet);
				showGlobalButtons();
				
				surfaceCabinetOpen = new MyActor(getTexture("gfx/levels/level1/cabinetOpen.jpg"));
				surfaceCabinetOpen.setPosition(196, 303);
				subScrDefault.addActor(surfaceCabinetOpen);
				// Keeps the cabinet hotspot above the new overlay so the cabinet can still be
				// entered.
				gotoCabinet.toFront();
			}
		});
		
		// Setting positions
		backgroundCabinet.setPosition(SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
		putHandle.setPosition(465, 390);
		cabinetLocker.setPosition(448, 407);
		
		// Setting actors in Group 3
		subScrCabinet.addActor(backgroundCabinet);
		// Locked state shows the handle hotspot. Unlocked state shows the screwdriver only if it
		// has not been picked up yet.
		if(cabinetIsLocked)
			subScrCabinet.addActor(putHandle);
		else if (screwdriverIsCaptched == false)
			subScrCabinet.addActor(captchableScrewDriver);
	}
	
	/**
	 * Rebuilds the safe-box close-up. Before all screws are out, it shows only the grille
	 * background, and the screws are added by the constructor. Afterwards, it shows the opened
	 * background and a hotspot that opens the code screen.
	 */
	public void loadSubScreen4(){
		subScrSafeBox = new Group();
		
		// Both branches assign the background, so it is never null when positioned below.
		if(isOnSafeBox == false)
			backgroundSafeBox = new MyActor(getTexture("gfx/levels/level1/subScrGrillaje.jpg"));
		else
			backgroundSafeBox = new MyActor(getTexture("gfx/levels/level1/subScrGrillajeOut.jpg"));
		// Always created, but added to the group only once the grille is open.
		enteringPassword = new ImageButton(super.styTouchButton);
		
		// Events
		enteringPassword.setColor(0.0f, 0.0f, 0.0f, 0.0f);
		// Builds a fresh code screen each time, with the digits reset to zero. It is added on top
		// of the safe-box group, which stays on the stage under it.
		enteringPassword.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y){
				enteringPassword();
				addActor(scrPassword);
				showGlobalButtons();
			}
		});
				
		// Setting positions
		backgroundSafeBox.setPosition(SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
		// Hotspot placement over the revealed panel in the grille-out background.
		enteringPassword.setPosition(620, 450);
		
		// Adding actors at group 4
		subScrSafeBox.addActor(backgroundSafeBox);
		// The code hotspot is available only after all four screws are removed.
		if(isOnSafeBox == true)
			subScrSafeBox.addActor(enteringPassword);
	}
	
	/**
	 * Rebuilds the door-lock close-up. Until the key is used, it shows the lock and a key hotspot.
	 * After that, it shows the lock with the key in it, and the main room gets a clickable open
	 * door.
	 */
	public void loadSubScreen5(){
		subScrUnlock = new Group();
		
		// Both branches assign the background before it is positioned.
		if(isOpenDoorToExit == false)
			backgroundUnlock = new MyActor(getTexture("gfx/levels/level1/subScrUnlock.jpg"));
		else
			backgroundUnlock = new MyActor(getTexture("gfx/levels/level1/subScrUnlockKey.jpg"));
		putKey = new ImageButton(super.styTouchButton);
		
		// Events
		putKey.setColor(0.0f, 0.0f, 0.0f, 0.0f);
		// Works only with the key selected. It consumes the key, flips isOpenDoorToExit, rebuilds
		// this group and places the open door in the main room.
		putKey.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y){
				// Clicking without the key selected leaves the lock and the inventory unchanged.
				if(itemKey.isChecked() == true){
					putKey.remove();
					itemKey.remove();
					
					// Set before the rebuild so loadSubScreen5 chooses the key-in-lock background
					// and leaves out this hotspot.
					isOpenDoorToExit = true;
					subScrUnlock.remove();
					loadSubScreen5();
					addActor(subScrUnlock);
					showGlobalButtons();
					
					surfaceOpenDoor = new MyActor(getTexture("gfx/levels/level1/doorOpen.jpg"));
					// The open door is the level's exit; clicking it in the main room asks the
					// game to advance.
					surfaceOpenDoor.addListener(new ClickListener(){
						public void clicked(InputEvent event, float x, float y){
							game.gotoNextLevel();
						}
					});
					surfaceOpenDoor.setPosition(445, 323);
					subScrDefault.addActor(surfaceOpenDoor);
				}
			}
		});
		
		// Setting positions
		backgroundUnlock.setPosition(SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
		putKey.setPosition(550, 400);
		
		// Adding actors in Group 5
		subScrUnlock.addActor(backgroundUnlock);
		if(isOpenDoorToExit != true)
			subScrUnlock.addActor(putKey);
	}
	
	// The button of return which is in every scene of the game is actinated
	public void backButtonPressedEvents(){
		// Handles one close-up per press, in flag order. It takes that group down, returns the
		// main group, clears the flag and hides the back button again.
		if(isInSafePuzzle){
			// Leaving the safe screen and, if open, the puzzle
			subScrSafe.remove();
			addActor(subScrDefault);
			
			isInSafePuzzle = false;
			btnBackScreen.setVisible(false);
			showGlobalButtons();
			
			// The puzzle replaced the safe group on screen, so it must be removed here too or it
			// would stay drawn over the main room.
			if(playingPuzzle == true)
				puzzleGame.remove();
		}
		else if(isInPicture){
			subScrPicture.remove();
			addActor(subScrDefault);
			
			isInPicture = false;
			btnBackScreen.setVisible(false);
			showGlobalButtons();
		}
		else if(isInCabinet){
			subScrCabinet.remove();
			addActor(subScrDefault);
			
			isInCabinet = false;
			btnBackScreen.setVisible(false);
			showGlobalButtons();
		}
		else if(isInSafeBox){
			// Removes whichever safe-box group is current, including one rebuilt after the screws
			// came out.
			subScrSafeBox.remove();
			// The code screen, if it was opened, sits on top of the safe box and goes with it.
			if(scrPassword != null)
				scrPassword.remove();
			addActor(subScrDefault);
			
			isInSafeBox = false;
			btnBackScreen.setVisible(false);
			showGlobalButtons();
		}
		else if(isInUnlock){
			subScrUnlock.remove();
			addActor(subScrDefault);
			
			isInUnlock = false;
			btnBackScreen.setVisible(false);
			showGlobalButtons();
		}
	}

	// A puzzle implementation
	public void playPuzzle(){
		//** Hidding the group 1
		subScrSafe.remove();
		
		// Creating puzzle group
		puzzleGame = new Group();
			// The safe group is off the stage now, but isInSafePuzzle stays set, so the back
			// button still routes here.
			tablePuzzle = new MyActor(getTexture("gfx/levels/level1/subScrPuzzle.jpg"));
			
		// Dividing puzzle in 28 puzzle pieces
		Texture img = getTexture("gfx/levels/level1/puzzle.png");
		// Splits the image into a 7 x 4 grid; for example, a 701 x 400 image gives 100 x 100
		// tiles. The returned array is indexed [row][column].
		pieces = TextureRegion.split(img, (img.getWidth()-1) / 7, img.getHeight() / 4);
		
		// Each call builds a new set of 28 tiles, replacing any earlier set.
		puzzlePieces = new MyActor[7][4];
		for(int indexX = 0; indexX < 7; indexX++){
			for(int indexY = 0; indexY < 4; indexY++){
				
				// Final copies of the loop indices so each listener addresses its own tile.
				final int col = indexX;
				final int row = indexY;
				// Swaps the indices, because the split result is row-major and puzzlePieces is
				// column-major.
				puzzlePieces[indexX][indexY] = new MyActor(pieces[indexY][indexX]);
				puzzlePieces[indexX][indexY].addListener(new ClickListener(){
					public void clicked(InputEvent event, float x, float y){
						// Rotation is around the tile centre so the tile turns in place.
						puzzlePieces[col][row].setOrigin(puzzlePieces[col][row].getWidth()/2,puzzlePieces[col][row].getHeight()/2);
						// Rotation accumulates without wrapping, e.g. 270 then 360 then 450; the
						// modulo check below handles that.
						puzzlePieces[col][row].rotate(90);
							
						// Counts aligned tiles after every click; 28 means every tile is at a
						// multiple of 360 degrees.
						int contador = 0;
					
						for(int indexi = 0; indexi < 7; indexi++){
							for(int indexj = 0; indexj < 4; indexj++){
								// A misaligned tile stops the count for the rest of its column, so
								// any misaligned tile keeps the total below 28.
								if(puzzlePieces[indexi][indexj].getRotation() % 360 == 0)
									contador++;
								else 
									break;
							}
						}
					
						// Solved: the flags switch and the safe group is rebuilt as open with the
						// handle. The puzzle is replaced by that group, and an open-safe overlay
						// is added to the main room.
						if(contador == 28){
							puzzleIsFinish = true;
							playingPuzzle = false;
							
							puzzleGame.remove();
							loadSubScreen1();
							addActor(subScrSafe);
							showGlobalButtons();
							
							// The overlay is placed on the main group, which is off-screen at this
							// point and shows it when the player returns.
							surfaceSafePuzzleOpen = new MyActor(getTexture("gfx/levels/level1/safePuzzleOpen.jpg"));
							surfaceSafePuzzleOpen.setPosition(635, 279);
							subScrDefault.addActor(surfaceSafePuzzleOpen);
							// Keeps the safe hotspot clickable above the new overlay.
							gotoSafePuzzle.toFront();
						}
					}
				});
			}
		}
		
		// Setting the global position
		tablePuzzle.setPosition(SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
		// Table first so all tiles draw on top of it.
		puzzleGame.addActor(tablePuzzle);
		
		// Scrambles and lays out the tiles row by row.
		for(int row = 0; row < 4; row++){
			for(int col = 0; col < 7; col++){
				puzzlePieces[col][row].setOrigin(puzzlePieces[col][row].getWidth()/2,puzzlePieces[col][row].getHeight()/2);
				// Turns by 90, 180, 270 or 360 degrees. 360 already counts as aligned, so a tile
				// can start correct.
				puzzlePieces[col][row].rotate(90*(int)(Math.random()*4 + 1));
				// x grows with the column. y uses 3 - row, because stage y points up: row 0 sits
				// at 299 + 3*height and row 3 at 299.
				puzzlePieces[col][row].setPosition(214 + puzzlePieces[col][row].getWidth() * col, 299 + puzzlePieces[col][row].getHeight() * (3 - row));
				puzzleGame.addActor(puzzlePieces[col][row]);
			}
		}
		
		// The puzzle group is added alone, standing in for the safe group until it is solved or
		// closed.
		addActor(puzzleGame);
		showGlobalButtons();	
	}
	
	/**
	 * Builds the code screen: four clickable digit labels over a background, each stepping its
	 * digit by one per click. After every click, the four digits are compared with the fixed
	 * combination. On a match, the opened-box background is laid over the labels, and the key is
	 * offered if it has not been taken yet.
	 */
	public void enteringPassword(){
		// Creating the group 
		scrPassword = new Group();
		
			// Entering passwod background
			passwordBackground = new MyActor(getTexture("gfx/levels/level1/subScrEnterPass.jpg"));
			
			// Style of Label for the buttons
			firstCode = 0;
			// Every rebuild starts from 0000, so digits entered earlier are not kept.
			secondCode = 0;
			thirdCode = 0;
			fourthCode = 0;
			
			// One style object shared by all four labels.
			Label.LabelStyle styTexto = new Label.LabelStyle();
			styTexto.fontColor = Color.RED;
			styTexto.font = skin.getFont("passfnt");
			// The padding spaces widen each label's text, and the label's size bounds the area
			// that accepts clicks.
			btnFirst = new Label("  " + firstCode + "  ", styTexto);
			btnSecond = new Label("  " + secondCode + "  ", styTexto);
			btnThird = new Label("  " + thirdCode + "  ", styTexto);
			btnFourth = new Label("  " + fourthCode + "  ", styTexto);
			
			// Events
			btnFirst.addListener(new ClickListener(){
				// Digit step with wraparound: 0 to 8 go up by one, and 9 goes back to 0.
				public void clicked(InputEvent event, float x, float y){
					if(firstCode < 9)
						firstCode += 1;
					else
						firstCode = 0;
					btnFirst.setText("  " + firstCode + "  ");
					
					// Checked after each click, so the box opens on the click that completes the
					// combination whichever digit is clicked last.
					if(firstCode == 1 && secondCode == 9 && thirdCode == 1 && fourthCode == 5){
						safeBoxBackground = new MyActor(getTexture("gfx/levels/level1/subScrSafeBoxOpen.jpg"));
						
						// The pickup button is built only if the key is still in the box; once it
						// is taken, the opened box shows empty.
						if(keyIsObtained == false){
							// ** Captchable Key
							styCaptchableKey = new ImageButton.ImageButtonStyle();
							styCaptchableKey.up = levelSkin.newDrawable("captchableItemKey");
							captchableKey = new ImageButton(styCaptchableKey);
							captchableKey.addListener(new ClickListener(){
								public void clicked(InputEvent event, float x, float y){
									captchableKey.remove();
									keyIsObtained = true;
									addActor(itemKey);
								}
							});
						}
						
						safeBoxBackground.setPosition(SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
						scrPassword.addActor(safeBoxBackground);
						
						// Added after the background so the key draws above it; it is skipped once
						// the key has been taken.
						if(keyIsObtained == false){
							captchableKey.setPosition(620, 295);
							scrPassword.addActor(captchableKey);
						}
						
						showGlobalButtons();
					}
				}
			});
			
			// Same step-and-check logic as the first digit, for the second position.
			btnSecond.addListener(new ClickListener(){
				public void clicked(InputEvent event, float x, float y){
					if(secondCode < 9)
						secondCode += 1;
					else
						secondCode = 0;
					btnSecond.setText("  " + secondCode + "  ");
					
					if(firstCode == 1 && secondCode == 9 && thirdCode == 1 && fourthCode == 5){
						safeBoxBackground = new MyActor(getTexture("gfx/levels/level1/subScrSafeBoxOpen.jpg"));
						
						if(keyIsObtained == false){
							// ** Captchable Key
							styCaptchableKey = new ImageButton.ImageButtonStyle();
							styCaptchableKey.up = levelSkin.newDrawable("captchableItemKey");
							captchableKey = new ImageButton(styCaptchableKey);
							captchableKey.addListener(new ClickListener(){
								public void clicked(InputEvent event, float x, float y){
									captchableKey.remove();
									keyIsObtained = true;
									addActor(itemKey);
								}
							});
						}
						
						safeBoxBackground.setPosition(SUBSCREEN_POSITION_X,	SUBSCREEN_POSITION_Y);
						scrPassword.addActor(safeBoxBackground);
						
						if(keyIsObtained == false){
							captchableKey.setPosition(620, 295);
							scrPassword.addActor(captchableKey);
						}
						
						showGlobalButtons();
					}
				}
			});
			
			// Same step-and-check logic, for the third position.
			btnThird.addListener(new ClickListener(){
				public void clicked(InputEvent event, float x, float y){
					if(thirdCode < 9)
						thirdCode += 1;
					else
						thirdCode = 0;
					btnThird.setText("  " + thirdCode + "  ");
					
					if(firstCode == 1 && secondCode == 9 && thirdCode == 1 && fourthCode == 5){
						safeBoxBackground = new MyActor(getTexture("gfx/levels/level1/subScrSafeBoxOpen.jpg"));
						
						if(keyIsObtained == false){
							// ** Captchable Key
							styCaptchableKey = new ImageButton.ImageButtonStyle();
							styCaptchableKey.up = levelSkin.newDrawable("captchableItemKey");
							captchableKey = new ImageButton(styCaptchableKey);
							captchableKey.addListener(new ClickListener(){
								public void clicked(InputEvent event, float x, float y){
									captchableKey.remove();
									keyIsObtained = true;
									addActor(itemKey);
								}
							});
						}
						
						safeBoxBackground.setPosition(SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
						scrPassword.addActor(safeBoxBackground);
						
						if(keyIsObtained == false){
							captchableKey.setPosition(620, 295);
							scrPassword.addActor(captchableKey);
						}
						
						showGlobalButtons();
					}
				}
			});
			
			// Same step-and-check logic, for the fourth position.
			btnFourth.addListener(new ClickListener(){
				public void clicked(InputEvent event, float x, float y){
					if(fourthCode < 9)
						fourthCode += 1;
					else
						fourthCode = 0;
					btnFourth.setText("  " + fourthCode + "  ");
					
					if(firstCode == 1 && secondCode == 9 && thirdCode == 1 && fourthCode == 5){
						safeBoxBackground = new MyActor(getTexture("gfx/levels/level1/subScrSafeBoxOpen.jpg"));
						
						if(keyIsObtained == false){
							// ** Captchable Key
							styCaptchableKey = new ImageButton.ImageButtonStyle();
							styCaptchableKey.up = levelSkin.newDrawable("captchableItemKey");
							captchableKey = new ImageButton(styCaptchableKey);
							captchableKey.addListener(new ClickListener(){
								public void clicked(InputEvent event, float x, float y){
									captchableKey.remove();
									keyIsObtained = true;
									addActor(itemKey);
								}
							});
						}
						
						safeBoxBackground.setPosition(SUBSCREEN_POSITION_X,	SUBSCREEN_POSITION_Y);
						scrPassword.addActor(safeBoxBackground);
						
						if(keyIsObtained == false){
							captchableKey.setPosition(620, 295);
							scrPassword.addActor(captchableKey);
						}
						
						showGlobalButtons();
					}
				}
			});
		
		// Positioning elements
		passwordBackground.setPosition(SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
		// Labels 80 units apart in one row at the same height.
		btnFirst.setPosition(500, 483);
		btnSecond.setPosition(580, 483);
		btnThird.setPosition(660, 483);
		btnFourth.setPosition(740, 483);
		// Background before the labels so the digits draw above it.
		scrPassword.addActor(passwordBackground);
		scrPassword.addActor(btnFirst);
		scrPassword.addActor(btnSecond);
		scrPassword.addActor(btnThird);
		scrPassword.addActor(btnFourth);
	}
	
	@Override
	public void render(float delta) {
		// Clears the previous frame, then updates actors and draws the stage.
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		
		act(delta);
		draw();
	}

	@Override
	public void resize(int width, int height) {
		// Resets the viewport to the stage's own width and height rather than the new window size
		// passed in.
		this.setViewport(this.getWidth(), this.getHeight(), false);
	}

	/**
	 * Showing the screen routes input to it through resume.
	 */
	@Override
	public void show() {
		// Resume
		resume();
	}

	/**
	 * Hiding the screen stops its input through pause.
	 */
	@Override
	public void hide() {
		// Pause
		pause();
	}

	@Override
	public void pause() {
		// Clearing the processor means this screen's actors get no touches while it is paused.
		Gdx.input.setInputProcessor(null);
	}

	@Override
	public void resume() {
		// This stage becomes the input processor, so its listeners receive clicks.
		Gdx.input.setInputProcessor(this);
	}

	@Override
	public void dispose() {
		super.dispose();
		// Frees the level's atlas textures and skin after the base cleanup.
		levelAtlas.dispose();
		levelSkin.dispose();
	}

}
