// Stand-in for the Bukkit 1.8.8 API Effect (see README).
package org.bukkit;

public enum Effect {
    FIREWORKS_SPARK, COLOURED_DUST
}
