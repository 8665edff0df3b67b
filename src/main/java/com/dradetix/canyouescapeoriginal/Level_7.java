/*
 * Builds a two-room escape level out of nested scenes and six inventory items, chained so that
 * solving one puzzle yields the item needed for the next. The constructor calls loadScenes and
 * loadItems, attaches each zoom scene to a parent scene at a coordinate pair, links the principal
 * scene and the room sideways, then builds the shared iPod, key and door overlays and shows the
 * principal scene. Each anonymous Scene builds its actors in declaration() and uses getEvents() to
 * remove revealed surfaces or reset puzzle values. Placing both the key and the small key in the
 * lock adds openDoor, whose click advances the game to the next level.
 */
package com.dradetix.canyouescapeoriginal;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Scene fields are assigned in loadScenes and item fields in loadItems; listeners across the level
 * read them when clicked, so all must be set before any input arrives.
 */
public class Level_7 extends LevelScreen {
private Scene scnPrincipal;
private Scene scnLocked;
private Scene scnBottomRoom;
private Scene scnUpperCasket;
private Scene scnWoodShip;
private Scene scnTryOpenPrincipalCabinet;
private Scene scnUpperCasketZoom;
private Scene scnRoom;
private Scene scnClock;
private Scene scnGuitarZoom;
private Scene scnMusicInstruments;
private Scene scnPedals;
private Scene scnCabinet;
private Scene scnPassCabinet;
private Scene scnCasket;
/**
 * Becomes true once the SD card has been used on the iPod screen and never goes back to false, so
 * the picture is shown again every time the iPod is re-selected.
 */
private boolean isOnIpod = false;

private Item itemKey;
private Item itemSmallKey;
private Item itemScrewdriver;
private Item itemSDcard;
private Item itemPliers;
private Item itemIpod;

/**
 * Overlays added straight to the level rather than to a scene: the iPod screen and picture follow
 * the iPod selection, and the three surfaces show progress at the lock and the door in the
 * principal scene.
 */
private MyActor ipodInterface;
private MyActor ipodImage;
private GameSurface keyFar;
private GameSurface smallKeyFar;
private GameSurface openDoor;

	/**
	 * loadScenes and loadItems must run first: the addParent calls below and the itemIpod listener
	 * dereference those fields directly and would throw a NullPointerException if they were still
	 * null.
	 */
	public Level_7(MyGame game,float w,float h) {
		super(game, w, h);
		loadScenes();
		loadItems();
		scnLocked.addParent(scnPrincipal,350,450,false);
		scnBottomRoom.addParent(scnPrincipal,1000,250,false);
		scnUpperCasket.addParent(scnPrincipal,50,450,false);
		scnWoodShip.addParent(scnPrincipal,780,450,false);
		scnTryOpenPrincipalCabinet.addParent(scnPrincipal,260,330,false);
		scnUpperCasketZoom.addParent(scnUpperCasket,500,600,false);
		scnClock.addParent(scnRoom,750,390,false);
		scnCasket.addParent(scnRoom,50,250,false);
		scnMusicInstruments.addParent(scnRoom,600,400,false);
		scnPedals.addParent(scnRoom,550,250,false);
		scnCabinet.addParent(scnRoom,950,300,false);
		scnPassCabinet.addParent(scnCabinet,450,400,false);
		scnGuitarZoom.addParent(scnMusicInstruments,750,650,false);
		// Both directions are set so the player can move from the principal scene to the room and
		// back again.
		scnPrincipal.addParallelLeft(scnRoom);
		scnRoom.addParallelRigth(scnPrincipal);
		ipodInterface = new MyActor(getTexture(getGraphicsFolder()+"ipodInterface.png"));
		ipodImage = new MyActor(getTexture(getGraphicsFolder()+"ipodImage.jpg"));
		keyFar = new GameSurface(getLevelSurface("KeyFar", true),416,503);
		smallKeyFar = new GameSurface(getLevelSurface("SmallKeyFar", true),413,529);
		openDoor = new GameSurface(getLevelSurface("OpenDoor", true),475,322);
		// The card is only consumed if it is the selected item when the screen is tapped;
		// otherwise the tap does nothing.
		ipodInterface.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (itemSDcard.isChecked()) {
					itemSDcard.remove();
					addActor(ipodImage);
					isOnIpod = true;
				}
			}
		});
		// Toggles the overlay with the item selection: selecting shows the screen (plus the
		// picture if the card was inserted), deselecting removes both.
		itemIpod.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if(itemIpod.isChecked()){
					addActor(ipodInterface);
					if(isOnIpod) addActor(ipodImage);
				}else{
					ipodInterface.remove();
					if(isOnIpod)ipodImage.remove();
				}
			}
		});
		openDoor.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Level_7.this.game.gotoNextLevel();
			}
		});
		// The picture is offset from the screen's corner, so with the screen at (151, 281) it
		// lands at (291, 320).
		ipodInterface.setPosition(151, 281);
		ipodImage.setPosition(ipodInterface.getX()+140, ipodInterface.getY()+39);
		addScene(scnPrincipal);
	}
	@Override
	public void loadScenes() {
		scnPrincipal = new Scene("Principal", this) {
		};
		scnRoom = new Scene("Room", this) {
		};
		// Two invisible buttons over the keyholes; each accepts only its own key, then swaps
		// itself for the inserted-key surface here and a far view in the principal scene.
		scnLocked = new Scene("Locked", this) {
			GameSurface smallKey;
			GameSurface key;
			ImageButton putSmallKey;
			ImageButton putKey;
			boolean oneKeyInLock;
			@Override
			public void declaration() {
				putSmallKey = new ImageButton(styTouchButton);
				putKey = new ImageButton(styTouchButton);
				oneKeyInLock = false;
				// Zero alpha hides the touch buttons while leaving them clickable, a pattern
				// repeated for every styTouchButton in the level.
				putSmallKey.setColor(0,0,0,0);
				putKey.setColor(0,0,0,0);
				smallKey = new GameSurface(getLevelSurface("SmallKey", true),598,445);
				key = new GameSurface(getLevelSurface("Key", true),618,320);
				putSmallKey.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						if (itemSmallKey.isChecked()) {
							putSmallKey.remove();
							itemSmallKey.remove();
							addActor(smallKey);
							scnPrincipal.addActor(smallKeyFar);
							// The first key placed only sets oneKeyInLock; whichever key goes in second
							// adds openDoor to the main scene, so the door appears once both keys
							// are in, in either order.
							if(!oneKeyInLock)oneKeyInLock = true;
							else scnPrincipal.addActor(openDoor);
						}
					}
				});
				// Mirrors putSmallKey for the large key and shares the same oneKeyInLock flag.
				putKey.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						if (itemKey.isChecked()) {
							putKey.remove();
							itemKey.remove();
							addActor(key);
							scnPrincipal.addActor(keyFar);
							if(!oneKeyInLock)oneKeyInLock = true;
							else scnPrincipal.addActor(openDoor);
						}
					}
				});
				putSmallKey.setPosition(570, 580);
				putKey.setPosition(570, 300);
				addActor(putSmallKey);
				addActor(putKey);
			}
		};
		// Clicking the background opens the bottom view and offers the screwdriver until it is
		// captured; clicking the open view closes it and withdraws the still-uncaptured
		// screwdriver so it can't be picked up while closed.
		scnBottomRoom = new Scene("BottomRoom", this) {
			GameSurface bottomOut;
			@Override
			public void declaration() {
				bottomOut = new GameSurface(getLevelSurface("BottomOut", false),SUBSCREEN_POSITION_X,SUBSCREEN_POSITION_Y);
				bottomOut.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						bottomOut.remove();					
						if(!itemScrewdriver.isCaptured())getCatchable().remove();
					}
				});
				getBackground().addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						addActor(bottomOut);
						if(!itemScrewdriver.isCaptured()){
							addCatchable(itemScrewdriver.getCatchable(), 380, 520);
						}
					}
				});
			}
			@Override
			public void getEvents() {
				// Closes the bottom view; the background click re-adds it and the screwdriver if
				// needed.
				bottomOut.remove();
			}
		};
		scnUpperCasket = new Scene("UpperCasket", this) {
		};
		// Tapping the whale spot reveals the moved whale and the key behind it; the key is offered
		// again on each tap until captured, since getEvents removes whaleOut.
		scnWoodShip = new Scene("WoodShip", this) {
			GameSurface whaleOut;
			ImageButton putOutTheWhale;
			@Override
			public void declaration() {
				whaleOut = new GameSurface(getLevelSurface("WhaleOut", false), 585,216);
				putOutTheWhale = new ImageButton(styTouchButton);
				putOutTheWhale.setColor(0,0,0,0);
				putOutTheWhale.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						addActor(whaleOut);
						if(!itemKey.isCaptured()){
							addCatchable(itemKey.getCatchable(), 650, 390);
						}
					}
				});
				putOutTheWhale.setPosition(700, 400);
				addActor(putOutTheWhale);
			}
			@Override
			public void getEvents() {
				whaleOut.remove();
			}
		};
		// Eight colour buttons, each cycling through five images; the right combination reveals a
		// group holding the opened cabinet view and a hidden door button that gives the pliers.
		scnTryOpenPrincipalCabinet = new Scene("TryOpenPrincipalCabinet",
				this) {
					GameSurface openPrincipalCabinet;	
					GameSurface principalCabinetOpen;
					// Current image number per button, kept between 1 and 5 and matching the
					// btnN.png file shown.
					int indexs[]; 
					ImageButton openingDoors;
					Group whenCabinetIsOpen;
					MyActor colorButtons[]; 
					@Override
					public void declaration() {
						whenCabinetIsOpen = new Group();
						openPrincipalCabinet = new GameSurface(getLevelSurface("OpenPrincipalCabinet", false), SUBSCREEN_POSITION_X,SUBSCREEN_POSITION_Y);
						principalCabinetOpen = new GameSurface(getLevelSurface("PrincipalCabinetOpen", false), 320,361);
						openingDoors = new ImageButton(styTouchButton);
						openingDoors.setColor(0,0,0,0);
						colorButtons = new MyActor[8];
						indexs = new int[8];
						for(int i=0;i<indexs.length;i++){
							indexs[i]=1;
						}
						for(int i=0;i<colorButtons.length;i++){
							colorButtons[i] = new MyActor(new TextureRegion(getTexture(getGraphicsFolder()+"btn1.png")));
							final int index = i;
							colorButtons[i].addListener(new ClickListener(){
								@Override
								public void clicked(InputEvent event, float x, float y) {
									// Cycles 1 → 2 → 3 → 4 → 5 → 1.
									if(indexs[index]<5)indexs[index]++;
									else indexs[index] = 1;
									// The position is read before the region swap and applied
									// again afterwards, keeping the button where it was placed.
									float posx = colorButtons[index].getX();
									float posy = colorButtons[index].getY();									
									colorButtons[index].setRegion(getTexture(getGraphicsFolder()+"btn"+indexs[index]+".png"));
									colorButtons[index].setPosition(posx,posy);
									// The combination is checked after every click; by layout,
									// indices 0–3 are the left column top to bottom (2, 1, 5, 2)
									// and 4–7 the right column (1, 4, 1, 3).
									if(indexs[0]==2&&indexs[4]==1&&indexs[1]==1&&indexs[5]==4&&
											indexs[2]==5&&indexs[6]==1&&indexs[3]==2&&indexs[7]==3){
										addActor(whenCabinetIsOpen);
									}
								}
							});						
						}
						// Adds the open-cabinet picture into the same group as the door button and
						// offers the pliers until they are captured.
						openingDoors.addListener(new ClickListener() {
							@Override
							public void clicked(InputEvent event, float x, float y) {
								whenCabinetIsOpen.addActor(principalCabinetOpen);
								if(!itemPliers.isCaptured()){
									addCatchable(itemPliers.getCatchable(), 525,540);
								}
							}
						});
						colorButtons[0].setPosition(432, 672);
						colorButtons[1].setPosition(432, 546);
						colorButtons[2].setPosition(432, 420);
						colorButtons[3].setPosition(432, 300);
						colorButtons[4].setPosition(609, 672);
						colorButtons[5].setPosition(609, 546);
						colorButtons[6].setPosition(609, 420);
						colorButtons[7].setPosition(609, 300);
						openingDoors.setPosition(520, 430);
						for(int i=0;i<colorButtons.length;i++){
							addActor(colorButtons[i]);
						}
						whenCabinetIsOpen.addActor(openPrincipalCabinet);
						whenCabinetIsOpen.addActor(openingDoors);
					}
					// Resets every button to image 1 and hides the revealed group, so the
					// combination must be entered again.
					public void getEvents() {
						for(int i=0;i<colorButtons.length;i++){
							indexs[i]=1;
							float posx = colorButtons[i].getX();
							float posy = colorButtons[i].getY();									
							colorButtons[i].setRegion(getTexture(getGraphicsFolder()+"btn"+indexs[i]+".png"));
							colorButtons[i].setPosition(posx,posy);
						}
						whenCabinetIsOpen.remove();
						principalCabinetOpen.remove();
					}
		};
		// Six two-state switches and four digit labels; openingCasket checks them after every
		// change and, on a match, shows the open casket and the small key.
		scnUpperCasketZoom = new Scene("UpperCasketZoom", this) {
			Label.LabelStyle styNumber;	
			MyActor buttons[];
			Label numbers[];
			int indexs[];
			boolean states[];
			GameSurface upperCasketOpen;
			@Override
			public void declaration() {
				loadFont("codefont");
				buttons = new MyActor[6];
				states = new boolean[6];
				styNumber = new Label.LabelStyle(getFont("codefont"), Color.WHITE);
				upperCasketOpen = new GameSurface(getLevelSurface("UpperCasketOpen", false), SUBSCREEN_POSITION_X,SUBSCREEN_POSITION_Y);
				numbers = new Label[4];
				indexs = new int[4];
				for(int i=0;i<states.length;i++){
					states[i] = false;
				}
				for(int i=0;i<buttons.length;i++){
					buttons[i]= new MyActor(getTexture(getGraphicsFolder()+"down.png"));
					final int index = i;
					buttons[i].addListener(new ClickListener(){
						@Override
						public void clicked(InputEvent event, float x, float y) {
							// Flips the switch state; the image shown is up.png when true and
							// down.png when false.
							if(states[index])states[index] = false;
							else states[index] = true;
							float posx = buttons[index].getX();
							float posy = buttons[index].getY();									
							buttons[index].setRegion(getTexture(getGraphicsFolder()+(states[index]?"up":"down")+".png"));
							buttons[index].setPosition(posx,posy);
							openingCasket();
						}
					});					
				}	
				for(int i=0;i<indexs.length;i++){
					indexs[i] = 0;
				}
				for(int i=0;i<numbers.length;i++){
					numbers[i] = new Label(" "+indexs[i]+" ", styNumber);
					final int index = i;
					numbers[i].addListener(new ClickListener(){
						@Override
						public void clicked(InputEvent event, float x, float y) {
							// Digits start at 0 but wrap from 9 to 1, so 0 can't be reached again
							// by clicking; for example 8 → 9 → 1.
							if(indexs[index]<9)indexs[index]++;
							else indexs[index] = 1;
							float posx = numbers[index].getX();
							float posy = numbers[index].getY();									
							numbers[index].setText(" "+indexs[index]+" ");
							numbers[index].setPosition(posx,posy);
							openingCasket();
						}
					});					
				}	
				// Switches sit in one row starting at x = 210, each placed one pixel after the
				// previous one's right edge, so their spacing depends on the width of down.png.
				float posx = 210;
				float posy = 550;
				float espacio = 1;
				buttons[0].setPosition(posx,posy);
				buttons[1].setPosition(buttons[0].getX()+buttons[0].getWidth()+espacio,posy);
				buttons[2].setPosition(buttons[1].getX()+buttons[1].getWidth()+espacio,posy);
				buttons[3].setPosition(buttons[2].getX()+buttons[2].getWidth()+espacio,posy);
				buttons[4].setPosition(buttons[3].getX()+buttons[3].getWidth()+espacio,posy);
				buttons[5].setPosition(buttons[4].getX()+buttons[4].getWidth()+espacio,posy);
				numbers[0].setPosition(328, 350);
				numbers[1].setPosition(460, 350);
				numbers[2].setPosition(594, 350);
				numbers[3].setPosition(730, 350);
				for(int i=0;i<buttons.length;i++){
					addActor(buttons[i]);
				}
				for(int i=0;i<numbers.length;i++){
					addActor(numbers[i]);
				}
			}
			// Returns every digit to 0 and every switch to down and hides the open casket; a
			// solved state doesn't survive this reset.
			@Override
			public void getEvents() {
				for(int i=0;i<indexs.length;i++){
					indexs[i] = 0;
				}
				for(int i=0;i<numbers.length;i++){
					numbers[i].setText(" 0 ");
				}
				for(int i=0;i<states.length;i++){
					states[i] = false;
				}
				for(int i=0;i<buttons.length;i++){
					float posx = buttons[i].getX();
					float posy = buttons[i].getY();									
					buttons[i].setRegion(getTexture(getGraphicsFolder()+(states[i]?"up":"down")+".png"));
					buttons[i].setPosition(posx,posy);
				}
				upperCasketOpen.remove();
			}
			// Requires switches off, off, on, off, on, on (left to right) and digits 4, 9, 6, 4;
			// for example, all switches right but digits 4, 9, 6, 3 does nothing.
			private void openingCasket(){
				if(!states[0]&&!states[1]&&states[2]&&!states[3]&&states[4]&&states[5]
										&&indexs[0]==4&&indexs[1]==9&&indexs[2]==6&&indexs[3]==4){
					addActor(upperCasketOpen);
					if(!itemSmallKey.isCaptured())addCatchable(itemSmallKey.getCatchable(), 550,300);
				}
			}
		};
		scnUpperCasketZoom.setSuperParentReturn(true);
		// An invisible button reveals the clock group; removing all three screws with the
		// screwdriver selected swaps in the open clock and offers the SD card.
		scnClock = new Scene("Clock", this) {
			Group tryingOpenClock;
			ImageButton rotateClock;
			GameSurface clock;
			GameSurface clockOpen;
			MyActor screws[];
			boolean open;
			// Screws left in place; it starts at 3 and reaches 0 only after three removals, since
			// a removed screw can't be clicked again.
			int count;
			@Override
			public void declaration() {
				open = false;
				tryingOpenClock = new Group();
				rotateClock = new ImageButton(styTouchButton);
				clock = new GameSurface(getLevelSurface("Clock", false),423,216);
				clockOpen = new GameSurface(getLevelSurface("ClockOpen", false),421,216);
				screws = new MyActor[3];
				count = 3;
				for(int i=0;i<screws.length;i++){
					screws[i] = new MyActor(new TextureRegion(getTexture(getGraphicsFolder()+"screw.png")));
					final int index = i;
					screws[i].addListener(new ClickListener() {
						@Override
						public void clicked(InputEvent event, float x, float y) {
							if(itemScrewdriver.isChecked()){
								screws[index].remove();
								count--;
								if(count==0){
									tryingOpenClock.addActor(clockOpen);
									open = true;
									// Shown here the first time; later visits rely on the open
									// flag in rotateClock's listener, because getEvents removes
									// the whole group.
									addCatchable(itemSDcard.getCatchable(), 550,400);									
								}
							}
						}
					});
				}	
				rotateClock.setColor(0,0,0,0);
				rotateClock.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						addActor(tryingOpenClock);
						// Re-offers the card only once the clock is open and the card is still
						// uncaptured.
						if(open&&!itemSDcard.isCaptured()){
							addCatchable(itemSDcard.getCatchable(), 550,400);
						}
					}
				});
				rotateClock.setPosition(550,450);
				screws[0].setPosition(470,495);
				screws[1].setPosition(705,490);
				screws[2].setPosition(585,332);
				tryingOpenClock.addActor(clock);
				for(int i=0;i<screws.length;i++){
					tryingOpenClock.addActor(screws[i]);
				}
				addActor(rotateClock);
			}
			@Override
			public void getEvents() {
				// Removes the group but keeps open and the removed screws, so the clock stays open
				// on the next visit.
				tryingOpenClock.remove();
			}
		};
		// The padlock can only be removed with the pliers selected; that exposes an invisible
		// button that reveals the open casket and the iPod.
		scnCasket = new Scene("Casket", this) {
			MyActor padLock;
			ImageButton openCasket;
			GameSurface casketOpen;
			@Override
			public void declaration() {
				padLock = new MyActor(getTexture(getGraphicsFolder()+"padLock.png"));
				openCasket = new ImageButton(styTouchButton);
				casketOpen = new GameSurface(getLevelSurface("CasketOpen", false),255,216);
				openCasket.setColor(0,0,0,0);
				padLock.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						if(itemPliers.isChecked()){
							padLock.remove();
							addActor(openCasket);
						}
					}
				});
				openCasket.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						addActor(casketOpen);
						if(!itemIpod.isCaptured()){
							addCatchable(itemIpod.getCatchable(), 510,488);
						}
					}
				});
				padLock.setPosition(593,400);
				openCasket.setPosition(550,400);
				addActor(padLock);
			}
			@Override
			public void getEvents() {
				// Only the open view is hidden; the padlock stays removed and openCasket stays in
				// place, so one tap reopens it later.
				casketOpen.remove();
			}
		};
		scnMusicInstruments = new Scene("MusicInstruments", this) {
		};
		scnPedals = new Scene("Pedals", this) {
		};
		scnCabinet = new Scene("Cabinet", this) {
		};
		// Four stacked digit labels, top to bottom, cycling 0–9; the code 1, 9, 8, 8 reveals the
		// open cabinet.
		scnPassCabinet = new Scene("PassCabinet", this) {
			Label.LabelStyle styNumbers;
			Label numbers[];
			int indexs[];
			GameSurface cabinetOpen;
	@Override
	public void declaration() {
		loadFont("codefont");
		styNumbers = new Label.LabelStyle(getFont("codefont"), Color.WHITE);
		indexs = new int[4];
		numbers = new Label[4];
		cabinetOpen = new GameSurface(getLevelSurface("CabinetOpen", false),SUBSCREEN_POSITION_X,SUBSCREEN_POSITION_Y);
		for(int i=0;i<indexs.length;i++){
			indexs[i] = 0;
			numbers[i] = new Label(" "+indexs[i]+" ", styNumbers);
			final int index = i;
			numbers[i].addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// Unlike the upper casket, these wrap from 9 back to 0.
					if(indexs[index]<9)indexs[index]++;
					else indexs[index] = 0;
					numbers[index].setText(" "+indexs[index]+" ");
					// Checked on every click, so the view opens as soon as the last digit matches.
					if(indexs[0]==1&&indexs[1]==9&&indexs[2]==8&&indexs[3]==8){
						addActor(cabinetOpen);
					}
				}
			});					
		}	
		numbers[0].setPosition(523,660);
		numbers[1].setPosition(523,535);
		numbers[2].setPosition(523,410);
		numbers[3].setPosition(523,280);
		for(int i=0;i<numbers.length;i++){
			addActor(numbers[i]);
		}

	}
	// Hides the open cabinet and sets all four digits back to 0.
	@Override
	public void getEvents() {
		cabinetOpen.remove();
		indexs[0] = 0;
		indexs[1] = 0;
		indexs[2] = 0;
		indexs[3] = 0;
		numbers[0].setText(" 0 ");
		numbers[1].setText(" 0 ");
		numbers[2].setText(" 0 ");
		numbers[3].setText(" 0 ");
	}
		};
		scnPassCabinet.setSuperParentReturn(true);
		scnGuitarZoom = new Scene("GuitarZoom", this) {
		};
		scnGuitarZoom.setSuperParentReturn(true);
	}
	/**
	 * Creates the six inventory items and assigns each an inventory slot constant.
	 */
	@Override
	public void loadItems() {
		itemKey = new Item("Key",true,this, true,true);
		itemSmallKey = new Item("SmallKey",true,this, true,true);
		itemScrewdriver = new Item("Screwdriver",true,this, true,true);
		itemSDcard = new Item("SDcard",true,this, true,true);
		itemPliers = new Item("Pliers",true,this, true,true);
		itemIpod = new Item("Ipod",true,this, true,true);		
		itemKey.inSlot(Item.SLOT2);
		itemSmallKey.inSlot(Item.SLOT4);
		itemScrewdriver.inSlot(Item.SLOT3);
		itemSDcard.inSlot(Item.SLOT4);
		itemPliers.inSlot(Item.SLOT5);
		itemIpod.inSlot(Item.SLOT1);		
	}
	/**
	 * While the iPod is held and selected, its screen is brought to the front so it stays drawn
	 * above the other actors.
	 */
	@Override
	public void addReturnExtraEvents() {
		if(itemIpod.isCaptured()&&itemIpod.isChecked()){
			ipodInterface.toFront();
		}
	}
}
