// Stand-in for the Bukkit 1.8.8 API Action (see README).
package org.bukkit.event.block;

public enum Action {
    /**
     * There are no left clicks or PHYSICAL here.
     */
    RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}
