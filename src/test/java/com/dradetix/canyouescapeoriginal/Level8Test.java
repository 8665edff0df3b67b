package com.dradetix.canyouescapeoriginal;

import host.GameDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.dradetix.canyouescapeoriginal.Level5Test.BACK;
import static com.dradetix.canyouescapeoriginal.Level5Test.PREFS;
import static com.dradetix.canyouescapeoriginal.Level5Test.RIGHT;
import static com.dradetix.canyouescapeoriginal.Level5Test.slot;
import static com.dradetix.canyouescapeoriginal.Level5Test.startAt;
import static com.dradetix.canyouescapeoriginal.Level5Test.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Level 8 played by taps from PLAY to the door. */
@RunWith(RobolectricTestRunner.class)
public class Level8Test {
    @Test
    public void tapsThroughEveryPuzzleToTheDoor() {
        GameDriver d = startAt(8);
        assertTrue(d.screen() instanceof Level_8);

        // Sn names the inventory slot the item lands in, the n of Level5Test.slot.
        d.tap(840, 640); d.tap(570, 290); tap(d, BACK);       // Clock: charger -> S5
        d.tap(410, 340); d.tap(520, 510); tap(d, BACK);       // Trash: disc -> S3
        d.tap(240, 540); d.tap(90, 370); tap(d, BACK);        // ZoomFitment: control -> S1
        tap(d, RIGHT);                                        // Room
        d.tap(190, 340); d.tap(440, 390); tap(d, BACK);       // Tricicle: handle -> S2
        d.tap(940, 390); d.tap(540, 460);                  // Cabinet: put the handle
        d.tap(615, 490); d.tap(570, 460); tap(d, BACK);       // open it: phone -> S4
        d.tap(540, 640); d.tap(300, 400); tap(d, BACK);       // Picture
        d.tap(520, 340);                                   // Ipad: 1 0 3 5
        // The 0 takes no taps; the other digits get 1, 3 and 5 taps.
        tap(d, 478, 558, 1); tap(d, 478, 358, 3); tap(d, 608, 358, 5); tap(d, BACK);
        // BACK shares its point with the left button, so here it moves left.
        tap(d, BACK); tap(d, BACK);                              // left twice: Principal, RoomTv
        d.tap(340, 340); d.tap(240, 390);                  // DVD, DVDZoom: 1 9 8 8
        // One dial per x, each tapped as many times as its digit.
        tap(d, 298, 473, 1); tap(d, 458, 473, 9); tap(d, 608, 473, 8); tap(d, 758, 473, 8);
        // Slot 3 holds the disc from the trash.
        slot(d, 3); d.tap(540, 420); tap(d, BACK);               // disc into the tray, back to RoomTv
        d.tap(400, 500); slot(d, 1); d.tap(800, 700);         // TV with the remote: figure
        // Three taps on one point step through channels 2, 3 and 4.
        tap(d, 320, 415, 3); tap(d, BACK);                       // channels 2, 3, 4
        d.tap(140, 340); slot(d, 5); d.tap(290, 540);         // Sound: charger
        slot(d, 4); d.tap(540, 640); tap(d, BACK);               // phone on the table
        tap(d, RIGHT);                                        // Principal
        d.tap(390, 470);                                   // PasswordLock: 6 3 7 3, symbols 3 1 2 4
        tap(d, 398, 523, 6); tap(d, 485, 523, 3); tap(d, 573, 523, 7); tap(d, 658, 523, 3);
        tap(d, 430, 430, 2); tap(d, 605, 430, 1); tap(d, 690, 430, 3); tap(d, BACK);
        d.tap(575, 472);                                   // the door

        // Checked here without assertNextLevel, so scrActualLvl is not looked at.
        assertTrue(d.screen() instanceof Level_9);
        assertEquals(9, RuntimeEnvironment.getApplication().getSharedPreferences(PREFS, 0)
                .getInt("ActualLevel", 0));
    }
}
