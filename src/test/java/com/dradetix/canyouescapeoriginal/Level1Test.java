package com.dradetix.canyouescapeoriginal;

import static com.dradetix.canyouescapeoriginal.Level5Test.assertNextLevel;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import host.GameDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Level 1 played by taps: the safe puzzle, the cabinet, the grille's screws, the code 1915, the door. */
@RunWith(RobolectricTestRunner.class)
public class Level1Test {
    private static final float BACK_X = 86, BACK_Y = 203;
    private GameDriver d;
    private Level_1 lvl;

    private void play() {
        d = GameDriver.start();
        d.tap(640, 450); // PLAY
        assertTrue(d.game.scrActualLvl instanceof Level_1);
        lvl = (Level_1) d.game.scrActualLvl;
    }

    private void back() {
        d.tap(BACK_X, BACK_Y);
    }

    /** Taps an actor at its centre, where the screen shows it. */
    private void tap(Actor a) {
        // The actor sits inside scene groups offset by the subscreen, so its centre is converted
        // to stage coordinates first.
        Vector2 c = a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
        d.tap(c.x, c.y);
    }

    private void tap(Actor a, int times) {
        for (int i = 0; i < times; i++) tap(a);
    }

    /** Safe puzzle: turn each of the 7 x 4 pieces until it stands upright, then take the handle. */
    private void solvePuzzleAndTakeHandle() {
        d.tap(820, 440); // the safe with the puzzle
        d.tap(565, 600); // the puzzle on its door
        for (int c = 0; c < 7; c++) {
            for (int r = 0; r < 4; r++) {
                MyActor piece = lvl.puzzlePieces[c][r];
                // The bound of four taps keeps a piece that never reaches 0 from looping forever;
                // the assert below then fails instead.
                for (int k = 0; k < 4 && piece.getRotation() % 360 != 0; k++) {
                    // Columns step 100 right from 264; rows count from the bottom: c = 0, r = 3 is
                    // (264, 349), and c = 6, r = 0 is (864, 649).
                    d.tap(264 + 100 * c, 349 + 100 * (3 - r));
                }
            }
        }
        assertTrue(lvl.puzzleIsFinish);
        d.tap(585, 490); // the handle in the open safe
        // On the level's stage means it is in the inventory.
        assertSame(lvl, lvl.itemHandle.getStage());
        back();
    }

    @Test
    public void playOnFreshInstallStartsLevel1WithGenericMusic() {
        play();
        assertSame(d.game.scrActualLvl, d.screen());
        assertTrue(d.game.sfxManager.getMusic("genericBkg").isPlaying());
    }

    @Test
    public void handleNotSelectedDoesNotFitTheCabinet() {
        play();
        solvePuzzleAndTakeHandle();
        d.tap(315, 410);  // cabinet
        d.tap(505, 430);  // its lock, handle in the inventory but not selected
        assertTrue(lvl.cabinetIsLocked);
        assertNotNull(lvl.itemHandle.getStage());
        // Off stage: the handle was not fitted.
        assertNull(lvl.cabinetLocker.getStage());
    }

    @Test
    public void tapsThroughEveryPuzzleToLevel2() {
        play();
        solvePuzzleAndTakeHandle();

        d.tap(315, 410);   // cabinet
        d.tap(1205, 763);  // select the handle
        d.tap(505, 430);   // fit it on the cabinet
        d.tap(488, 447);   // turn it: the cabinet opens
        assertFalse(lvl.cabinetIsLocked);
        d.tap(550, 432);   // the screwdriver
        back();

        d.tap(150, 410);   // grille over the safe box
        d.tap(1202, 630);  // select the screwdriver
        d.tap(375, 705);
        d.tap(780, 705);
        d.tap(375, 285);
        d.tap(780, 285);   // fourth screw: grille off
        assertTrue(lvl.isOnSafeBox);
        d.tap(660, 490);   // the code pad
        // The tap counts equal the digits, which holds as long as each wheel starts at 0 and adds
        // one per tap.
        tap(lvl.btnFirst, 1);
        tap(lvl.btnSecond, 9);
        tap(lvl.btnThird, 1);
        tap(lvl.btnFourth, 5); // 1 9 1 5: the safe opens
        d.tap(660, 335);   // the key
        assertTrue(lvl.keyIsObtained);
        back();
        assertNull(lvl.scrPassword.getStage()); // the code screen leaves with the safe box

        d.tap(725, 470);   // the door's lock
        d.tap(1202, 510);  // select the key
        d.tap(590, 440);   // use it
        assertTrue(lvl.isOpenDoorToExit);
        back();
        d.tap(545, 473);   // the open door

        // Reaching level 2 also saves 2 as the current level.
        assertNextLevel(d, Level_2.class, 2);
    }
}
