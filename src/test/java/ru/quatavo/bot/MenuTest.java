/*
 * Checks the settings menu on one shared server. Each test joins a player, opens the menu with the
 * book in hotbar slot 8 and clicks slots, then reads the bot's fields, the items' lore, amount and
 * enchantments, and the player's potion effects. The same slot means a different setting in each
 * bot mode, so a test first switches mode with slot 10, 12, 14 or 16 and waits a tick.
 */
package ru.quatavo.bot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.Inventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ru.quatavo.Host;

class MenuTest {
    static Server server;

    @BeforeAll
    static void start() throws Exception {
        server = Host.start();
    }

    /**
     * The menu opens on the tick after the right click, not during it, which is why the tick is
     * needed.
     */
    static void openMenu(CraftPlayer player) {
        player.getInventory().setHeldItemSlot(8);
        player.rightClick();
        server.tick();
    }

    static void click(CraftPlayer player, int slot, ClickType type, int times) {
        for (int i = 0; i < times; i++) {
            player.click(slot, type);
        }
    }

    /**
     * Unlike MapTest's lore helper, this one keeps color codes, so checks can match ChatColor
     * values.
     */
    static String firstLore(CraftPlayer player, int slot) {
        return player.getOpenInventory().getTopInventory().getItem(slot).getItemMeta().getLore().get(0);
    }

    @Test
    void settingsBookOpensTheMenuWhoseButtonsChangeTheBot() {
        CraftPlayer ann = server.join("Ann");
        BotObject bot = ru.quatavo.Server.getBotArena("Ann");
        ann.getInventory().setHeldItemSlot(8);
        ann.rightClick();
        // Right after the click the player still has their own crafting view; the menu only
        // appears after the next tick.
        assertEquals("container.crafting", ann.getOpenInventory().getTitle());
        server.tick();
        Inventory menu = ann.getOpenInventory().getTopInventory();
        assertEquals("menu", menu.getTitle());
        assertEquals(54, menu.getSize());

        // Bot speed starts at 10, the same value the reset button restores, and a left click
        // raises it by one.
        ann.click(28, ClickType.LEFT);
        assertEquals(11, bot.botSpeed);
        assertTrue(firstLore(ann, 28).endsWith("11"));
        ann.click(40, ClickType.LEFT);
        ann.click(39, ClickType.LEFT);
        assertTrue(bot.lytiimyvi && bot.chillOutMode);
        assertTrue(firstLore(ann, 40).endsWith(ChatColor.GREEN + "ENABLED"));
        ann.click(4, ClickType.LEFT);
        // A player speed of 1 gives a SPEED effect at amplifier 0, and the next test's 5 gives
        // amplifier 4, so the amplifier is the setting minus one.
        PotionEffect speed = ann.getActivePotionEffects().iterator().next();
        assertEquals(PotionEffectType.SPEED, speed.getType());
        assertEquals(0, speed.getAmplifier());
        ann.click(45, ClickType.LEFT);
        String skin = bot.getNpc().getName();
        assertNotEquals("Reducer", skin);
        assertTrue(firstLore(ann, 45).endsWith(skin));
        // Slot 53 restores the defaults and removes the speed effect.
        ann.click(53, ClickType.LEFT);
        assertEquals(10, bot.botSpeed);
        assertEquals(3.0, bot.botReach);
        assertFalse(bot.lytiimyvi);
        assertTrue(ann.getActivePotionEffects().isEmpty());

        ann.click(12, ClickType.LEFT);
        server.tick();
        assertEquals(BotObject.BotMode.FASTCLUTCHER, bot.currentMode);
        assertEquals("menu", ann.getOpenInventory().getTitle());
        // In the fast clutcher mode, slots 40 and 41 are different toggles than in the reducer
        // mode, and an enabled toggle's item carries an enchantment.
        ann.click(40, ClickType.LEFT);
        ann.click(41, ClickType.LEFT);
        assertTrue(bot.weakFourthHit && bot.letroClutch);
        assertFalse(menu.getItem(40).getEnchantments().isEmpty());
        ann.click(14, ClickType.LEFT);
        server.tick();
        assertEquals(BotObject.BotMode.ClUTCHER, bot.currentMode);
        assertEquals(200.0, bot.botReach);
        ann.click(31, ClickType.LEFT);
        assertTrue(bot.classicAirHit);
        ann.click(16, ClickType.LEFT);
        server.tick();
        assertEquals(BotObject.BotMode.BRIDGER, bot.currentMode);
        // Each mode switch sets its own reach: 200.0 for the clutcher and 3.5 back in the reducer,
        // even though the reset gave 3.0.
        ann.click(10, ClickType.LEFT);
        server.tick();
        assertEquals(BotObject.BotMode.REDUCER, bot.currentMode);
        assertEquals(3.5, bot.botReach);
        assertFalse(menu.getItem(10).getEnchantments().isEmpty());
        // Raw slot 82 lies past the 54 menu slots and the 27 main-inventory slots, which makes it
        // hotbar slot 1 of the player's own inventory; clicking it must not change the mode.
        ann.click(54 + 27 + 1, ClickType.LEFT);
        assertEquals(BotObject.BotMode.REDUCER, bot.currentMode);
    }

    @Test
    void switchersStayWithinTheirBoundsAndReadShiftOnlyWhereMeant() {
        CraftPlayer bea = server.join("Bea");
        BotObject bot = ru.quatavo.Server.getBotArena("Bea");
        openMenu(bea);
        // Twelve steps up from 10 would give 22, so speed is capped at 20. A shift right click is
        // ignored on this button, and 16 right clicks stop at the floor of 5.
        click(bea, 28, ClickType.LEFT, 12);
        assertEquals(20, bot.botSpeed);
        bea.click(28, ClickType.SHIFT_RIGHT);
        assertEquals(20, bot.botSpeed);
        click(bea, 28, ClickType.RIGHT, 16);
        assertEquals(5, bot.botSpeed);
        click(bea, 31, ClickType.SHIFT_LEFT, 10);
        assertEquals(9.9, bot.botPower, 1e-9);
        click(bea, 31, ClickType.LEFT, 2);
        assertEquals(10.0, bot.botPower, 1e-9);
        click(bea, 34, ClickType.SHIFT_RIGHT, 4);
        assertEquals(0.5, bot.botReach, 1e-9);
        bea.click(34, ClickType.RIGHT);
        assertEquals(0.4, bot.botReach, 1e-9);
        click(bea, 22, ClickType.SHIFT_LEFT, 5);
        assertEquals(0.4, bot.botVerticalPower, 1e-6);
        // Two right clicks take vertical power from 0.4 to 0.38, steps of 0.01; the tolerance
        // absorbs the rounding such decimal steps leave.
        click(bea, 22, ClickType.RIGHT, 2);
        assertEquals(0.38, bot.botVerticalPower, 1e-6);
        // Player speed stops at 0, and six left clicks from there stop at 5.
        bea.click(4, ClickType.RIGHT);
        assertEquals(0, bot.playerSpeed);
        click(bea, 4, ClickType.LEFT, 6);
        assertEquals(5, bot.playerSpeed);
        assertEquals(4, bea.getActivePotionEffects().iterator().next().getAmplifier());

        bea.click(12, ClickType.LEFT);
        server.tick();
        click(bea, 39, ClickType.SHIFT_LEFT, 2);
        assertEquals(2.5, bot.fastClutcherMoveDistance, 1e-9);
        click(bea, 39, ClickType.SHIFT_RIGHT, 3);
        assertEquals(0.5, bot.fastClutcherMoveDistance, 1e-9);

        bea.click(14, ClickType.LEFT);
        server.tick();
        bea.click(29, ClickType.RIGHT);
        assertEquals(1, bot.clutcherHitAmount);
        click(bea, 29, ClickType.LEFT, 2);
        assertEquals(3, bot.clutcherHitAmount);
        // The stack size of the clutcher's hit item mirrors the hit amount.
        assertEquals(3, bea.getOpenInventory().getTopInventory().getItem(29).getAmount());
        bea.click(40, ClickType.LEFT);
        assertEquals(100, bot.classicClutcherRemainingTimeTarget);
        // Ten right clicks take the remaining-time target from 100 down to 10.
        click(bea, 40, ClickType.RIGHT, 10);
        assertEquals(10, bot.classicClutcherRemainingTimeTarget);
        assertEquals(Material.NOTE_BLOCK, bea.getOpenInventory().getTopInventory().getItem(40).getType());
    }
}
