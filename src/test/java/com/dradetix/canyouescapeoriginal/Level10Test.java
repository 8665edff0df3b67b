/*
 * Drives level 10 from its start to the door with GameDriver taps at fixed coordinates, using
 * Level5Test's startAt, slot and tap helpers. It also checks which music track a level starts. The
 * walkthrough relies on every coordinate and on the order of the taps, since each item must be
 * taken into its slot before it is selected and used. Reaching the door must show the main menu.
 */
package com.dradetix.canyouescapeoriginal;

import com.badlogic.gdx.scenes.scene2d.Actor;

import host.GameDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.dradetix.canyouescapeoriginal.Level5Test.BACK;
import static com.dradetix.canyouescapeoriginal.Level5Test.PREFS;
import static com.dradetix.canyouescapeoriginal.Level5Test.slot;
import static com.dradetix.canyouescapeoriginal.Level5Test.startAt;
import static com.dradetix.canyouescapeoriginal.Level5Test.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Level 10 played by taps to the door, and its music. */
@RunWith(RobolectricTestRunner.class)
public class Level10Test {
    private GameDriver d;

    /**
     * Looks the track up by its load name in the game's SoundManager and reports whether it is
     * playing.
     */
    private boolean playing(String music) {
        return d.game.sfxManager.getMusic(music).isPlaying();
    }

    @Test
    public void tapsThroughEveryPuzzleToTheDoor() {
        d = startAt(10);
        assertTrue(d.screen() instanceof Level_10);
        d.tap(690, 320); d.tap(505, 505); tap(d, BACK);       // Bet: statue -> S2
        d.tap(980, 370); d.tap(565, 440); d.tap(440, 408); tap(d, BACK); // BedCabinet: angel face -> S3
        d.tap(90, 440); d.tap(590, 256);                   // Cabinet, CabinetBottom
        d.tap(590, 490); d.tap(500, 453); tap(d, BACK);       // drawer: angel -> S1
        slot(d, 2); d.tap(360, 540); slot(d, 1); d.tap(540, 540); slot(d, 3); d.tap(700, 540); // the statues
        d.tap(420, 540); d.tap(390, 420); d.tap(418, 610); tap(d, BACK); // door: bag -> S2, hammer -> S1
        slot(d, 2); d.tap(240, 260); d.tap(258, 320);         // bag at the father's feet, open it
        d.tap(525, 340);                                   // password: 6 6 6
        // The three-argument tap repeats one point, here six times on each of the three digits, to
        // enter 6 6 6.
        tap(d, 228, 468, 6); tap(d, 538, 468, 6); tap(d, 858, 468, 6);
        d.tap(460, 530); d.tap(690, 530); tap(d, BACK);       // bible -> S2, holy water -> S3
        d.tap(230, 460); slot(d, 2); d.tap(510, 412); tap(d, BACK); // FatherHand: the bible
        d.tap(790, 400); d.tap(420, 540);                  // Exhorcism, the girl's face
        slot(d, 3); d.tap(800, 700); tap(d, BACK); tap(d, BACK);    // holy water
        d.tap(330, 480); slot(d, 1); d.tap(500, 500);         // Mirror: hammer breaks it
        d.tap(585, 545); tap(d, BACK);                        // key -> S1
        d.tap(490, 420); slot(d, 1); d.tap(480, 440); tap(d, BACK); // Lock: the key
        d.tap(550, 540);                                   // DoorSymbols
        // Three, two and one taps at x 570 set the symbols at heights 695, 505 and 315 before
        // going back to the door.
        tap(d, 570, 695, 3); tap(d, 570, 505, 2); tap(d, 570, 315, 1); tap(d, BACK);
        d.tap(557, 378);                                   // the door

        assertSame(d.game.scrMainMenu, d.screen());
        // ActualLevel reads 10 after the door, so finishing this level leaves the saved level at
        // 10.
        assertEquals(10, RuntimeEnvironment.getApplication().getSharedPreferences(PREFS, 0)
                .getInt("ActualLevel", 0));
    }

    @Test
    public void level10PlaysHalloweenMusicAndAnEarlierLevelTheGenericTrack() {
        d = startAt(10);
        assertTrue(d.screen() instanceof Level_10);
        assertTrue(playing("halloweenBkg"));
        assertFalse(playing("genericBkg"));

        d.back();                                          // to the menu
        assertSame(d.game.scrMainMenu, d.screen());
        d.tap(640, 300);                                   // SELECT LEVEL
        // btnLevel is zero-based, so index 8 is the level 9 button. Tapping its centre hits it
        // wherever the grid places it.
        Actor level9 = d.game.scrLevelSelect.btnLevel[8];
        d.tap(level9.getX() + level9.getWidth() / 2, level9.getY() + level9.getHeight() / 2);
        assertTrue(d.screen() instanceof Level_9);
        // Changing levels swaps the tracks: the generic one now plays, and the Halloween one has
        // stopped.
        assertTrue(playing("genericBkg"));
        assertFalse(playing("halloweenBkg"));
    }
}
