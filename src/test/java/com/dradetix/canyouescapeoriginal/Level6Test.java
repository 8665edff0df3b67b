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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Level 6 played by taps from the main menu to the door. */
@RunWith(RobolectricTestRunner.class)
public class Level6Test {

    @Test
    public void tapsFromTheMenuToTheDoor() {
        GameDriver d = startAt(6);
        assertTrue(d.game.scrActualLvl instanceof Level_6);
        // Shelf: the metal pole (slot 5).
        d.tap(340, 520);
        d.tap(262, 409);
        tap(d, BACK);
        // Table: the tow (slot 4); any tap on the table opens the pyramid, solved 3 9 6 1 2,
        // then the red lion (slot 3).
        d.tap(1035, 295);
        d.tap(863, 256);
        // Tap counts give the digits: 3, 9 and 6 in the row at y 516, then 1 and 2 in the row at y
        // 406.
        tap(d, 396, 516, 3);
        tap(d, 536, 516, 9);
        tap(d, 669, 516, 6);
        d.tap(329, 406);
        tap(d, 729, 406, 2);
        d.tap(567, 328);
        tap(d, BACK);
        tap(d, BACK);
        // Pole and tow make the jack (slot 5), used on the car: the blue lion (slot 2).
        slot(d, 5);
        slot(d, 4);
        slot(d, 5);
        d.tap(114, 330);
        d.tap(600, 700);
        d.tap(567, 452);
        tap(d, BACK);
        // Fridge panel 4 6 9 2, then the open fridge: the yellow lion (slot 1).
        d.tap(144, 530);
        d.tap(610, 520);
        tap(d, 279, 486, 4);
        tap(d, 429, 486, 6);
        tap(d, 579, 486, 9);
        tap(d, 729, 486, 2);
        tap(d, BACK);
        d.tap(300, 300);
        d.tap(537, 415);
        tap(d, BACK);
        // Cabinet: the three lions on their spots, then the drawer's key (slot 1).
        d.tap(1000, 440);
        slot(d, 3);
        d.tap(560, 560);
        slot(d, 2);
        d.tap(560, 440);
        slot(d, 1);
        d.tap(560, 310);
        d.tap(560, 675);
        d.tap(800, 700);
        // Closing the drawer takes its key out of view; the next tap opens it again.
        d.tap(550, 320);
        // The key is looked up by id, and its catchable is off stage while the drawer is shut.
        assertNull(key(d).getCatchable().getStage());
        // Opening the drawer again brings the key back so it can be taken.
        d.tap(800, 700);
        d.tap(367, 495);
        tap(d, BACK);
        tap(d, BACK);
        // Lock: the key opens the door.
        d.tap(720, 465);
        slot(d, 1);
        d.tap(300, 300);
        tap(d, BACK);
        d.tap(545, 473);
        assertNextLevel(d, Level_7.class, 7);
    }

    /**
     * Returns the first item whose id is exactly "Key"; the AssertionError makes a missing key a
     * test failure, not a NullPointerException.
     */
    private static Item key(GameDriver d) {
        for (Item item : d.game.scrActualLvl.getItems()) {
            if (item.getIdName().equals("Key")) return item;
        }
        throw new AssertionError("no key");
    }
}
