// Stand-in for the Bukkit 1.8.8 API EntityEffect (see README).
package org.bukkit;

public enum EntityEffect {
    HURT
}
