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

/**
 * Level 6 screen. It builds every camera Scene, attaches each one to its parent scene at a fixed
 * offset, and wires the puzzle chain. The combined item opens the car and reveals the blue lion.
 * The fridge code shows the yellow lion, and the pyramid code reveals the red lion. Placing all
 * three lions opens the drawer with the key, and the key shows the open door that leads to the
 * next level.
 */
public class Level_6 extends LevelScreen implements Screen {

    /**
     * Constructor de Level_6.
     *
     * @param game Elemento Padre. la pantalla de juego, proporcionada por
     * LevelScreen, para que las los Listener puedan realizar sus funciones
     * completas.
     *
     * @param w Ancho de pantalla.
     * @param h Alto de la pantalla.
     *
     */
    public Level_6(MyGame game, float w, float h) {
        super(game, w, h);             //LLamamos a las cosas que estan en el LevelScreen

        // Scenes are built before items. Items are only referenced inside listeners and getEvents,
        // which run after this constructor has assigned them in loadItems.
        loadScenes();       //primero llenamos espacios para todas las escenas
        loadItems();        //despues todos los items que se encuentran en este escenario

        levelSkin = new Skin();

        //esta parte forma las Listas de los ACTORES (entre GameSurface y Scene) para poder determinar el acomodo y los actores padre
        scn1Carro.addParent(scnPrincipal, 74, 290, false);
        scn2Refri.addParent(scnPrincipal, 104, 490, false);
        scn2RefriTablero.addParent(scn2Refri, 570, 480, false);
        scn3Leon.addParent(scnPrincipal, 95, 620, false);
        scn4Repisa.addParent(scnPrincipal, 300, 480, false);
        scn4Madera.addParent(scn4Repisa, 565, 480, false);
        scn5Cerrojo.addParent(scnPrincipal, 680, 425, false);
        scn6Cuadro.addParent(scnPrincipal, 810, 565, false);
        scn7Mueble.addParent(scnPrincipal, 960, 400, false);
        scn7Cajon.addParent(scn7Mueble, 520, 635, false);
        scn8Mesa.addParent(scnPrincipal, 995, 255, false);
        scn8MesaPiramide.addParent(scn8Mesa, 480, 440, false);
        scn9superior.addParent(scnPrincipal, 520, 660, false);

        //Inicializa este elemento, el combine solo se hara visible mas adelante
        itemCombined = new Item("TowCombined", true, this, true, false);  //combine listo para slot 5

        // The combined item uses slot 5, the same slot as itemPata. addNewItem removes itemPata
        // before adding this one, so the two never appear together.
        itemCombined.inSlot(Item.SLOT5);
        /*
         * ahora pasamos a las DECLARACIONES solo para Level_6 que puedan usar muchas escenas y que no se necesite dentro de las declaraciones de cada escena. 
         * boolean para usar en esta pantalla, se declaran aqui
         */
        fridgeOpen = false;            //nos indica si el refri 2 esta abierto o cerrado.
        // These two flags toggle on every click of their item. The combined item is only created
        // while both are true at the same time.
        pataChecked = false;
        gataChecked = false;
        // This stays false until verificateAllLions sees all three entries of leonesPuestos set.
        // Nothing sets it back to false.
        cajonOpen = false;             //indica si ya se colocaron los tres leones

        //para facilitarnos la declaracion de las Label en todos los escenarios, aqui las inicializamos.
        levelSkin.add("codefont", new BitmapFont(Gdx.files.internal("fnt/codefont.fnt"), Gdx.files.internal("fnt/codefont.png"), false));
        levelSkin.add("mini", new BitmapFont(Gdx.files.internal("fnt/mini.fnt"), Gdx.files.internal("fnt/mini.png"), false));
        codeStyleText = new Label.LabelStyle();
        codeStyleText.font = levelSkin.getFont("codefont");
        codeStyleText.fontColor = Color.WHITE;

        codeStyleTextMini = new Label.LabelStyle();
        codeStyleTextMini.font = levelSkin.getFont("mini");
        codeStyleTextMini.fontColor = Color.WHITE;

        //Declaramos la cantidad de numeros de la PIRAMIDE DE LA MESA
        numberCodes = new int[10];
        numPiramideMini = new Label[10];
        leonesPuestos = new boolean[3];

        //Desactivamos los leones puestos;
        for (int i = 0; i < leonesPuestos.length; i++) {
            leonesPuestos[i] = false;
        }

        //Formaremos ya el codigo de la piramide
        for (int i = 0; i < numberCodes.length; i++) {
            numberCodes[i] = 0;  //primero limpiando todo
        }
        //valores fijos de la piramide
        numberCodes[0] = 3456;
        numberCodes[1] = 27;
        numberCodes[2] = 54;
        numberCodes[7] = 3;
        numberCodes[8] = 3;

        //LUEGO se formará la primera escena a mostrar en esta pantalla de juego, de ahi las otras surgirán.
        addScene(scnPrincipal);

        /*
         * luego utilizaremos los LISTENER de los items para crear el item combinado
         */
        itemPata.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                //cuando hacemos click en pata
                if (!pataChecked) {
                    pataChecked = true;
                } else {
                    pataChecked = false;
                }

                // Clicking the same item twice switches its flag back off. The combine only
                // triggers when the second item is clicked while the first is still on.
                if (pataChecked && gataChecked) {
                    addNewItem();
                }
            }
        });

        itemGata.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!gataChecked) {
                    gataChecked = true;
                } else {
                    gataChecked = false;
                }

                if (pataChecked && gataChecked) {
                    addNewItem();
                }
            }

        });

    }

    /*
     * este sera el metodo para crear el item unificado dentro del mismo nivel 6, agregando el itemCombined.
     * 
     * se usa cuando se juntan los dos
     */
    public void addNewItem() {
        //entonces recogemos los items existentes. Los quitamos por que lo usaremos
        itemPata.remove();
        // Both parts leave the inventory before the combined item is added, which keeps slot 5
        // from holding two items.
        itemGata.remove();

        //en su lugar agregamos el item combinado
        addActor(itemCombined);
    }

    /* 
     * este metodo sera parte del proceso para poder solucionar el problema del cadena de colocar los leones. 
     * Sera una revision que nos indicara cuando los tres leones estan puestos para darnos como verdadero.
     */
    public void verificateAllLions() {
        //con el solucionamos estamos buscando saber si los tres estan activados.
        if (leonesPuestos[0] && leonesPuestos[1] && leonesPuestos[2]) {
            cajonOpen = true;
        }
    }

    /*aqui en el implements de loadScenes se envia el escenario y cada uno de sus elementos dentro de una pantalla preparada
     *que sera reconocida como hija de la clase Scene
     *
     * cada Scene es una representacion de uno de los movimientos de la camara en un juego de "Escape Room"
     */
    @Override
    public void loadScenes() {

        /*
         * esta primera, que sera la escena 1, siempre será la pantalla principal
         *
         * en las pantallas se necesitara cargar el nombre de las imagenes, usando getLevelSurface, que traera el valor del nombre dado en el LevelScreen.
         * el elemento debe ser de clase GameSurface
         */
        scnPrincipal = new Scene("Default", this) {
            //GameSurface declaration --------------
            //dentro de cada Scene se añade el overclass con los elementos a mostrar en esa misma pantalla
            @Override
            public void declaration() {

                pantallaAzulChiquita = new GameSurface(getLevelSurface("PantallaAzulChiquita", false), 167, 560);

                DefaultLionRed = new GameSurface(getLevelSurface("PrincipalLeonRojo", false), 985, 480);
                DefaultLionRed.setVisible(false);

                DefaultLionBlue = new GameSurface(getLevelSurface("PrincipalLeonAzul", false), 978, 424);
                DefaultLionBlue.setVisible(false);

                DefaultLionYellow = new GameSurface(getLevelSurface("PrincipalLeonAmarillo", false), 969, 385);
                DefaultLionYellow.setVisible(false);

                openDoor = new GameSurface(getLevelSurface("OpenDoor", false), 445, 323);

                gata = new GameSurface(getLevelSurface("1CarroGata1", false), SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
                gata.addListener(new ClickListener() {
                    public void clicked(InputEvent event, float x, float y) {
                        //cada uno de estos sera el mismo proceso para abrir una camara nueva
                        scnPrincipal.remove();
                        addScene(scn1Carro);

                        //activando todo lo necesario.
                        btnBackScreen.setVisible(true);
                        scn1Carro.setItsOnScreen(true);

                        // The catchable is only re-added while the item is uncaptured, so entering
                        // the scene again after picking it up does not bring it back.
                        if (!itemBlueLion.isCaptured()) {
                            scn1Carro.addCatchable(itemBlueLion.getCatchable(), 527, 412);
                        }
                    }
                });

                openDoor.addListener(new ClickListener() {
                    public void clicked(InputEvent event, float x, float y) {
                        //la puerta abierta lleva al siguiente nivel
                        game.gotoNextLevel();
                    }
                });

                //Definimos las que apareceran y desapareceran cuando sea necesario
                pantallaAzulChiquita.setVisible(false);
                gata.setVisible(false);
                openDoor.setVisible(false);

                //una vez declaradas, las cargamos con el ACTOR PADRE para mostrarse en Game. -------
                addActor(pantallaAzulChiquita);
                addActor(gata);
                addActor(openDoor);
                addActor(DefaultLionBlue);
                addActor(DefaultLionRed);
                addActor(DefaultLionYellow);

            }

        };

        scn1Carro = new Scene("1Carro", this) {
            GameSurface carroGata2;

            @Override
            public void declaration() {
                carroGata2 = new GameSurface(getLevelSurface("1CarroGata2", false), SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);
                carroGata2.setVisible(false);

                getBackground().addListener(new ClickListener() {
                    public void clicked(InputEvent event, float x, float y) {
                        //segun sea el valor de la condicion
                        if (itemCombined.isChecked()) {
                            gata.setVisible(true);
                            carroGata2.setVisible(true);

                            itemCombined.remove();

                            if (!itemBlueLion.isCaptured()) {
                                addCatchable(itemBlueLion.getCatchable(), 527, 412);
                            }
                        }
                    }

                });
                addActor(carroGata2);
            }

        };

        scn2Refri = new Scene("2Refri", this) {

            GameSurface RefriAbierta;

            @Override
            public void declaration() {

                RefriAbierta = new GameSurface(getLevelSurface("2RefriAbierta", false), SUBSCREEN_POSITION_X, SUBSCREEN_POSITION_Y);

                pantallaAzul = new GameSurface(getLevelSurface("2PantallaAzul", false), 588, 550);

                // Clicking the open fridge closes it again and takes the yellow lion catchable out
                // of the scene.
                RefriAbierta.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        RefriAbierta.setVisible(false);
                        pantallaAzul.setVisible(true);
                        getCatchable().remove();
                    }
                }
                );

                addActor(RefriAbierta);
                addActor(pantallaAzul);

                RefriAbierta.setVisible(false);

                // fridgeOpen is read when the scene is declared, so the blue screen matches
                // whatever state the code panel left.
                if (fridgeOpen) {
                    pantallaAzul.setVisible(true);
                } else {
                    pantallaAzul.setVisible(false);
                }

                // The fridge only opens after the correct code has set fridgeOpen. Otherwise,
                // clicks on the background do nothing.
                getBackground().addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        //segun sea el valor de la condicion
                        if (fridgeOpen) {
                            RefriAbierta.setVisible(true);
                            pantallaAzul.setVisible(false);

                            if (!itemYellowLion.isCaptured()) {
                                addCatchable(itemYellowLion.getCatchable(), 497, 375);
                            }
                        }
                    }

                });
            }

        };

        scn2RefriTablero = new Scene("2RefriTablero", this) {

            GameSurface pantallaRoja;
            int[] codes;
            Label[] enterCode;

            @Override
            public void declaration() {
                pantallaRoja = new GameSurface(getLevelSurface("2PantallaRoja", false), 297, 650);
                addActor(pantallaRoja);

                enterCode = new Label[4];      //el numero de digitos 
                codes = new int[4];         //el numero de digitos

                codes[0] = 0;   //los siguientes seran los numeros por defecto que llevara la base.
                codes[1] = 0;
                codes[2] = 0;
                codes[3] = 0;

                for (int i = 0; i < enterCode.length; i++) {

                    enterCode[i] = new Label(" " + codes[i] + " ", codeStyleText);

                    // The listener needs the digit index after the loop has moved on. The loop
                    // variable i changes, so a final copy is captured for each label.
                    final int k = i;    //siempre el K será indicado para determinar el actor
                    //cada uno dentro de enterCode[k]
                    enterCode[i].addListener(new ClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            // Each click steps a digit through 0 to 9 and wraps around. For
                            // example, a click on 9 gives 0, so ten clicks return a digit to where
                            // it started.
                            if (codes[k] < 9) {
                                codes[k]++;
                            } else {
                                codes[k] = 0;
                            }
                            enterCode[k].setText(" " + codes[k] + " ");

                            // Only the digits 4, 6, 9, 2 in this order unlock the fridge. Any
                            // click that leaves a different combination turns fridgeOpen back to
                            // false and hides both blue screens, even after the fridge was solved.
                            if (codes[0] == 4 && codes[1] == 6 && codes[2] == 9 && codes[3] == 2) {
                                pantallaRoja.setVisible(false);
                                pantallaAzul.setVisible(true);
                                pantallaAzulChiquita.setVisible(true);
                                fridgeOpen = true;
                            } else {
                                pantallaRoja.setVisible(true);
                                pantallaAzul.setVisible(false);
                                pantallaAzulChiquita.setVisible(false);
                                fridgeOpen = false;
                            }
                        }
                    }
                    );
                    addActor(enterCode[i]);
                }

                // The digit labels are spaced 150 units apart on one row.
                enterCode[0].setPosition(273, 480);
                enterCode[1].setPosition(423, 480);
                enterCode[2].setPosition(573, 480);
                enterCode[3].setPosition(723, 480);

            }

        };

        scn3Leon = new Scene("3Leon", this) {

            GameSurface leonCostado;

            @Override
            public void declaration() {
                leonCostado = new GameSurface(getLevelSurface("3Leon", false), 230, 216);

                // Clicking the lion image hides it, and clicking the background shows it again, so
                // the close-up toggles.
                leonCostado.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        leonCostado.setVisible(false);
                    }
                }
                );
                addActor(leonCostado);
                leonCostado.setVisible(false);

                getBackground().addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        leonCostado.setVisible(true);
                    }
                });

                addActor(leonCostado);
            }

        };

        scn4Repisa = new Scene("4Repisa", this) {

            @Override
            public void declaration() {

            }

            // The pata catchable is placed from getEvents instead of declaration, and only while
            // it is still uncaptured.
            @Override
            public void getEvents() {
                //como ahora se cargara hasta que se le indique, el item catchable sera colocado por medio de get event para que este se integre a esta camara aca tmbien.
                if (!itemPata.isCaptured()) {
                    addCatchable(itemPata.getCatchable(), 222, 369);
                }
            }

        };

        scn4Madera = new Scene("4Madera", this) {

            GameSurface MaderaAbierta;

            @Override
            public void declaration() {
                MaderaAbierta = new GameSurface(getLevelSurface("4MaderaAbierta", false), 378, 320);

                MaderaAbierta.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        MaderaAbierta.setVisible(false);
                    }
                }
                );
                addActor(MaderaAbierta);
                MaderaAbierta.setVisible(false);

                // This is the same show and hide toggle as the lion close-up. The open board
                // appears on a background click and hides when it is clicked itself.
                getBackground().addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        MaderaAbierta.setVisible(true);
                    }
                });

                addActor(MaderaAbierta);
            }

        };

        scn5Cerrojo = new Scene("5Cerrojo", this) {
            GameSurface keyinthePlace;

            @Override
            public void declaration() {
                keyinthePlace = new GameSurface(getLevelSurface("5Llave", true), 685, 358);

                keyinthePlace.setVisible(false);

                getBackground().addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {

                        // The key only works while it is the checked item. Using it shows the key
                        // in the lock and reveals openDoor on the main scene, which leads to the
                        // next level.
                        if (itemKey.isChecked()) {
                            keyinthePlace.setVisible(true);
                            openDoor.setVisible(true);
                        }
                    }
                });
                addActor(keyinthePlace);
            }

        };

        scn6Cuadro = new Scene("6Cuadro", this) {

        };

        scn7Mueble = new Scene("7Mueble", this) {
            GameSurface lionRed;
            GameSurface lionBlue;
            GameSurface lionYellow;
            ImageButton SpaceLionRed;
            ImageButton SpaceLionBlue;
            ImageButton SpaceLionYellow;

            @Override
            public void declaration() {

                lionRed = new GameSurface(getLevelSurface("7LeonRojo", false), 498, 535);
                lionRed.setVisible(false);

                SpaceLionRed = new ImageButton(styTouchButton);
                // A colour with zero alpha makes each button an invisible hit area over the spot
                // where a lion can be placed.
                SpaceLionRed.setColor(0.0f, 0.0f, 0.0f, 0.0f);
                SpaceLionRed.setPosition(520, 520);
                SpaceLionRed.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // Each spot accepts only its own coloured lion. Placing one also shows the
                        // matching lion on the main scene and marks its leonesPuestos entry before
                        // running the all-lions check.
                        if (itemRedLion.isChecked()) {
                            lionRed.setVisible(true);
                            itemRedLion.remove();
                            leonesPuestos[0] = true;
                            DefaultLionRed.setVisible(true);
                            verificateAllLions();
                        }
                    }
                });

                lionBlue = new GameSurface(getLevelSurface("7LeonAzul", false), 469, 395);
                lionBlue.setVisible(false);

                SpaceLionBlue = new ImageButton(styTouchButton);
                SpaceLionBlue.setColor(0.0f, 0.0f, 0.0f, 0.0f);
                SpaceLionBlue.setPosition(520, 400);
                SpaceLionBlue.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        if (itemBlueLion.isChecked()) {
                            lionBlue.setVisible(true);
                            itemBlueLion.remove();
                            DefaultLionBlue.setVisible(true);
                            leonesPuestos[1] = true;
                            verificateAllLions();

                        }
                    }
                });

                lionYellow = new GameSurface(getLevelSurface("7LeonAmarillo", false), 450, 258);
                lionYellow.setVisible(false);

                SpaceLionYellow = new ImageButton(styTouchButton);
                SpaceLionYellow.setColor(0.0f, 0.0f, 0.0f, 0.0f);
                SpaceLionYellow.setPosition(520, 270);
                SpaceLionYellow.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        if (itemYellowLion.isChecked()) {
                            lionYellow.setVisible(true);
                            itemYellowLion.remove();
                            DefaultLionYellow.setVisible(true);
                            leonesPuestos[2] = true;
                            verificateAllLions();
                        }
                    }
                });
                addActor(SpaceLionBlue);
                addActor(SpaceLionRed);
                addActor(SpaceLionYellow);

                addActor(lionBlue);
                addActor(lionYellow);
                addActor(lionRed);

            }

        };

        scn7Cajon = new Scene("7Cajon", this) {

            GameSurface cajon;

            @Override
            public void declaration() {

                cajon = new GameSurface(getLevelSurface("7Cajon", false), 51, 284);
                cajon.setVisible(false);
                addActor(cajon);

                getBackground().addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {

                        // The drawer stays shut until all three lions are placed. After that, a
                        // background click opens it and offers the key if it is not yet captured.
                        if (cajonOpen) {
                            cajon.setVisible(true);

                            if (!itemKey.isCaptured()) {
                                addCatchable(itemKey.getCatchable(), 327, 455);
                            }
                        }
                    }
                });

                cajon.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {

                        // Closing the drawer removes the key from view if it was not picked up.
                        // The next background click adds it back.
                        if (cajonOpen) {
                            cajon.setVisible(false);

                            if (!itemKey.isCaptured()) {
                                itemKey.getCatchable().remove();
                            }
                        }
                    }
                });

            }

        };

        scn8Mesa = new Scene("8Mesa", this) {

            @Override
            public void declaration() {
                for (int i = 0; i < numPiramideMini.length; i++) {
                    // The mini labels mirror numberCodes. A zero is shown as an asterisk, and the
                    // piramide listener keeps their text in step with the large labels.
                    if (numberCodes[i] != 0) {
                        numPiramideMini[i] = new Label(" " + numberCodes[i] + " ", codeStyleTextMini);
                    } else {
                        numPiramideMini[i] = new Label(" * ", codeStyleTextMini);
                    }

                    // This listener is added to the scene itself, not to the label, once for each
                    // loop pass. Any click on the table opens the pyramid close-up.
                    addListener(new ClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {

                            scnPrincipal.remove();
                            addScene(scn8MesaPiramide);

                            btnBackScreen.setVisible(true);
                            scn8MesaPiramide.setItsOnScreen(true);

                        }
                    });

                    addActor(numPiramideMini[i]);
                }

                // Entry 0 is never displayed, so only indices 1 to 9 get positions: rows of 2, 3
                // and 4.
                numPiramideMini[0].setVisible(false);

                numPiramideMini[1].setPosition(488, 540);
                numPiramideMini[2].setPosition(533, 540);

                numPiramideMini[3].setPosition(472, 495);
                numPiramideMini[4].setPosition(522, 495);
                numPiramideMini[5].setPosition(573, 495);

                numPiramideMini[6].setPosition(450, 450);
                numPiramideMini[7].setPosition(500, 450);
                numPiramideMini[8].setPosition(553, 450);
                numPiramideMini[9].setPosition(603, 450);
            }

            @Override
            public void getEvents() {
                if (!itemGata.isCaptured()) {
                    addCatchable(itemGata.getCatchable(), 823, 216);
                }
            }

        };

        scn8MesaPiramide = new Scene("8MesaPiramide", this) {

            GameSurface cajon;
            boolean alreadyOpen;

            @Override
            public void declaration() {
                alreadyOpen = false;

                cajon = new GameSurface(getLevelSurface("8MesaCajon", false), 195, 214);

                //Label aqui se habilita
                numPiramide = new Label[10];          //se sabe que el numero 0 no se necesita tambien
                for (int i = 0; i < numPiramide.length; i++) {
                    if (numberCodes[i] != 0) {
                        numPiramide[i] = new Label(" " + numberCodes[i] + " ", codeStyleText);
                    } else {
                        numPiramide[i] = new Label(" * ", codeStyleText);

                        final int k = i;
                        numPiramide[i].addListener(new ClickListener() {
                            @Override
                            public void clicked(InputEvent event, float x, float y) {
                                // This uses the same 0 to 9 wrap as the fridge code. Once an entry
                                // reaches 0 through clicking, it shows "0" instead of the initial
                                // asterisk.
                                if (numberCodes[k] < 9) {
                                    numberCodes[k]++;
                                } else {
                                    numberCodes[k] = 0;
                                }
                                numPiramide[k].setText(" " + numberCodes[k] + " ");
                                numPiramideMini[k].setText(" " + numberCodes[k] + " ");

                                // The pyramid is solved when entries 3, 4, 5, 6 and 9 read 3, 9,
                                // 6, 1 and 2. Entries 7 and 8 are fixed at 3 and cannot be edited.
                                if (numberCodes[3] == 3 && numberCodes[4] == 9 && numberCodes[5] == 6 && numberCodes[6] == 1 && numberCodes[9] == 2) {
                                    cajon.setVisible(true);
                                    alreadyOpen = true;

                                    if (!itemRedLion.isCaptured()) {
                                        addCatchable(itemRedLion.getCatchable(), 527, 288);
                                    }
                                } else {
                                    cajon.setVisible(false);
                                    // alreadyOpen stays true after the first solve. From then on,
                                    // every wrong combination removes the red lion catchable, and
                                    // a correct one adds it back if it is uncaptured.
                                    if (alreadyOpen) {
                                        getCatchable().remove();
                                    }
                                }
                            }
                        });
                    }

                    addActor(numPiramide[i]);
                }

                //este es siempre el numero 0, ignoramelo
                numPiramide[0].setVisible(false);

                numPiramide[1].setPosition(428, 640);
                numPiramide[2].setPosition(573, 640);

                numPiramide[3].setPosition(390, 510);
                numPiramide[4].setPosition(530, 510);
                numPiramide[5].setPosition(663, 510);

                numPiramide[6].setPosition(323, 400);
                numPiramide[7].setPosition(463, 400);
                numPiramide[8].setPosition(583, 400);
                numPiramide[9].setPosition(723, 400);

                //los que apareceran despues
                cajon.setVisible(false);

                // The drawer image is added last, so it is drawn above the digit labels.
                addActor(cajon);
            }

        };

        scn9superior = new Scene("Letrero", this) {

        };

    }

    //escenas (camaras) de este nivel
    private Scene scnPrincipal;
    private Scene scn1Carro;
    private Scene scn2Refri;
    private Scene scn2RefriTablero;
    private Scene scn3Leon;
    private Scene scn4Repisa;
    private Scene scn4Madera;
    private Scene scn5Cerrojo;
    private Scene scn6Cuadro;
    private Scene scn7Mueble;
    private Scene scn7Cajon;
    private Scene scn8Mesa;
    private Scene scn8MesaPiramide;
    private Scene scn9superior;

    //Luego declaraciones usadas en esta escenas
    Skin levelSkin;
    Label[] numPiramide;                            //referencia a los digitos piramide

    Label.LabelStyle codeStyleText;                   //este elemento sera para crear el TEXTO DEL CODIGO
    Label.LabelStyle codeStyleTextMini;                   //este elemento sera para crear el TEXTO DEL CODIGO
    int[] numberCodes;                              //los caracteres que hay en los numeros de piramide
    Label[] numPiramideMini;
    boolean[] leonesPuestos;                        //indica que leones ya estan colocados

    GameSurface gata;
    GameSurface openDoor;
    GameSurface pantallaAzul;
    GameSurface pantallaAzulChiquita;

    GameSurface DefaultLionRed;
    GameSurface DefaultLionBlue;
    GameSurface DefaultLionYellow;

    boolean fridgeOpen;                        //si este se abre, aparece la pantalla azul

    boolean pataChecked;
    boolean gataChecked;

    boolean cajonOpen;                    //si este se abre, podremos sacar la llave.

    //items aqui utilizados
    private Item itemBlueLion;
    private Item itemYellowLion;
    private Item itemRedLion;
    private Item itemGata;
    private Item itemPata;
    private Item itemCombined;
    private Item itemKey;                       //con esto obtendremos la llave de la puerta.

    //cargamos los items de este nivel y su slot
    @Override
    public void loadItems() {

        itemYellowLion = new Item("BigLion", true, this, true, true);
        itemBlueLion = new Item("MidLionBlue", true, this, true, true);
        itemRedLion = new Item("SmallLionPink", true, this, true, true);
        itemGata = new Item("Tow", true, this, false, true);
        itemPata = new Item("MetalPole", true, this, false, true);
        itemKey = new Item("Key", true, this, true, true);

        itemYellowLion.inSlot(Item.SLOT1);
        itemBlueLion.inSlot(Item.SLOT2);
        itemRedLion.inSlot(Item.SLOT3);
        itemGata.inSlot(Item.SLOT4);
        itemPata.inSlot(Item.SLOT5);
        // The key shares slot 1 with the yellow lion.
        itemKey.inSlot(Item.SLOT1);
    }

    @Override
    public void dispose() {
        super.dispose();
        levelSkin.dispose();
    }

}
