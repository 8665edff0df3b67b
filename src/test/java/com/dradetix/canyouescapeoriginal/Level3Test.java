package com.dradetix.canyouescapeoriginal;

import static com.dradetix.canyouescapeoriginal.Level5Test.assertNextLevel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.badlogic.gdx.graphics.Texture;

import host.GameDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Plays level 3 by taps; the path and its reasons are in notes/levels34-path.md. */
@RunWith(RobolectricTestRunner.class)
public class Level3Test {
    /**
     * Centre of the back button; Level4Test and Level5Test tap the same point.
     */
    static final int[] BACK = {86, 203};

    /**
     * The game reads the saved ActualLevel from this preferences file, and start() writes it first
     * so that PLAY opens the level that was set.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.pedmovil.ceporiginalUbdev", 0);
    }

    /**
     * xy is read as x,y pairs in order; an odd count throws ArrayIndexOutOfBoundsException at the
     * last pair.
     */
    static void taps(GameDriver d, int... xy) {
        for (int i = 0; i < xy.length; i += 2) d.tap(xy[i], xy[i + 1]);
    }

    /**
     * Returns the level and hands the driver back through out[0]; the instanceof assert fails
     * first if PLAY opened any other screen.
     */
    static Level_3 start(GameDriver[] out) {
        // commit() writes at once, so the value is already there when GameDriver.start() runs.
        prefs().edit().putInt("ActualLevel", 3).commit();
        GameDriver d = GameDriver.start();
        d.tap(640, 450);                                  // PLAY
        out[0] = d;
        assertTrue(d.screen() instanceof Level_3);
        return (Level_3) d.screen();
    }

    @Test
    public void playsThroughToLevel4() {
        GameDriver[] g = new GameDriver[1];
        Level_3 l = start(g);
        GameDriver d = g[0];
        List<Texture> held = new ArrayList<>();
        // The textures are gathered while level 3 still shows, so they can be checked after it is
        // gone.
        for (Texture t : l.levelAtlas.getTextures()) held.add(t);
        held.add(l.getTexture("gfx/levels/level3/subScrPrincipal.jpg"));
        taps(d, 290, 265);                                // wrench
        taps(d, 1025, 440, 600, 540);                     // cabinet, upper cabinet
        // The wrench has to be selected before the screws; screwStaysWhileWrenchIsNotSelected
        // covers the case where it is not.
        taps(d, 1205, 761);                               // select wrench
        taps(d, 317, 304, 452, 304, 738, 304, 870, 304);  // four screws
        assertTrue(l.upperCabinetIsUnlocked);
        taps(d, 595, 340, 690, 360);                      // open it, take the handle
        taps(d, BACK[0], BACK[1], 600, 290, 570, 470, 740, 490); // lower cabinet: open, usb
        assertTrue(l.handleIsCaptched && l.usbIsCaptched);
        taps(d, BACK[0], BACK[1], BACK[0], BACK[1]);      // back to the room
        taps(d, 190, 340, 540, 340);                      // mix elements, colour hint
        taps(d, BACK[0], BACK[1], BACK[0], BACK[1]);
        taps(d, 865, 400, 550, 540, 1204, 650, 300, 700); // PC desk, PC, select usb, use it
        assertTrue(l.pcIsOn);
        taps(d, 479, 420, 479, 420, 479, 420, 634, 420, 634, 420, 790, 420); // code 1,4,3,2
        taps(d, 560, 330);                                // Enter
        assertTrue(l.pcIsUnlocked);
        assertNotNull(l.message.getStage());
        taps(d, BACK[0], BACK[1]);
        taps(d, 190, 340, 865, 465);                      // mix elements, cabinet door
        taps(d, 1204, 516, 840, 470);                     // select handle, fit it
        assertTrue(l.handleIsInCabinetDoor);
        taps(d, 445, 680, 445, 560, 590, 560, 445, 435, 445, 310, 590, 310); // sliders 1,2,1,2
        taps(d, 864, 529);                                // pull the handle
        assertTrue(l.cabinetDoorIsOpen);
        taps(d, 640, 290);                                // key
        taps(d, BACK[0], BACK[1], BACK[0], BACK[1]);
        taps(d, 705, 490, 1204, 392, 680, 450);           // door lock, select key, put it
        taps(d, BACK[0], BACK[1]);
        taps(d, 565, 470);                                // the open door
        assertNextLevel(d, Level_4.class, 4);
        // libGDX sets a texture's handle to 0 when it is disposed, so each of these must have been
        // released on leaving the level.
        for (Texture t : held) assertEquals(0, t.getTextureObjectHandle()); // level 3 let them go
    }

    @Test
    public void screwStaysWhileWrenchIsNotSelected() {
        GameDriver[] g = new GameDriver[1];
        Level_3 l = start(g);
        GameDriver d = g[0];
        taps(d, 290, 265, 1025, 440, 600, 540);           // wrench, cabinet, upper cabinet
        taps(d, 317, 304);                                // screw, wrench only in the inventory
        assertFalse(l.itemWrench.isChecked());
        assertNotNull(l.tornillos[0].getStage());
        // No screw has come out, so the count is still the full 4.
        assertEquals(4, l.screwCount);
        taps(d, 1205, 761, 317, 304);                     // selected: the screw comes out
        assertNull(l.tornillos[0].getStage());
    }
}
