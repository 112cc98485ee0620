// Stand-in for the Bukkit 1.8.8 API Sound (see README).
package org.bukkit;

public enum Sound {
    LEVEL_UP, HURT_FLESH
}
