// Stand-in for org.bukkit.inventory.ItemFlag (see README).
package org.bukkit.inventory;

/** What an item's tooltip hides. */
public enum ItemFlag {
    /**
     * Bukkit has more flags.
     */
    HIDE_ENCHANTS
}
