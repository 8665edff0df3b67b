package com.dradetix.canyouescapeoriginal;

import host.GameDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.dradetix.canyouescapeoriginal.Level5Test.BACK;
import static com.dradetix.canyouescapeoriginal.Level5Test.RIGHT;
import static com.dradetix.canyouescapeoriginal.Level5Test.assertNextLevel;
import static com.dradetix.canyouescapeoriginal.Level5Test.slot;
import static com.dradetix.canyouescapeoriginal.Level5Test.startAt;
import static com.dradetix.canyouescapeoriginal.Level5Test.tap;
import static org.junit.Assert.assertTrue;

/** Level 9 played by taps from PLAY to the door. */
@RunWith(RobolectricTestRunner.class)
public class Level9Test {
    @Test
    public void tapsThroughEveryPuzzleToTheDoor() {
        GameDriver d = startAt(9);
        assertTrue(d.screen() instanceof Level_9);

        d.tap(295, 670); d.tap(587, 551); tap(d, BACK);       // Airplane: cilinder -> S1
        d.tap(1011, 270); d.tap(568, 407); tap(d, BACK);      // MonkeyFloor: cube -> S5
        d.tap(290, 490); tap(d, BACK);                        // Bed
        d.tap(570, 300); d.tap(540, 640); tap(d, BACK); tap(d, BACK); // Table, TableDrawings
        d.tap(1000, 490); d.tap(620, 340);                 // Closet, ClosetLock: 9 9 1 7
        // Each dial is tapped as many times as its digit: 9, 9, 1, 7.
        tap(d, 160, 478, 9); tap(d, 356, 478, 9); tap(d, 714, 478, 1); tap(d, 908, 478, 7);
        d.tap(740, 260);                                   // open closet: rhombus -> S2
        d.tap(540, 550); d.tap(552, 548); tap(d, BACK);       // drawer: hammer -> S3
        // BACK and LEFT share a point; here the left button takes it.
        tap(d, BACK);                                         // left: SideRoom
        d.tap(770, 640); d.tap(470, 470); d.tap(415, 385); tap(d, BACK); // Calendar: sphere -> S4
        d.tap(790, 420); slot(d, 3); d.tap(520, 515);         // PigTable: hammer breaks the pig
        // The coins go to slot 3, where the hammer was.
        d.tap(530, 530); tap(d, BACK);                        // coins -> S3
        d.tap(130, 360); d.tap(580, 260);                  // GameMachine, Coins
        slot(d, 3); d.tap(200, 700);                          // insert coins: 1 4 5 0
        // The final 0 takes no taps.
        tap(d, 358, 498, 1); tap(d, 478, 498, 4); tap(d, 598, 498, 5);
        d.tap(530, 350); d.tap(530, 380); tap(d, BACK); tap(d, BACK); // enter: pentagon -> S3
        d.tap(495, 360);                                   // Trunk: the five pieces
        // Slots 1 to 5 hold the cilinder, rhombus, pentagon, sphere and cube; each is selected and
        // then placed on its own spot.
        slot(d, 1); d.tap(390, 477); slot(d, 2); d.tap(570, 620); slot(d, 3); d.tap(561, 478);
        slot(d, 4); d.tap(389, 618); slot(d, 5); d.tap(733, 615);
        d.tap(530, 420); tap(d, BACK);                        // card -> S1
        tap(d, RIGHT);                                        // Default
        d.tap(430, 490); slot(d, 1); d.tap(550, 640);         // Lock: card in, 7 4 0
        // 7 and then 4 by tap count; the 0 takes none.
        tap(d, 493, 538, 7); tap(d, 493, 413, 4); tap(d, BACK);
        d.tap(540, 480);                                   // the door

        assertNextLevel(d, Level_10.class, 10);
    }
}
