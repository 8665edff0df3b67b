package com.dradetix.canyouescapeoriginal;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * La clase de los Items, que lleva dentro un catchable y la naturaleza de como
 * debe ser cogido
 */
 public class Item extends ImageButton {

    //Constantes de los slots del item
    public static final int SLOT1 = 1;
    /**
     * Slot numbers run from 1 to 5 and are mapped to coordinates in inSlot.
     */
    public static final int SLOT2 = 2;
    public static final int SLOT3 = 3;
    public static final int SLOT4 = 4;
    public static final int SLOT5 = 5;

    //Indica si el elemento fue capturado
    private boolean itemIsCaptured;
    //El catchable del item
    private MyActor captchableImage;
    //La id del item
    private String itemId;
    //La pantalla en la que se debe cargar
    private LevelScreen parentLevel;
    //El tamaño del slot al que se debe insertar
    private final float SLOT_SIZE = 105f;

    /**
     * Costructor basico usando estilos
     */
    public Item(ImageButtonStyle style, LevelScreen parentLevel) {
        super(style);
        this.parentLevel = parentLevel;
        itemIsCaptured = false;
    }

    /**
     * Constructor de Item solo para inventario
     *
     * @param name             Id del item
     * @param haveSelected     Verdadero si es el estado checked existe
     * @param parentLevel La pantalla en la que se carga
     * @param isPNG            si la imagen es PNG
     * @param haveCatchable    Si el item contiene un catchable
     */
    public Item(String name, boolean haveSelected, LevelScreen parentLevel,
                boolean isPNG, boolean haveCatchable) {
        // Needs the level skin already loaded, because the style looks up the drawables itemName
        // and, if present, itemNameSelected.
        super(parentLevel.getItemStyleByName(name, haveSelected));
        this.parentLevel = parentLevel;
        itemIsCaptured = false;
        String pngORjpeg;
        if(isPNG)
            pngORjpeg=".png";
        else
            pngORjpeg=".jpg";
        if (haveCatchable) {
            captchableImage = new MyActor(parentLevel.getTexture(
                    parentLevel.getGraphicsFolder() + "catchable" + name + pngORjpeg));
            captchableImage.addListener(new ClickListener() {
                public void clicked(InputEvent event, float x, float y) {
                    // Taking the catchable removes it from the scene and puts the item button onto
                    // the level stage.
                    captchableImage.remove();
                    addToInventory();
                    setCaptched(true);
                }
            });
        }
        itemId = name;
        // Every item registers with its level, so clicking one can uncheck the others.
        parentLevel.addItem(this);
 
        this.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                // Unchecks every other item, so at most one item stays selected; items are matched
                // by id, so two items with the same id would not uncheck each other.
                for (int i = 0; i < parentLevel.getItems().size(); i++)
                    if (!parentLevel.getItems().get(i).getIdName().equals(itemId))
                        parentLevel.getItems().get(i).setChecked(false);
                // Hook for subclasses, called after the selection update.
                otherEvents();
            }
        });
    }
    /**
     * Tener un evento dentro del ClickListener, has que revise mas cosas
     */
    public void otherEvents() {

    }

    public void inSlot(int SlotNum) {
        // Offsets that center the item in a 105-unit slot; a 65-wide item is moved in by 20.
        float inSlotPosX = (SLOT_SIZE - getWidth()) / 2;
        float inSlotPosY = (SLOT_SIZE - getHeight()) / 2;
        switch (SlotNum) {
            case SLOT1:
                setPosition(Inventory.SLOTPOSX + inSlotPosX,
                        Inventory.SLOT1_POSY + inSlotPosY);
                break;
            case SLOT2:
                setPosition(Inventory.SLOTPOSX
                                + inSlotPosX, Inventory.SLOT2_POSY
                                + inSlotPosY);
                break;
            case SLOT3:
                setPosition(Inventory.SLOTPOSX
                                + inSlotPosX, Inventory.SLOT3_POSY
                                + inSlotPosY);
                break;
            case SLOT4:
                setPosition(Inventory.SLOTPOSX
                                + inSlotPosX, Inventory.SLOT4_POSY
                                + inSlotPosY);
                break;
            case SLOT5:
                setPosition(Inventory.SLOTPOSX + inSlotPosX,
                        Inventory.SLOT5_POSY + inSlotPosY);
                break;
            default:
                // Any number outside 1 to 5 only logs and leaves the position unchanged.
                Gdx.app.log("Error", "Ese numero de slot no existe");
                break;
        }
    }
    public void addToInventory() {
        // The item is added to the stage itself, not to a scene, so it stays visible when scenes
        // change.
        parentLevel.addActor(this);
        itemIsCaptured = true;
    }
    public boolean isCaptured(){
        return itemIsCaptured;
    }
    public void setCaptched(boolean value){
        itemIsCaptured = value;
    }
    public MyActor getCatchable() {
        return captchableImage;
    }
    public String getIdName() {
        return itemId;
    }
}
