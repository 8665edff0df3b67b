package com.dradetix.canyouescapeoriginal;

import host.GameDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.dradetix.canyouescapeoriginal.Level5Test.BACK;
import static com.dradetix.canyouescapeoriginal.Level5Test.assertNextLevel;
import static com.dradetix.canyouescapeoriginal.Level5Test.slot;
import static com.dradetix.canyouescapeoriginal.Level5Test.startAt;
import static com.dradetix.canyouescapeoriginal.Level5Test.tap;
import static org.junit.Assert.assertTrue;

/** Level 7 played by taps from the main menu to the door. */
@RunWith(RobolectricTestRunner.class)
public class Level7Test {

    @Test
    public void tapsFromTheMenuToTheDoor() {
        GameDriver d = startAt(7);
        assertTrue(d.game.scrActualLvl instanceof Level_7);
        // Wooden ship: the whale gives the key (slot 2).
        d.tap(820, 490);
        d.tap(740, 440);
        d.tap(690, 430);
        tap(d, BACK);
        // Upper casket close-up: switches down down up down up up, digits 4 9 6 4, then the
        // small key (slot 4); back goes straight to the principal scene.
        d.tap(90, 490);
        d.tap(540, 640);
        d.tap(312, 580);
        d.tap(394, 580);
        d.tap(435, 580);
        // One tap per step: 4, 9, 6 and 4 taps on the four digits.
        tap(d, 334, 356, 4);
        tap(d, 466, 356, 9);
        tap(d, 600, 356, 6);
        tap(d, 736, 356, 4);
        d.tap(590, 340);
        // Back from the close-up lands on the principal scene, where the lock is at 390,490.
        tap(d, BACK);
        // Lock: both keys open the door.
        d.tap(390, 490);
        // Each key is selected and then put in its own place, at 610,620 and at 610,340.
        slot(d, 4);
        d.tap(610, 620);
        slot(d, 2);
        d.tap(610, 340);
        tap(d, BACK);
        d.tap(575, 472);
        assertNextLevel(d, Level_8.class, 8);
    }
}
