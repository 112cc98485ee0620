/*
 * Covers saved bot configurations and the hotbar sorting editor. Configurations are named by
 * typing in chat after clicking slot 22 of the Configurations menu, are stored per player UUID in
 * saves.yml, are paged and can be removed or loaded through an actions menu. Sorting edits the
 * hotbar in a 9-slot menu, writes it to inventories.yml and applies it at the next join. Files are
 * reloaded from disk on every check.
 */
package ru.quatavo.bot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ru.quatavo.Host;

class ConfigAndSortingTest {
    private static Server server;

    @BeforeAll
    static void start() throws Exception {
        server = Host.start();
    }

    /**
     * Menu slot 44 opens the Configurations menu; the tick lets the main menu open first.
     */
    private static void openConfigs(CraftPlayer player) {
        player.getInventory().setHeldItemSlot(8);
        player.rightClick();
        server.tick();
        player.click(44, ClickType.LEFT);
    }

    /**
     * The tick lets the chat answer be applied before the next check.
     */
    private static void save(CraftPlayer player, String name) {
        player.click(22, ClickType.LEFT);
        player.chat(name);
        server.tick();
    }

    /**
     * Loaded fresh each time, so the checks read what the plugin last wrote.
     */
    private static YamlConfiguration file(String name) {
        return YamlConfiguration.loadConfiguration(new File("plugins/Bot/" + name));
    }

    private static String configs(CraftPlayer player) {
        return "players." + player.getUniqueId() + ".configurations";
    }

    private static String lastMessage(CraftPlayer player) {
        return player.messages.get(player.messages.size() - 1);
    }

    private static ItemStack top(CraftPlayer player, int slot) {
        return player.getOpenInventory().getTopInventory().getItem(slot);
    }

    @Test
    void configSettingSavesTheBotSettingsUnderTheNameTypedInChat() {
        CraftPlayer alice = server.join("Alice");
        ru.quatavo.Server.getBotArena("Alice").botPower = 2.5;
        openConfigs(alice);
        assertEquals("Configurations", alice.getOpenInventory().getTitle());
        alice.click(22, ClickType.LEFT);
        assertTrue(lastMessage(alice).endsWith("Type a name for your configuration in chat:"));

        alice.chat("first");
        server.tick();
        assertEquals(2.5, file("saves.yml").getDouble(configs(alice) + ".first.botPower"));
        assertTrue(lastMessage(alice).endsWith("Configuration saved as: first"));
        assertTrue(top(alice, 0).getItemMeta().getDisplayName().endsWith("first"));

        // Alice starts naming again and quits before typing; a later join and quit must not write
        // status.yml again.
        Bukkit.getOnlinePlayers().forEach(Player::closeInventory);
        openConfigs(alice);
        alice.click(22, ClickType.LEFT);
        alice.quit();
        File status = new File("plugins/Bot/status.yml");
        status.delete();
        server.join("Zed").quit();
        assertFalse(status.exists());
    }

    @Test
    void namesAreAskedOnceTakenNamesRefusedPagedRemovedAndLoaded() {
        CraftPlayer carol = server.join("Carol");
        CraftPlayer dora = server.join("Dora");
        BotObject bot = ru.quatavo.Server.getBotArena("Carol");
        BotObject doraBot = ru.quatavo.Server.getBotArena("Dora");
        openConfigs(dora);
        openConfigs(carol);
        carol.click(22, ClickType.LEFT);
        dora.click(22, ClickType.LEFT);
        openConfigs(carol);
        // While a name is awaited, slot 22 shows a barrier and a further click only asks to
        // finish.
        assertEquals(Material.BARRIER, top(carol, 22).getType());
        carol.click(22, ClickType.LEFT);
        assertTrue(lastMessage(carol).endsWith("Please finish entering the configuration name"));
        carol.chat("one");
        server.tick();

        bot.botSpeed = 7;
        save(carol, "one");
        // A taken name is refused and the stored speed stays 10, not 7.
        assertTrue(lastMessage(carol).endsWith("Configuration with this name already exists."));
        assertEquals(10, file("saves.yml").getInt(configs(carol) + ".one.botSpeed"));

        for (int i = 0; i < 18; i++) {
            save(carol, "c" + i);
        }
        // With 19 configurations the first page has no back button at slot 20; slot 24 turns the
        // page.
        assertNull(top(carol, 20));
        carol.click(24, ClickType.LEFT);
        // Pages hold 18, so page two holds only c17 at slot 0 and has no next button.
        assertTrue(top(carol, 0).getItemMeta().getDisplayName().endsWith("c17"));
        assertNull(top(carol, 1));
        assertNull(top(carol, 24));
        carol.click(20, ClickType.LEFT);
        assertTrue(top(carol, 0).getItemMeta().getDisplayName().endsWith("one"));

        // Dora's pending name from earlier still saves her configuration.
        dora.chat("d");
        server.tick();
        carol.click(0, ClickType.LEFT);
        assertEquals("Config Actions: one", carol.getOpenInventory().getTitle());
        // Slot 5 of the actions menu removes "one", leaving 18, and Dora's entry is untouched.
        carol.click(5, ClickType.LEFT);
        assertFalse(file("saves.yml").contains(configs(carol) + ".one"));
        assertEquals(18, file("saves.yml").getConfigurationSection(configs(carol)).getKeys(false).size());
        assertTrue(file("saves.yml").contains(configs(dora) + ".d"));

        server.join("Finn").quit();
        openConfigs(dora);
        openConfigs(carol);
        assertEquals(Material.CHEST, top(carol, 22).getType());
        bot.botSpeed = 3;
        // Slot 0 is now c0, saved at speed 7; slot 3 loads it onto Carol's bot only.
        carol.click(0, ClickType.LEFT);
        carol.click(3, ClickType.LEFT);
        assertEquals(7, bot.botSpeed);
        assertEquals(10, doraBot.botSpeed);
        assertTrue(lastMessage(carol).endsWith("Configuration loaded: c0"));
    }

    @Test
    void inventorySortingLayoutGoesToTheHotbarTheFileAndTheNextJoin() {
        CraftPlayer erin = server.join("Erin");
        erin.getInventory().setHeldItemSlot(6);
        erin.rightClick();
        assertEquals("Sort Your Inventory", erin.getOpenInventory().getTitle());
        assertEquals(9, erin.getOpenInventory().getTopInventory().getSize());
        erin.click(0, ClickType.LEFT);
        // Clicking slot 0 picks up the stick and slot 4 puts it down; closing applies and saves
        // the layout.
        erin.click(4, ClickType.LEFT);
        erin.closeInventory();
        assertNull(erin.getInventory().getItem(0));
        assertEquals(Material.STICK, erin.getInventory().getItem(4).getType());
        YamlConfiguration layouts = file("inventories.yml");
        assertEquals(Material.STICK, layouts.getItemStack(erin.getUniqueId() + ".4").getType());
        // Empty slots get no entry in the file.
        assertNull(layouts.get(erin.getUniqueId() + ".0"));

        erin.quit();
        erin = server.join("Erin");
        assertNull(erin.getInventory().getItem(0));
        assertEquals(Material.STICK, erin.getInventory().getItem(4).getType());
    }

    @Test
    void sortingCancelsClicksBelowTheEditorAndPutsTheCursorItemBackOnClose() {
        server.join("Hugo");
        CraftPlayer gina = server.join("Gina");
        gina.getInventory().setHeldItemSlot(6);
        gina.rightClick();
        // In the 9-slot view, raw slot 37 is hotbar slot 1 below the editor, so the click is
        // cancelled.
        gina.click(9 + 27 + 1, ClickType.LEFT);
        gina.click(0, ClickType.SHIFT_LEFT);
        assertEquals(Material.AIR, gina.getItemOnCursor().getType());
        // The book from slot 8 is on the cursor when the menu closes and goes back to slot 8.
        gina.click(8, ClickType.LEFT);
        gina.closeInventory();
        assertEquals(Material.SANDSTONE, gina.getInventory().getItem(1).getType());
        assertEquals(Material.BOOK, gina.getInventory().getItem(8).getType());
        assertNull(gina.getInventory().getItem(3));
        assertEquals(Material.BOOK, file("inventories.yml").getItemStack(gina.getUniqueId() + ".8").getType());
    }
}
