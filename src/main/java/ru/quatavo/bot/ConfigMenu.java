/*
 * Shows one player a paged chest grid of their saved bot configurations, kept in saves.yml under
 * players.<uuid>.configurations, and lets them save the bot's current setup under a name or load
 * or remove a saved one. openMenu builds the grid, and onInventoryClick dispatches on the clicked
 * item's material: paper opens a load/remove submenu, the chest starts name entry, and arrows
 * page. Name entry is a two-step exchange: promptForConfigName sets a per-player awaitingName flag
 * in status.yml and registers a ChatEventListener, and handlePlayerChat clears the flag and stores
 * the configuration on the main thread before reopening the grid. Each instance is its own
 * listener and stays registered until it unregisters itself on a load, a remove, a qualifying
 * close or its player's quit.
 */
package ru.quatavo.bot;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

import ru.quatavo.Server;
import ru.quatavo.language.PlayerLanguage;

public class ConfigMenu implements Listener {
    private final BotObject bot;
    private final Player player;
    private Inventory inventory;
    /**
     * The load/remove submenu. It is null until a paper item is clicked, and onInventoryClose uses
     * that null to tell a plain close of the grid from a switch to this submenu.
     */
    private Inventory actionMenu;
    /**
     * In-memory copy of saves.yml. It is reloaded before each write, but the grid and the load
     * action read whatever copy is current.
     */
    private FileConfiguration config;
    private final File configFile;
    private FileConfiguration statusConfig;
    private final File statusFile;

    /**
     * Zero-based page index. With 40 saved names, pages 0 and 1 hold 18 each and page 2 holds
     * indices 36 to 39.
     */
    private int currentPage = 0;
    /**
     * Eighteen fits slots 0 to 17, the top two rows, leaving the bottom row of the 27-slot grid
     * free for the controls at slots 20, 22 and 24.
     */
    private static final int CONFIGS_PER_PAGE = 18;
    private ChatEventListener chatEventListener;
    PlayerLanguage lang;

    public ConfigMenu(JavaPlugin plugin, BotObject bot, Player player, PlayerLanguage language) {
        this.bot = bot;
        this.player = player;
        configFile = new File(plugin.getDataFolder(), "saves.yml");
        statusFile = new File(plugin.getDataFolder(), "status.yml");
        config = YamlConfiguration.loadConfiguration(configFile);
        statusConfig = YamlConfiguration.loadConfiguration(statusFile);
        // Registration happens per instance, so every menu built stays subscribed to clicks and
        // quits until sendPlayerMessage unregisters it, or its player closes it or quits.
        Bukkit.getPluginManager().registerEvents(this, plugin);
        lang=language;
    }

    public void openMenu() {
        // A fresh inventory each time, so click and close checks compare against this instance
        // from now on.
        inventory = Bukkit.createInventory(null, 27, lang.configMenuTitle);
        updateMenu();
        player.openInventory(inventory);
    }

    /**
     * Redraws from the in-memory config without rereading the file, so it relies on the copy
     * refreshed by the last write.
     */
    private void updateMenu() {
        inventory.clear();
        String playerPath = getPlayerPath();
        // getKeys(false) gives only the direct children, which are the configuration names. With
        // no section, the list is empty and only the save button is drawn.
        List<String> configList = config.getConfigurationSection(playerPath) != null ?
                new ArrayList<>(config.getConfigurationSection(playerPath).getKeys(false)) : new ArrayList<>();

        // For page 1 with 25 names, startIndex is 18 and endIndex is min(36, 25) = 25, so slots 0
        // to 6 are filled.
        int startIndex = currentPage * CONFIGS_PER_PAGE;
        int endIndex = Math.min(startIndex + CONFIGS_PER_PAGE, configList.size());

        for (int i = startIndex; i < endIndex; i++) {
            String configName = configList.get(i);
            ItemStack item = bot.itemBuilder(Material.PAPER, 0, false, ChatColor.GREEN + configName, null);
            inventory.setItem(i - startIndex, item);
        }

        setMenuItems(configList.size());
    }

    private void setMenuItems(int totalConfigs) {
        // While a name is pending, a barrier replaces the save chest, so a second prompt cannot
        // start from the grid.
        if (isAwaitingName()) {
            inventory.setItem(22, bot.itemBuilder(Material.BARRIER, 0, false, ChatColor.RED + lang.finishNameEntry, null));
        } else {
            inventory.setItem(22, bot.itemBuilder(Material.CHEST, 0, false, ChatColor.GREEN + lang.saveConfig, null));
        }

        if (currentPage > 0) {
            inventory.setItem(20, bot.itemBuilder(Material.ARROW, 0, false, ChatColor.YELLOW + lang.previousPage, null));
        }

        // The next arrow shows only if names remain past this page. On page 0, 18 names give 18 <
        // 18, so there is no arrow, while 19 names show it.
        if ((currentPage + 1) * CONFIGS_PER_PAGE < totalConfigs) {
            inventory.setItem(24, bot.itemBuilder(Material.ARROW, 0, false, ChatColor.YELLOW + lang.nextPage, null));
        }
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        // The clicked view must be this menu's grid. Every click in it, including in the player's
        // own inventory below, is cancelled so no item moves, and only clicks on the grid itself
        // are acted on.
        if (!event.getInventory().equals(inventory)) return;
        event.setCancelled(true);
        if (!inventory.equals(event.getClickedInventory())) return;

        ItemStack clickedItem = event.getCurrentItem();
        if (clickedItem == null || clickedItem.getType() == Material.AIR) return;

        String displayName = clickedItem.getItemMeta().getDisplayName();

        switch (clickedItem.getType()) {
            case PAPER:
                // The green colour prefix is stripped so the name matches its YAML key again.
                openConfigActionMenu(ChatColor.stripColor(displayName));
                break;

            case CHEST:
                if (!isAwaitingName()) {
                    promptForConfigName();
                } else {
                    player.sendMessage(ChatColor.RED + lang.pleaseFinishName);
                }
                break;

            case BARRIER:
                player.sendMessage(ChatColor.RED + lang.pleaseFinishName);
                break;

            case ARROW:
                // The two arrows share a material, so they are told apart by their localized label
                // text. The page changes before the redraw.
                if (displayName.contains(lang.nextPage)) {
                    currentPage++;
                } else if (displayName.contains(lang.previousPage)) {
                    currentPage--;
                }
                updateMenu();
                break;
        }
    }

    /**
     * Reads <uuid>.awaitingName from the in-memory status copy. A missing key counts as not
     * waiting.
     */
    private boolean isAwaitingName() {
        return statusConfig.getBoolean(player.getUniqueId().toString() + ".awaitingName", false);
    }

    public void promptForConfigName() {
        if (isAwaitingName()) {
            player.sendMessage(ChatColor.RED + lang.alreadyCreatingConfig);
            return;
        }

        player.sendMessage(ChatColor.YELLOW + lang.enterConfigName);
        // status.yml is reloaded before the flag is set, so entries written by other menus since
        // this one loaded are kept.
        statusConfig = YamlConfiguration.loadConfiguration(statusFile);
        statusConfig.set(player.getUniqueId().toString() + ".awaitingName", true);
        saveConfig(statusConfig, statusFile);

        // Drops any earlier chat listener of this menu, so at most one is registered per menu.
        if(chatEventListener != null) {
            HandlerList.unregisterAll(chatEventListener);
        }
        chatEventListener = new ChatEventListener(this);
        Bukkit.getPluginManager().registerEvents(chatEventListener, Server.plugin);
        // Closed once the listener exists, so onInventoryClose keeps this menu for the name.
        player.closeInventory();
    }

    /**
     * Ignores chat from other players and chat sent while no name is awaited. The chat event may
     * run off the main server thread.
     */
    public void handlePlayerChat(AsyncPlayerChatEvent chatEvent) {
        Player eventPlayer = chatEvent.getPlayer();
        if (!eventPlayer.equals(player) || !isAwaitingName()) return;

        // Unregistered at once, so a second message cannot be taken as another name.
        HandlerList.unregisterAll(chatEventListener);
        chatEventListener = null;

        // Cancelled so the typed name is not broadcast as chat.
        chatEvent.setCancelled(true);
        statusConfig = YamlConfiguration.loadConfiguration(statusFile);
        statusConfig.set(player.getUniqueId().toString() + ".awaitingName", false);
        saveConfig(statusConfig, statusFile);

        // Saving, messaging and reopening the inventory are handed to the main server thread
        // through the scheduler, because the chat event can arrive asynchronously.
        Bukkit.getScheduler().runTask(Server.plugin, () -> {
            config = YamlConfiguration.loadConfiguration(configFile);
            String configName = chatEvent.getMessage();
            String playerPath = getPlayerPath();
            List<String> configList = config.getConfigurationSection(playerPath) != null ?
                    new ArrayList<>(config.getConfigurationSection(playerPath).getKeys(false)) : new ArrayList<>();

            // A name already in saves.yml writes nothing and only reports the clash. The grid
            // reopens either way.
            if (!configList.contains(configName)) {
                // Clears anything at the new path before bot.saveConfiguration fills it in the
                // same config, which is then written to saves.yml.
                config.set(playerPath + "." + configName, null);
                bot.saveConfiguration(config, playerPath + "." + configName);
                saveConfig(config, configFile);

                player.sendMessage(ChatColor.GREEN + lang.configSaved + configName);
                Bukkit.getLogger().info(lang.configSaved + configName);
            } else {
                player.sendMessage(ChatColor.RED + lang.configExists);
                Bukkit.getLogger().info(lang.configExists);
            }
            openMenu();

            HandlerList.unregisterAll(chatEventListener);
        });
    }

    /**
     * For example players.<uuid>.configurations. The uuid's toString is used.
     */
    private String getPlayerPath() {
        return "players." + player.getUniqueId() + ".configurations";
    }

    private void saveConfig(FileConfiguration config, File file) {
        try {
            config.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void openConfigActionMenu(String configName) {
        // The title is the localized prefix followed by the configuration name. onActionMenuClick
        // recovers the name by cutting off the prefix's length.
        actionMenu = Bukkit.createInventory(null, 9, lang.configActionsTitle + configName);
        actionMenu.setItem(3, bot.itemBuilder(Material.CHEST, 0, false, ChatColor.GREEN + lang.loadConfig, null));
        actionMenu.setItem(5, bot.itemBuilder(Material.BARRIER, 0, false, ChatColor.RED + lang.removeConfig, null));
        // Opening this closes the grid. onInventoryClose then sees a non-null actionMenu and keeps
        // the menu registered.
        player.openInventory(actionMenu);
    }

    @EventHandler
    public void onActionMenuClick(InventoryClickEvent event) {
        // The action submenu is matched by the exact inventory instance, so only the menu that
        // opened it reacts, using its own config and lang.
        if (!event.getInventory().equals(actionMenu)) return;
        // As with the grid, every click in this view is cancelled, and only clicks on the
        // submenu's own slots act.
        event.setCancelled(true);
        if (!actionMenu.equals(event.getClickedInventory())) return;

        ItemStack clickedItem = event.getCurrentItem();
        if (clickedItem == null || clickedItem.getType() == Material.AIR) return;

        Player player = (Player) event.getWhoClicked();
        // With prefix "Actions: " (9 characters) and the title "Actions: pvp", substring(9) yields
        // "pvp".
        String configName = event.getView().getTitle().substring(lang.configActionsTitle.length());
        String playerPath = "players." + player.getUniqueId() + ".configurations." + configName;

        switch (clickedItem.getType()) {
            case CHEST:
                // Loads from the in-memory config, not a fresh read of saves.yml.
                bot.loadConfiguration(config, playerPath);
                sendPlayerMessage(player, ChatColor.GREEN + lang.configLoaded + configName);
                player.closeInventory();
                break;

            case BARRIER:
                // Setting the path to null removes that saved configuration entirely before the
                // file, as it is now, is written.
                config = YamlConfiguration.loadConfiguration(configFile);
                config.set(playerPath, null);
                try {
                    config.save(configFile);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                sendPlayerMessage(player, ChatColor.GREEN + lang.configRemoved + configName);
                player.closeInventory();
                break;

            default:
                break;
        }
    }

    /**
     * After a load or removal the menu is done, so it stops listening entirely. The following
     * close then needs no handling.
     */
    private void sendPlayerMessage(Player player, String message) {
        player.sendMessage(message);
        HandlerList.unregisterAll(this);
    }

    @EventHandler
    public void onInventoryClose(InventoryCloseEvent event) {
        // Closing the grid, unless for its action menu, or closing the action menu ends this menu,
        // while no name is awaited.
        if (event.getPlayer().equals(player) && chatEventListener == null && (event.getInventory().equals(actionMenu)
                || event.getInventory().equals(inventory) && actionMenu == null)) {
            HandlerList.unregisterAll(this);
        }
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        String playerUUID = event.getPlayer().getUniqueId().toString();
        // Removing the whole uuid section clears awaitingName for the player who quit. Any
        // registered menu does this for any player, on the file as it is now, and the menu of the
        // player who quit then stops listening, with its chat listener.
        statusConfig = YamlConfiguration.loadConfiguration(statusFile);
        statusConfig.set(playerUUID, null);
        // The no-argument overload writes the shared statusConfig to status.yml.
        saveConfig();
        if (event.getPlayer().equals(player)) {
            HandlerList.unregisterAll(this);
            HandlerList.unregisterAll(chatEventListener);
        }
    }

    /**
     * Writes only the status file. I/O errors are printed and otherwise ignored.
     */
    private void saveConfig() {
        try {
            statusConfig.save(statusFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public BotObject getBot() {
        return bot;
    }

    public Player getPlayer() {
        return player;
    }

    /**
     * Null until openMenu has run.
     */
    public Inventory getInventory() {
        return inventory;
    }

    /**
     * Returns the current copy. A later reload replaces the field, so a reference kept by a caller
     * can fall behind.
     */
    public FileConfiguration getConfig() {
        return config;
    }

    public FileConfiguration getStatusConfig() {
        return statusConfig;
    }
}
