/*
 * Robolectric tests that drive the game by taps at fixed screen coordinates and check screen
 * changes inside a level. They cover opening a level from Select Level and leaving options back to
 * the same level or to the menu. They also cover the walkthrough question's NO and YES, and the
 * BACK key.
 */
package com.dradetix.canyouescapeoriginal;

import android.content.Intent;
import android.net.Uri;

import host.GameDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs inside a level: Select Level, options, the walkthrough question and the BACK key. */
@RunWith(RobolectricTestRunner.class)
public class InLevelTest {
    /**
     * Tap points in game screen coordinates. Each test starts its own GameDriver, so they rely on
     * the layout of a fresh start, where PLAY opens level 1.
     */
    static final float[] PLAY = {640, 450}, SELECT_LEVEL = {640, 300}, LEVEL_1 = {360, 785};
    static final float[] LEVEL_OPTIONS = {1062, 772}, OPTIONS_BACK = {50, 160}, MAIN_MENU = {475, 640};
    static final float[] QUESTION = {39, 827}, YES = {340, 500}, NO = {630, 380};

    private static void tap(GameDriver d, float[] at) {
        d.tap(at[0], at[1]);
    }

    @Test
    public void selectLevelStartsAnOpenLevel() {
        GameDriver d = GameDriver.start();
        tap(d, SELECT_LEVEL);
        tap(d, LEVEL_1);
        assertTrue(d.screen() instanceof Level_1);
        assertSame(d.game.scrActualLvl, d.screen());
    }

    @Test
    public void optionsReturnToTheSameLevelOrToTheMenu() {
        GameDriver d = GameDriver.start();
        tap(d, PLAY);
        LevelScreen level = d.game.scrActualLvl;
        tap(d, LEVEL_OPTIONS);
        assertSame(d.game.scrOptions, d.screen());
        tap(d, OPTIONS_BACK);
        // assertSame shows that options returns to the very LevelScreen object it left, not a
        // rebuilt one.
        assertSame(level, d.screen());
        tap(d, LEVEL_OPTIONS);
        tap(d, MAIN_MENU);
        assertSame(d.game.scrMainMenu, d.screen());
        assertFalse(d.game.gameIsRunning);
    }

    @Test
    public void walkthroughQuestionNoClosesYesPlaysTheLevelsVideo() {
        GameDriver d = GameDriver.start();
        tap(d, PLAY);
        LevelScreen level = d.game.scrActualLvl;
        tap(d, QUESTION);
        // The YES button being on the level's stage shows the question is open. A null stage after
        // NO shows it was removed without starting any activity.
        assertSame(level, level.btnYes.getStage());
        tap(d, NO);
        assertNull(level.btnYes.getStage());
        assertNull(shadowOf(d.activity).getNextStartedActivity());
        tap(d, QUESTION);
        tap(d, YES);
        Intent video = shadowOf(d.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals(Uri.parse("http://www.dailymotion.com/video/k3vCLClMWIr914aYKi4"), video.getData());
    }

    @Test
    public void backKeyInALevelShowsTheMenu() {
        GameDriver d = GameDriver.start();
        tap(d, PLAY);
        d.back();
        assertSame(d.game.scrMainMenu, d.screen());
    }
}
