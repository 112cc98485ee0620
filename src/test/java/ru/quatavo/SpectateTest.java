/*
 * Follows one player through spectating another and back. The heads menu on slot 7 turns Ivy into
 * a hidden, flying creative spectator with her arena released, and the eye of ender in slot 8
 * gives her own arena back by id and restores survival. Visibility of the spectated player returns
 * only after a delay of ticks.
 */
package ru.quatavo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.Test;

class SpectateTest {

    /**
     * Asserts the heads menu lists just the one other player in slot 0 before clicking it.
     */
    private static void spectate(CraftPlayer player, String subject) {
        player.getInventory().setHeldItemSlot(7);
        player.rightClick();
        Inventory heads = player.getOpenInventory().getTopInventory();
        assertEquals("Online Players", heads.getTitle());
        assertEquals(subject, heads.getItem(0).getItemMeta().getDisplayName());
        assertNull(heads.getItem(1));
        player.click(0, ClickType.LEFT);
    }

    @Test
    void aHeadMakesAHiddenFlyingSpectatorAboveItsPlayerAndTheEyeReturnsToTheOwnArena() throws Exception {
        org.bukkit.Server server = Host.start();
        CraftPlayer hank = server.join("Hank");
        CraftPlayer ivy = server.join("Ivy");
        int ivyArena = Server.getBotArena("Ivy").getId();
        spectate(hank, "Ivy");
        // Lets Hank's spectating settle before Ivy starts.
        server.tick(5);

        spectate(ivy, "Hank");
        assertNull(Server.getBotArena("Ivy"));
        assertEquals(GameMode.CREATIVE, ivy.getGameMode());
        assertTrue(ivy.isFlying());
        assertFalse(hank.canSee(ivy));
        // The spectator is placed exactly 3 blocks above the spectated player.
        assertEquals(hank.getLocation().add(0, 3, 0), ivy.getLocation());
        assertEquals(Material.COMPASS, ivy.getInventory().getItem(0).getType());
        assertEquals(Material.EYE_OF_ENDER, ivy.getInventory().getItem(8).getType());
        // Ivy sees Hank again only on the fifth tick: after 4 ticks she still cannot.
        server.tick(4);
        assertFalse(ivy.canSee(hank));
        server.tick();
        assertTrue(ivy.canSee(hank));
        // The compass in slot 0 reopens the heads menu for switching to another player.
        ivy.getInventory().setHeldItemSlot(0);
        ivy.rightClick();
        ivy.click(0, ClickType.LEFT);

        ivy.getInventory().setHeldItemSlot(8);
        ivy.rightClick();
        assertTrue(hank.canSee(ivy));
        // Ivy gets back the same arena id she had before spectating.
        assertEquals(ivyArena, Server.getBotArena("Ivy").getId());
        assertEquals(GameMode.SURVIVAL, ivy.getGameMode());
        assertFalse(ivy.isFlying());
        assertFalse(Spectate.isSpectator(ivy));
    }
}
