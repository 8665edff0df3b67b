/*
 * Builds one escape-room level out of linked scenes and connects them through shared items and
 * flags. The constructor creates the scenes and items, sets up the digit font, links each
 * sub-scene under its parent scene, joins the main room and the side room side by side, and adds
 * the main scene. The listeners then form a chain of steps: a code unlocks the closet, the hammer
 * breaks the pig, the coins and a code give the pentagon, five pieces open the trunk, and the card
 * and a final code show the exit door. Every step runs only when the right item is checked or the
 * right flag is set.
 */
package com.dradetix.canyouescapeoriginal;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Level_9 extends LevelScreen implements Screen {

	private Item itemCilinder;
	private Item itemPentagon;
	private Item itemCard;
	private Item itemCoins;
	private Item itemCoverLeft;
	private Item itemCoverRight;
	private Item itemCube;
	private Item itemHammer;
	private Item itemRhombus;
	private Item itemSphere;

	/**
	 * Side-room copies of the trunk pieces: they are created hidden in the SideRoom scene and
	 * shown by the trunk close-up handlers, so the room view shows the same pieces as the
	 * close-up.
	 */
	GameSurface trunkPentagon;
	GameSurface trunkCilinder;
	GameSurface trunkSphere;
	GameSurface trunkRhombus;
	GameSurface trunkCube;
	GameSurface trunkCover;

	/**
	 * Created by the main scene but shown by the Lock scene's code handler, so that scene's
	 * declaration must have run before the correct code is entered.
	 */
	GameSurface openDoor;

    private Scene scnMonkeyFloor;
    private Scene scnBed;
    private Scene scnAirplane;
    private Scene scnTableDrawings;
    private Scene scnTable;
    private Scene scnSideRoom;
    private Scene scnSideRoomGameMachine;
    private Scene scnSideRoomGameMachineCoins;
    private Scene scnSideRoomCalendar;
    private Scene scnSideRoomTrunk;
    private Scene scnSideRoomPigTable;
    private Scene scnClosetLock;
    private Scene scnLock;
    private Scene scnPrincipal;
    private Scene scnCloset;

    
    GameSurface openCloset;

    /**
     * Set only by the closet-lock code; until then the drawer tap does nothing and the Closet
     * scene does not offer the rhombus.
     */
    boolean canOpenCloset;
    boolean drawerClosed;
    boolean canPutCode;    
    
    Skin levelSkin;
    Label.LabelStyle codeStyleText;

	/**
	 * The scenes are built before the items, but the scene listeners and getEvents bodies read the
	 * item fields only when they run, by which time loadItems has filled them.
	 */
	public Level_9(MyGame game, float w, float h) {
		super(game, w, h);
		loadScenes();
		loadItems();
		
        canOpenCloset = false;
        // The drawer starts shut, so the first drawer tap opens it and offers the hammer.
        drawerClosed = true;
        canPutCode = false;

        // The code-entry labels in the lock and game-machine scenes are built with codeStyleText,
        // so those scenes' declaration methods need it to be set before they run.
        levelSkin = new Skin();
        levelSkin.add("codefont", new BitmapFont(Gdx.files.internal("fnt/codefont.fnt"), Gdx.files.internal("fnt/codefont.png"), false));            
        codeStyleText = new Label.LabelStyle();
        codeStyleText.font = levelSkin.getFont("codefont");  
        codeStyleText.fontColor = Color.WHITE;
        
        
        // Attaches each sub-scene to the scene it belongs to, with a position in that parent:
        // ClosetLock sits under Closet, GameMachineCoins under GameMachine, TableDrawings under
        // Table, and the rest under the main room or the side room.
        scnAirplane.addParent(scnPrincipal, 255, 630, false);
        scnBed.addParent(scnPrincipal, 250, 450, false);
        scnCloset.addParent(scnPrincipal,960,450,false);
        scnClosetLock.addParent(scnCloset,580,300,false);
        scnLock.addParent(scnPrincipal, 390, 450, false);
        scnMonkeyFloor.addParent(scnPrincipal, 971, 230, false);
        scnSideRoomCalendar.addParent(scnSideRoom,730,600,false);
        scnSideRoomGameMachine.addParent(scnSideRoom, 90, 320, false);
        scnSideRoomGameMachineCoins.addParent(scnSideRoomGameMachine, 540, 220, false);
        scnSideRoomPigTable.addParent(scnSideRoom, 750, 380, false);
        scnSideRoomTrunk.addParent(scnSideRoom, 455, 320, false);
        scnTable.addParent(scnPrincipal, 530, 260, false);
        scnTableDrawings.addParent(scnTable, 500, 600, false);
        
        // The link is made in both directions, so the player can move from the main room left to
        // the side room and back right again.
        scnPrincipal.addParallelLeft(scnSideRoom);
        scnSideRoom.addParallelRigth(scnPrincipal);
        
        addScene(scnPrincipal);
	}

	@Override
	public void loadScenes() {

        // The cylinder is offered only while it is not captured, so once it has been picked up,
        // entering the scene again does not offer it again.
        scnAirplane = new Scene("Airplane", this)
        {

        	@Override
			public void getEvents()
        	{
                if (!itemCilinder.isCaptured())
                    addCatchable(itemCilinder.getCatchable(), 547,511);
        	}

        };
        
        scnBed = new Scene("Bed", this)
        {
        };        

        // Close-up of the closet: the open-door image and the drawer stay hidden until the lock
        // code is solved, and the drawer tap opens and shuts the drawer in turn.
        scnCloset = new Scene("Closet", this)
        {

        	GameSurface openDrawer;
        	ImageButton spaceOpenDrawer;

        	@Override
			public void declaration()
        	{
                // Stored in the level field so the ClosetLock listener can show it; it is hidden
                // at the end of declaration until the code is solved.
                openCloset = new GameSurface(getLevelSurface("ClosetOpen", false ), SUBSCREEN_POSITION_X,SUBSCREEN_POSITION_Y );
                
                openDrawer = new GameSurface(getLevelSurface("ClosetOpenDrawer", false ), 327,216 );
                
    			// Clear touch area over the drawer, added last so it sits above both images.
    			spaceOpenDrawer = new ImageButton(styTouchButton);
    			spaceOpenDrawer.setColor(0,0,0,0);
    			spaceOpenDrawer.setPosition(500,510);
    			spaceOpenDrawer.addListener(new ClickListener(){
    				@Override
    				public void clicked(InputEvent event, float x, float y) 
    				{
    					// Stops the drawer from opening before the closet lock has been solved.
    					if (!canOpenCloset)
    					return;

    					// When drawerClosed is true, the drawer is opened and the hammer is
    					// offered. Otherwise the drawer is hidden and the current catchable is
    					// removed from the scene.
    					if (drawerClosed)
    					{
	    					openDrawer.setVisible(true);
	    					drawerClosed = false;

	    					if (!itemHammer.isCaptured())
	                        {
	                            addCatchable(itemHammer.getCatchable(),512,508);
	                        }
    					}
    					else
    					{
	    					openDrawer.setVisible(false);

    						getCatchable().remove();
    						drawerClosed = true;
    					}

    				}
    			});
    			
                addActor(openCloset);
                addActor(openDrawer);
                addActor(spaceOpenDrawer);
                
    			openCloset.setVisible(false);
    			openDrawer.setVisible(false);
			}

        	@Override
			public void getEvents()
        	{
                // The rhombus only appears once canOpenCloset is set and only while it is not
                // captured.
                if (!itemRhombus.isCaptured() && canOpenCloset)
                    addCatchable(itemRhombus.getCatchable(), 700,220);
        	}

        };

        // Four-digit lock on the closet. Each label is a digit from 0 to 9, and the closet opens
        // once the digits read 9, 9, 1, 7.
        scnClosetLock = new Scene("ClosetLock", this)
        {

        	int[] codes;
        	Label[] enterCode;

        	@Override
			public void declaration()
        	{
        		enterCode = new Label[4];

        		codes = new int[4];
				codes[0] = 0;
				codes[1] = 0;
				codes[2] = 0;
				codes[3] = 0;

				// Each listener captures its own index k, because the loop variable i cannot be
				// used inside the anonymous class and would not keep its value per label anyway.
				for (int i = 0;i<enterCode.length;i++)
				{
	        		enterCode[i] = new Label(" "+codes[i]+" ",codeStyleText);	
					final int k = i;
					enterCode[i].addListener(new ClickListener(){
						@Override
						public void clicked(InputEvent event, float x, float y) {
							// Digits wrap around: a tap on 9 gives 0, and a tap on any other digit
							// adds one, so 9 takes nine taps from the starting 0.
							if (codes[k]<9)
								codes[k]++;
							else
								codes[k] = 0;
							enterCode[k].setText(" "+codes[k]+" ");

							// The full code is checked after every tap, so the digits can be set
							// in any order; the lock opens on the tap that completes 9-9-1-7.
							if (codes[0] == 9 && codes[1] == 9 && codes[2] == 1 && codes[3] == 7)
							{
								canOpenCloset = true;
								openCloset.setVisible(true);
								// Swaps the lock close-up for the closet close-up and unlocks the
								// drawer and the rhombus through canOpenCloset.
								scnClosetLock.remove();

								addScene(scnCloset);
							}
						}
					});	      		    
					addActor(enterCode[i]);
				}

	    		enterCode[0].setPosition(152, 470);
	    		enterCode[1].setPosition(348, 470);
	    		enterCode[2].setPosition(706, 470);
	    		enterCode[3].setPosition(900, 470);
		    }	        	
			};
        	

        // Card reader by the exit: placing the card shows three hidden digits, and the code 7-4-0
        // lights the green light and shows the exit door in the main room.
        scnLock = new Scene("Lock", this)
        {

        	int[] codes;
        	Label[] enterCode; 
        	GameSurface card;
        	GameSurface greenLight;

        	ImageButton spaceCard;

        	@Override
			public void declaration()
        	{
				card = new GameSurface(getLevelSurface("LockCard",true), 468,613);
				card.setVisible(false);
				
				greenLight = new GameSurface(getLevelSurface("LockGreenLight",true), 612,418);
				greenLight.setVisible(false);

	    		spaceCard = new ImageButton(styTouchButton);
	    		spaceCard.setColor(0,0,0,0);
	    		spaceCard.setPosition(430,600);
				spaceCard.setWidth(250);
	    		// Wide clear area over the card slot: it only does something when the card item is
	    		// checked, and it then takes the card away and shows the digits.
	    		spaceCard.addListener(new ClickListener(){
	    			@Override
	    			public void clicked(InputEvent event, float x, float y) 
	    			{
	    				if (itemCard.isChecked())
	    				{
	    					itemCard.remove();
	    					card.setVisible(true);
	    					canPutCode = true;

	    					for (int i = 0;i<enterCode.length;i++)
	    					   enterCode[i].setVisible(true);
	    				}

	    			}
	    		});

        		// Three digits here, against four in the closet and machine locks; the check below
        		// reads only indices 0 to 2.
        		enterCode = new Label[3];

        		codes = new int[3];
				codes[0] = 0;
				codes[1] = 0;
				codes[2] = 0;

				for (int i = 0;i<enterCode.length;i++)
				{
	        		enterCode[i] = new Label(" "+codes[i]+" ",codeStyleText);	
					final int k = i;
					enterCode[i].addListener(new ClickListener(){
						@Override
						public void clicked(InputEvent event, float x, float y) {
							if (codes[k]<9)
								codes[k]++;
							else
								codes[k] = 0;
							enterCode[k].setText(" "+codes[k]+" ");

							// Reaching 7-4-0 shows the door, and nothing hides it again, so later
							// taps that change the digits leave the exit open. The last digit
							// already starts at 0, so only the first two need taps.
							if (codes[0] == 7 && codes[1] == 4 && codes[2] == 0)
							{
								greenLight.setVisible(true);
								openDoor.setVisible(true);
							}
						}
					});	      		    
					addActor(enterCode[i]);
					// The digits are hidden until a card is placed, so the code cannot be entered
					// before that.
					enterCode[i].setVisible(false);
				}

	    		enterCode[0].setPosition(485, 530);
	    		enterCode[1].setPosition(485, 405);
	    		enterCode[2].setPosition(485, 275);

	    		addActor(card);
	    		addActor(greenLight);
	    		addActor(spaceCard);
		    }
        };

        scnMonkeyFloor = new Scene("MonkeyFloor", this)
        {

        	@Override
			public void getEvents()
        	{
                if (!itemCube.isCaptured())
                    addCatchable(itemCube.getCatchable(), 528,367);
        	}

        };

        // Room view of the trunk: the cover is visible at first, and each piece image is shown by
        // the matching handler in the trunk close-up.
        scnSideRoom = new Scene("SideRoom", this)
        {

        	@Override
			public void declaration()
        	{
        		trunkCover = new GameSurface(getLevelSurface("SideCover", true), 560, 427);
        		trunkPentagon = new GameSurface(getLevelSurface("SidePentagon", true), 510, 427);
        		trunkPentagon.setVisible(false);
        		trunkCilinder = new GameSurface(getLevelSurface("SideCilinder", true), 455, 427);
        		trunkCilinder.setVisible(false);
        		trunkSphere = new GameSurface(getLevelSurface("SideSpher", true), 460, 437);
        		trunkSphere.setVisible(false);
        		trunkRhombus = new GameSurface(getLevelSurface("SideRhombus", true), 513, 437);
        		trunkRhombus.setVisible(false);
        		trunkCube = new GameSurface(getLevelSurface("SideCube", true), 564, 437);
        		trunkCube.setVisible(false);
        		
                // Actors added later are drawn on top, so the cover is drawn over the sphere,
                // rhombus and cube images but under the cylinder and pentagon.
                addActor(trunkSphere);
                addActor(trunkRhombus);
                addActor(trunkCube);
            	addActor(trunkCover);
            	addActor(trunkCilinder);
            	addActor(trunkPentagon);
			}

        };

        // Calendar close-up: a tap on the touch area opens the calendar and offers the sphere, and
        // the next tap closes it again and removes the current catchable.
        scnSideRoomCalendar = new Scene("SideRoomCalendar", this)
        {

    		boolean openCalendar;
    		GameSurface calendarOpen;
    		ImageButton spaceCalendar;

    		@Override
    		public void declaration()
    		{
    			openCalendar = false;

    			calendarOpen = new GameSurface(getLevelSurface("SideRoomCalendarOpen", false ), SUBSCREEN_POSITION_X,SUBSCREEN_POSITION_Y );
    			calendarOpen.setVisible(false);
                // A tap on the open calendar image only hides it and leaves openCalendar as it is.
                calendarOpen.addListener(new ClickListener(){
        			@Override
        			public void clicked(InputEvent event, float x, float y) 
        			{
	    				calendarOpen.setVisible(false);
        			}
                });

    			spaceCalendar = new ImageButton(styTouchButton);
    			spaceCalendar.setColor(0,0,0,0);
    			spaceCalendar.setPosition(320,320);
    			spaceCalendar.setWidth(300);
    			spaceCalendar.setHeight(300);
    			// The 300 by 300 touch area is added after calendarOpen, so it is above the image
    			// and gets taps inside its bounds first.
    			spaceCalendar.addListener(new ClickListener(){
    				@Override
    				public void clicked(InputEvent event, float x, float y) 
    				{
    					if (!openCalendar)
	    				{
	    					calendarOpen.setVisible(true);
	    					openCalendar = true;

	    					if (!itemSphere.isCaptured())
		                    {
		                        addCatchable(itemSphere.getCatchable(),375,345);
		                    }
	    				}
	    				else
	    				{
	    					getCatchable().remove();
	    					calendarOpen.setVisible(false);
	    					openCalendar = false;
	    				}

    				}
    			});
                
    			addActor(calendarOpen);    
                addActor(spaceCalendar);
    		}

        };
        
        scnSideRoomGameMachine = new Scene("SideRoomGameMachine", this)
        {
        };
        
        // Coin slot of the game machine: inserting the coins shows a screen with four digits, and
        // Enter with the code 1-4-5-0 offers the pentagon.
        scnSideRoomGameMachineCoins = new Scene("SideRoomGameMachineCoins", this)
        {
           	   	
        	Label[] enterCode;
        	ImageButton spaceEnter; 

        	GameSurface machineScreen;
        	int[] codes;
        	boolean goodPassword;

        	@Override
			public void declaration()
        	{
        		// goodPassword is worked out again on every digit tap, so going past the code (for
        		// example tapping the last digit from 0 to 1) clears it.
        		goodPassword = false;

        		enterCode = new Label[4];

        		codes = new int[4];
				codes[0] = 0;
				codes[1] = 0;
				codes[2] = 0;
				codes[3] = 0;
				
				machineScreen = new GameSurface(getLevelSurface("SideRoomGameMachineCode",false),SUBSCREEN_POSITION_X,SUBSCREEN_POSITION_Y);	
				addActor(machineScreen);
				machineScreen.setVisible(false);

				for (int i = 0;i<enterCode.length;i++)
				{
	        		enterCode[i] = new Label(" "+codes[i]+" ",codeStyleText);	
					final int k = i;
					enterCode[i].addListener(new ClickListener(){
						@Override
						public void clicked(InputEvent event, float x, float y) {
							if (codes[k]<9)
								codes[k]++;
							else
								codes[k] = 0;
							enterCode[k].setText(" "+codes[k]+" ");

							// Sets or clears the flag instead of only setting it, so Enter works
							// only while the digits read 1-4-5-0 at that moment.
							if (codes[0] == 1 && codes[1] == 4 && codes[2] == 5 && codes[3] == 0)
							{
								goodPassword = true;
							}
							else
								goodPassword = false;
						}
					});	      		    
					addActor(enterCode[i]);
					enterCode[i].setVisible(false);
				}

	    		enterCode[0].setPosition(350, 490);
	    		enterCode[1].setPosition(470, 490);
	    		enterCode[2].setPosition(590, 490);
	    		enterCode[3].setPosition(715, 490);

	    		spaceEnter = new ImageButton(styTouchButton);
	    		spaceEnter.setColor(0,0,0,0);
	    		spaceEnter.setPosition(490, 310);
	    		// Enter button: it does nothing until goodPassword is set.
	    		spaceEnter.addListener(new ClickListener(){
	    			@Override
	    			public void clicked(InputEvent event, float x, float y) 
	    			{
	    				// On success it hides the screen and digits again and offers the pentagon
	    				// if it is not yet captured; goodPassword stays set.
	    				if (goodPassword)
	    				{
	    					machineScreen.setVisible(false);
	    					for (int i =0;i<enterCode.length;i++)
	    						enterCode[i].setVisible(false);

	    					if (!itemPentagon.isCaptured())
	                        {
	                            addCatchable(itemPentagon.getCatchable(),490, 340);
	                        }
	    					
	    				   return;
	    				}
	    			}
	    		});
	    		
	    		addActor(spaceEnter);

				// Inserting coins is a tap on the scene background while the coins item is
				// checked; this removes the coins and shows the screen and digits.
				getBackground().addListener(new ClickListener(){
					@Override
					public void clicked(InputEvent event, float x, float y) 
					{
	    				if (itemCoins.isChecked())
	    				{
	    					itemCoins.remove();
	    					machineScreen.setVisible(true);
	    					for (int i =0;i<enterCode.length;i++)
	    						enterCode[i].setVisible(true);

	    					return;
						}
					}
				});		    		    
		    }
        };

        // The pig can only be broken while the hammer is checked; this gives the coins for the
        // game machine.
        scnSideRoomPigTable = new Scene("SideRoomPigTable", this)
        {

    		GameSurface pig;
    		GameSurface brokenPig;

    		@Override
    		public void declaration()
    		{
    			pig = new GameSurface(getLevelSurface("SideRoomPigTablePig",true),420, 440);
    			// The listener uses brokenPig, which is assigned a few lines later, and this works
    			// because the click can only run after declaration has finished.
    			pig.addListener(new ClickListener(){
        			@Override
        			public void clicked(InputEvent event, float x, float y) 
        			{
    	    			if (itemHammer.isChecked())
    	    			{
    	    				pig.setVisible(false);
    	    				brokenPig.setVisible(true);
                            if (!itemCoins.isCaptured())
                            {
                                addCatchable(itemCoins.getCatchable(),490,490);
                            }
    	    				itemHammer.remove();
    	    			}
        			}
                });
    			// Added after the pig at the same position, so when shown it is drawn over where
    			// the pig was.
    			brokenPig = new GameSurface(getLevelSurface("SideRoomPigTableBrokenPig",true),420, 440);
    			addActor(pig);
    			addActor(brokenPig); 
    			brokenPig.setVisible(false);
    		}

        };   
        
        // Trunk close-up: each of the five piece slots takes its matching item, and when all five
        // are placed the trunk opens and offers the card.
        scnSideRoomTrunk = new Scene("SideRoomTrunk", this)
        {

    		GameSurface cover;

    		GameSurface pentagon;
    		ImageButton spacePentagon;
    		GameSurface cilinder;
    		ImageButton spaceCilinder;
    		GameSurface sphere;
    		ImageButton spaceSphere;
    		GameSurface rhombus;
    		ImageButton spaceRhombus;
    		GameSurface cube;
    		ImageButton spaceCube;
    		
    		GameSurface openTrunk;

    		boolean[] quantityPieces;

    		// Counts the placed pieces. The count reaches the array length only on the last pass
    		// of the loop, and only if every flag is true: with all five placed it reaches 5 at i
    		// = 4, and with four placed it stops at 4 and nothing happens.
    		public void verificateAllPieces()
    		{
    			int contador = 0;
    			for (int i = 0;i<quantityPieces.length;i++)
    			{
    				if (quantityPieces[i])
    					contador++;
    				
    				// Shows the open trunk above everything else in the scene, since openTrunk is
    				// added last, and offers the card if it is not captured.
    				if (contador == quantityPieces.length)
    				{
    					openTrunk.setVisible(true);
                        if (!itemCard.isCaptured())
                            addCatchable(itemCard.getCatchable(), 490, 380);
    				}
    			}
    		}

    		@Override
    		public void declaration()
    		{
    			openTrunk = new GameSurface(getLevelSurface("TrunkOpenTrunk",false), SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
    			openTrunk.setVisible(false);

    			// One flag per trunk piece, in this order: 0 pentagon, 1 cilinder, 2 spher, 3
    			// rhombus, 4 cube. The length must match the number of piece handlers, or the
    			// count in verificateAllPieces never reaches it.
    			quantityPieces = new boolean[5];
    			for (int i = 0;i<quantityPieces.length;i++)
    				quantityPieces[i] = false;
    				
    			// Each piece has an image and a clear touch area at the same position; the images
    			// start hidden and the touch areas stay active.
    			cover = new GameSurface(getLevelSurface("TrunkCover",true), 700, 430);
    			
    			pentagon = new GameSurface(getLevelSurface("TrunkPentagon",true), 521, 438);
    			spacePentagon = new ImageButton(styTouchButton);
    			spacePentagon.setColor(0,0,0,0);
    			spacePentagon.setPosition(521, 438);
    			spacePentagon.addListener(new ClickListener(){
        			@Override
        			public void clicked(InputEvent event, float x, float y) 
        			{
    	    			// Using the matching checked item removes it from the inventory, shows the
    	    			// piece both here and in the side room, marks its flag and checks whether
    	    			// the trunk can open.
    	    			if (itemPentagon.isChecked())
    	    			{
    	    				itemPentagon.remove();
    	    				pentagon.setVisible(true);
    	    				trunkPentagon.setVisible(true);
    	    				quantityPieces[0] = true; 
    	    				verificateAllPieces();
    	    			}
        			}
    			});

    			cilinder = new GameSurface(getLevelSurface("TrunkCilinder",true), 350, 437);
    			spaceCilinder = new ImageButton(styTouchButton);
    			spaceCilinder.setColor(0,0,0,0);
    			spaceCilinder.setPosition(350, 437);
    			spaceCilinder.addListener(new ClickListener(){
        			@Override
        			public void clicked(InputEvent event, float x, float y) 
        			{
    	    			if (itemCilinder.isChecked())
    	    			{
    	    				itemCilinder.remove();
    	    				cilinder.setVisible(true);
    	    				trunkCilinder.setVisible(true);
    	    				quantityPieces[1] = true;
    	    				verificateAllPieces();
    	    			}
        			}
    			});

    			sphere = new GameSurface(getLevelSurface("TrunkSpher",true), 349, 578);
    			spaceSphere = new ImageButton(styTouchButton);
    			spaceSphere.setColor(0,0,0,0);
    			spaceSphere.setPosition(349, 578);
    			spaceSphere.addListener(new ClickListener(){
        			@Override
        			public void clicked(InputEvent event, float x, float y) 
        			{
    	    			if (itemSphere.isChecked())
    	    			{
    	    				itemSphere.remove();
    	    				sphere.setVisible(true);
    	    				trunkSphere.setVisible(true);
    	    				quantityPieces[2] = true;
    	    				verificateAllPieces();
    	    			}
        			}
    			});

    			rhombus = new GameSurface(getLevelSurface("TrunkRhombus",true), 530, 580);
    			spaceRhombus = new ImageButton(styTouchButton);
    			spaceRhombus.setColor(0,0,0,0);
    			spaceRhombus.setPosition(530, 580);
    			spaceRhombus.addListener(new ClickListener(){
        			@Override
        			public void clicked(InputEvent event, float x, float y) 
        			{
    	    			if (itemRhombus.isChecked())
    	    			{
    	    				itemRhombus.remove();
    	    				rhombus.setVisible(true);
    	    				trunkRhombus.setVisible(true);
    	    				quantityPieces[3] = true;
    	    				verificateAllPieces();
    	    			}
        			}
    			});

    			cube = new GameSurface(getLevelSurface("TrunkCube",true), 693, 575);
    			spaceCube = new ImageButton(styTouchButton);
    			spaceCube.setColor(0,0,0,0);
    			spaceCube.setPosition(693, 575);
    			spaceCube.addListener(new ClickListener(){

        			@Override
        			public void clicked(InputEvent event, float x, float y) 
        			{
    	    			if (itemCube.isChecked())
    	    			{
    	    				itemCube.remove();
    	    				cube.setVisible(true);
    	    				trunkCube.setVisible(true);
    	    				quantityPieces[4] = true;
    	    				verificateAllPieces();
    	    			}
        			}
    			});
    			
    			// All five trunk images are hidden until their pieces are placed; only the cover
    			// is visible from the start.
    			cilinder.setVisible(false);
    			rhombus.setVisible(false);
    			pentagon.setVisible(false);
    			sphere.setVisible(false);
    			cube.setVisible(false);

    			// Each touch area is added right after its image, so it sits above that image, and
    			// openTrunk goes last so that it covers all of them when shown.
    			addActor(cover);
        		addActor(cilinder);
                addActor(spaceCilinder);
        		addActor(pentagon);
                addActor(spacePentagon);
        		addActor(sphere);
                addActor(spaceSphere);
        		addActor(rhombus);
                addActor(spaceRhombus);
        		addActor(cube);
        		addActor(spaceCube);
        		addActor(openTrunk);
    		}

        };

        scnTable = new Scene("Table", this)
        {
        };

        scnTableDrawings = new Scene("TableDrawings", this)
        {
        };

        // Main room: the exit door is created hidden here, and the Lock scene shows it when its
        // code is solved.
        scnPrincipal = new Scene("Default", this)
        {

        	@Override
			public void declaration() 
        	{
            	openDoor = new GameSurface(getLevelSurface("DefaultOpenDoor", true), 469,356);
                openDoor.setVisible(false);
    			// Tapping the visible door goes to the next level through the game object.
    			openDoor.addListener(new ClickListener(){
    				@Override
    				public void clicked(InputEvent event, float x, float y) 
    				{
                        game.gotoNextLevel();
    				}
    			});
            	addActor(openDoor);
			}
        };
	}

	/**
	 * Creates every item the scenes use; the resource names are passed as written, such as
	 * "Hummer" for the hammer and "Spher" for the sphere.
	 */
	@Override
	public void loadItems() {
        itemCilinder = new Item("Cilinder",true,this,false,true);
        itemPentagon = new Item("Pentagon",true,this,true,true);
        itemCard = new Item("Card",true,this,true,true);
        itemCoins = new Item("Coins",true,this,true,true);
        itemCoverLeft = new Item("LeftCover",true,this,false,true);
        itemCoverRight = new Item("RightCover",true,this,false,true);
        itemCube = new Item("Cube",true,this,false,true);
        itemHammer = new Item("Hummer",true,this,true,true);
        itemRhombus = new Item("Rhombus",true,this,true,true);
        itemSphere = new Item("Spher",true,this,true,true);
               
        // Slots can be shared: the hammer, coins and pentagon all use SLOT3, the cylinder and card
        // use SLOT1, and the cube and both covers use SLOT5.
        itemCilinder.inSlot(Item.SLOT1);
        itemRhombus.inSlot(Item.SLOT2);
        itemHammer.inSlot(Item.SLOT3);
        itemCoins.inSlot(Item.SLOT3);
        itemPentagon.inSlot(Item.SLOT3);
        itemSphere.inSlot(Item.SLOT4);
        itemCube.inSlot(Item.SLOT5);
        itemCard.inSlot(Item.SLOT1);
        itemCoverLeft.inSlot(Item.SLOT5);
        itemCoverRight.inSlot(Item.SLOT5);
	}

    /**
     * Disposing the skin also disposes the code BitmapFont added to it, so the font is not
     * disposed separately.
     */
    @Override
    public void dispose() {
        super.dispose();
        levelSkin.dispose();
    }

}
