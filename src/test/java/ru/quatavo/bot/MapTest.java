/*
 * Drives map editing on one shared server. Each test joins its own player, opens the settings menu
 * and clicks menu slots or calls MapManager directly, then checks blocks, positions, chat, titles
 * and sounds. All players join the same server, so arena ids differ between tests; each test
 * therefore derives its x offset as id times 100 instead of assuming 0.
 */
package ru.quatavo.bot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.inventory.ClickType;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ru.quatavo.Host;

class MapTest {
    static Server server;
    static World w;

    @BeforeAll
    static void start() throws Exception {
        server = Host.start();
        w = Bukkit.getWorld("world");
    }

    /**
     * The menu opens on a tick after the right click, so the 20 ticks make sure it is open before
     * any click.
     */
    static CraftPlayer menu(String name) {
        CraftPlayer p = server.join(name);
        p.getInventory().setHeldItemSlot(8);
        p.rightClick();
        server.tick(20);
        return p;
    }

    static Material at(int x, int y, int z) {
        return w.getBlockAt(x, y, z).getType();
    }

    static String spot(Location l) {
        return l.getX() + " " + l.getY() + " " + l.getZ();
    }

    static String lore(CraftPlayer p, int slot) {
        return ChatColor.stripColor(p.getOpenInventory().getTopInventory().getItem(slot).getItemMeta().getLore().get(0));
    }

    @Test
    void bridgerPastesStoneAndFinishTimesTheBridgeAndSendsBack() {
        CraftPlayer p = menu("Bridger");
        int x = ru.quatavo.Server.getBotArena("Bridger").getId() * 100;
        // Slot 16 switches to the bridger mode, which pastes the same layout that
        // changeArena("stone") gives in the last test.
        p.click(16, ClickType.LEFT);
        server.tick(5);
        assertEquals(Material.STONE, at(x + 6, 61, 4));
        assertEquals(Material.AIR, at(x, 61, 15));
        assertEquals(Material.GOLD_PLATE, at(x, 62, -19));
        assertEquals(1, w.getBlockAt(x, 62, -19).getData());
        assertTrue(w.spigot().effects.contains("COLOURED_DUST " + new Location(w, x + 0.5, 60.5, -1).toVector()));
        assertEquals(x + 0.5 + " 62.0 1.5", spot(p.getLocation()));

        p.closeInventory();
        p.getInventory().setHeldItemSlot(1);
        // z runs from -1 to -17, so 17 blocks are placed toward the plate at z -19.
        for (int z = -1; z > -18; z--) {
            p.place(w.getBlockAt(x, 61, z), 2);
        }
        // At 50 ms a tick, 37 ticks are 1.85 seconds; the action bar shows this as 1.9, while the
        // title and chat show 1.850.
        server.tick(37);
        assertTrue(p.actionBar.contains("1.9 sec"));
        p.move(new Location(w, x + 0.5, 62, -18.5));
        p.move(new Location(w, x + 0.5, 62, -18.6));
        assertTrue(ChatColor.stripColor(p.titles.get(p.titles.size() - 1)).startsWith("Your result: 16 blocks in 1.850 sec"));
        List<String> chat = p.messages;
        assertTrue(ChatColor.stripColor(chat.get(chat.size() - 2)).endsWith("You have overcome 16 blocks in 1.850 sec "));
        // 16 blocks over 1.850 seconds is 8.648..., which is printed as 8.65.
        assertTrue(ChatColor.stripColor(chat.get(chat.size() - 1)).endsWith("average speed 8.65 b/s"));
        assertEquals("LEVEL_UP", p.sounds.get(p.sounds.size() - 1).name());
        // The return is expected exactly 40 ticks (2 seconds) after finishing. After 39 ticks the
        // player is still on the plate; after one more the player is back at the start and the
        // bridge is cleared.
        server.tick(39);
        assertEquals(x + 0.5 + " 62.0 -18.6", spot(p.getLocation()));
        server.tick();
        assertEquals(x + 0.5 + " 62.0 1.5", spot(p.getLocation()));
        assertEquals(Material.AIR, at(x, 61, -10));

        BotObject bot = ru.quatavo.Server.getBotArena("Bridger");
        p.quit();
        // With the player gone, switching to the finish layout must still redraw the plate and the
        // dust effect; clearing the effect list first makes the redraw visible.
        bot.mapManager.changeArena("finish");
        w.spigot().effects.clear();
        server.tick();
        assertEquals(Material.GOLD_PLATE, at(x, 62, -19));
        assertTrue(w.spigot().effects.contains("COLOURED_DUST " + new Location(w, x + 0.5, 60.5, -1).toVector()));
    }

    @Test
    void featherButtonsMoveTheFinishWithinItsBounds() {
        CraftPlayer p = menu("Feather");
        int x = ru.quatavo.Server.getBotArena("Feather").getId() * 100;
        p.click(16, ClickType.LEFT);
        server.tick(10);
        p.click(29, ClickType.LEFT);
        server.tick(10);
        assertEquals(Material.GOLD_PLATE, at(x - 19, 62, -19));
        assertEquals(Material.AIR, at(x, 62, -19));
        // Slot 33 moves the plate from x-19 to x+19, and a second click moves it back to x.
        p.click(33, ClickType.LEFT);
        server.tick(10);
        assertEquals(Material.GOLD_PLATE, at(x + 19, 62, -19));
        p.click(33, ClickType.LEFT);
        server.tick(10);
        assertEquals(Material.GOLD_PLATE, at(x, 62, -19));

        // These buttons ignore a click that comes less than 10 ticks after the last accepted one.
        // The slot 40 click right after slot 31, and the one 9 ticks later, leave the plate at y
        // 62; only the click at 10 ticks raises it to 72.
        p.click(31, ClickType.SHIFT_LEFT);
        p.click(40, ClickType.SHIFT_LEFT);
        server.tick(9);
        p.click(40, ClickType.SHIFT_LEFT);
        assertEquals(Material.GOLD_PLATE, at(x, 62, -13));
        server.tick();
        p.click(40, ClickType.SHIFT_LEFT);
        assertEquals(Material.GOLD_PLATE, at(x, 72, -13));
        server.tick(10);
        p.click(40, ClickType.SHIFT_LEFT);
        server.tick(10);
        // The second raise ends at y 80 rather than 82, and the right click that follows lowers
        // the plate by one, to y 79.
        assertEquals(Material.GOLD_PLATE, at(x, 80, -13));
        p.click(40, ClickType.RIGHT);
        for (int i = 0; i < 10; i++) {
            server.tick(10);
            p.click(31, ClickType.SHIFT_RIGHT);
        }
        server.tick(10);
        // At the end, distance 100 pairs with z -103 and height 17 with y 79, which is 62 plus 17.
        assertEquals(Material.GOLD_PLATE, at(x, 79, -103));
        assertEquals("Current island distance : 100", lore(p, 31));
        assertEquals("Current island height: 17", lore(p, 40));
    }

    @Test
    void bannerPastesTheIslandAtTheArenaAndMovesPlayerAndBot() {
        CraftPlayer p = menu("Banner");
        BotObject arena = ru.quatavo.Server.getBotArena("Banner");
        int x = arena.getId() * 100;
        // The banner pastes at once, with no tick. It lays the island that
        // setCurrentArenaName("Inclined") gives later, and moves both the player and the bot onto
        // it.
        p.click(48, ClickType.LEFT);
        assertEquals(Material.STONE, at(x + 9, 61, 8));
        assertEquals(Material.AIR, at(x, 61, 15));
        assertEquals(x + 8.5 + " 62.0 7.5", spot(p.getLocation()));
        assertEquals(x - 7.5 + " 62.0 -6.5", spot(arena.getNpc().getEntity().getLocation()));
    }

    @Test
    void islandsFollowTheGuardTheirSpawnsAndTheirNames() {
        CraftPlayer p = menu("Islands");
        BotObject arena = ru.quatavo.Server.getBotArena("Islands");
        int x = arena.getId() * 100;
        String plat = x + 0.5 + " 62.0 -0.5";
        p.click(49, ClickType.LEFT);
        server.tick();
        // Slot 51 keeps the same 10-tick spacing: the click 9 ticks later pastes nothing, and the
        // click one tick after that does.
        p.click(51, ClickType.LEFT);
        server.tick(9);
        p.click(51, ClickType.LEFT);
        assertEquals(Material.AIR, at(x + 4, 61, 4));
        server.tick();
        p.click(51, ClickType.LEFT);
        assertEquals(Material.STONE, at(x + 4, 61, 4));
        assertEquals(plat, spot(p.getLocation()));
        assertEquals(x + 0.5 + " 62.0 0.5", spot(arena.botSpawn));

        server.tick(11);
        p.click(14, ClickType.LEFT);
        server.tick(11);
        // Slot 47 brings back the layout with stone at (x, 61, 15), the same one seen at join and
        // after changeArena("antiac").
        p.click(47, ClickType.LEFT);
        assertEquals(Material.STONE, at(x, 61, 15));
        assertEquals(plat, spot(p.getLocation()));

        MapManager maps = arena.mapManager;
        // Direct MapManager calls paste at once and, as the plat checks show, leave the player
        // where they stand.
        maps.changeArena("stone");
        assertEquals(Material.STONE, at(x + 6, 61, 4));
        assertEquals(Material.AIR, at(x, 61, 15));
        assertEquals(plat, spot(p.getLocation()));
        maps.setCurrentArenaName("Inclined");
        assertEquals(Material.STONE, at(x + 9, 61, 8));
        assertEquals("Inclined", maps.getCurrentArenaName());
        maps.changeArena("antiac");
        assertEquals(Material.STONE, at(x, 61, 15));
        assertEquals(Material.AIR, at(x + 9, 61, 8));
        maps.changeArena("sumo");
        // An unknown name given after sumo is expected to end with stone at (x, 61, 15) and
        // nothing at (x+4, 61, -4).
        maps.changeArena("elsewhere");
        assertEquals(Material.STONE, at(x, 61, 15));
        assertEquals(Material.AIR, at(x + 4, 61, -4));

        // Two thousand switches check that pasting keeps working when repeated; a change limit
        // counted across pastes would surface here as MaxChangedBlocksException.
        for (int i = 0; i < 1000; i++) {
            maps.changeArena("inclined");
            maps.changeArena("antiac");
        }
        assertEquals(Material.STONE, at(x, 61, 15));
    }
}
