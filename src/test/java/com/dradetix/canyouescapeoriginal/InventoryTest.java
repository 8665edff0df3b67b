/*
 * Plays level 7 by taps to check the inventory. Taking the key and the screwdriver moves each one
 * onto the level's root in its slot. Tapping a slot toggles selection, with at most one item
 * selected. An item is used in the lock only when it is the selected, matching one. The tap, slot
 * and startAt helpers come from Level5Test.
 */
package com.dradetix.canyouescapeoriginal;

import com.badlogic.gdx.scenes.scene2d.Actor;

import host.GameDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static com.dradetix.canyouescapeoriginal.Level5Test.BACK;
import static com.dradetix.canyouescapeoriginal.Level5Test.slot;
import static com.dradetix.canyouescapeoriginal.Level5Test.startAt;
import static com.dradetix.canyouescapeoriginal.Level5Test.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Taking, selecting and using items, in level 7 (key: slot 2, screwdriver: slot 3). */
@RunWith(RobolectricTestRunner.class)
public class InventoryTest {

    /**
     * A captured item leaves its scene: it hangs on the stage root, its catchable is detached, and
     * it sits 12.5 units inside its slot. For example, a slot at y 500 puts the item at y 512.5.
     */
    static void assertInSlot(LevelScreen level, Item item, float slotY) {
        assertTrue(item.isCaptured());
        assertSame(level.getRoot(), item.getParent());
        assertNull(item.getCatchable().getParent());
        assertEquals(Inventory.SLOTPOSX + 12.5f, item.getX(), 0.01f);
        assertEquals(slotY + 12.5f, item.getY(), 0.01f);
    }

    @Test
    public void itemsAreTakenSelectedOneAtATimeAndUsedOnlyWhereTheyBelong() {
        GameDriver d = startAt(7);
        LevelScreen level = d.game.scrActualLvl;
        // ReflectionHelpers reads the level's private fields by name, so renaming itemKey,
        // itemScrewdriver or keyFar breaks this test.
        Item key = ReflectionHelpers.getField(level, "itemKey");
        Item screwdriver = ReflectionHelpers.getField(level, "itemScrewdriver");
        Actor keyFar = ReflectionHelpers.getField(level, "keyFar");
        assertNull(key.getParent());
        // The whale's key, then the screwdriver under the open bottom of the room.
        d.tap(820, 490);
        d.tap(740, 440);
        d.tap(690, 430);
        assertInSlot(level, key, Inventory.SLOT2_POSY);
        tap(d, BACK);
        d.tap(1040, 290);
        d.tap(800, 700);
        d.tap(420, 560);
        assertInSlot(level, screwdriver, Inventory.SLOT3_POSY);
        tap(d, BACK);
        // A tap selects, another unselects; selecting one item unselects the other.
        slot(d, 2);
        assertTrue(key.isChecked());
        slot(d, 2);
        assertFalse(key.isChecked());
        slot(d, 2);
        slot(d, 3);
        assertTrue(screwdriver.isChecked());
        assertFalse(key.isChecked());
        // In the lock: the screwdriver on the key's place, then nothing selected: nothing happens.
        d.tap(390, 490);
        d.tap(610, 340);
        slot(d, 3);
        assertFalse(screwdriver.isChecked());
        d.tap(610, 340);
        // Neither the wrong item nor an empty selection was consumed: both items stay on the root,
        // and keyFar still has no parent.
        assertSame(level.getRoot(), key.getParent());
        assertSame(level.getRoot(), screwdriver.getParent());
        assertNull(keyFar.getParent());
        // The key, selected, goes in.
        slot(d, 2);
        d.tap(610, 340);
        assertNull(key.getParent());
        // Using the selected key takes it off the stage and adds keyFar to the principal scene.
        assertSame(ReflectionHelpers.getField(level, "scnPrincipal"), keyFar.getParent());
    }
}
