// Stand-in for the Bukkit 1.8.8 API Listener (see README).
package org.bukkit.event;

public interface Listener {
}
