/*
 * Builds one escape level as a set of linked scenes in which items found in some scenes unlock
 * puzzles in others, ending in a door that moves the game to the next level. The constructor
 * creates every scene through loadScenes and every item through loadItems. It then attaches scenes
 * to their parent scenes at touch positions, links the main scene and the room side by side, and
 * shows the main scene. Scenes share state through the level's item fields and through openDoor,
 * which the lock scene adds to the main scene once its code is entered. The item chain runs like
 * this: cards from the bet and bicycle scenes open the cabinet, which gives the pencil used on the
 * paper; the color puzzle gives bird food; feeding the bird gives the key; the plank puzzle gives
 * the small key; both keys placed in the lock reveal its digits.
 */
package com.dradetix.canyouescapeoriginal;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

public class Level_5 extends LevelScreen implements Screen {

	/**
	 * Assigned only in loadScenes, so they are null until it runs; the addParent calls in the
	 * constructor depend on that order.
	 */
	private Scene scnPrincipal,
			scnCabinet,
			scnBird,
			scnLock,
			scnDiana,
			scnColorCabinet,
			scnRoom,
			scnLowestCabinet,
			scnLowestCabinetZoom,
			scnJars,
			scnPaper,
			scnBet,
			scnBicycle;

	/**
	 * Assigned only in loadItems; scene listeners and getEvents methods read them, so they must be
	 * set before any of those run.
	 */
	private Item itemKey,
			itemPencil,
			itemSmallKey,
			itemBirdFood,
			itemLilaCard,
			itemOrangeCard;

	//-----------------------------------------------------------------------------------------//
	//--------------------------------------GameSurface----------------------------------------//
	//-----------------------------------------------------------------------------------------/

	// Essa Surface da próxima tela onde está localizada a construção da porta, é chamada
	// de forma global pois será na cena scnLock que ela será ativada.
	private GameSurface openDoor =
			new GameSurface(getLevelSurface("OpenDoor", true), 472, 322);
	/**
	 * Construtor da classe Level_5, todas as variaveis necessarias para o
	 * correto funcionamento da fase são instanciadas e inicializadas.
	 * 
	 * @param game
	 *            Utilize sempre a classe principal do projeto, no caso, MyGame.
	 */
	public Level_5(MyGame game, float w, float h) {

		// After super returns, the openDoor field initializer runs, and only then the body below,
		// so openDoor already exists when its listener is attached.
		super(game, w, h);

		// Classe interna para receber o toque e ativar o proximo level.
		openDoor.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Reached only after the lock code is entered, since only scnLock adds openDoor to
				// scnPrincipal.
				Level_5.this.game.gotoNextLevel();
			}
		});

		// Método herdado de LevelScreen, utilizado para inicializar dados das cenas.
		loadScenes();

		// Método herdado de LevelScreen, utilizado para inicializar dados dos itens.
		loadItems();

		// Cada cena é ligada à sua cena de origem, na posição indicada.
		scnCabinet.addParent(scnPrincipal, 290, 320, false);
		scnBird.addParent(scnPrincipal, 150, 500, false);
		scnLock.addParent(scnPrincipal, 700, 450, false);
		scnDiana.addParent(scnPrincipal, 30, 540, false);
		scnColorCabinet.addParent(scnPrincipal, 60, 350, false);
		// The lower cabinet scenes nest: scnLowestCabinetZoom opens from scnLowestCabinet, which
		// in turn opens from scnRoom rather than scnPrincipal.
		scnLowestCabinet.addParent(scnRoom, 950, 310, false);
		scnLowestCabinetZoom.addParent(scnLowestCabinet, 460, 400, false);
		scnJars.addParent(scnRoom, 525, 550, false);
		scnPaper.addParent(scnRoom, 50, 250, false);
		scnBet.addParent(scnRoom, 100, 350, false);
		scnBicycle.addParent(scnRoom, 500, 400, false);
		// The link is set in both directions so the player can move left from scnPrincipal to
		// scnRoom and right back again.
		scnPrincipal.addParallelLeft(scnRoom);
		scnRoom.addParallelRigth(scnPrincipal);
		// Only scnPrincipal is added here; each other scene is attached through the parent or side
		// links above.
		addScene(scnPrincipal);
	}

	// ---------------------------------CENAS-----------------------------------//

	@Override
	public void loadScenes() {

		// Empty anonymous subclass: this scene adds no behaviour of its own beyond what Scene
		// provides.
		scnPrincipal = new Scene("Default", this) {
		};
		
		//-----------------------------------------------------------------------------------------//
		//-----------------------------------------------------------------------------------------//

		scnCabinet = new Scene("Cabinet", this) {

			//-----------------------------------------------------------------------------------------//
			//---------------------------------Fields-[Interactions]-----------------------------------//
			//-----------------------------------------------------------------------------------------/
			
			// Você pode utilizar um ImageButton para simular onde alguma ação será necessária.
			ImageButton putLilaCard,
					putOrangeCard,
					openCabinet,
					openLowerCabinet;
			
			// Quando verdadeiro dispara a ação "cabinetDoorIsOpen". Utilizada apenas para o correto
			// funcionamento do método para quando o primeiro cartão for colocado na porta.
			boolean someCardIsOnDoor;

			// -----------------------------------------------------------------------------------------//
			// -------------------------------------GameSurface-[Scene]---------------------------------//
			// -----------------------------------------------------------------------------------------/

			// Segmento da porta
			GameSurface lilaCardOnDoor,
					orangeCardOnDoor;
			
			// Segmento do gabinete
			GameSurface principalCabinetOpen,
					principalLowerCabinetOpen;
			

			@Override
			public void declaration() {
				
				// Reset together with the buttons each time declaration runs, so the two-card
				// count starts from zero.
				someCardIsOnDoor = false;
				putLilaCard = new ImageButton(Level_5.this.styTouchButton);
				putOrangeCard = new ImageButton(Level_5.this.styTouchButton);
				openCabinet = new ImageButton(Level_5.this.styTouchButton);
				openLowerCabinet = new ImageButton(Level_5.this.styTouchButton);

				// Cards drawn on the door after placement; the two cabinet views below use the
				// shared subscreen position instead.
				lilaCardOnDoor = new GameSurface(Level_5.this.getLevelSurface("LilaCardOnDoor", true), 566, 497);
				orangeCardOnDoor = new GameSurface(Level_5.this.getLevelSurface("OrangeCardOnDoor", true), 643, 498);
				
				principalCabinetOpen = new GameSurface(Level_5.this.getLevelSurface("PrincipalCabinetOpen", false), SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
				principalLowerCabinetOpen = new GameSurface(Level_5.this.getLevelSurface("PrincipalLowerCabinetOpen", false), SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);

				// Alpha 0 makes all four buttons invisible, so they act only as touch areas over
				// the background.
				putLilaCard.setColor(0, 0, 0, 0);
				putOrangeCard.setColor(0, 0, 0, 0);
				openCabinet.setColor(0, 0, 0, 0);
				openLowerCabinet.setColor(0, 0, 0, 0);

				putLilaCard.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						// Placing needs the lila card selected in the inventory; the item and its
						// button are then removed, so this card can be placed only once.
						if (itemLilaCard.isChecked()) {
							itemLilaCard.remove();
							putLilaCard.remove();
							addActor(lilaCardOnDoor);
							// The first card placed only sets the flag, and whichever card comes
							// second finds it true and reveals openCabinet, so the cards can go in
							// either order.
							if (!someCardIsOnDoor) {
								someCardIsOnDoor = true;
							} else {
								cabinetDoorIsOpen();
							}
						}
					}
				});

				putOrangeCard.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						if (itemOrangeCard.isChecked()) {
							itemOrangeCard.remove();
							putOrangeCard.remove();
							addActor(orangeCardOnDoor);
							if (!someCardIsOnDoor) {
								someCardIsOnDoor = true;
							} else {
								cabinetDoorIsOpen();
							}
						}
					}
				});

				openCabinet.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						// The lower-door button is added only here, so the lower door cannot be
						// opened before the main cabinet.
						addActor(principalCabinetOpen);
						addActor(openLowerCabinet);
					}
				});

				openLowerCabinet.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						addActor(principalLowerCabinetOpen);
						// The pencil is offered at 500,500 each time the lower door is opened,
						// until the player captures it.
						if (!itemPencil.isCaptured()) {
							addCatchable(itemPencil.getCatchable(), 500, 500);
						}
					}
				});

				putLilaCard.setPosition(480, 450);
				putOrangeCard.setPosition(630, 450);
				openCabinet.setPosition(550, 440);
				openLowerCabinet.setPosition(550, 480);

				// Only the two card spots start visible; openCabinet appears through
				// cabinetDoorIsOpen and openLowerCabinet through openCabinet.
				addActor(putLilaCard);
				addActor(putOrangeCard);
			}

			@Override
			public void getEvents() {
				// Closes both cabinet views and hides the lower-door button, so after getEvents
				// the player must tap openCabinet again; the placed cards and openCabinet itself
				// stay.
				principalCabinetOpen.remove();
				openLowerCabinet.remove();
				principalLowerCabinetOpen.remove();
			}

			// Called from whichever card listener runs second.
			private void cabinetDoorIsOpen() {
				addActor(openCabinet);
			}
		};

		//-----------------------------------------------------------------------------------------//
		//-----------------------------------------------------------------------------------------//
		
		scnBird = new Scene("Bird", this) {
			
			// -----------------------------------------------------------------------------------------//
			// -------------------------------------GameSurface-[Scene]---------------------------------//
			// -----------------------------------------------------------------------------------------/
			
			GameSurface birdWithKey; // Segmento de trabalho.
			
			// Utilizadas para determinar o estado do pássaro fora do método declaration.
			boolean birdEatFood;
			
			@Override
			public void declaration() {
				
				// Kept outside declaration's locals so getEvents can tell whether the bird has
				// already eaten.
				birdEatFood = false;

				//-----------------------------------------------------------------------------------------//
				//---------------------------------Fields-[Interactions]-----------------------------------//
				//-----------------------------------------------------------------------------------------/

				birdWithKey = new GameSurface(Level_5.this.getLevelSurface("BirdWithKey", false), 579, 483, this);

				birdWithKey.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						// Feeding needs the bird food selected; the bird surface and the food item
						// are removed and the key drops at 483,266.
						if (itemBirdFood.isChecked()) {
							birdWithKey.remove();
							itemBirdFood.remove();
							birdEatFood = true;
							addCatchable(itemKey.getCatchable(), 483, 266);
						}
					}
				});
			}

			@Override
			public void getEvents() {
				// Once the bird has eaten, its surface is gone and cannot drop the key again, so
				// getEvents puts the key back each time it runs until it is captured.
				if (birdEatFood) {
					if (!itemKey.isCaptured())
						addCatchable(itemKey.getCatchable(), 483, 266);
				}
			}

			//-----------------------------------------------------------------------------------------//
			//-----------------------------------------------------------------------------------------//
		};

		//-----------------------------------------------------------------------------------------//
		//-----------------------------------------------------------------------------------------//

		scnLock = new Scene("Lock", this) {
			
			// -----------------------------------------------------------------------------------------//
			// -------------------------------------GameSurface-[Scene]---------------------------------//
			// -----------------------------------------------------------------------------------------/

			// Aqui três listas compostas de Labels foram criadas para trabalhar todos os numeros
			// do complexo projeto da fechadura. Elas estão diretamente relacionadas com os arrays
			// int[] logo abaixo.
			Label firstNumbers[],
					secondNumbers[],
					thirdNumbers[];

			// ---

			// Uma para cada numero, onde o intuito da mecânica é passar cada índice de 1 à 9.
			int firstNumbersIndex[],
					secondNumbersIndex[],
					thirdNumbersIndex[];
			
			// Este objeto LabelStyle será utilizado para criar um padrão na customização dos labels.
			Label.LabelStyle numberStyle;

			//-----------------------------------------------------------------------------------------//
			//---------------------------------Fields-[Interactions]-----------------------------------//
			//-----------------------------------------------------------------------------------------/
			
			// Verdadeiro após a colocação de uma das chaves; com a segunda chave os últimos números aparecem.
			boolean oneKeyInLock;
			
			// Botões
			ImageButton putSmallKey,
					putKey;
			
			// Segmento de trabalho (Chaves gigantes dentro da fechadura)
			GameSurface smallKey,
					key;
			
			// Segmento de trabalho (Sinal de que a combinação está certa)
			GameSurface redLight;

			@Override
			public void declaration() {
				
				// Becomes true after the first key is placed; the second key, whichever it is,
				// reveals the third row.
				oneKeyInLock = false;
				// The font has to be loaded before getFont reads it for numberStyle below.
				Level_5.this.loadFont("lockDoorNumbers");
				putSmallKey = new ImageButton(Level_5.this.styTouchButton);
				putKey = new ImageButton(Level_5.this.styTouchButton);

				// Rows one and three start at 0 and can be changed by the player; row two is fixed
				// at 1, 9, 7 and never gets a listener, so it only displays those values.
				firstNumbersIndex = new int[3];
				for (int i = 0; i < firstNumbersIndex.length; i++) {
					firstNumbersIndex[i] = 0;
				}
				secondNumbersIndex = new int[3];
				secondNumbersIndex[0] = 1;
				secondNumbersIndex[1] = 9;
				secondNumbersIndex[2] = 7;

				// É definido 0 à cada índice para poupar espaço no código em vez de escrever: secondNumbersIndex[0] = 0;
				thirdNumbersIndex = new int[3];
				for (int i = 0; i < thirdNumbersIndex.length; i++) {
					thirdNumbersIndex[i] = 0;
				}

				numberStyle = new Label.LabelStyle(Level_5.this.getFont("lockDoorNumbers"), Color.WHITE);

				firstNumbers = new Label[3];
				for (int i = 0; i < firstNumbers.length; i++) {
					firstNumbers[i] = new Label(" " + firstNumbersIndex[i], numberStyle);
					// k is a final copy of i so each listener edits its own digit.
					final int k = i;
					firstNumbers[i].addListener(new ClickListener() {
						public void clicked(InputEvent event, float x, float y) {
							// Digits cycle 1 to 9: from 0 the first tap gives 1, and from 9 the
							// next tap wraps to 1, so 0 appears only after a reset. Reaching 4
							// from 0 takes four taps.
							if (firstNumbersIndex[k] < 9) {
								++firstNumbersIndex[k];
							} else {
								firstNumbersIndex[k] = 1;
							}

							firstNumbers[k].setText(" " + firstNumbersIndex[k] + " ");

							// The code is checked after every tap on row one or row three and
							// needs 4, 2, 9 in the first row and 6, 2, 6 in the third; on a match
							// the red light shows and openDoor is put on the main scene.
							if (firstNumbersIndex[0] == 4 &&
									firstNumbersIndex[1] == 2 &&
									firstNumbersIndex[2] == 9 &&
									thirdNumbersIndex[0] == 6 &&
									thirdNumbersIndex[1] == 2 &&
									thirdNumbersIndex[2] == 6) {

								addActor(redLight);
								scnPrincipal.addActor(openDoor);
							}

						}
					});
				}

				secondNumbers = new Label[3];
				for (int i = 0; i < secondNumbers.length; i++) {
					secondNumbers[i] = new Label(secondNumbersIndex[i] + "", numberStyle);
				}

				// Para ClickListener funcionar ficando dentro do loop for, um int k é utilizado para passar
				// o índice atual onde extraído para uso dos conjuntos da classe ClickListener.
				thirdNumbers = new Label[3];
				for (int i = 0; i < thirdNumbers.length; i++) {
					thirdNumbers[i] = new Label(" " + thirdNumbersIndex[i] + " ", numberStyle);
					final int k = i;
					thirdNumbers[i].addListener(new ClickListener() {
						public void clicked(InputEvent event, float x, float y) {
							if (thirdNumbersIndex[k] < 9) {
								++thirdNumbersIndex[k];
							} else {
								thirdNumbersIndex[k] = 1;
							}

							thirdNumbers[k].setText(" " + thirdNumbersIndex[k] + " ");

							// Same check as in the first row's listener, so the last digit set in
							// either row can complete the code.
							if (firstNumbersIndex[0] == 4 &&
									firstNumbersIndex[1] == 2 &&
									firstNumbersIndex[2] == 9 &&
									thirdNumbersIndex[0] == 6 &&
									thirdNumbersIndex[1] == 2 &&
									thirdNumbersIndex[2] == 6) {

								addActor(redLight);
								scnPrincipal.addActor(openDoor);
							}

						}
					});
				}

				smallKey = new GameSurface(Level_5.this.getLevelSurface("SmallKey", true), 414, 690);
				key = new GameSurface(Level_5.this.getLevelSurface("Key", true), 755, 690);
				redLight = new GameSurface(Level_5.this.getLevelSurface("RedLight", false), 740, 240);
				
				putSmallKey.setColor(0, 0, 0, 0);
				putKey.setColor(0, 0, 0, 0);

				putSmallKey.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						// The small key needs itemSmallKey selected and always reveals the first
						// row; if the other key is already in, the third row appears as well.
						if (itemSmallKey.isChecked()) {
							putSmallKey.remove();
							itemSmallKey.remove();
							addActor(smallKey);
							if (!oneKeyInLock) {
								oneKeyInLock = true;
							} else {
								for (int i = 0; i < thirdNumbers.length; i++) {
									addActor(thirdNumbers[i]);
								}
							}
							for (int i = 0; i < firstNumbers.length; i++) {
								addActor(firstNumbers[i]);
							}
						}
					}
				});

				putKey.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						if (itemKey.isChecked()) {
							putKey.remove();
							itemKey.remove();
							// Mirrors the small key's listener, but this key reveals the second
							// row.
							addActor(key);
							if (!oneKeyInLock) {
								oneKeyInLock = true;
							} else {
								for (int i = 0; i < thirdNumbers.length; i++) {
									addActor(thirdNumbers[i]);
								}
							}
							for (int i = 0; i < secondNumbers.length; i++) {
								addActor(secondNumbers[i]);
							}
						}
					}
				});

				putSmallKey.setPosition(360, 650);
				putKey.setPosition(690, 650);

				firstNumbers[0].setPosition(320, 510);
				firstNumbers[1].setPosition(385, 510);
				firstNumbers[2].setPosition(453, 510);

				secondNumbers[0].setPosition(673, 515);
				secondNumbers[1].setPosition(743, 515);
				secondNumbers[2].setPosition(808, 515);

				thirdNumbers[0].setPosition(385, 275);
				thirdNumbers[1].setPosition(478, 275);
				thirdNumbers[2].setPosition(570, 275);

				addActor(putSmallKey);
				addActor(putKey);
			}

			@Override
			public void getEvents() {
				// Resets rows one and three to 0 in both the labels and the index arrays, so the
				// code must be entered again; one loop serves both label rows because each has
				// length 3.
				for (int i = 0; i < firstNumbers.length; i++) {
					firstNumbers[i].setText(" 0 ");
					thirdNumbers[i].setText(" 0 ");
				}
				for (int i = 0; i < firstNumbersIndex.length; i++) {
					firstNumbersIndex[i] = 0;
				}
				for (int i = 0; i < thirdNumbersIndex.length; i++) {
					thirdNumbersIndex[i] = 0;
				}
			}

			//-----------------------------------------------------------------------------------------//
			//-----------------------------------------------------------------------------------------//
		};

		//-----------------------------------------------------------------------------------------//
		//-----------------------------------------------------------------------------------------//
		
		scnDiana = new Scene("Diana", this) {
		};

		//-----------------------------------------------------------------------------------------//
		//-----------------------------------------------------------------------------------------//
		
		scnColorCabinet = new Scene("ColorCabinet", this) {
			
			// -----------------------------------------------------------------------------------------//
			// -------------------------------------GameSurface-[Scene]---------------------------------//
			// -----------------------------------------------------------------------------------------/

			// Segmentos de trabalho (Botão colorido onde será necessário girar e
			// o segmento do portão aberto com o alimento do pássaro lá dentro).
			MyActor coloredButton[];
			GameSurface surfaceColorCabinetOpen;
			
			// Array Utilizado para guardar os indices iniciais e posteriores dos actors
			int positionIndex[];
			
			@Override
			public void declaration() {

				// Only the arrays and the open surface are made here; the buttons themselves are
				// built in getEvents, so coloredButton holds nulls until it first runs.
				coloredButton = new MyActor[4];
				positionIndex = new int[4];

				surfaceColorCabinetOpen =
						new GameSurface(Level_5.this.getLevelSurface("ColorCabinetOpen", false), 170, 216);
			}

			// The buttons are rebuilt every time getEvents runs, and the old ones leave. Their rotation
			// therefore starts at zero again, which matches positionIndex being reset to 1. The
			// open cabinet is also removed, so the puzzle has to be solved again.
			@Override
			public void getEvents() {

				positionIndex[0] = 1;
				positionIndex[1] = 1;
				positionIndex[2] = 1;
				positionIndex[3] = 1;
				
				surfaceColorCabinetOpen.remove();
				
				// Cada botão recebe seu próprio listener, assim como o thirdNumbers da cena Lock.
				for (int i = 0; i < coloredButton.length; i++) {
					// Old buttons are taken off the scene before being replaced; on the first run
					// the slots are still null, hence the check.
					if (coloredButton[i] != null) coloredButton[i].remove();
					coloredButton[i] = new MyActor(Level_5.this.getTexture(
							Level_5.this.getGraphicsFolder() + "coloredButton.png"));
					// Origin at the centre so rotate turns each button around its middle.
					coloredButton[i].setOrigin(coloredButton[i].getWidth() / 2, coloredButton[i] .getHeight() / 2);
					final int k = i;
					coloredButton[i].addListener(new ClickListener() {
						public void clicked(InputEvent event, float x, float y) {
							// Each tap turns the button 60 degrees and steps positionIndex through
							// 1 to 6, wrapping from 6 to 1, so index n means n-1 steps of 60
							// degrees from the start.
							coloredButton[k].rotate(60);
							if (positionIndex[k] > 5) {
								positionIndex[k] = 1;
							} else {
								positionIndex[k]++;
							}
							
							// The target 3, 1, 5, 2 means 2, 0, 4 and 1 taps from a fresh start,
							// that is 120, 0, 240 and 60 degrees; the bird food is offered only
							// while it is not captured.
							if (positionIndex[0] == 3 &&
									positionIndex[1] == 1 &&
									positionIndex[2] == 5 &&
									positionIndex[3] == 2) {
								addActor(surfaceColorCabinetOpen);
								if (!itemBirdFood.isCaptured()) {
									addCatchable(itemBirdFood.getCatchable(), 540, 400);
								}
							}

							// Logs the four indices after every tap.
							Gdx.app.log("Entrada", " " + positionIndex[0]
									+ " " + positionIndex[1]
									+ " " + positionIndex[2]
									+ " " + positionIndex[3]);
						}
					});
					positionIndex[i] = 1;
				}
				coloredButton[0].setPosition(370, 412);
				coloredButton[1].setPosition(505, 412);
				coloredButton[2].setPosition(640, 412);
				coloredButton[3].setPosition(773, 412);

				for (int i = 0; i < coloredButton.length; i++) {
					addActor(coloredButton[i]);
				}
			}

			//-----------------------------------------------------------------------------------------//
			//-----------------------------------------------------------------------------------------//
		};

		//-----------------------------------------------------------------------------------------//
		//-----------------------------------------------------------------------------------------//

		scnRoom = new Scene("Room", this) {
		};

		//-----------------------------------------------------------------------------------------//
		//-----------------------------------------------------------------------------------------//
		
		scnLowestCabinet = new Scene("LowestCabinet", this) {
		};

		//-----------------------------------------------------------------------------------------//
		//-----------------------------------------------------------------------------------------//
		
		scnLowestCabinetZoom = new Scene("LowestCabinetZoom", this) {
			
			// -----------------------------------------------------------------------------------------//
			// -------------------------------------GameSurface-[Scene]---------------------------------//
			// -----------------------------------------------------------------------------------------/

			// Segmentos de trabalho (Madeiras e armário aberto onde estará localizado a chave pequena que
			// abre a fechadura).
			MyActor woods[];
			GameSurface lowerCabinetOpen;
			
			// Array utilizado para guardar indices para os segmentos.
			int indexs[];
			
			// Utilizada para determinar o estado true ou false do gabinete.
			boolean isOpen;
			
			
			@Override
			public void declaration() {

				// Unlike the color buttons, the planks are created once here; getEvents only
				// resets their state and places them.
				woods = new MyActor[4];
				indexs = new int[4];
				isOpen = false;
				
				for (int i = 0; i < indexs.length; i++) {
					indexs[i] = 1;
				}
				
				for (int j = 0; j < woods.length; j++) {
					woods[j] = new MyActor(Level_5.this.getTexture(Level_5.this.getGraphicsFolder() + "wood1.png"));
					final int k = j;
					woods[j].addListener(new ClickListener() {
						public void clicked(InputEvent event, float x, float y) {
							// Each plank cycles wood1, wood2, wood3 and back to wood1, following
							// indexs.
							if (indexs[k] < 3) {
								++indexs[k];
							} else {
								indexs[k] = 1;
							}
							// The position is saved before setRegion and restored after it, so
							// swapping the texture leaves the plank where it was.
							float posx = woods[k].getX();
							float posy = woods[k].getY();
							woods[k].setRegion(Level_5.this.getTexture(
									Level_5.this.getGraphicsFolder() + "wood" + indexs[k]
									+ ".png"));
							woods[k].setPosition(posx, posy);
							// isOpen stops the open cabinet and small key from being added again
							// if the planks are moved after solving. The target 3, 2, 1, 3 means
							// 2, 1, 0 and 2 taps from the reset state.
							if (!isOpen) {
								if (indexs[0] == 3 &&
										indexs[1] == 2 &&
										indexs[2] == 1 &&
										indexs[3] == 3) {

									addActor(lowerCabinetOpen);

									if (!itemSmallKey.isCaptured())
										addCatchable(itemSmallKey.getCatchable(), 550, 350);

									isOpen = true;
								}
							}
						}
					});
				}
				// Assigned after the listeners are built; they read it only when tapped, by which
				// time it is set.
				lowerCabinetOpen = new GameSurface(Level_5.this.getLevelSurface("LowerCabinetOpen", false), 288, 216);
			}

			@Override
			public void getEvents() {

				// Resets the puzzle: the cabinet closes, the flag clears and every index returns
				// to 1 to match the wood1 texture set below.
				lowerCabinetOpen.remove();
				isOpen = false;
				
				for (int i = 0; i < indexs.length; i++) {
					indexs[i] = 1;
				}
				
				// Positions are set before the loop below, which reads them back around setRegion.
				woods[0].setPosition(360, 570);
				woods[1].setPosition(470, 570);
				woods[2].setPosition(580, 570);
				woods[3].setPosition(690, 570);

				for (int j = 0; j < woods.length; j++) {
					float posx = woods[j].getX();
					float posy = woods[j].getY();
					woods[j].setRegion(Level_5.this.getTexture(
							Level_5.this.getGraphicsFolder() + "wood1.png"));
					woods[j].setPosition(posx, posy);
				}
				for (int i = 0; i < woods.length; i++) {
					addActor(woods[i]);
				}
			}

			//-----------------------------------------------------------------------------------------//
			//-----------------------------------------------------------------------------------------//
		};

		//-----------------------------------------------------------------------------------------//
		//-----------------------------------------------------------------------------------------//
		
		scnJars = new Scene("Jars", this) {
		};

		//-----------------------------------------------------------------------------------------//
		//-----------------------------------------------------------------------------------------//
		
		scnPaper = new Scene("Paper", this) {
			
			// -----------------------------------------------------------------------------------------//
			// -------------------------------------GameSurface-[Scene]---------------------------------//
			// -----------------------------------------------------------------------------------------/

			// Segmento de trabalho (Aqui está a Surface que aparecerá caso o jogador consiga colorir com o
			// lápis o papel).
			GameSurface invisibleMessage;
			
			// Propriedade da cor, utilizada para alterar a opacidade da mensagem em caso de funcionalidade correta.
			float invi;

			@Override
			public void declaration() {

				invisibleMessage =
						new GameSurface(Level_5.this.getLevelSurface("InvisibleMessage", true), 450, 350);
				// The message starts fully transparent and only becomes visible through drags.
				invi = 0;
				invisibleMessage.setColor(0, 0, 0, invi);
				invisibleMessage.addListener(new DragListener() {
					
					// Start point of the current drag in the surface's local coordinates.
					float posiX, posiY;
					@Override
					public void dragStart(InputEvent event, float x, float y,
							int pointer) {
						posiX = x;
						posiY = y;
					}

					@Override
					public void dragStop(InputEvent event, float x, float y,
							int pointer) {
						if (itemPencil.isChecked()) {
							// A drag counts only with the pencil selected and a move of more than
							// 30 in both x and y. From 10,10 to 50,45 adds 0.2 alpha, while 10,10
							// to 100,20 does not, since y moved only 10. About five counting drags
							// bring alpha to 1.
							if (Math.abs(posiX - x) > 30 && Math.abs(posiY - y) > 30) {
								invi = invi + 0.2f;
								invisibleMessage.setColor(0, 0, 0, invi);
							}
						}
					}

				});
				addActor(invisibleMessage);
			}

			//-----------------------------------------------------------------------------------------//
			//-----------------------------------------------------------------------------------------//
		};

		//-----------------------------------------------------------------------------------------//
		//-----------------------------------------------------------------------------------------//
		
		scnBet = new Scene("Bet", this) {

			@Override
			public void getEvents() {
				// The orange card is offered each time getEvents runs, until it is captured.
				if (!itemOrangeCard.isCaptured()) {
					addCatchable(itemOrangeCard.getCatchable(), 450, 400);
				}
			}

			//-----------------------------------------------------------------------------------------//
			//-----------------------------------------------------------------------------------------//
		};

		//-----------------------------------------------------------------------------------------//
		//-----------------------------------------------------------------------------------------//
		
		scnBicycle = new Scene("Bicycle", this) {

			@Override
			public void getEvents() {
				// The lila card is offered the same way, until it is captured.
				if (!itemLilaCard.isCaptured()) {
					addCatchable(itemLilaCard.getCatchable(), 590, 550);
				}
			}
		};
	}

	// --------------------------------- ITENS -----------------------------------//

	/**
	 * Items nesta fase: chave, lápis, chave pequena, comida do pássaro e os
	 * cartões lilás e laranja. Neste método os itens são instanciados e cada
	 * um recebe o seu slot.
	 */
	@Override
	public void loadItems() {
		// The flags are passed as given; only the key differs from the others, in its fourth
		// argument.
		itemKey = new Item("Key", true, this, false, true);
		itemPencil = new Item("Pencil", true, this, true, true);
		itemSmallKey = new Item("SmallKey", true, this, true, true);
		itemBirdFood = new Item("BirdFood", true, this, true, true);
		itemLilaCard = new Item("LilaCard", true, this, true, true);
		itemOrangeCard = new Item("OrangeCard", true, this, true, true);

		// The key and the bird food share SLOT3, and the pencil and the lila card share SLOT1.
		itemKey.inSlot(Item.SLOT3);
		itemPencil.inSlot(Item.SLOT1);
		itemSmallKey.inSlot(Item.SLOT4);
		itemBirdFood.inSlot(Item.SLOT3);
		itemLilaCard.inSlot(Item.SLOT1);
		itemOrangeCard.inSlot(Item.SLOT2);
	}
}
