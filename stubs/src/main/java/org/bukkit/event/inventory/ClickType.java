// Stand-in for the Bukkit 1.8.8 API ClickType (see README).
package org.bukkit.event.inventory;

public enum ClickType {
    /**
     * Bukkit has more click types.
     */
    LEFT, RIGHT, SHIFT_LEFT, SHIFT_RIGHT, NUMBER_KEY
}
