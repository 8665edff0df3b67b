/*
 * Builds and runs the fourth escape-room level: a main room whose transparent hotspots open eight
 * detail scenes, plus two overlays built on demand for the floor hatch and the kitchen lock. The
 * constructor loads every scene group, item style and inventory item, then wires click listeners
 * that share state through the items' checked and captured flags, the isIn flags and the scene
 * groups themselves. Entering a scene swaps subScrDefault for that scene's group and sets its
 * flag, and backButtonPressedEvents reads the flags to undo the swap. Items gate a chain: the cork
 * screw opens the floor hatch, whose cutter frees the lantern, the battery lights it, and the lit
 * lantern and stick reach the key that opens the exit.
 */
package com.dradetix.canyouescapeoriginal;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Level_4 extends LevelScreen implements Screen  {

	/**
	 * Loaded during field initialisation, so the atlas exists before the constructor body passes
	 * it to levelSkin.addRegions; every item drawable name used below must be a region in this
	 * atlas.
	 */
	TextureAtlas levelAtlas = new TextureAtlas(Gdx.files.internal("gfx/levels/level4/gameElements.txt"));
	Skin levelSkin = new Skin();
	/**
	 * Main room group, which is removed from the stage while a detail scene is shown and re-added
	 * by the back handler.
	 */
	Group subScrDefault;
	
	/**
	 * One group per detail scene, plus the two overlays (infScr...) that are created only when
	 * their hotspot is tapped and stay null until then.
	 */
	Group subScrMetalDoor, subScrColorObjects, subScrBox, subScrTable, subScrFloor, subScrKeyLocker, subScrKitchen, subScrFridge, infScrFloorDoor, infScrKitchen;
	
	//Variaveis para o teste de subTelas
	boolean isInMetalDoor, isInColorObjects, isInBox, isInTable, isInFloor, isInKeyLocker,isInFridge, isInKitchen;
	
	MyActor bkgMetalDoor,bkgColorObjects,bkgBox,bkgTable,bkgFloor,bkgKeyLocker, bkgTryOpenKitchen,bkgKitchen,bkgFridge, bkgFloorDoor;
	
	MyActor bkgDefault;
	
	ImageButton.ImageButtonStyle styItemBattery, styItemCorkScrew,styItemCutter, styItemKey, styItemLantern, styItemLanternOn, styItemStick;
	
	ImageButton gotoBox, gotoColorObjects, gotoFloor, 	gotoMetalDoor, gotoTable, gotoFridge, gotoKitchen,gotoKeyLocker;
	
	Item itemBattery, itemCorkScrew, itemCutter, itemKey, itemLantern, itemLanternOn, itemStick;
	
	//variaveis para box
	MyActor surfaceRope,surfaceBoxIsOpen,surfaceOpenBox,catchableLantern;
	ImageButton openBox;
	
	//variaveis para table
	MyActor surfaceChair,catchableBattery;
	ImageButton moveChair;
	
	//variaveis para metaldoor
	ImageButton openMetalDoor;
	MyActor surfaceMetalDoorOpen, surfaceMetalDoorOpenAndIluminate,catchableKey;
	ImageButton iluminateHole;
	/**
	 * Set when the cork screw opens the metal door; backButtonPressedEvents uses it to close the
	 * door again on leaving.
	 */
	boolean metalDoorIsOpen;
	
	//variaveis para Floor
	ImageButton gotoFloorDoor,openFloorDoor;
	MyActor surfaceFlowerpot, surfaceFloorDoorOpen,catchableCutter;
	
	//variaveis para keyLocker
	MyActor surfaceKey,surfaceOpenDoor,surfaceFarKey;
	ImageButton putKey;
	
	//variaveis para Kitchen
	ImageButton tryOpenKitchen;
	//botoes na tela da cozinha
		MyActor[] kitchenButtons;
	//indices dos botoes
	int[] buttonIndexs;
	//verifica se o teste da cozinha deu ok
	boolean disabled;
	//surfaces para a cozinha
	MyActor surfaceKitchenOpen,surfaceCorkScrew,catchableCorkScrew;
	
	//variaveis para Fridge
	MyActor surfaceWithoutStick,surfaceStick;
	
	/**
	 * All scene groups are built before subScrDefault exists, which is fine because their
	 * listeners only touch subScrDefault and the items when a click happens, after construction
	 * ends.
	 */
	public Level_4(MyGame gam, float _screenWidth,float _screenHeight) {
		super(gam, _screenWidth, _screenHeight);
		
		// Must run before any newDrawable call below, since those look up regions by name in the
		// skin.
		levelSkin.addRegions(levelAtlas);
		
		//inicializa testes de telas
		isInMetalDoor = false;
		isInColorObjects = false;
		isInBox = false;
		isInTable = false;
		isInFloor = false;
		isInKeyLocker = false;
		isInFridge = false;
		isInKitchen = false;
		
		loadSubScreen1();
		loadSubScreen2();
		loadSubScreen3();
		loadSubScreen4();
		loadSubScreen5();
		loadSubScreen6();
		loadSubScreen7();
		loadSubScreen8();
		
		subScrDefault = new Group();
		
		bkgDefault = new MyActor(getTexture("gfx/levels/level4/subScrPrincipal.jpg"));
		
		// Each style pairs a normal image with a selected image shown while the item is checked;
		// the plain lantern has no checked image, so it shows no selected state.
		styItemBattery = new ImageButton.ImageButtonStyle();
		styItemBattery.up = levelSkin.newDrawable("itemBatery");
		styItemBattery.checked = levelSkin.newDrawable("itemBaterySelected");
		
		styItemCorkScrew = new ImageButton.ImageButtonStyle();
		styItemCorkScrew.up = levelSkin.newDrawable("itemCorkScrew");
		styItemCorkScrew.checked = levelSkin.newDrawable("itemCorkScrewSelected");
		
		styItemCutter = new ImageButton.ImageButtonStyle();
		styItemCutter.up = levelSkin.newDrawable("itemCutter");
		styItemCutter.checked = levelSkin.newDrawable("itemCutterSelected");
		
		styItemKey = new ImageButton.ImageButtonStyle();
		styItemKey.up = levelSkin.newDrawable("itemKey");
		styItemKey.checked = levelSkin.newDrawable("itemKeySelected");
		
		styItemLantern = new ImageButton.ImageButtonStyle();
		styItemLantern.up = levelSkin.newDrawable("itemLantern");
		
		styItemLanternOn = new ImageButton.ImageButtonStyle();
		styItemLanternOn.up = levelSkin.newDrawable("itemLanternOn");
		styItemLanternOn.checked = levelSkin.newDrawable("itemLanternOnSelected");
		
		styItemStick = new ImageButton.ImageButtonStyle();
		styItemStick.up = levelSkin.newDrawable("itemStick");
		styItemStick.checked = levelSkin.newDrawable("itemStickSelected");
		
		
		// Navigation hotspots share styTouchButton and are tinted to alpha 0, so only the
		// background art is seen while the buttons still take taps.
		gotoBox = new ImageButton(styTouchButton);
		gotoBox.setColor(0,0,0,0);
		
		gotoColorObjects = new ImageButton(styTouchButton);
		gotoColorObjects.setColor(0,0,0,0);
		
		gotoFloor = new ImageButton(styTouchButton);
		gotoFloor.setColor(0,0,0,0);
		
		gotoMetalDoor = new ImageButton(styTouchButton);
		gotoMetalDoor.setColor(0,0,0,0);
		
		gotoTable = new ImageButton(styTouchButton);
		gotoTable.setColor(0,0,0,0);
		
		gotoFridge = new ImageButton(styTouchButton);
		gotoFridge.setColor(0,0,0,0);
		
		gotoKitchen = new ImageButton(styTouchButton);
		gotoKitchen.setColor(0,0,0,0);
		
		gotoKeyLocker = new ImageButton(styTouchButton);
		gotoKeyLocker.setColor(0,0,0,0);
		
		itemBattery = new Item(styItemBattery,this);
		itemCorkScrew = new Item(styItemCorkScrew,this);
		itemCutter = new Item(styItemCutter,this);
		itemKey = new Item(styItemKey,this);
		itemLantern = new Item(styItemLantern,this);
		itemLanternOn = new Item(styItemLanternOn,this);
		itemStick = new Item(styItemStick,this);
		
		// Routes the shared back button to backButtonPressedEvents, which decides from the isIn
		// flags which scene to leave.
		btnBackScreen.addListener(new ClickListener(){
			@Override
			public void clicked (InputEvent event, float x, float y) {
				backButtonPressedEvents();
			}
		});
		
		// Every scene-entry handler follows the same pattern: drop the main room group, add the
		// scene group, set the matching isIn flag that the back handler depends on, and reveal the
		// back button.
		gotoBox.addListener(new ClickListener(){
			@Override
			public void clicked (InputEvent event, float x, float y) {
				subScrDefault.remove();
				addActor(subScrBox);
				showGlobalButtons();
				isInBox = true;
				btnBackScreen.setVisible(true);
			}
		});
		
		gotoColorObjects.addListener(new ClickListener(){
			@Override
			public void clicked (InputEvent event, float x, float y) {
				subScrDefault.remove();
				addActor(subScrColorObjects);
				showGlobalButtons();
				isInColorObjects = true;
				btnBackScreen.setVisible(true);
			}
		});
		
		gotoFloor.addListener(new ClickListener(){
			@Override
			public void clicked (InputEvent event, float x, float y) {
				// Rebuilds the floor scene on every entry, so the flowerpot and a new
				// gotoFloorDoor hotspot are present again each visit.
				loadSubScreen5();
				subScrDefault.remove();
				addActor(subScrFloor);
				showGlobalButtons();
				isInFloor = true;
				btnBackScreen.setVisible(true);
			}
		});
		
		gotoMetalDoor.addListener(new ClickListener(){
			@Override
			public void clicked (InputEvent event, float x, float y) {
				subScrDefault.remove();
				addActor(subScrMetalDoor);
				showGlobalButtons();
				isInMetalDoor = true;
				btnBackScreen.setVisible(true);
			}
		});
		
		gotoTable.addListener(new ClickListener(){
			@Override
			public void clicked (InputEvent event, float x, float y) {
				// Rebuilds the table scene on every entry, so the chair starts unmoved each visit;
				// the battery's captured flag keeps it from returning once taken.
				loadSubScreen4();
				subScrDefault.remove();
				addActor(subScrTable);
				showGlobalButtons();
				isInTable = true;
				btnBackScreen.setVisible(true);
			}
		});
		

		
		gotoKeyLocker.addListener(new ClickListener(){
			@Override
			public void clicked (InputEvent event, float x, float y) {
				subScrDefault.remove();
				addActor(subScrKeyLocker);
				showGlobalButtons();
				isInKeyLocker = true;
				btnBackScreen.setVisible(true);
			}
		});

		gotoKitchen.addListener(new ClickListener(){
			@Override
			public void clicked (InputEvent event, float x, float y) {
				subScrDefault.remove();
				addActor(subScrKitchen);
				showGlobalButtons();
				isInKitchen = true;
				btnBackScreen.setVisible(true);
			}
		});
		
		gotoFridge.addListener(new ClickListener(){
			@Override
			public void clicked (InputEvent event, float x, float y) {
				subScrDefault.remove();
				addActor(subScrFridge);
				showGlobalButtons();
				isInFridge = true;
				btnBackScreen.setVisible(true);
			}
		});
		
		// Item listeners uncheck every other item, keeping at most one item selected at a time for
		// the scene hotspots that test isChecked.
		itemBattery.addListener(new ClickListener(){
			@Override
			public void clicked (InputEvent event, float x, float y) {
				itemCorkScrew.setChecked(false);
				itemCutter.setChecked(false);
				itemKey.setChecked(false);
				itemLantern.setChecked(false);
				itemLanternOn.setChecked(false);
				itemStick.setChecked(false);
			}
		});
		
		itemCorkScrew.addListener(new ClickListener(){
			@Override
			public void clicked (InputEvent event, float x, float y) {
				itemBattery.setChecked(false);
				itemCutter.setChecked(false);
				itemKey.setChecked(false);
				itemLantern.setChecked(false);
				itemLanternOn.setChecked(false);
				itemStick.setChecked(false);
			}
		});

		itemCutter.addListener(new ClickListener(){
			@Override
			public void clicked (InputEvent event, float x, float y) {
				itemCorkScrew.setChecked(false);
				itemBattery.setChecked(false);
				itemKey.setChecked(false);
				itemLantern.setChecked(false);
				itemLanternOn.setChecked(false);
				itemStick.setChecked(false);
			}
		});
		
		itemKey.addListener(new ClickListener(){
			@Override
			public void clicked (InputEvent event, float x, float y) {
				itemCorkScrew.setChecked(false);
				itemCutter.setChecked(false);
				itemBattery.setChecked(false);
				itemLantern.setChecked(false);
				itemLanternOn.setChecked(false);
				itemStick.setChecked(false);
			}
		});
		
		// Unlike the other item handlers, this one leaves itemBattery checked, because a checked
		// battery is what the combination test below needs.
		itemLantern.addListener(new ClickListener(){
			@Override
			public void clicked (InputEvent event, float x, float y) {
				itemCorkScrew.setChecked(false);
				itemCutter.setChecked(false);
				itemKey.setChecked(false);
				itemLanternOn.setChecked(false);
				itemStick.setChecked(false);
				// Combining: with the battery selected, tapping the lantern removes both and adds
				// the lit lantern, which sits in the same slot (SLOT1) as the unlit one.
				if(itemBattery.isChecked()){
					itemLantern.remove();
					itemBattery.remove();
					itemLanternOn.addToInventory();
				}
			}
		});
		
		itemStick.addListener(new ClickListener(){
			@Override
			public void clicked (InputEvent event, float x, float y) {
				itemCorkScrew.setChecked(false);
				itemCutter.setChecked(false);
				itemKey.setChecked(false);
				itemLantern.setChecked(false);
				itemLanternOn.setChecked(false);
				itemBattery.setChecked(false);
			}
		});
		
		itemLanternOn.addListener(new ClickListener(){
			@Override
			public void clicked (InputEvent event, float x, float y) {
				itemCorkScrew.setChecked(false);
				itemCutter.setChecked(false);
				itemKey.setChecked(false);
				itemLantern.setChecked(false);
				itemBattery.setChecked(false);
				itemStick.setChecked(false);
			}
		});
		
		// Hotspot coordinates are fixed positions over the main room background art.
		bkgDefault.setPosition(SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
		gotoBox.setPosition(930, 210);
		gotoColorObjects.setPosition(850, 560);
		gotoFloor.setPosition(700, 300);
		gotoMetalDoor.setPosition(515, 200);
		gotoTable.setPosition(1000, 340);
		gotoFridge.setPosition(150, 450);
		gotoKitchen.setPosition(50, 300);
		gotoKeyLocker.setPosition(670, 445);
		
		// Some items share a slot: lantern and lit lantern use SLOT1, and battery and key use
		// SLOT2. The key is only reachable with the lit lantern, which the lantern handler adds
		// only after removing the battery.
		itemBattery.inSlot(Item.SLOT2);
		itemCorkScrew.inSlot(Item.SLOT3);
		itemCutter.inSlot(Item.SLOT4);
		itemKey.inSlot(Item.SLOT2);
		itemLantern.inSlot(Item.SLOT1);
		itemStick.inSlot(Item.SLOT5);
		itemLanternOn.inSlot(Item.SLOT1);
		
		// Background goes in first so the hotspots added after it are drawn on top and receive
		// taps before it.
		subScrDefault.addActor(bkgDefault);
		subScrDefault.addActor(gotoBox);
		subScrDefault.addActor(gotoColorObjects);
		subScrDefault.addActor(gotoFloor);
		subScrDefault.addActor(gotoMetalDoor);
		subScrDefault.addActor(gotoTable);
		subScrDefault.addActor(gotoFridge);
		subScrDefault.addActor(gotoKitchen);
		subScrDefault.addActor(gotoKeyLocker);
		
		addActor(subScrDefault);
		showGlobalButtons();
	}
	
	/**
	 * Left empty; all scene loading happens from the constructor instead.
	 */
	@Override
	public void loadScenes() {
		
	}
	
	/**
	 * Metal door scene: the cork screw opens the door and exposes the hole hotspot, the lit
	 * lantern lights the hole and reveals the key, and the stick picks the key up.
	 */
	public void loadSubScreen1(){
		//SUBSCREEN METALDOOR
		subScrMetalDoor = new Group();
		bkgMetalDoor = new MyActor(getTexture("gfx/levels/level4/subScrMetalDoor.jpg"));
		surfaceMetalDoorOpen = new MyActor(getTexture("gfx/levels/level4/surfaceMetalDoorOpen.jpg"));
		surfaceMetalDoorOpenAndIluminate = new MyActor(getTexture("gfx/levels/level4/surfaceMetalDoorOpenAndIluminate.jpg"));
		catchableKey = new MyActor(getTexture("gfx/levels/level4/catchableKey.png"));
		metalDoorIsOpen = false;
		
		openMetalDoor = new ImageButton(styTouchButton);
		openMetalDoor.setColor(0,0,0,0);

		iluminateHole = new ImageButton(styTouchButton);
		iluminateHole.setColor(0,0,0,0);
		
		// Opening the door only succeeds with the cork screw selected; it adds the open-door image
		// and then the hole hotspot above it.
		openMetalDoor.addListener(new ClickListener(){
			@Override
			public void clicked (InputEvent event, float x, float y) {
				if(itemCorkScrew.isChecked()){
					subScrMetalDoor.addActor(surfaceMetalDoorOpen);
					subScrMetalDoor.addActor(iluminateHole);
					metalDoorIsOpen = true;
				}
			}
		});
		
		iluminateHole.addListener(new ClickListener(){
			@Override
			public void clicked (InputEvent event, float x, float y) {
				// Lighting needs the lit lantern selected; the key is skipped once itemKey reports
				// it is captured, so it cannot be collected twice.
				if(itemLanternOn.isChecked()){
					subScrMetalDoor.addActor(surfaceMetalDoorOpenAndIluminate);
					if(!itemKey.isCaptured()){
						subScrMetalDoor.addActor(catchableKey);
					}
				}
			}
		});
		
		catchableKey.addListener(new ClickListener(){
			@Override
			public void clicked (InputEvent event, float x, float y) {
				// The key can only be pulled out while the stick is selected.
				if(itemStick.isChecked()){
				catchableKey.remove();
				itemKey.addToInventory();
				}
			}
		});
		
		bkgMetalDoor.setPosition(SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
		openMetalDoor.setPosition(520, 270);
		surfaceMetalDoorOpen.setPosition(SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
		surfaceMetalDoorOpenAndIluminate.setPosition(SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
		iluminateHole.setPosition(520, 320);
		// Key art and hole hotspot share a position, and the key is added later, so it sits above
		// the hotspot and takes the taps.
		catchableKey.setPosition(520, 320);
				
		subScrMetalDoor.addActor(bkgMetalDoor);
		subScrMetalDoor.addActor(openMetalDoor);
	}
	
	/**
	 * Colour objects scene is view-only: just its background, with no listeners.
	 */
	public void loadSubScreen2(){
		//subscreen Color objects
		subScrColorObjects = new Group();
		bkgColorObjects = new MyActor(getTexture("gfx/levels/level4/subScrColorObjects.jpg"));
		bkgColorObjects.setPosition(SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
		
		subScrColorObjects.addActor(bkgColorObjects);
	}
	
	/**
	 * Box scene: cutting the rope with the cutter opens the box in this scene and in the main
	 * room, and exposes the lantern.
	 */
	public void loadSubScreen3(){
		
		//Subscreen Box
		subScrBox = new Group();
		bkgBox = new MyActor(getTexture("gfx/levels/level4/subScrBox.jpg"));
		surfaceRope = new MyActor(getTexture("gfx/levels/level4/surfaceRope.png"));
		surfaceBoxIsOpen = new MyActor(getTexture("gfx/levels/level4/surfaceBoxIsOpen.jpg"));
		surfaceOpenBox = new MyActor(getTexture("gfx/levels/level4/surfaceOpenBox.jpg"));
		catchableLantern = new MyActor(getTexture("gfx/levels/level4/captchableLantern.png"));

		surfaceRope.addListener(new ClickListener(){
			@Override
			public void clicked (InputEvent event, float x, float y) {
				if(itemCutter.isChecked()){
					surfaceRope.remove();
					subScrBox.addActor(surfaceBoxIsOpen);
					subScrBox.addActor(catchableLantern);
					// The main room also shows the box as open; gotoBox is then re-added, which in
					// scene2d moves it to the top of the group so it stays above the new image and
					// can still be tapped.
					subScrDefault.addActor(surfaceOpenBox);
					subScrDefault.addActor(gotoBox);
				}
			}
		});
		
		catchableLantern.addListener(new ClickListener(){
			@Override
			public void clicked (InputEvent event, float x, float y) {
				catchableLantern.remove();
				itemLantern.addToInventory();
			}
		});
		
		bkgBox.setPosition(SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);		
		surfaceRope.setPosition(442, 289);
		surfaceBoxIsOpen.setPosition(135, 216);
		surfaceOpenBox.setPosition(812, 216);
		catchableLantern.setPosition(500, 470);
		
		subScrBox.addActor(bkgBox);
		subScrBox.addActor(surfaceRope);
	}
	
	/**
	 * Table scene: tapping the chair area moves the chair and shows the battery behind it; tapping
	 * the moved chair puts things back.
	 */
	public void loadSubScreen4(){
		//subscreen Table
		subScrTable = new Group();
		bkgTable = new MyActor(getTexture("gfx/levels/level4/subScrTable.jpg"));
		surfaceChair = new MyActor(getTexture("gfx/levels/level4/surfaceChair.jpg"));
		catchableBattery = new MyActor(getTexture("gfx/levels/level4/captchableBattery.png"));

		moveChair = new ImageButton(styTouchButton);
		moveChair.setColor(0,0,0,0);
		
		moveChair.addListener(new ClickListener(){
			@Override
			public void clicked (InputEvent event, float x, float y) {
				subScrTable.addActor(surfaceChair);
				// The battery is only shown while it is not yet captured, so after pickup moving
				// the chair shows the chair alone.
				if(!itemBattery.isCaptured()){
					subScrTable.addActor(catchableBattery);
				}
			}
		});
		
		surfaceChair.addListener(new ClickListener(){
			@Override
			public void clicked (InputEvent event, float x, float y) {
				// Removes the moved-chair image and, if the battery was not taken, its image too,
				// restoring the unmoved view.
				surfaceChair.remove();
				if(!itemBattery.isCaptured()){
				catchableBattery.remove();
				}
			}
		});
		
		catchableBattery.addListener(new ClickListener(){
			@Override
			public void clicked (InputEvent event, float x, float y) {
				// Marks the battery captured before adding it, which the chair handlers above
				// check to stop it reappearing.
				itemBattery.setCaptched(true);
				itemBattery.addToInventory();
				catchableBattery.remove();
			}
		});
		
		bkgTable.setPosition(SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
		moveChair.setPosition(600, 400);
		catchableBattery.setPosition(700, 380);
		surfaceChair.setPosition(530, 216);
		
		subScrTable.addActor(bkgTable);
		subScrTable.addActor(moveChair);
	}
	
	/**
	 * Floor scene: the flowerpot covers the hatch hotspot until tapped away, because it is added
	 * last and so receives taps first.
	 */
	public void loadSubScreen5(){
		//subscreen Floor
		subScrFloor = new Group();
		bkgFloor = new MyActor(getTexture("gfx/levels/level4/subScrFloor.jpg"));
		surfaceFlowerpot = new MyActor(getTexture("gfx/levels/level4/surfaceFlowerpot.png"));
	
		gotoFloorDoor = new ImageButton(styTouchButton);
		gotoFloorDoor.setColor(0,0,0,0);
		
		surfaceFlowerpot.addListener(new ClickListener(){
			@Override
			public void clicked (InputEvent event, float x, float y) {
				surfaceFlowerpot.remove();
			}
		});

		gotoFloorDoor.addListener(new ClickListener(){
			@Override
			public void clicked (InputEvent event, float x, float y) {
				// Builds a fresh floor-hatch overlay and adds it straight to the stage on top of
				// the floor scene.
				loadInfScrFloorDoor();
			}
		});
		
		bkgFloor.setPosition(SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
		surfaceFlowerpot.setPosition(310, 216);
		gotoFloorDoor.setPosition(600, 370);
		
		subScrFloor.addActor(bkgFloor);
		subScrFloor.addActor(gotoFloorDoor);
		subScrFloor.addActor(surfaceFlowerpot);
	}
	
	/**
	 * Key locker scene: inserting the key swaps the empty slot for a key image and changes the
	 * main room to show the open exit door.
	 */
	public void loadSubScreen6(){
		//subscreen KeyLocker
		subScrKeyLocker = new Group();
		bkgKeyLocker = new MyActor(getTexture("gfx/levels/level4/subScrKeyLocker.jpg"));
		surfaceKey = new MyActor(getTexture("gfx/levels/level4/surfaceKey.png"));
		surfaceOpenDoor = new MyActor(getTexture("gfx/levels/level4/surfaceOpenDoor.png"));
		surfaceFarKey = new MyActor(getTexture("gfx/levels/level4/surfaceFarKey.png"));
		
		putKey = new ImageButton(styTouchButton);
		putKey.setColor(0,0,0,0);
		
		putKey.addListener(new ClickListener(){
			@Override
			public void clicked (InputEvent event, float x, float y) {
				// Works only with the key selected; the putKey hotspot and the key item are both
				// removed, so this happens once.
				if(itemKey.isChecked()){
				putKey.remove();
				itemKey.remove();
				subScrKeyLocker.addActor(surfaceKey);
				// The open-door image is added to the main room, and tapping it is what moves the
				// game to the next level.
				subScrDefault.addActor(surfaceOpenDoor);
				subScrDefault.addActor(surfaceFarKey);
				}
			}
		});
		
		surfaceOpenDoor.addListener(new ClickListener(){
			@Override
			public void clicked (InputEvent event, float x, float y) {
				game.gotoNextLevel();
			}
		});
		
		bkgKeyLocker.setPosition(SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
		putKey.setPosition(585, 525);
		surfaceKey.setPosition(595, 295);
		surfaceOpenDoor.setPosition(474, 321);
		surfaceFarKey.setPosition(725, 487);
		
		subScrKeyLocker.addActor(bkgKeyLocker);
		subScrKeyLocker.addActor(putKey);
	}
	
	/**
	 * Kitchen scene holds only a hotspot; the lock puzzle itself lives in the infScrKitchen
	 * overlay built by tryingToOpenKitchen.
	 */
	public void loadSubScreen7(){
		//subscreen Kitchen
		subScrKitchen = new Group();
		bkgKitchen = new MyActor(getTexture("gfx/levels/level4/subScrKitchen.jpg"));
		
		tryOpenKitchen = new ImageButton(styTouchButton);
		tryOpenKitchen.setColor(0,0,0,0);
		
		tryOpenKitchen.addListener(new ClickListener(){
			@Override
			public void clicked (InputEvent event, float x, float y) {
				tryingToOpenKitchen();
			}
		});
		
		bkgKitchen.setPosition(SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
		tryOpenKitchen.setPosition(280, 400);
		
		subScrKitchen.addActor(bkgKitchen);
		subScrKitchen.addActor(tryOpenKitchen);
	}
	
	/**
	 * Fridge scene: taking the stick adds it to the inventory and puts the stick-less image into
	 * the main room.
	 */
	public void loadSubScreen8(){
		//subscreen fridge
		subScrFridge = new Group();
		bkgFridge = new MyActor(getTexture("gfx/levels/level4/subScrFridge.jpg"));
		surfaceWithoutStick = new MyActor(getTexture("gfx/levels/level4/surfaceWithoutStick.jpg"));
		surfaceStick = new MyActor(getTexture("gfx/levels/level4/surfaceStick.jpg"));
		
		surfaceStick.addListener(new ClickListener(){
			@Override
			public void clicked (InputEvent event, float x, float y) {
				surfaceStick.remove();
				itemStick.addToInventory();
				subScrDefault.addActor(surfaceWithoutStick);
			}
		});
		
		bkgFridge.setPosition(SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
		surfaceStick.setPosition(890, 253);
		surfaceWithoutStick.setPosition(422, 436);
		
		subScrFridge.addActor(bkgFridge);
		subScrFridge.addActor(surfaceStick);
	}
	
	/**
	 * Builds the kitchen lock overlay from scratch on each call, so every tap on tryOpenKitchen
	 * resets all four dials to image 1 and clears disabled.
	 */
	public void tryingToOpenKitchen(){
		//subscreen cozinha - teste dos botoes
		infScrKitchen = new Group();
		bkgTryOpenKitchen = new MyActor(getTexture("gfx/levels/level4/infScrKitchen.jpg"));
		surfaceKitchenOpen = new MyActor(getTexture("gfx/levels/level4/surfaceKitchenOpen.jpg"));
		surfaceCorkScrew = new MyActor(getTexture("gfx/levels/level4/surfaceCorkScrew.png"));
		catchableCorkScrew = new MyActor(getTexture("gfx/levels/level4/captchableCorkScrew.png"));
		
		disabled = false;
		
		kitchenButtons = new MyActor[4];		
		//Configuracoes para os botoes
				buttonIndexs = new int[4];
				//Inicializa os indices de todos os botoes que estarao na cozinha
				for (int i = 0; i < buttonIndexs.length; i++) {
					//Cada botao tera o valor 1, ou seja o indice da imagem inicial que sera mostrado
					buttonIndexs[i] = 1;
				}
				
				for (int i = 0; i < kitchenButtons.length; i++) {
					kitchenButtons[i] = new MyActor(getTexture(
							"gfx/levels/level4/btn" + buttonIndexs[i] + ".png"));
					//Capturando o indice do botao atual para uso dentro do ClickListener
					final int k = i;
					kitchenButtons[i].addListener(new ClickListener(){
						public void clicked(InputEvent event, float x, float y) {
							// Each dial cycles 1, 2, 3, 4, then back to 1, and its image file name
							// is built from the current index.
							if(buttonIndexs[k] < 4){
								buttonIndexs[k] += 1;
							}else{
								buttonIndexs[k] = 1;
							}
							
							//Capurando posicao atual do botao recem modificado
							float posx = kitchenButtons[k].getX();
							float posy = kitchenButtons[k].getY();
							//Callocando nova imagem para o botao selecionado(de acordo com o indice dele)
							kitchenButtons[k].setRegion(getTexture(
									"gfx/levels/level4/btn"+ buttonIndexs[k]+ ".png"));
							//Restaurando a posicao do botao
							kitchenButtons[k].setPosition(posx, posy);
							
							// The code is 3, 2, 4, 1. From a fresh overlay that takes two taps on
							// dial 0, one on dial 1, three on dial 2 and none on dial 3. Setting
							// disabled stops later taps from adding the open image again.
							if(!disabled){
								if(buttonIndexs[0] == 3 && buttonIndexs[1] == 2 && buttonIndexs[2] == 4 && buttonIndexs[3] == 1){
									infScrKitchen.addActor(surfaceKitchenOpen);
									disabled = true;
									// The cork screw appears only if it was not captured before.
									if(!itemCorkScrew.isCaptured()){
										infScrKitchen.addActor(catchableCorkScrew);
									}
								}
							}
						}
					});
				}
		
		// Picking up the cork screw removes its pickup image, but surfaceCorkScrew added below
		// stays in this overlay instance.
		catchableCorkScrew.addListener(new ClickListener(){
			@Override
			public void clicked (InputEvent event, float x, float y) {
				catchableCorkScrew.remove();
				itemCorkScrew.addToInventory();
			}
		});
		
		bkgTryOpenKitchen.setPosition(SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
		kitchenButtons[0].setPosition(318, 648);
		kitchenButtons[1].setPosition(428, 648);
		kitchenButtons[2].setPosition(650, 648);
		kitchenButtons[3].setPosition(760, 648);
		surfaceKitchenOpen.setPosition(160, 216);
		surfaceCorkScrew.setPosition(500, 458);
		// Pickup and static cork screw images share a position; the pickup is added after the
		// dials, so it is drawn above the static one.
		catchableCorkScrew.setPosition(500, 458);
		
		infScrKitchen.addActor(bkgTryOpenKitchen);
		// On a rebuild after pickup, the static cork screw is left out, so the cupboard looks
		// empty.
		if(!itemCorkScrew.isCaptured()){
			infScrKitchen.addActor(surfaceCorkScrew);
		}
		for (int i = 0; i < kitchenButtons.length; i++) {
			infScrKitchen.addActor(kitchenButtons[i]);}
		
		// The overlay is added to the stage on top of whatever screen is showing; the back button
		// handler removes it with the kitchen screen.
		addActor(infScrKitchen);
		// Called after every stage change in this class, here after the overlay is placed on top.
		showGlobalButtons();
	}
	
	/**
	 * Floor hatch overlay: the cork screw opens the hatch, and the cutter appears inside unless
	 * already captured.
	 */
	public void loadInfScrFloorDoor(){
		//subscreen OpenFloor
		infScrFloorDoor = new Group();
		bkgFloorDoor = new MyActor(getTexture("gfx/levels/level4/infScrFloorDoor.jpg"));
		surfaceFloorDoorOpen = new MyActor(getTexture("gfx/levels/level4/surfaceFloorDoorOpen.jpg"));
		catchableCutter = new MyActor(getTexture("gfx/levels/level4/captchableCutter.png"));
		
		openFloorDoor = new ImageButton(styTouchButton);
		openFloorDoor.setColor(0,0,0,0);
		
		openFloorDoor.addListener(new ClickListener(){
			@Override
			public void clicked (InputEvent event, float x, float y) {
				// The cork screw gates this hatch as well as the metal door.
				if(itemCorkScrew.isChecked()){
					infScrFloorDoor.addActor(surfaceFloorDoorOpen);
					if(!itemCutter.isCaptured()){
						infScrFloorDoor.addActor(catchableCutter);
					}
				}
			}
		});
		
		catchableCutter.addListener(new ClickListener(){
			@Override
			public void clicked (InputEvent event, float x, float y) {
				catchableCutter.remove();
				itemCutter.addToInventory();
			}
		});
		
		bkgFloorDoor.setPosition(SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
		surfaceFloorDoorOpen.setPosition(SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
		openFloorDoor.setPosition(520, 270);
		catchableCutter.setPosition(400, 300);
		
		infScrFloorDoor.addActor(bkgFloorDoor);
		infScrFloorDoor.addActor(openFloorDoor);

		// The floor branch of backButtonPressedEvents removes this overlay together with the floor
		// scene.
		addActor(infScrFloorDoor);
		showGlobalButtons();
	}
	
	/**
	 * Left empty; the items are created and slotted in the constructor.
	 */
	@Override
	public void loadItems() {
	
		
	}
	
	/**
	 * Only the first true isIn flag is handled, in this order, so exactly one flag must be set
	 * while a scene is open. Each branch removes that scene, restores the main room and hides the
	 * back button.
	 */
	public void backButtonPressedEvents() {
		if(isInBox){
			subScrBox.remove();
			addActor(subScrDefault);
			isInBox = false;
			btnBackScreen.setVisible(false);
			showGlobalButtons();
		}else if(isInColorObjects){
			subScrColorObjects.remove();
			addActor(subScrDefault);
			isInColorObjects = false;
			btnBackScreen.setVisible(false);
			showGlobalButtons();
		}else if(isInFloor){
			subScrFloor.remove();
			// The overlay is null until the hatch hotspot has been tapped at least once, so it is
			// checked first.
			if(infScrFloorDoor != null)
				infScrFloorDoor.remove();
			addActor(subScrDefault);
			isInFloor = false;
			btnBackScreen.setVisible(false);
			showGlobalButtons();
		}else if(isInMetalDoor){
			subScrMetalDoor.remove();
			addActor(subScrDefault);
			isInMetalDoor = false;
			btnBackScreen.setVisible(false);
			showGlobalButtons();
			// Leaving the metal door closes it: the open and lit images, hole hotspot and key
			// image are removed, so the cork screw and lantern steps must be repeated.
			if(metalDoorIsOpen){
			surfaceMetalDoorOpen.remove();
			iluminateHole.remove();
			surfaceMetalDoorOpenAndIluminate.remove();
			catchableKey.remove();
			metalDoorIsOpen = false;
			}
		}else if(isInTable){
			subScrTable.remove();
			addActor(subScrDefault);
			isInTable = false;
			btnBackScreen.setVisible(false);
			showGlobalButtons();
		}else if(isInFridge){
			subScrFridge.remove();
			addActor(subScrDefault);
			isInFridge = false;
			btnBackScreen.setVisible(false);
			showGlobalButtons();
		}else if(isInKitchen){
			subScrKitchen.remove();
			// The overlay is null until tryOpenKitchen has been tapped, so it is checked first.
			if(infScrKitchen != null)
				infScrKitchen.remove();
			addActor(subScrDefault);
			isInKitchen = false;
			btnBackScreen.setVisible(false);
			showGlobalButtons();
		}else if(isInKeyLocker){
			subScrKeyLocker.remove();
			addActor(subScrDefault);
			isInKeyLocker = false;
			btnBackScreen.setVisible(false);
			showGlobalButtons();
		}
		
	}
	
	@Override
	public void render(float delta) {
		// Clears the frame, then runs the inherited act and draw for all actors on this stage.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		act(delta);
		draw();				
	}

	@Override
	public void resize(int width, int height) {
		// Re-registers this screen as the input processor on resize as well as on show.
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
		// Unregisters input while hidden, so taps do not reach this level's actors.
		Gdx.input.setInputProcessor(null);
	}

	@Override
	public void resume() {			
		Gdx.input.setInputProcessor(this);
	}

	@Override
	public void dispose() {
		// The atlas owns the textures behind the skin's regions, so it is disposed explicitly
		// along with the skin.
		super.dispose();
		levelAtlas.dispose();
		levelSkin.dispose();
	}

}
