/*
 * Screen positions of the five inventory slots: one shared x, and y values falling from 720 to
 * 225, top slot first.
 */
package com.dradetix.canyouescapeoriginal;

/**
 * Definiciones para el inventario
 */
public abstract class Inventory {

    public final static float SLOT1_POSY = 720f;
    public final static float SLOT2_POSY = 595f;
    public final static float SLOT3_POSY = 470f;
    public final static float SLOT4_POSY = 350f;
    public final static float SLOT5_POSY = 225f;
    public final static float SLOTPOSX = 1163f;
}
