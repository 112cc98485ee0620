// Stand-in for the Bukkit 1.8.8 API InventoryType (see README).
package org.bukkit.event.inventory;

public enum InventoryType {
    /**
     * Bukkit has more types.
     */
    CHEST, CRAFTING, PLAYER
}
