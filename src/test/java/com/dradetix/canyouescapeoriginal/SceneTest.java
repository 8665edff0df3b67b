package com.dradetix.canyouescapeoriginal;

import host.GameDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static com.dradetix.canyouescapeoriginal.Level5Test.BACK;
import static com.dradetix.canyouescapeoriginal.Level5Test.LEFT;
import static com.dradetix.canyouescapeoriginal.Level5Test.RIGHT;
import static com.dradetix.canyouescapeoriginal.Level5Test.startAt;
import static com.dradetix.canyouescapeoriginal.Level5Test.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/** Scene navigation in level 7's rooms: touch buttons, back, back to the grandparent, parallels. */
@RunWith(RobolectricTestRunner.class)
public class SceneTest {

    /** The scene showing is the level's named scene, alone on the stage, with these buttons. */
    static void assertShows(GameDriver d, String name, boolean back, boolean left, boolean right) {
        // name must be the exact field name in the level class, because the scene is read by
        // reflection.
        LevelScreen level = d.game.scrActualLvl;
        Scene scene = ReflectionHelpers.getField(level, name);
        // name is the failure message, so a mismatch reports which scene was expected.
        assertSame(name, scene, level.scnActual);
        // The scene must hang directly off the stage root.
        assertSame(level.getRoot(), scene.getParent());
        int scenes = 0;
        // There must be exactly one Scene actor, so opening or leaving a scene must remove the one
        // before it.
        for (Object actor : level.getActors()) if (actor instanceof Scene) scenes++;
        assertEquals(1, scenes);
        assertEquals(back, level.btnBackScreen.isVisible());
        assertEquals(left, level.btnGoParallelLeft.isVisible());
        // btnGoParallelRigth is spelled as the field is named.
        assertEquals(right, level.btnGoParallelRigth.isVisible());
    }

    @Test
    public void touchButtonsOpenScenesAndBackReturnsToTheParent() {
        GameDriver d = startAt(7);
        assertShows(d, "scnPrincipal", false, true, false);
        d.tap(820, 490);
        assertShows(d, "scnWoodShip", true, false, false);
        tap(d, BACK);
        assertShows(d, "scnPrincipal", false, true, false);
        // Room, its cabinet, the cabinet's code panel: back from there skips the cabinet.
        tap(d, LEFT);
        d.tap(990, 340);
        assertShows(d, "scnCabinet", true, false, false);
        tap(d, BACK);
        assertShows(d, "scnRoom", false, false, true);
        // The cabinet again, then its code panel.
        d.tap(990, 340);
        d.tap(490, 440);
        assertShows(d, "scnPassCabinet", true, false, false);
        // Back from the panel goes to the room, past the cabinet.
        tap(d, BACK);
        assertShows(d, "scnRoom", false, false, true);
        // Upper casket and its close-up (superParentReturn): back lands on the principal scene.
        tap(d, RIGHT);
        d.tap(90, 490);
        assertShows(d, "scnUpperCasket", true, false, false);
        d.tap(540, 640);
        assertShows(d, "scnUpperCasketZoom", true, false, false);
        tap(d, BACK);
        assertShows(d, "scnPrincipal", false, true, false);
    }

    @Test
    public void parallelButtonsLinkTheTwoRoomsOnly() {
        GameDriver d = startAt(7);
        LevelScreen level = d.game.scrActualLvl;
        tap(d, LEFT);
        assertShows(d, "scnRoom", false, false, true);
        // The hidden left button (and back) at the same place does nothing in the room.
        tap(d, LEFT);
        assertShows(d, "scnRoom", false, false, true);
        tap(d, RIGHT);
        assertShows(d, "scnPrincipal", false, true, false);
        // The principal scene has no right parallel, so RIGHT does nothing there.
        tap(d, RIGHT);
        assertShows(d, "scnPrincipal", false, true, false);
        Scene principal = ReflectionHelpers.getField(level, "scnPrincipal");
        assertNull(principal.getParallelRigth());
    }
}
