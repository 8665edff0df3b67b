/*
 * A libGDX stage screen for an escape-room level: a main room shows five invisible click zones,
 * and each one swaps the room group for a sub-screen group (cabinet, safe box, fish bowl, big
 * cabinet, card manager) and shows the back button. Boolean flags record both which sub-screen is
 * open and how far the puzzle chain has gone, and the loadSubScreen methods rebuild a group from
 * those flags, so a change of state is shown by removing, rebuilding and re-adding the group. The
 * chain runs: a three-digit safe code gives the handgrip, the handgrip on the tube fills the fish
 * bowl and frees the key, the key opens the big cabinet for the card, and the card in the manager
 * opens the door to the next level. Picked-up items are added to the stage itself, so they stay
 * visible on every sub-screen.
 */
package com.dradetix.canyouescapeoriginal;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Level_2 extends LevelScreen implements Screen {
	TextureAtlas levelAtlas;
	Skin levelSkin;


	/**
	 * Only one of these navigation flags is set at a time: each go-to click sets one, and
	 * backButtonPressedEvents clears the first one it finds set.
	 */
	boolean isInCabinet;
	boolean isInSafeBox;
	boolean isInFishBowl;
	boolean isInBigCabinet;
	boolean isInCardManager;
	/**
	 * Progress flags read by loadSubScreen2, 3 and 5 when they choose which actors to build, so a
	 * group must be rebuilt after one of these changes before the new state shows.
	 */
	boolean safeBoxIsOpen;
	boolean handleIsCaptched;
	boolean handleIsOntube;
	boolean fishBowlIsFill;
	
	boolean keyIsCaptched;
	boolean cardIsCaptched;
	boolean cardIsOnManager;
	
	
	//Screens sub groups
	Group subScrDefault;
	MyActor backgroundDefault;
	/* cabinet screen */
	Group subScrCabinet;
	MyActor cabinetBackground, surfaceShowBook;
	ImageButton showBook;
	
	/* safe box screen */
	Group subScrSafeBox, scrPassword;
	MyActor safeBoxBackground, surfaceSafeBoxOpen, backgroundCodeSafe, captchableHandgrip;
	ImageButton openSafeBox, putHandle;

	LabelStyle codeStyleText;
	/**
	 * Each label enterCode[i] shows the digit codes[i], and the two arrays share indexes 0 to 2.
	 */
	Label[] enterCode;
	int[] codes;

	/* fish bowl screen */
	Group subScrFishBowl;
	MyActor fishBowlBackground, surfaceFillFishBowl, surfaceHandleTube, captchableKey;

	/* big cabinet screen */
	Group subScrBigCabinet;
	MyActor bigCabinetBackground, openCabinetBackground, captchableCard;
	ImageButton openCabinetButton;

	/* card manager */
	Group subScrCardManager;
	MyActor cardManagerBackground, surfaceCardManager, surfaceManager, surfaceOpenDoor;
	ImageButton putCard;
	
	//items style
	ImageButtonStyle styItemCard, styItemHandlegrip, styItemKey;
	ImageButton itemCard, itemKey, itemHandlegrip;
	
	//go to buttons
	ImageButton gotoCabinet, gotoSafeBox, gotoFishBowl, gotoBigCabinet, gotoCardManager;

	/**
	 * Constructor
	 * @param game
	 */
	public Level_2(MyGame game, float vpw, float vph) {
		super(game, vpw, vph);
		this.levelAtlas = new TextureAtlas(Gdx.files.internal("gfx/levels/level2/gameElements.txt"));
		this.levelSkin = new Skin();
		// The skin serves atlas regions by name to newDrawable and holds the "codefont" font that
		// openingSafeBox reads later.
		this.levelSkin.addRegions(levelAtlas);
		this.levelSkin.add("codefont", new BitmapFont(
				Gdx.files.internal("fnt/codefont.fnt"),
				Gdx.files.internal("fnt/codefont.png"), false));
		// The flags are set before the loaders run because loadSubScreen2, 3 and 5 branch on them.
		isInCabinet = false;
		isInSafeBox = false;
		isInFishBowl = false;
		isInBigCabinet = false;
		isInCardManager = false;
		safeBoxIsOpen = false;
		handleIsCaptched = false;
		handleIsOntube = false;
		fishBowlIsFill = false;
		keyIsCaptched = false;
		cardIsCaptched = false;
		cardIsOnManager = false;
		loadSubScreen1();
		loadSubScreen2();
		loadSubScreen3();
		loadSubScreen4();
		loadSubScreen5();
		// These can be allocated after the loaders because only openingSafeBox uses them, and it
		// runs on a click, never during construction.
		enterCode = new Label[3];
		codes = new int[3];
		subScrDefault = new Group();
		backgroundDefault = new MyActor(getTexture("gfx/levels/level2/subScrPrincipal.jpg"));
		styItemCard = new ImageButtonStyle();
		styItemCard.up = levelSkin.newDrawable("itemCard");
		styItemCard.checked = levelSkin.newDrawable("itemCardSelect");
		styItemHandlegrip = new ImageButtonStyle();
		styItemHandlegrip.up = levelSkin.newDrawable("itemHandgrip");
		styItemHandlegrip.checked = levelSkin.newDrawable("itemHandgripSelect");
		styItemKey = new ImageButtonStyle();
		styItemKey.up = levelSkin.newDrawable("itemKey");
		styItemKey.checked = levelSkin.newDrawable("itemKeySelect");
		itemCard = new ImageButton(styItemCard);
		itemKey = new ImageButton(styItemKey);
		itemHandlegrip = new ImageButton(styItemHandlegrip);
		gotoCabinet = new ImageButton(styTouchButton);
		// Alpha 0 makes the button invisible over the room art, but it still takes clicks, so it
		// works as a hotspot; the same pattern is used for every touch zone in this class.
		gotoCabinet.setColor(0,0,0,0);
		gotoSafeBox = new ImageButton(styTouchButton);
		gotoSafeBox.setColor(0,0,0,0);
		gotoFishBowl = new ImageButton(styTouchButton);
		gotoFishBowl.setColor(0,0,0,0);
		gotoBigCabinet = new ImageButton(styTouchButton);
		gotoBigCabinet.setColor(0,0,0,0);
		gotoCardManager = new ImageButton(styTouchButton);
		gotoCardManager.setColor(0,0,0,0);
		
		//EVENTS
		gotoCabinet.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				subScrDefault.remove();
				addActor(subScrCabinet);
				// showGlobalButtons is called again after each group change, to keep
				// the shared buttons above the newly added sub screen.
				showGlobalButtons();
				isInCabinet = true;
				btnBackScreen.setVisible(true);
			}
		});
		gotoSafeBox.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				subScrDefault.remove();
				addActor(subScrSafeBox);
				showGlobalButtons();
				isInSafeBox = true;
				btnBackScreen.setVisible(true);
			}
		});
		gotoFishBowl.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				subScrDefault.remove();
				addActor(subScrFishBowl);
				showGlobalButtons();
				isInFishBowl = true;
				btnBackScreen.setVisible(true);
			}
		});
		gotoBigCabinet.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// The big cabinet group is rebuilt on every visit, so it always opens closed and
				// the key has to be selected again to show its inside.
				loadSubScreen4();
				subScrDefault.remove();
				addActor(subScrBigCabinet);
				showGlobalButtons();
				isInBigCabinet = true;
				btnBackScreen.setVisible(true);
			}
		});
		gotoCardManager.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				subScrDefault.remove();
				addActor(subScrCardManager);
				showGlobalButtons();
				isInCardManager = true;
				btnBackScreen.setVisible(true);
			}
		});
		itemCard.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// An ImageButton toggles its checked state when clicked, so selecting the card
				// clears the key selection and the reverse; the handgrip is not part of this
				// pairing.
				itemKey.setChecked(false);
				
			}
			
		});
		itemKey.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				itemCard.setChecked(false);
			}
			
		});
		btnBackScreen.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				backButtonPressedEvents();
			}
		});
		//POSITION
		backgroundDefault.setPosition(SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
		// These are stage coordinates chosen to lie over the matching objects in the room
		// background.
		gotoCabinet.setPosition(60,475);
		gotoSafeBox.setPosition(240, 320);
		gotoFishBowl.setPosition(820,430);
		gotoBigCabinet.setPosition(980,320);
		gotoCardManager.setPosition(670,450);
		itemHandlegrip.setPosition(1172, 723);
		itemKey.setPosition(1167, 590);
		itemCard.setPosition(1167, 470);
		
		subScrDefault.addActor(backgroundDefault);
		subScrDefault.addActor(gotoCabinet);
		subScrDefault.addActor(gotoSafeBox);
		subScrDefault.addActor(gotoFishBowl);
		subScrDefault.addActor(gotoBigCabinet);
		subScrDefault.addActor(gotoCardManager);
		addActor(subScrDefault);
		showGlobalButtons();
	}

	/**
	 * Builds the cabinet: a hotspot adds a book close-up to the group, and clicking that close-up
	 * removes it again.
	 */
	public void loadSubScreen1(){
		subScrCabinet = new Group();
		cabinetBackground = new MyActor(getTexture("gfx/levels/level2/subScrCabinet.jpg"));
		showBook = new ImageButton(styTouchButton);
		showBook.setColor(0,0,0,0);
		surfaceShowBook = new MyActor(getTexture("gfx/levels/level2/surfaceShowBook.jpg"));
		
				
		
		showBook.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				subScrCabinet.addActor(surfaceShowBook);
			}
		});
		
		surfaceShowBook.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				surfaceShowBook.remove();
			}
		});
		cabinetBackground.setPosition(SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
		showBook.setPosition(500,450);
		surfaceShowBook.setPosition(384,372);
		subScrCabinet.addActor(cabinetBackground);
		subScrCabinet.addActor(showBook);
	}
	
	/**
	 * Builds the safe box from its state: while closed, a hotspot opens the code pad; once open,
	 * the open art is shown with the handgrip if it has not been taken yet.
	 */
	public void loadSubScreen2(){
		subScrSafeBox = new Group();
		if(!safeBoxIsOpen){
			safeBoxBackground = new MyActor(getTexture("gfx/levels/level2/subScrSafeBoxClosed.jpg"));
			openSafeBox = new ImageButton(styTouchButton);
			openSafeBox.setColor(0,0,0,0);
		}
		else{
			safeBoxBackground = new MyActor(getTexture("gfx/levels/level2/subScrSafeBoxOpen.jpg"));
			if(!handleIsCaptched){
				captchableHandgrip = new MyActor(getTexture("gfx/levels/level2/captchableHandgrip.png"));
				captchableHandgrip.addListener(new ClickListener(){
					@Override
					public void clicked(InputEvent event, float x, float y) {
						captchableHandgrip.remove();
						handleIsCaptched = true;
						// The item goes on the stage, not into this group, so it stays in the
						// inventory area on every screen.
						addActor(itemHandlegrip);
					}
				});
				captchableHandgrip.setPosition(545,464);
			}
		}
		
		openSafeBox.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Replaces the safe box group with the code pad built by openingSafeBox.
				openingSafeBox();
			}
		});
		safeBoxBackground.setPosition(SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
		openSafeBox.setPosition(440,410);
		subScrSafeBox.addActor(safeBoxBackground);
		if(!safeBoxIsOpen){
			subScrSafeBox.addActor(openSafeBox);
		}
		else{
			if(!handleIsCaptched){
				subScrSafeBox.addActor(captchableHandgrip);
			}
		}
	}
	
	/**
	 * Builds the fish bowl in one of three states: no handle (a putHandle zone), handle on the
	 * tube but bowl empty (a clickable handle surface), or bowl filled (fill art, plus the key
	 * until it is taken).
	 */
	public void loadSubScreen3(){
		subScrFishBowl = new Group();
		fishBowlBackground = new MyActor(getTexture("gfx/levels/level2/subScrFishBowl.jpg"));
		if(handleIsOntube){
			surfaceHandleTube = new MyActor(getTexture("gfx/levels/level2/surfaceHandleTube.jpg"));
			surfaceFillFishBowl = new MyActor(getTexture("gfx/levels/level2/surfaceFillFishBowl.jpg"));
			surfaceHandleTube.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {		
					// Filling rebuilds the group by calling this method again, which now takes the
					// filled branch and adds the key; showGlobalButtons keeps the shared buttons
					// above the re-added group.
					fishBowlIsFill = true;
					subScrFishBowl.remove();
					loadSubScreen3();
					addActor(subScrFishBowl);
					showGlobalButtons();
				}
			});
			surfaceHandleTube.setPosition(410,646);
			surfaceFillFishBowl.setPosition(390,230);
			if((fishBowlIsFill && !keyIsCaptched)){
				captchableKey = new MyActor(getTexture("gfx/levels/level2/captchableKey.png"));
				captchableKey.addListener(new ClickListener(){
					@Override
					public void clicked(InputEvent event, float x, float y) {
						captchableKey.remove();
						keyIsCaptched = true;
						addActor(itemKey);
					}
				});
				captchableKey.setPosition(655,505);
			}
		}
		else{
			putHandle = new ImageButton(styTouchButton);
			putHandle.setColor(0,0,0,0);
			putHandle.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// The handle can only be placed while the handgrip is selected in the
					// inventory; it then leaves the inventory for good.
					if(itemHandlegrip.isChecked()){
						putHandle.remove();
						itemHandlegrip.remove();
						handleIsOntube = true;
						
						subScrFishBowl.remove();
						loadSubScreen3();
						addActor(subScrFishBowl);
						showGlobalButtons();
					}
				}
			});
			putHandle.setPosition(425,600);
		}
		
		
		fishBowlBackground.setPosition(SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
		subScrFishBowl.addActor(fishBowlBackground);
		if(!handleIsOntube){
			subScrFishBowl.addActor(putHandle);
		}
		else{
			subScrFishBowl.addActor(surfaceHandleTube);
			if(fishBowlIsFill){
				subScrFishBowl.addActor(surfaceFillFishBowl);
				if(!keyIsCaptched){
					subScrFishBowl.addActor(captchableKey);
				}
			}
		}
	}

	public void loadSubScreen4(){
		subScrBigCabinet = new Group();
		bigCabinetBackground = new MyActor(getTexture("gfx/levels/level2/subScrBigCabinet.jpg"));
		openCabinetButton = new ImageButton(styTouchButton);
		openCabinetButton.setColor(0,0,0,0);
		openCabinetButton.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Nothing happens unless the key is selected; the open art is added on top of the
				// closed art in the same group instead of rebuilding it.
				if(itemKey.isChecked()){
					openCabinetBackground = new MyActor(getTexture("gfx/levels/level2/subScrOpenCabinet.jpg"));
					if(!cardIsCaptched){
						captchableCard = new MyActor(getTexture("gfx/levels/level2/captchableCard.png"));
						captchableCard.addListener(new ClickListener(){
							@Override
							public void clicked(InputEvent event, float x, float y) {
								captchableCard.remove();
								cardIsCaptched = true;
								// The card joins the inventory on the stage, and cardIsCaptched
								// keeps it from being offered again while this group lives.
								addActor(itemCard);
							}
						});
						captchableCard.setPosition(700,515);
					}
					openCabinetBackground.setPosition(SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
					subScrBigCabinet.addActor(openCabinetBackground);
					if(!cardIsCaptched){
						subScrBigCabinet.addActor(captchableCard);
					}
				}
			}
			
		});
		bigCabinetBackground.setPosition(SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
		openCabinetButton.setPosition(550,450);
		subScrBigCabinet.addActor(bigCabinetBackground);
		subScrBigCabinet.addActor(openCabinetButton);
	}
	
	/**
	 * Builds the card manager: an empty slot hotspot until the card is placed, then the card shown
	 * in the slot.
	 */
	public void loadSubScreen5(){
		subScrCardManager = new Group();
		cardManagerBackground = new MyActor(getTexture("gfx/levels/level2/subScrCardManager.jpg"));
		if(!cardIsOnManager){
			putCard = new ImageButton(styTouchButton);
			putCard.setColor(0,0,0,0);
			putCard.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// With the card selected, the group is rebuilt to show the card in its slot,
					// and two surfaces are added to the main room group, so the room shows the
					// working manager and the open door after going back.
					if(itemCard.isChecked()){
						cardIsOnManager = true;	
						subScrCardManager.remove();
						loadSubScreen5();
						addActor(subScrCardManager);
						showGlobalButtons();
						surfaceManager = new MyActor(getTexture("gfx/levels/level2/surfaceManager.jpg"));
						surfaceOpenDoor = new MyActor(getTexture("gfx/levels/level2/surfaceOpenDoor.jpg"));
						surfaceOpenDoor.addListener(new ClickListener(){
							@Override
							public void clicked(InputEvent event, float x, float y) {
								// Clicking the open door is the exit of this level.
								game.gotoNextLevel();								
							}
						});
						surfaceManager.setPosition(710, 480);
						surfaceOpenDoor.setPosition(440, 322);
						subScrDefault.addActor(surfaceManager);
						subScrDefault.addActor(surfaceOpenDoor);
						itemCard.remove();
					}
				}
			});
		}
		else{
			surfaceCardManager = new MyActor(getTexture("gfx/levels/level2/surfaceCard.png"));
			surfaceCardManager.setPosition(505,500);
		}
		cardManagerBackground.setPosition(SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
		putCard.setPosition(525,510);
		subScrCardManager.addActor(cardManagerBackground);
		if(!cardIsOnManager){
			subScrCardManager.addActor(putCard);
		}
		else{
			subScrCardManager.addActor(surfaceCardManager);
		}
	}
	
	/**
	 * Shows the code pad in place of the safe box group; the three digits are reset to 0 on each
	 * opening, so a partly entered code is not kept.
	 */
	public void openingSafeBox(){
		subScrSafeBox.remove();
		scrPassword = new Group();
		backgroundCodeSafe = new MyActor(getTexture("gfx/levels/level2/subScrCode.jpg"));		
		codeStyleText= new LabelStyle();
		codeStyleText.font = levelSkin.getFont("codefont");
        codeStyleText.fontColor = Color.WHITE;
        codes[0] = 0;
        codes[1] = 0;
        codes[2] = 0;
        for (int i = 0; i < enterCode.length; i++) {
        	enterCode[i] = new Label(" " + codes[i] + " ", codeStyleText);
        	// The anonymous listener needs a fixed copy of the loop index, since i itself changes
        	// on each iteration.
        	final int k =i;
        	enterCode[i].addListener(new ClickListener(){
        		@Override
        		public void clicked(InputEvent event, float x, float y) {
        			// Each click moves a digit up by one and wraps after 9, so a label showing 9
        			// goes to 0 and one showing 3 goes to 4.
        			if(codes[k] < 9){
        				codes[k]++;
        			}
        			else{
        				codes[k] = 0;
        			}
        			enterCode[k].setText(" " + codes[k] + " ");
        			// The code is checked after every click, so whichever click completes 7, 4, 5
        			// opens the safe at once.
        			if(codes[0] == 7 && codes[1] == 4 && codes[2] == 5){
        				scrPassword.remove();
        				safeBoxIsOpen = true;
        				surfaceSafeBoxOpen = new MyActor(getTexture("gfx/levels/level2/surfaceSafeBoxOpen.jpg"));
        				surfaceSafeBoxOpen.setPosition(175, 285);
        				// The open-safe art is added to the main room group so the room shows the
        				// safe open after going back.
        				subScrDefault.addActor(surfaceSafeBoxOpen);
        				loadSubScreen2();
        				addActor(subScrSafeBox);
        				showGlobalButtons();
        			}
        		}
        	});
        }
        backgroundCodeSafe.setPosition(SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
        enterCode[0].setPosition(387,460);
        enterCode[1].setPosition(514,460);
        enterCode[2].setPosition(640,460);
        scrPassword.addActor(backgroundCodeSafe);
        addActor(scrPassword);
        for (int i = 0; i < enterCode.length; i++) {
        	scrPassword.addActor(enterCode[i]);
        }
        showGlobalButtons();
	}
	
	/**
	 * Handles the back button by checking the navigation flags in a fixed order; only the first
	 * one set is acted on, its group is swapped back for the room and the back button is hidden.
	 */
	public void backButtonPressedEvents(){
		if(isInCabinet){
			subScrCabinet.remove();
			addActor(subScrDefault);
			isInCabinet = false;
			btnBackScreen.setVisible(false);		
			showGlobalButtons();
		}
		else if(isInSafeBox){
			subScrSafeBox.remove();
			addActor(subScrDefault);
			isInSafeBox = false;
			btnBackScreen.setVisible(false);
			showGlobalButtons();
			// Raises the safe box hotspot above actors added to the room group later, such as the
			// open-safe surface, so it can still be clicked.
			gotoSafeBox.toFront();
		}
		else if(isInFishBowl){
			subScrFishBowl.remove();
			addActor(subScrDefault);
			isInFishBowl = false;
			btnBackScreen.setVisible(false);
			showGlobalButtons();
		}
		else if(isInBigCabinet){
			subScrBigCabinet.remove();
			addActor(subScrDefault);
			isInBigCabinet = false;
			btnBackScreen.setVisible(false);
			showGlobalButtons();
		}
		else if(isInCardManager){
			subScrCardManager.remove();
			addActor(subScrDefault);
			isInCardManager = false;
			btnBackScreen.setVisible(false);
			showGlobalButtons();
		}
	}

	@Override
	public void render(float delta) {
		// Clears the frame before the inherited act and draw update and paint the stage.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		act(delta);
		draw();
	}

	@Override
	public void resize(int width, int height) {
		// Resets the viewport to the screen's current width and height, without keeping the aspect
		// ratio, rather than using the width and height passed in.
		setViewport(getWidth(), getHeight(), false);
	}

	@Override
	public void show() {
		// Input reaches this stage only while the screen is shown; hide and pause set the input
		// processor to null so no touches are delivered.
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
		// Disposing the skin also disposes the font it holds, and the atlas owns the textures of
		// the item drawables.
		super.dispose();
		levelAtlas.dispose();
		levelSkin.dispose();
	}

	/**
	 * Scene and item setup happen in the constructor and the loadSubScreen methods, so both hooks
	 * stay empty.
	 */
	@Override
	public void loadScenes() {
	}

	@Override
	public void loadItems() {
	}

}
