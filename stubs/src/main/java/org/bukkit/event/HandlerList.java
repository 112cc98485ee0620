// Stand-in for the Bukkit 1.8.8 API HandlerList (see README).
package org.bukkit.event;

import org.bukkit.Bukkit;

public class HandlerList {
    /** Drops every handler of the listener; null is a no-op. */
    public static void unregisterAll(Listener listener) {
        if (listener != null) {
            Bukkit.getPluginManager().unregisterAll(listener);
        }
    }
}
