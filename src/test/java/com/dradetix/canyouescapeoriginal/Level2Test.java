package com.dradetix.canyouescapeoriginal;

import static com.dradetix.canyouescapeoriginal.Level5Test.assertNextLevel;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import host.GameDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Level 2 played by taps: the book, the safe's code 745, the fish bowl, the big cabinet, the card. */
@RunWith(RobolectricTestRunner.class)
public class Level2Test {
    /**
     * The same preferences file the game reads its level from.
     */
    private static final String PREFS = "com.pedmovil.ceporiginalUbdev";
    private GameDriver d;
    private Level_2 lvl;

    private void play() {
        // Stored before start, so PLAY opens level 2 instead of level 1.
        RuntimeEnvironment.getApplication().getSharedPreferences(PREFS, 0).edit()
                .putInt("ActualLevel", 2).commit();
        d = GameDriver.start();
        d.tap(640, 450); // PLAY
        lvl = (Level_2) d.game.scrActualLvl;
    }

    private void back() {
        d.tap(86, 203);
    }

    /** Taps a code digit at its centre, where the screen shows it, the given number of times. */
    private void tap(Actor a, int times) {
        Vector2 c = a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
        for (int i = 0; i < times; i++) d.tap(c.x, c.y);
    }

    private void enterCode(int first, int second, int third) {
        d.tap(280, 360); // the safe box
        d.tap(480, 450); // its code pad
        // enterCode holds the digits from left to right.
        tap(lvl.enterCode[0], first);
        tap(lvl.enterCode[1], second);
        tap(lvl.enterCode[2], third);
    }

    @Test
    public void wrongCodeLeavesTheSafeShut() {
        play();
        // Only the last digit differs from 745, so the safe checks the whole code.
        enterCode(7, 4, 4);
        assertFalse(lvl.safeBoxIsOpen);
        // The code screen stays up after a wrong code.
        assertSame(lvl, lvl.scrPassword.getStage());
    }

    @Test
    public void tapsThroughEveryPuzzleToLevel3() {
        play();
        d.tap(100, 515);  // cabinet
        d.tap(540, 490);  // the book with the clue
        d.tap(584, 522);  // close it
        back();

        enterCode(7, 4, 5);
        assertTrue(lvl.safeBoxIsOpen);
        d.tap(585, 504);  // the handgrip
        back();

        d.tap(860, 470);  // fish bowl
        d.tap(1212, 763); // select the handgrip
        d.tap(465, 640);  // fit it on the tube
        d.tap(460, 686);  // turn it: the bowl fills
        assertTrue(lvl.fishBowlIsFill);
        d.tap(695, 535);  // the key
        back();

        d.tap(1020, 360); // big cabinet
        d.tap(1207, 630); // select the key
        d.tap(590, 490);  // open it
        d.tap(740, 545);  // the card
        assertTrue(lvl.cardIsCaptched);
        back();

        d.tap(710, 490);  // card reader
        d.tap(1207, 510); // select the card
        d.tap(565, 550);  // insert it
        assertTrue(lvl.cardIsOnManager);
        back();
        d.tap(540, 472);  // the open door

        assertNextLevel(d, Level_3.class, 3);
    }
}
