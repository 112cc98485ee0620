// Stand-in for the Bukkit 1.8.8 API Plugin (see README).
package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Server;

public interface Plugin {
    String getName();

    boolean isEnabled();

    File getDataFolder();

    Server getServer();

    Logger getLogger();
}
