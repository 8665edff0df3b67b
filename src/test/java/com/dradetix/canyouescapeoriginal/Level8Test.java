package com.dradetix.canyouescapeoriginal;

import host.GameDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Level 8 played by taps from PLAY to the door. */
@RunWith(RobolectricTestRunner.class)
public class Level8Test {
    static final String PREFS = "com.pedmovil.ceporiginalUbdev";
    // Inventory slots, back / left (same place) and right.
    static final float[] S1 = {1215, 772}, S2 = {1215, 647}, S3 = {1215, 522}, S4 = {1215, 402},
            S5 = {1215, 277}, BACK = {86, 203}, RIGHT = {1054, 203};

    private GameDriver d;

    private void tap(float[] p) {
        d.tap(p[0], p[1]);
    }

    private void tap(float x, float y, int times) {
        for (int i = 0; i < times; i++) d.tap(x, y);
    }

    @Test
    public void tapsThroughEveryPuzzleToTheDoor() {
        RuntimeEnvironment.getApplication().getSharedPreferences(PREFS, 0).edit()
                .putInt("ActualLevel", 8).commit();
        d = GameDriver.start();
        d.tap(640, 450);                                   // PLAY
        assertTrue(d.screen() instanceof Level_8);

        d.tap(840, 640); d.tap(570, 290); tap(BACK);       // Clock: charger -> S5
        d.tap(410, 340); d.tap(520, 510); tap(BACK);       // Trash: disc -> S3
        d.tap(240, 540); d.tap(90, 370); tap(BACK);        // ZoomFitment: control -> S1
        tap(RIGHT);                                        // Room
        d.tap(190, 340); d.tap(440, 390); tap(BACK);       // Tricicle: handle -> S2
        d.tap(940, 390); d.tap(540, 460);                  // Cabinet: put the handle
        d.tap(615, 490); d.tap(570, 460); tap(BACK);       // open it: phone -> S4
        d.tap(540, 640); d.tap(300, 400); tap(BACK);       // Picture
        d.tap(520, 340);                                   // Ipad: 1 0 3 5
        tap(478, 558, 1); tap(478, 358, 3); tap(608, 358, 5); tap(BACK);
        tap(BACK); tap(BACK);                              // left twice: Principal, RoomTv
        d.tap(340, 340); d.tap(240, 390);                  // DVD, DVDZoom: 1 9 8 8
        tap(298, 473, 1); tap(458, 473, 9); tap(608, 473, 8); tap(758, 473, 8);
        tap(S3); d.tap(540, 420); tap(BACK);               // disc into the tray, back to RoomTv
        d.tap(400, 500); tap(S1); d.tap(800, 700);         // TV with the remote: figure
        tap(320, 415, 3); tap(BACK);                       // channels 2, 3, 4
        d.tap(140, 340); tap(S5); d.tap(290, 540);         // Sound: charger
        tap(S4); d.tap(540, 640); tap(BACK);               // phone on the table
        tap(RIGHT);                                        // Principal
        d.tap(390, 470);                                   // PasswordLock: 6 3 7 3, symbols 3 1 2 4
        tap(398, 523, 6); tap(485, 523, 3); tap(573, 523, 7); tap(658, 523, 3);
        tap(430, 430, 2); tap(605, 430, 1); tap(690, 430, 3); tap(BACK);
        d.tap(575, 472);                                   // the door

        assertTrue(d.screen() instanceof Level_9);
        assertEquals(9, RuntimeEnvironment.getApplication().getSharedPreferences(PREFS, 0)
                .getInt("ActualLevel", 0));
    }
}
