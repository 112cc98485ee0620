// Stand-in for the Bukkit 1.8.8 API EntityType (see README).
package org.bukkit.entity;

public enum EntityType {
    /**
     * Only PLAYER exists here.
     */
    PLAYER
}
