package com.dradetix.canyouescapeoriginal;

import host.GameDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Level 9 played by taps from PLAY to the door. */
@RunWith(RobolectricTestRunner.class)
public class Level9Test {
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
                .putInt("ActualLevel", 9).commit();
        d = GameDriver.start();
        d.tap(640, 450);                                   // PLAY
        assertTrue(d.screen() instanceof Level_9);

        d.tap(295, 670); d.tap(587, 551); tap(BACK);       // Airplane: cilinder -> S1
        d.tap(1011, 270); d.tap(568, 407); tap(BACK);      // MonkeyFloor: cube -> S5
        d.tap(290, 490); tap(BACK);                        // Bed
        d.tap(570, 300); d.tap(540, 640); tap(BACK); tap(BACK); // Table, TableDrawings
        d.tap(1000, 490); d.tap(620, 340);                 // Closet, ClosetLock: 9 9 1 7
        tap(160, 478, 9); tap(356, 478, 9); tap(714, 478, 1); tap(908, 478, 7);
        d.tap(740, 260);                                   // open closet: rhombus -> S2
        d.tap(540, 550); d.tap(552, 548); tap(BACK);       // drawer: hammer -> S3
        tap(BACK);                                         // left: SideRoom
        d.tap(770, 640); d.tap(470, 470); d.tap(415, 385); tap(BACK); // Calendar: sphere -> S4
        d.tap(790, 420); tap(S3); d.tap(520, 515);         // PigTable: hammer breaks the pig
        d.tap(530, 530); tap(BACK);                        // coins -> S3
        d.tap(130, 360); d.tap(580, 260);                  // GameMachine, Coins
        tap(S3); d.tap(200, 700);                          // insert coins: 1 4 5 0
        tap(358, 498, 1); tap(478, 498, 4); tap(598, 498, 5);
        d.tap(530, 350); d.tap(530, 380); tap(BACK); tap(BACK); // enter: pentagon -> S3
        d.tap(495, 360);                                   // Trunk: the five pieces
        tap(S1); d.tap(390, 477); tap(S2); d.tap(570, 620); tap(S3); d.tap(561, 478);
        tap(S4); d.tap(389, 618); tap(S5); d.tap(733, 615);
        d.tap(530, 420); tap(BACK);                        // card -> S1
        tap(RIGHT);                                        // Default
        d.tap(430, 490); tap(S1); d.tap(550, 640);         // Lock: card in, 7 4 0
        tap(493, 538, 7); tap(493, 413, 4); tap(BACK);
        d.tap(540, 480);                                   // the door

        assertSame(d.game.scrMainMenu, d.screen());
        assertEquals(10, d.game.levelIndex);
        assertEquals(10, RuntimeEnvironment.getApplication().getSharedPreferences(PREFS, 0)
                .getInt("ActualLevel", 0));
    }
}
