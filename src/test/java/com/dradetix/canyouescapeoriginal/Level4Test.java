package com.dradetix.canyouescapeoriginal;

import static com.dradetix.canyouescapeoriginal.Level5Test.assertNextLevel;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import host.GameDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Plays level 4 by taps; the path and its reasons are in notes/levels34-path.md. */
@RunWith(RobolectricTestRunner.class)
public class Level4Test {
    /**
     * Same point as Level3Test.BACK.
     */
    static final int BX = 86, BY = 203;                   // back button

    /**
     * Same as Level3Test.start, but for level 4.
     */
    static Level_4 start(GameDriver[] out) {
        Level3Test.prefs().edit().putInt("ActualLevel", 4).commit();
        GameDriver d = GameDriver.start();
        d.tap(640, 450);                                  // PLAY
        out[0] = d;
        assertTrue(d.screen() instanceof Level_4);
        return (Level_4) d.screen();
    }

    static void taps(GameDriver d, int... xy) {
        Level3Test.taps(d, xy);
    }

    @Test
    public void playsThroughToLevel5() {
        GameDriver[] g = new GameDriver[1];
        Level_4 l = start(g);
        GameDriver d = g[0];
        taps(d, 890, 600, BX, BY);                        // colour objects (hint), back
        taps(d, 90, 340, 320, 440);                       // kitchen, its dials
        // The third dial moves one step per tap: two taps give 3 and three give 4, as
        // kitchenStaysShutOnAWrongCode shows.
        taps(d, 363, 693, 363, 693, 473, 693, 695, 693, 695, 693, 695, 693); // 3,2,4,1
        taps(d, 540, 498, BX, BY);                        // corkscrew
        assertTrue(l.itemCorkScrew.isCaptured());
        taps(d, 740, 340, 400, 300, 640, 410);            // floor, move flowerpot, floor door
        // 1215,522 is inventory slot 3 in Level5Test.SLOT_Y, the slot tapped here for the
        // corkscrew.
        taps(d, 1215, 522, 560, 310, 440, 340, BX, BY);   // corkscrew opens it, cutter
        assertTrue(l.itemCutter.isCaptured());
        taps(d, 970, 250, 1215, 402, 592, 319, 540, 510, BX, BY); // box: cut rope, lantern
        taps(d, 1040, 380, 640, 440, 740, 420, BX, BY);   // table: move chair, battery
        // Slot 2 is tapped, then slot 1: the battery is selected, then put into the lantern, and
        // the lit lantern must then be on stage.
        taps(d, 1215, 647, 1215, 772);                    // battery into the lantern
        assertNotNull(l.itemLanternOn.getStage());
        taps(d, 190, 490, 920, 350, BX, BY);              // fridge: stick
        taps(d, 555, 240, 1215, 522, 560, 310);           // metal door, corkscrew opens it
        taps(d, 1215, 772, 560, 360, 1215, 277, 560, 360, BX, BY); // light the hole, stick: key
        assertTrue(l.itemKey.isCaptured());
        taps(d, 710, 485, 1215, 647, 625, 565, BX, BY);   // key locker: select key, put it
        taps(d, 560, 470);                                // the open door
        assertNextLevel(d, Level_5.class, 5);
    }

    @Test
    public void kitchenStaysShutOnAWrongCode() {
        GameDriver[] g = new GameDriver[1];
        Level_4 l = start(g);
        GameDriver d = g[0];
        taps(d, 90, 340, 320, 440);
        taps(d, 363, 693, 363, 693, 473, 693, 695, 693, 695, 693); // 3,2,3,1
        // A wrong code neither disables the level nor gives the corkscrew, so the next tap still
        // counts.
        assertFalse(l.disabled);
        assertNull(l.catchableCorkScrew.getStage());
        // One more tap on the third dial completes the right code without starting over.
        taps(d, 695, 693);                                // 3,2,4,1
        assertNotNull(l.catchableCorkScrew.getStage());
    }
}
