/*
 * Builds and shows a six-row chest menu that displays one bot's settings and reacts to clicks on
 * it. The constructor creates the inventory and registers the object as an event listener. openGui
 * rebuilds the contents through updateGui one tick later and opens the menu for the bot's player.
 * updateGui reads the mode and tuning values from the BotObject, and the finish settings from a
 * MapManager, and places each item by row and column. The click handler blocks all item movement
 * in this menu and acts only on the paper item, which opens a ConfigMenu.
 */
package ru.quatavo.bot;

import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

import ru.quatavo.Server;
import ru.quatavo.language.PlayerLanguage;

public class BotGUI implements Listener {
    /**
     * Each BotGUI has a single inventory, reused on every open; onInventoryClick compares event
     * inventories against it with equals to ignore other menus.
     */
    Inventory inv;
    BotObject bot;
    /**
     * May be null when the menu is constructed; the BRIDGER branch of updateGui fills it from the
     * bot and creates a MapManager if the bot has none.
     */
    MapManager mapManager;
    BotGUI gui;
    PlayerLanguage lang;
    public BotGUI(BotObject bot, BotGUI gui, MapManager mm, PlayerLanguage language) {
        this.bot = bot;
        this.gui = gui;
        mapManager = mm;
        lang = language;
        // The holder is null and the title is fixed text; 9 * 6 gives six rows of nine, so a slot
        // is 9 * row + column, with rows and columns counted from 0.
        inv = Bukkit.createInventory(null, 9 * 6, "menu");
        // Every instance registers itself with Bukkit, so each constructed menu receives all
        // inventory clicks and relies on the equals check in onInventoryClick to skip clicks that
        // are not on its own inventory.
        Bukkit.getPluginManager().registerEvents(this, Server.plugin);
    }
    boolean isCurrentMode(BotObject.BotMode mode) {
        return bot.currentMode == mode;
    }
    /**
     * Rewrites the whole inventory from the bot's current fields, so the menu shows a changed
     * setting only after this runs again.
     */
    public void updateGui() {
        ItemStack background = bot.itemBuilder(Material.STAINED_GLASS_PANE, 15, false, " ", Collections.emptyList());
        // Filling all 54 slots first clears items left by an earlier layout: for example, the
        // FASTCLUTCHER items at slots 39 and 41 disappear after a switch to BRIDGER, which places
        // nothing in those slots.
        for (int i = 0; i < 9 * 6; i++) {
            inv.setItem(i, background);
        }
        ItemStack skinChangerItem = bot.itemBuilder(Material.SKULL_ITEM, 3, false, ChatColor.YELLOW + "" + ChatColor.BOLD + lang.randomSkin,
                Arrays.asList(ChatColor.AQUA + bot.npc.getName(), ChatColor.RED + "/botskin <nickname>", ChatColor.RED + "/botnick <nickname>"));
        // Sets the head's owner to the NPC's name, so the icon takes that name's skin; the lore
        // shows the same name and the two commands.
        SkullMeta skullMeta = (SkullMeta) skinChangerItem.getItemMeta();
        skullMeta.setOwner(bot.npc.getName());
        skinChangerItem.setItemMeta(skullMeta);

        ItemStack resetItem = bot.itemBuilder(Material.BARRIER, 0, false, ChatColor.YELLOW + "" + ChatColor.BOLD + lang.resetSettings,
                null);

        // The third argument is always true here, while the mode buttons below pass true only for
        // the active mode.
        ItemStack speedItem = bot.itemBuilder(Material.POTION, 0, true, ChatColor.YELLOW + "" + ChatColor.BOLD + lang.giveSpeed,
                Collections.singletonList(ChatColor.WHITE + lang.speedLevel + ChatColor.RED + ChatColor.BOLD + bot.playerSpeed));

        ItemStack reducerItem = bot.itemBuilder(Material.STICK, 0, isCurrentMode(BotObject.BotMode.REDUCER), ChatColor.YELLOW + "" + ChatColor.BOLD + lang.reducerMode,
                Arrays.asList(ChatColor.WHITE + lang.reducerGoal, ChatColor.WHITE + lang.reducerSetup));

        ItemStack fastClutcherItem = bot.itemBuilder(Material.BLAZE_ROD, 0, isCurrentMode(BotObject.BotMode.FASTCLUTCHER), ChatColor.YELLOW + "" + ChatColor.BOLD + lang.fastClutcherMode,
                Arrays.asList(ChatColor.WHITE + lang.fastClutcherQuestion, ChatColor.WHITE + lang.fastClutcherForYou, ChatColor.WHITE + lang.fastClutcherSetup));

        ItemStack clutcherItem = bot.itemBuilder(Material.SANDSTONE, 0, isCurrentMode(BotObject.BotMode.ClUTCHER), ChatColor.YELLOW + "" + ChatColor.BOLD + lang.clutcherMode,
                Arrays.asList(ChatColor.WHITE + lang.clutcherSeries, ChatColor.WHITE + lang.clutcherSetup));

        ItemStack bridgePracticeItem = bot.itemBuilder(Material.SANDSTONE_STAIRS, 0, isCurrentMode(BotObject.BotMode.BRIDGER), ChatColor.YELLOW + "" + ChatColor.BOLD + lang.bridgerMode,
                Arrays.asList(ChatColor.WHITE + lang.bridgerGoal, ChatColor.WHITE + lang.bridgerSetup));

        // Hit delay is printed as stored, while power and reach use one decimal place and vertical
        // power uses two; for example, a vertical power of 0.4 shows as 0.40.
        ItemStack botSpeedChangerItem = bot.itemBuilder(Material.WATCH, 0, false, ChatColor.YELLOW + "" + ChatColor.BOLD + lang.hitDelayTitle,
                Arrays.asList(ChatColor.WHITE + lang.currentHitDelay + ChatColor.RED + ChatColor.BOLD + bot.botSpeed, ChatColor.WHITE + lang.defaultHitDelayHint,
                ChatColor.DARK_GRAY + lang.hitDelayLeftClickHint, ChatColor.DARK_GRAY + lang.hitDelayRightClickHint));

        ItemStack botPowerChangerItem = bot.itemBuilder(Material.REDSTONE, 0, false, ChatColor.YELLOW + "" + ChatColor.BOLD + lang.powerTitle,
                Arrays.asList(ChatColor.WHITE + lang.currentPower + ChatColor.RED + ChatColor.BOLD + String.format("%.1f", bot.botPower), ChatColor.WHITE + lang.commonHitPowerHint,
                        ChatColor.WHITE + lang.wTapPowerHint, ChatColor.WHITE + lang.knockbackPowerHint, ChatColor.DARK_GRAY + lang.powerLeftClickHint, ChatColor.DARK_GRAY + lang.powerRightClickHint, ChatColor.DARK_GRAY + lang.powerShiftLeftClickHint,
                        ChatColor.DARK_GRAY + lang.powerShiftRightClickHint));

        ItemStack botVerticalPowerChangerItem = bot.itemBuilder(Material.YELLOW_FLOWER, 0, false, ChatColor.YELLOW + "" + ChatColor.BOLD + lang.verticalPowerTitle,
                Arrays.asList(ChatColor.WHITE + lang.currentPower + ChatColor.RED + ChatColor.BOLD + String.format("%.2f", bot.botVerticalPower), ChatColor.WHITE + lang.commonHitVerticalPowerHint,
                         ChatColor.DARK_GRAY + lang.powerLeftClickHint, ChatColor.DARK_GRAY + lang.powerRightClickHint, ChatColor.DARK_GRAY + lang.powerShiftLeftClickHint,
                        ChatColor.DARK_GRAY + lang.powerShiftRightClickHint));



        ItemStack botReachChangerItem = bot.itemBuilder(Material.DIODE, 0, false, ChatColor.YELLOW + "" + ChatColor.BOLD + lang.reachTitle,
                Arrays.asList(ChatColor.WHITE + lang.currentReach + ChatColor.BOLD + ChatColor.RED + String.format("%.1f", bot.botReach), ChatColor.DARK_GRAY + lang.reachLeftClickHint,
                        ChatColor.DARK_GRAY + lang.reachRightClickHint, ChatColor.DARK_GRAY + lang.reachShiftLeftClickHint, ChatColor.DARK_GRAY + lang.reachShiftRightClickHint, ChatColor.DARK_GRAY + lang.reachWarning));

        // Both toggle items below use lang.hitModeTitle as their name and differ by their first
        // lore line, which shows enabled in green or disabled in red.
        String lytiimyviStr = "";
        if (bot.lytiimyvi) lytiimyviStr = ChatColor.GREEN + lang.enabled;
        else lytiimyviStr = ChatColor.RED + lang.disabled;
        ItemStack lytiimyviItem = bot.itemBuilder(Material.ANVIL, 0, false, ChatColor.YELLOW + "" + ChatColor.BOLD + lang.hitModeTitle,
                Arrays.asList(ChatColor.WHITE + lang.lytiimyviMode  + ChatColor.BOLD + lytiimyviStr , ChatColor.WHITE + lang.lytiimyviLore,
                        ChatColor.DARK_GRAY + lang.lytiimyviAuthor));

        String chillOutStr = "";
        if (bot.chillOutMode) chillOutStr = ChatColor.GREEN + lang.enabled;
        else chillOutStr = ChatColor.RED + lang.disabled;
        ItemStack chillOutItem = bot.itemBuilder(Material.RED_MUSHROOM, 0, false, ChatColor.YELLOW + "" + ChatColor.BOLD + lang.hitModeTitle,
                Arrays.asList(ChatColor.WHITE + lang.chillOutMode + ChatColor.BOLD + chillOutStr, ChatColor.WHITE + lang.chillOutLore));

        // FASTCLUTCHER also enters the non-BRIDGER branch further down, so besides these three
        // items it gets the speed, power, vertical power and reach items.
        if (bot.currentMode == BotObject.BotMode.FASTCLUTCHER) {
            ItemStack enableWeakFourthHitItem = bot.itemBuilder(Material.APPLE, 0, bot.weakFourthHit, ChatColor.YELLOW + "" + ChatColor.BOLD + lang.weakFourthHit,
                    Collections.singletonList(ChatColor.WHITE + lang.weakFourthHitLore));
            ItemStack enableLetroClutch = bot.itemBuilder(Material.DEAD_BUSH, 0, bot.letroClutch, ChatColor.YELLOW + "" + ChatColor.BOLD + lang.letroClutch,
                    Arrays.asList(ChatColor.WHITE + lang.letroClutchLore, ChatColor.DARK_GRAY + lang.letroClutchAuthor));
            ItemStack fastClutcherMoveDistanceItem = bot.itemBuilder(Material.REDSTONE_COMPARATOR, 0, false, ChatColor.YELLOW + "" + ChatColor.BOLD + lang.moveDistanceTitle,
                    Arrays.asList(ChatColor.WHITE + lang.currentReach + ChatColor.BOLD + ChatColor.RED + String.format("%.1f", bot.fastClutcherMoveDistance), ChatColor.DARK_GRAY + lang.reachLeftClickHint,
                            ChatColor.DARK_GRAY + lang.reachRightClickHint, ChatColor.DARK_GRAY + lang.reachShiftLeftClickHint, ChatColor.DARK_GRAY + lang.reachShiftRightClickHint));

            // Row 4, columns 3 to 5 (slots 39, 40 and 41).
            inv.setItem(9 * 4 + 3, fastClutcherMoveDistanceItem);

            inv.setItem(9 * 4 + 4, enableWeakFourthHitItem);
            inv.setItem(9 * 4 + 5, enableLetroClutch);
        }

        // Exactly one of these branches runs: CLUTCHER gets its own items in rows 3 and 4, BRIDGER
        // gets nothing here, and every other mode gets the shared tuning items.
        if (bot.currentMode == BotObject.BotMode.ClUTCHER) {
            ItemStack classicAirHitItem = bot.itemBuilder(Material.DIAMOND, 0, false, ChatColor.YELLOW + "" + ChatColor.BOLD + lang.airHitMode,
                    Collections.singletonList("" + ChatColor.BOLD + ChatColor.RED + bot.classicAirHit));

            ItemStack botClassicClutcherHitAmountItem = bot.itemBuilder(Material.BONE, 0, false, ChatColor.YELLOW + "" + ChatColor.BOLD + lang.hitAmountTitle,
                    Arrays.asList(ChatColor.WHITE + lang.currentHitAmount  + ChatColor.RED + ChatColor.BOLD + bot.clutcherHitAmount, ChatColor.DARK_GRAY + lang.hitAmountLeftClickHint,
                            ChatColor.DARK_GRAY + lang.hitAmountRightClickHint));
            // The stack count also displays the hit amount, so a value of 3 shows a stack of three
            // bones.
            botClassicClutcherHitAmountItem.setAmount(bot.clutcherHitAmount);

            ItemStack clutcherPowerChangerItem = bot.itemBuilder(Material.REDSTONE, 0, false, ChatColor.YELLOW + "" + ChatColor.BOLD + lang.clutcherPowerTitle,
                    Arrays.asList(ChatColor.WHITE + lang.clutcherCurrentPower + ChatColor.BOLD + ChatColor.RED + String.format("%.1f", bot.botPower), ChatColor.DARK_GRAY + lang.clutcherPowerLeftClickHint,
                            ChatColor.DARK_GRAY + lang.clutcherPowerRightClickHint, ChatColor.DARK_GRAY + lang.clutcherPowerShiftLeftClickHint, ChatColor.DARK_GRAY + lang.clutcherPowerShiftRightClickHint));

            // The stack count shows the whole part of botPower: 2.7 gives 2, while 0.6 floors to 0
            // and is raised to 1, so the count never goes below 1.
            int powerAmount = (int) Math.floor(bot.botPower);
            if (powerAmount < 1) powerAmount = 1;
            clutcherPowerChangerItem.setAmount(powerAmount);

            // The pause target is divided by 20, the server's ticks per second, so a target of 30
            // is shown as 1.5 followed by the seconds unit.
            ItemStack remainingTimeChangerItem = bot.itemBuilder(Material.NOTE_BLOCK, 0, false, ChatColor.YELLOW + "" + ChatColor.BOLD + lang.seriesPauseTitle,
                    Arrays.asList(ChatColor.WHITE + lang.currentSeriesPause + ChatColor.BOLD + ChatColor.RED + bot.classicClutcherRemainingTimeTarget / 20f + lang.secondsUnit, ChatColor.DARK_GRAY + lang.seriesPauseLeftClickHint,
                            ChatColor.DARK_GRAY + lang.seriesPauseRightClickHint));

            inv.setItem(9 * 3 + 2, botClassicClutcherHitAmountItem);
            inv.setItem(9 * 3 + 4, classicAirHitItem);
            inv.setItem(9 * 3 + 6, clutcherPowerChangerItem);

            inv.setItem(9 * 4 + 4, remainingTimeChangerItem);
        } else if (bot.currentMode != BotObject.BotMode.BRIDGER) {
            inv.setItem(9 * 3 + 1, botSpeedChangerItem);
            inv.setItem(9 * 3 + 4, botPowerChangerItem);
            inv.setItem(9 * 2 + 4, botVerticalPowerChangerItem);
            inv.setItem(9 * 3 + 7, botReachChangerItem);

            if (bot.currentMode == BotObject.BotMode.REDUCER) {
                inv.setItem(9 * 4 + 4, lytiimyviItem);
                inv.setItem(9 * 4 + 3, chillOutItem);
            }
        }

        // In every mode except BRIDGER, the five map banners fill row 5, columns 2 to 6 (slots 47
        // to 51).
        if (bot.currentMode != BotObject.BotMode.BRIDGER) {
            ItemStack antiacMapItem = bot.itemBuilder(Material.BANNER, 14, false, ChatColor.YELLOW + "" + ChatColor.BOLD + lang.duelMap,
                    null);

            ItemStack antiac2MapItem = bot.itemBuilder(Material.BANNER, 13, false, ChatColor.YELLOW + "" + ChatColor.BOLD + lang.diagonalMap,
                    null);

            ItemStack platMapItem = bot.itemBuilder(Material.BANNER, 1, false, ChatColor.YELLOW + "" + ChatColor.BOLD + lang.phobiaMap,
                    null);

            ItemStack stoneMapItem = bot.itemBuilder(Material.BANNER, 7, false, ChatColor.YELLOW + "" + ChatColor.BOLD + lang.mineMap,
                    null);

            ItemStack sumoMapItem = bot.itemBuilder(Material.BANNER, 15, false, ChatColor.YELLOW + "" + ChatColor.BOLD + lang.sumoMap,
                    null);

            inv.setItem(9 * 5 + 2, antiacMapItem);
            inv.setItem(9 * 5 + 3, antiac2MapItem);
            inv.setItem(9 * 5 + 4, platMapItem);
            inv.setItem(9 * 5 + 5, stoneMapItem);
            inv.setItem(9 * 5 + 6, sumoMapItem);
        } else {
            // Falls back to the bot's MapManager and, if that is also null, creates one and stores
            // it on the bot, so this menu and the bot share one instance from then on.
            if (mapManager == null) {
                System.out.println("FUKDUP");
                mapManager = bot.mapManager;
                if (mapManager == null) {
                    bot.mapManager = new MapManager(bot);
                    mapManager = bot.mapManager;
                }
            }

            // strL and strR stay empty unless that side's flag is set, so only the active side's
            // feather has the marker added to its name.
            String strL = "";
            if (mapManager.finLeft) strL = lang.finishLeftActive;
            String strR = "";
            if (mapManager.finRight) strR = lang.finishRightActive;
            ItemStack finishLeftItem = bot.itemBuilder(Material.FEATHER, 0, false, ChatColor.YELLOW + "" + ChatColor.BOLD + lang.finishLeft + ChatColor.RED + ChatColor.BOLD + strL,
                    null);

            ItemStack finishRightItem = bot.itemBuilder(Material.FEATHER, 0, false, ChatColor.YELLOW + "" + ChatColor.BOLD + lang.finishRight + ChatColor.RED + ChatColor.BOLD + strR,
                    null);

            // Height is shown relative to Y 62: a finish vector at block Y 65 shows 3, and one at
            // Y 60 shows -2.
            int finHeight = mapManager.finVector.getBlockY() - (60 + 2);
            ItemStack finishUpDownItem = bot.itemBuilder(Material.FEATHER, 0, false, ChatColor.YELLOW + "" + ChatColor.BOLD + lang.finishHeightTitle,
                    Arrays.asList(ChatColor.WHITE + lang.currentFinishHeight + ChatColor.RED + ChatColor.BOLD + finHeight, ChatColor.DARK_GRAY + lang.finishHeightLeftClickHint,
                            ChatColor.DARK_GRAY + lang.finishHeightRightClickHint, ChatColor.DARK_GRAY + lang.finishHeightShiftLeftClickHint, ChatColor.DARK_GRAY + lang.finishHeightShiftRightClickHint));

            // Distance is the absolute value of block Z plus 3: Z -10 shows 7, and Z -3 shows 0.
            int finDist = Math.abs(mapManager.finVector.getBlockZ() + 3);
            ItemStack finishCloserItem = bot.itemBuilder(Material.FEATHER, 0, false, ChatColor.YELLOW + "" + ChatColor.BOLD + lang.finishDistanceTitle,
                    Arrays.asList(ChatColor.WHITE + lang.currentFinishDistance + ChatColor.RED + ChatColor.BOLD + finDist, ChatColor.DARK_GRAY + lang.finishDistanceLeftClickHint,
                            ChatColor.DARK_GRAY + lang.finishDistanceRightClickHint, ChatColor.DARK_GRAY + lang.finishDistanceShiftLeftClickHint, ChatColor.DARK_GRAY + lang.finishDistanceShiftRightClickHint));

            // The finish controls use slots 29, 31 and 33 in row 3 and slot 40 in row 4, the same
            // middle area that the other modes fill with their tuning items.
            inv.setItem(9 * 3 + 2, finishLeftItem);
            inv.setItem(9 * 3 + 4, finishCloserItem);
            inv.setItem(9 * 3 + 6, finishRightItem);
            inv.setItem(9 * 4 + 4, finishUpDownItem);
        }

        // The four mode buttons in row 1 are placed in every mode; their highlight comes from
        // isCurrentMode.
        inv.setItem(9 + 1, reducerItem);
        inv.setItem(9 + 3, fastClutcherItem);
        inv.setItem(9 + 5, clutcherItem);
        inv.setItem(9 + 7, bridgePracticeItem);

        // The bottom-left and bottom-right corners of the last row; slot 4 below is the middle of
        // the top row.
        inv.setItem(45, skinChangerItem);
        inv.setItem(53, resetItem);

        inv.setItem(4, speedItem);

        // Placed at slot 44, the last column of row 4; onInventoryClick finds it by its PAPER
        // type, not by its slot.
        ItemStack configSettingItem = bot.itemBuilder(Material.PAPER, 0, false, ChatColor.YELLOW + "" + ChatColor.BOLD + "Config Setting",
                null);
        inv.setItem(9 * 4 + 8, configSettingItem);
    }
    /**
     * Runs one server tick later on the main thread, so the menu is rebuilt just before it is
     * shown; the player is looked up at that moment, and nothing opens if getPlayer returns null.
     */
    public void openGui() {
        Bukkit.getScheduler().scheduleSyncDelayedTask(Server.plugin, () -> {
            updateGui();
            Player player = bot.getPlayer();
            if (player != null) {
                player.openInventory(inv);
            }
        }, 1);
    }
    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        // getInventory is the menu's top inventory even when the click lands in the player's own
        // inventory below it, so every click while this menu is open is cancelled, which stops
        // items from being taken out or put in.
        if (!event.getInventory().equals(inv)) return;
        event.setCancelled(true);
        // A click that reports no item stays cancelled and does nothing more.
        if (event.getCurrentItem() == null) return;
        // The clicked-inventory check limits the action to paper inside the menu, so paper in the
        // player's own inventory does nothing.
        if (event.getCurrentItem().getType() == Material.PAPER && inv.equals(event.getClickedInventory())) {
            Player player = (Player) event.getWhoClicked();
            // The ConfigMenu gets the clicking player's language, looked up on each click, rather
            // than the lang this menu was built with.
            PlayerLanguage language = Server.getPlayerLanguage(player);
            ConfigMenu configMenu = new ConfigMenu(Server.plugin, bot, player, language);
            configMenu.openMenu();
        }
    }

}
