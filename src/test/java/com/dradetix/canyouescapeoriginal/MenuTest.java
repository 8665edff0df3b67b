/*
 * Drives the game's menus from a fresh GameDriver in each test and checks which screen is showing
 * after each tap or back key. The main menu comes first; Info and Options return to it by their
 * button and by the back key. Select Level covers levels from the saved "ActualLevel" value, and
 * the sound button switches music and the sound flag off and on.
 */
package com.dradetix.canyouescapeoriginal;

import com.badlogic.gdx.utils.IntArray;

import host.GameDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The main menu and the Info, Options and Select Level screens, driven by taps and keys. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    // Centres of the buttons where the menus place them.
    static final float[] INFO = {1140, 480}, SOUND = {1140, 370}, OPTIONS = {1140, 260};
    /**
     * The menus' back button sits at {50, 160}, not at the levels' {86, 203}.
     */
    static final float[] SELECT_LEVEL = {640, 300}, BACK_BUTTON = {50, 160};

    private static void tap(GameDriver d, float[] at) {
        d.tap(at[0], at[1]);
    }

    @Test
    public void startShowsTheMainMenu() {
        GameDriver d = GameDriver.start();
        assertSame(d.game.scrMainMenu, d.screen());
    }

    @Test
    public void infoAndOptionsGoBackToTheMenuByButtonAndKey() {
        GameDriver d = GameDriver.start();
        // The expected screen is picked by comparing array references, so the loop must pass the
        // INFO and OPTIONS constants themselves, not copies.
        for (float[] button : new float[][]{INFO, OPTIONS}) {
            tap(d, button);
            assertSame(button == INFO ? d.game.scrInfo : d.game.scrOptions, d.screen());
            tap(d, BACK_BUTTON);
            assertSame(d.game.scrMainMenu, d.screen());
            tap(d, button);
            d.back();
            assertSame(d.game.scrMainMenu, d.screen());
        }
    }

    @Test
    public void selectLevelCoversTheLevelsNotReachedYet() {
        // The saved level is written before GameDriver.start(), so the started game sees level 3
        // as the one reached.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.pedmovil.ceporiginalUbdev", 0)
                .edit().putInt("ActualLevel", 3).commit();
        GameDriver d = GameDriver.start();
        tap(d, SELECT_LEVEL);
        LevelSelectScreen select = d.game.scrLevelSelect;
        assertSame(select, d.screen());
        assertEquals(10, select.btnLevel.length);
        // blockedLevel[i] covers level i + 2: levels 2 and 3 are open, 4 to 10 covered.
        for (int i = 0; i < 8; i++) {
            // Example: i = 0 is level 2 and i = 1 is level 3, both off the stage; i = 2 is level
            // 4, on the stage and covering its button.
            assertEquals(i >= 2, select.blockedLevel[i].getStage() == select);
        }
        assertSame(select, select.especialBlockedLevel.getStage());
        // Level 4, covered: the tap changes nothing.
        d.tap(360, 455);
        assertSame(select, d.screen());
        // levelIndex stays at 3, so the tap on covered level 4 chose nothing.
        assertEquals(3, d.game.levelIndex);
        tap(d, BACK_BUTTON);
        assertSame(d.game.scrMainMenu, d.screen());
        tap(d, SELECT_LEVEL);
        d.back();
        assertSame(d.game.scrMainMenu, d.screen());
    }

    @Test
    public void soundButtonTurnsSoundOffAndOn() {
        GameDriver d = GameDriver.start();
        // Level 1 starts the music, which goes on in the menu.
        d.tap(640, 450);
        d.back();
        assertTrue(d.game.sfxManager.getMusic("genericBkg").isPlaying());
        tap(d, SOUND);
        assertFalse(d.game.soundIsAvailable);
        assertFalse(d.game.sfxManager.getMusic("genericBkg").isPlaying());
        tap(d, SOUND);
        assertTrue(d.game.soundIsAvailable);
        // streamIds is read by reflection; exactly one id is expected for "nextlevel" at this
        // point.
        IntArray streams = ReflectionHelpers.getField(d.game.sfxManager.getSound("nextlevel"), "streamIds");
        assertEquals(1, streams.size);
    }
}
