/*
 * Exercises arena ownership across quit and rejoin and each chat command of the plugin. One server
 * is shared by all tests, each with new players, and a root-logger handler gathers every log line
 * so that after every test, once delayed tasks have had two ticks, no listener or task error may
 * appear. Arena coordinates come from the arena id times 100.
 */
package ru.quatavo.bot;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import net.citizensnpcs.trait.SkinTrait;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ru.quatavo.Host;

/** Quit and rejoin, /leave, /arenas, /botskin, /botnick, /ru /en /de. */
class ArenaCommandsTest {
    static Server server;
    /**
     * Shared by all tests and never cleared, so a failing line keeps failing later checks too.
     */
    static final List<String> log = new ArrayList<>();

    @BeforeAll
    static void start() throws Exception {
        server = Host.start();
        // On the root logger the handler sees records from every logger, including Bukkit's event
        // and scheduler errors.
        java.util.logging.Logger.getLogger("").addHandler(new Handler() {
            public void publish(LogRecord record) {
                log.add(record.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        });
    }

    @AfterEach
    void nothingThrew() {
        // Two ticks let delayed tasks run, so their errors land in the log before it is checked.
        server.tick(2);
        for (String line : log) {
            // These are the texts Bukkit logs when a listener or a scheduled task throws.
            assertFalse(line.startsWith("Could not pass") || line.contains("generated an exception"), line);
        }
    }

    /**
     * The tick lets the menu opened by the right-click appear before the top inventory is read.
     */
    private static Inventory openWith(CraftPlayer player, int slot) {
        player.getInventory().setHeldItemSlot(slot);
        player.rightClick();
        server.tick();
        return player.getOpenInventory().getTopInventory();
    }

    @Test
    void quitFreesTheArenaRejoinTakesItBackAndOthersGetOne() {
        CraftPlayer carol = server.join("Carol");
        CraftPlayer dave = server.join("Dave");
        BotObject arena = ru.quatavo.Server.getBotArena("Carol");
        World world = Bukkit.getWorld("world");
        // Arena 0 is at x 0, arena 1 at x 100, and so on.
        int x = arena.getId() * 100;
        carol.getInventory().setHeldItemSlot(1);
        carol.place(world.getBlockAt(x, 61, 5), 1);
        carol.performCommand("botskin Foo");
        openWith(carol, 8);
        // Menu slot 28 raises the bot speed from the default 10 to 11.
        carol.click(28, ClickType.LEFT);
        assertEquals(11, arena.botSpeed);
        assertEquals(Material.SANDSTONE, world.getBlockAt(x, 62, 5).getType());
        CraftPlayer nastya = server.join("Nastya");
        // Dave and Nastya both spectate Carol, which leaves them without an arena.
        for (CraftPlayer spectator : new CraftPlayer[] {dave, nastya}) {
            Inventory heads = openWith(spectator, 7);
            for (int slot = 0; slot < heads.getSize(); slot++) {
                ItemStack head = heads.getItem(slot);
                if (head != null && head.getItemMeta().getDisplayName().equals("Carol")) {
                    spectator.click(slot, ClickType.LEFT);
                }
            }
        }
        assertNull(ru.quatavo.Server.getArena(dave.getUniqueId()));

        // Quitting resets the arena at once: the player field reads "Na", the bot goes back to
        // x+0.5, 62, 0.5 with the Reducer skin and speed 10, placed blocks go, and the spawn floor
        // at z 13 is cleared.
        carol.quit();
        assertEquals("Na", arena.player);
        Location bot = arena.getNpc().getEntity().getLocation();
        assertEquals(new Location(world, x + 0.5, 62, 0.5).toVector(), bot.toVector());
        assertEquals("Reducer", arena.getNpc().getTrait(SkinTrait.class).getSkinName());
        assertEquals(10, arena.botSpeed);
        assertEquals(Material.AIR, world.getBlockAt(x, 62, 5).getType());
        assertEquals(Material.AIR, world.getBlockAt(x, 61, 13).getType());
        assertTrue(arena.placedBlocks.isEmpty());
        assertNull(ru.quatavo.Server.getArena(dave.getUniqueId()));
        // Spectators of the leaver get arenas only one tick later; Nastya gets the one that is
        // also hers by name.
        server.tick();
        assertNotNull(ru.quatavo.Server.getArena(dave.getUniqueId()));
        assertSame(ru.quatavo.Server.getBotArena("Nastya"), ru.quatavo.Server.getArena(nastya.getUniqueId()));

        // Rejoining takes back the same arena object and puts the stone at z 13 back.
        server.join("Carol");
        assertSame(arena, ru.quatavo.Server.getBotArena("Carol"));
        assertEquals(Material.STONE, world.getBlockAt(x, 61, 13).getType());
    }

    @Test
    void leaveKicksWithThePluginName() {
        CraftPlayer erin = server.join("Erin");
        erin.performCommand("leave");
        // The kick message is the plugin name.
        assertEquals("Bot", erin.kickMessage);
        assertFalse(erin.isOnline());
    }

    @Test
    void arenasAnswersOneLinePerArena() {
        CraftPlayer frank = server.join("Frank");
        frank.messages.clear();
        frank.performCommand("arenas");
        // One message per arena, so the count must match the arena list size.
        assertEquals(ru.quatavo.Server.arenas.size(), frank.messages.size());
    }

    @Test
    void botskinSetsTheSkinOfTheOwnBot() {
        CraftPlayer grace = server.join("Grace");
        grace.performCommand("botskin Notch");
        assertEquals("Notch", ru.quatavo.Server.getBotArena("Grace").getNpc().getTrait(SkinTrait.class).getSkinName());
    }

    @Test
    void botnickRenamesTheBotAndTheMenuSkullShowsIt() {
        CraftPlayer heidi = server.join("Heidi");
        heidi.performCommand("botnick Zed");
        assertEquals("Zed", ru.quatavo.Server.getBotArena("Heidi").getNpc().getName());
        // Menu slot 45 is a skull whose owner is the bot's current name.
        ItemStack skull = openWith(heidi, 8).getItem(45);
        assertEquals("Zed", ((SkullMeta) skull.getItemMeta()).getOwner());
    }

    @Test
    void languageCommandsStoreTheLanguageForTheNextLogin() throws Exception {
        CraftPlayer ivan = server.join("Ivan");
        File data = new File("plugins/Bot/playerData.yml");
        String[][] replies = {{"de", "Sprache"}, {"en", "Language"}, {"ru", "Язык"}};
        for (String[] reply : replies) {
            ivan.performCommand(reply[0]);
            // Each reply starts in the chosen language, and the file holds the code under the
            // player's UUID.
            assertTrue(ivan.messages.get(ivan.messages.size() - 1).startsWith(reply[1]));
            assertEquals(reply[0], YamlConfiguration.loadConfiguration(data).getString(ivan.getUniqueId() + ".language"));
        }
        byte[] before = Files.readAllBytes(data.toPath());
        int logged = log.size();
        // Sent from the console, the command must neither change the file byte for byte nor log
        // anything.
        Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "de");
        assertArrayEquals(before, Files.readAllBytes(data.toPath()));
        assertEquals(logged, log.size());

        ivan.quit();
        CraftPlayer back = server.join("Ivan");
        // The last stored language, ru, decides the greeting at the next login.
        assertTrue(back.messages.get(0).contains("Добро пожаловать "));
    }
}
