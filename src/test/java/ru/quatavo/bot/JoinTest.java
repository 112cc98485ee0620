/*
 * Checks what joining sets up. Host.start() gives a running server, join adds a player, and
 * ru.quatavo.Server.getBotArena finds that player's arena by name. The first joiner is expected to
 * get arena 0 with four chat lines, a fixed hotbar, a spawned Reducer bot, and stone at y 61 on
 * both sides of z 0. The next joiner gets arena 1, whose blocks sit 100 further along x.
 */
package ru.quatavo.bot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.inventory.PlayerInventory;
import org.junit.jupiter.api.Test;

import ru.quatavo.Host;

class JoinTest {

    @Test
    void joiningPlayersGetTheirOwnArenaWithBotIslandAndHotbar() throws Exception {
        Server server = Host.start();
        CraftPlayer alice = server.join("Alice");
        // The full name is needed because org.bukkit.Server is imported under the same simple
        // name.
        BotObject arena = ru.quatavo.Server.getBotArena("Alice");

        assertEquals(0, arena.getId());
        List<String> welcome = alice.messages;
        assertEquals(4, welcome.size());
        assertTrue(welcome.get(0).contains("Welcome ") && welcome.get(0).endsWith("Alice"));
        // The fourth line ends with the arena id, 0 here.
        assertTrue(welcome.get(3).contains("Your arena: ") && welcome.get(3).endsWith("0"));
        PlayerInventory hotbar = alice.getInventory();
        assertEquals(Material.STICK, hotbar.getItem(0).getType());
        assertEquals(Material.SANDSTONE, hotbar.getItem(1).getType());
        assertEquals(64, hotbar.getItem(1).getAmount());
        assertEquals(Material.DIAMOND_PICKAXE, hotbar.getItem(2).getType());
        assertEquals("Inventory Sorting", hotbar.getItem(6).getItemMeta().getDisplayName());
        assertEquals("Spectate", hotbar.getItem(7).getItemMeta().getDisplayName());
        assertEquals(Material.BOOK, hotbar.getItem(8).getType());
        assertEquals(BotObject.BotMode.REDUCER, arena.currentMode);
        assertEquals(Material.STONE, Bukkit.getWorld("world").getBlockAt(0, 61, 13).getType());
        assertEquals(Material.STONE, Bukkit.getWorld("world").getBlockAt(0, 61, -14).getType());
        assertTrue(arena.getNpc().isSpawned());
        assertEquals("Reducer", arena.getNpc().getName());

        server.join("Bob");
        assertEquals(1, ru.quatavo.Server.getBotArena("Bob").getId());
        // Arena 1's island block is arena 0's block shifted by id times 100 on x, so (0, 61, 13)
        // becomes (100, 61, 13).
        assertEquals(Material.STONE, Bukkit.getWorld("world").getBlockAt(100, 61, 13).getType());
    }
}
