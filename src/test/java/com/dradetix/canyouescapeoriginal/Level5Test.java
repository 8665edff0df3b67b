package com.dradetix.canyouescapeoriginal;

import host.GameDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Level 5 played by taps from the main menu to the door. */
@RunWith(RobolectricTestRunner.class)
public class Level5Test {
    /**
     * Must match the file name used in Level3Test.prefs().
     */
    static final String PREFS = "com.pedmovil.ceporiginalUbdev";
    /**
     * BACK and LEFT are the same point; which of them a tap hits depends on the button the scene
     * shows.
     */
    static final float[] BACK = {86, 203}, LEFT = {86, 203}, RIGHT = {1054, 203};
    // Inventory slot centres, slots 1..5.
    static final float SLOT_X = 1215;
    /**
     * Index 0 is unused, so SLOT_Y[n] is slot n; from slot 1 at 772, each slot sits about 125
     * units higher.
     */
    static final float[] SLOT_Y = {0, 772, 647, 522, 402, 277};

    static GameDriver startAt(int level) {
        RuntimeEnvironment.getApplication().getSharedPreferences(PREFS, 0).edit()
                .putInt("ActualLevel", level).commit();
        GameDriver d = GameDriver.start();
        d.tap(640, 450); // PLAY
        return d;
    }

    /**
     * A times of 0 taps nothing.
     */
    static void tap(GameDriver d, float x, float y, int times) {
        for (int i = 0; i < times; i++) d.tap(x, y);
    }

    static void tap(GameDriver d, float[] at) {
        d.tap(at[0], at[1]);
    }

    /**
     * n runs from 1 to 5; 0 would tap at y = 0.
     */
    static void slot(GameDriver d, int n) {
        d.tap(SLOT_X, SLOT_Y[n]);
    }

    /**
     * Checks the game's current level, that it is the screen shown, and the saved ActualLevel; the
     * default of 0 makes a missing key fail.
     */
    static void assertNextLevel(GameDriver d, Class<?> next, int index) {
        assertTrue(next.isInstance(d.game.scrActualLvl));
        assertSame(d.game.scrActualLvl, d.screen());
        assertEquals(index, RuntimeEnvironment.getApplication().getSharedPreferences(PREFS, 0)
                .getInt("ActualLevel", 0));
    }

    @Test
    public void tapsFromTheMenuToTheDoor() {
        GameDriver d = startAt(5);
        assertTrue(d.game.scrActualLvl instanceof Level_5);
        // Colour cabinet: dials 3 1 5 2 from 1, then the bird food (slot 3).
        d.tap(100, 390);
        // Each tap moves a dial one step from 1: two taps give 3, no taps leave 1, four give 5 and
        // one gives 2.
        tap(d, 415, 457, 2);
        tap(d, 685, 457, 4);
        d.tap(818, 457);
        d.tap(580, 440);
        tap(d, BACK);
        // Bird: feed it with the food selected, take the key it drops (slot 3).
        slot(d, 3);
        d.tap(190, 540);
        d.tap(654, 557);
        d.tap(523, 306);
        tap(d, BACK);
        // Room, lowest cabinet close-up: woods 3 2 1 3, then the small key (slot 4).
        tap(d, LEFT);
        d.tap(990, 350);
        d.tap(500, 440);
        tap(d, 410, 645, 2);
        d.tap(520, 645);
        tap(d, 740, 645, 2);
        d.tap(590, 390);
        tap(d, BACK);
        tap(d, BACK);
        tap(d, RIGHT);
        // Lock: both keys, then 4 2 9 and 6 2 6.
        d.tap(740, 490);
        slot(d, 4);
        d.tap(400, 690);
        slot(d, 3);
        d.tap(730, 690);
        // Tap counts equal the digits here, one dial per x.
        tap(d, 326, 516, 4);
        tap(d, 391, 516, 2);
        tap(d, 459, 516, 9);
        tap(d, 391, 281, 6);
        tap(d, 484, 281, 2);
        tap(d, 576, 281, 6);
        tap(d, BACK);
        d.tap(572, 472); // the open door
        assertNextLevel(d, Level_6.class, 6);
    }
}
