/*
 * Lets a player arrange a 9-slot layout of bot items in a "Sort Your Inventory" chest, then copies
 * it into their hotbar, with one layout per UUID kept in memory and in inventories.yml. The
 * constructor loads the file, writing a default layout first if the file is absent, and rebuilds
 * each stored layout. open shows the player's layout or a default one; the click and drag handlers
 * limit moves to the 9 top slots and remember the last slot touched. Closing the view puts back
 * any item held on the cursor, copies the layout into the hotbar and saves every layout. Right or
 * left interaction with a paper named "Inventory Sorting" by the player named in botObject.player
 * opens it.
 */
package ru.quatavo.bot;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InventorySorting implements Listener {

    private final BotObject botObject;
    /**
     * One Inventory instance per player UUID. The same instance is opened, edited and saved.
     */
    final Map<UUID, Inventory> playerInventories = new HashMap<>();
    private final File inventoryFile;
    private final FileConfiguration inventoryConfig;
    /**
     * True between open and the close of the sorting view. Only drags are gated on it.
     */
    private final Map<UUID, Boolean> isSorting = new HashMap<>();
    /**
     * Static, so it is shared by every instance. Holds the last top slot a player clicked or
     * dragged into, used to return a cursor item on close.
     */
    private static final Map<UUID, Integer> cursorItemSlot = new HashMap<>();
    /**
     * Set true by open and false on any inventory close. It gates click handling.
     */
    private final Map<UUID, Boolean> isOpenMenu = new HashMap<>();

    public InventorySorting(BotObject botObject) {
        this.botObject = botObject;
        this.inventoryFile = new File(botObject.plugin.getDataFolder(), "inventories.yml");
        // Loaded before the existence check. A missing file yields an empty config, which
        // createDefaultInventoriesFile fills and writes.
        this.inventoryConfig = YamlConfiguration.loadConfiguration(inventoryFile);
        Bukkit.getPluginManager().registerEvents(this, botObject.plugin);
        if (!inventoryFile.exists()) {
            createDefaultInventoriesFile();
        }

        loadInventories();
    }

    /**
     * Stores the default layout under default.0 to default.8. Empty slots are null, and setting
     * null removes the key, so only filled slots appear.
     */
    private void createDefaultInventoriesFile() {
        try {
            inventoryFile.getParentFile().mkdirs();
            inventoryFile.createNewFile();
            Inventory defaultInventory = createDefaultInventory();
            for (int i = 0; i < defaultInventory.getSize(); i++) {
                inventoryConfig.set("default." + i, defaultInventory.getItem(i));
            }
            inventoryConfig.save(inventoryFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void loadInventories() {
        // Every top-level key other than default is read as a player UUID. UUID.fromString throws
        // IllegalArgumentException on any other text.
        for (String key : inventoryConfig.getKeys(false)) {
            if (key.equals("default")) continue;
            UUID playerId = UUID.fromString(key);
            Inventory inventory = Bukkit.createInventory(null, 9, "Sort Your Inventory");

            // Slot keys are the integers 0 to 8 as strings. Slots absent from the file stay empty.
            for (String itemKey : inventoryConfig.getConfigurationSection(key).getKeys(false)) {
                int slot = Integer.parseInt(itemKey);
                ItemStack item = inventoryConfig.getItemStack(key + "." + itemKey);
                inventory.setItem(slot, item);
            }

            playerInventories.put(playerId, inventory);
        }
    }

    /**
     * Writes every slot of every layout in memory under <uuid>.<slot>. Null slots delete their
     * key, and the default section is left as it is.
     */
    private void saveInventories() {
        for (Map.Entry<UUID, Inventory> entry : playerInventories.entrySet()) {
            UUID playerId = entry.getKey();
            Inventory inventory = entry.getValue();
            for (int i = 0; i < inventory.getSize(); i++) {
                inventoryConfig.set(playerId.toString() + "." + i, inventory.getItem(i));
            }
        }
        try {
            inventoryConfig.save(inventoryFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void open(Player player) {
        UUID playerId = player.getUniqueId();
        // A player with no stored layout gets a fresh default, which is put in the map so later
        // opens reuse the same instance.
        Inventory inventory = playerInventories.getOrDefault(playerId, createDefaultInventory());

        player.openInventory(inventory);
        playerInventories.put(playerId, inventory);
        isSorting.put(playerId, true);
        isOpenMenu.put(playerId, true);
    }

    /**
     * Slots 3 to 5 are left empty for the player to fill.
     */
    Inventory createDefaultInventory() {
        Inventory inventory = Bukkit.createInventory(null, 9, "Sort Your Inventory");
        inventory.setItem(0, botObject.stick);
        inventory.setItem(1, botObject.blocks);
        inventory.setItem(2, botObject.pickaxe);
        inventory.setItem(6, botObject.sort);
        inventory.setItem(7, botObject.spectate);
        inventory.setItem(8, botObject.settings);
        return inventory;
    }

    @EventHandler
    public void onPlayerInteractInventory(InventoryClickEvent event) {
        if (!event.getView().getTitle().equals("Sort Your Inventory")) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        Player player = (Player) event.getWhoClicked();
        UUID playerId = player.getUniqueId();

        if (isOpenMenu.getOrDefault(playerId, false)) {
            if (event.getView().getTitle().equals("Sort Your Inventory")) {
                // While sorting, clicks in the player's own inventory, and shift or number-key
                // clicks that would move an item there, are blocked, so only the 9 top slots can be
                // rearranged. The last clicked top slot is remembered for the cursor item.
                if (event.getClickedInventory() != event.getView().getTopInventory() || event.isShiftClick() || event.getClick() == ClickType.NUMBER_KEY) {
                    event.setCancelled(true);
                } else {
                    cursorItemSlot.put(playerId, event.getSlot());
                }
            }
        }
    }

    @EventHandler
    public void onInventoryClose(InventoryCloseEvent event) {
        Player player = (Player) event.getPlayer();
        UUID playerId = player.getUniqueId();

        // Cleared on every close, whatever the title, so click limiting ends with the view.
        isOpenMenu.put(player.getUniqueId(), false);

        if (event.getView().getTitle().equals("Sort Your Inventory")) {
            Inventory inventory = event.getView().getTopInventory();
            playerInventories.put(playerId, inventory);

            // An item still on the cursor goes back to the last slot touched if that slot is
            // empty, and otherwise through addItem to the first slot that accepts it. For example,
            // with slot 4 remembered and empty, it lands in slot 4.
            ItemStack cursorItem = player.getItemOnCursor();
            if (cursorItem != null && cursorItem.getType() != Material.AIR) {
                int slot = cursorItemSlot.getOrDefault(playerId, -1);
                if (slot != -1 && inventory.getItem(slot) == null) {
                    inventory.setItem(slot, cursorItem);
                } else {
                    inventory.addItem(cursorItem);
                }
                player.setItemOnCursor(null);
            }

            // The player's whole inventory is cleared, then slots 0 to 8 receive the layout, which
            // makes the hotbar match the 9 top slots.
            player.getInventory().clear();
            for (int i = 0; i < inventory.getSize(); i++) {
                player.getInventory().setItem(i, inventory.getItem(i));
            }

            // Saves all players' layouts, not only this one.
            saveInventories();
            isSorting.put(playerId, false);
        }
    }

    @EventHandler
    public void onInventoryDrag(InventoryDragEvent event) {
        UUID playerId = event.getWhoClicked().getUniqueId();
        if (isSorting.getOrDefault(playerId, false)) {
            if (event.getView().getTitle().equals("Sort Your Inventory")) {
                // In this view raw slots 0 to 8 are the top chest, and higher numbers are the
                // player's inventory. A drag touching {3, 12} is cancelled.
                if (event.getRawSlots().stream().anyMatch(slot -> slot >= event.getView().getTopInventory().getSize())) {
                    event.setCancelled(true);
                } else {
                    // Takes one of the dragged slots as the remembered slot. Raw slots below 9
                    // equal the chest's own slot numbers.
                    int slot = event.getRawSlots().stream().findFirst().orElse(-1);
                    cursorItemSlot.put(playerId, slot);
                }
            }
        }
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        // Only the player whose name equals botObject.player can open the sorter this way.
        if (player.getName().equals(botObject.player)) {
            ItemStack item = player.getItemInHand();
            if (item != null && item.getType() == Material.PAPER) {
                ItemMeta meta = item.getItemMeta();
                // The display name must match "Inventory Sorting" exactly, colour codes included.
                if (meta != null && meta.getDisplayName().equals("Inventory Sorting")) {
                    event.setCancelled(true);
                    open(player);
                }
            }
        }
    }
}
