// Stand-in for the Bukkit 1.8.8 API JavaPlugin (see README). The server sets it up from
// plugin.yml before enabling it.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public class JavaPlugin implements Plugin {
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private String name;
    private File dataFolder;
    private boolean enabled;

    public void init(String name, File dataFolder, Iterable<String> commandNames) {
        this.name = name;
        this.dataFolder = dataFolder;
        for (String command : commandNames) {
            commands.put(command, new PluginCommand(command));
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public File getDataFolder() {
        return dataFolder;
    }

    @Override
    public Server getServer() {
        return Bukkit.getServer();
    }

    @Override
    public Logger getLogger() {
        // A plain logger by name here; Bukkit gives a PluginLogger that prefixes each message with
        // the plugin's name.
        return Logger.getLogger(name);
    }

    /** The command of that name in plugin.yml, or null. */
    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    /** Copies a file of the plugin's classpath into the data folder; replace false keeps an existing file. */
    public void saveResource(String path, boolean replace) {
        File out = new File(dataFolder, path);
        try (InputStream in = getClass().getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                throw new IllegalArgumentException("The embedded resource '" + path + "' cannot be found");
            }
            // An existing file is kept silently here; Bukkit logs a warning that it already
            // exists.
            if (replace || !out.exists()) {
                out.getParentFile().mkdirs();
                Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            getLogger().severe("Could not save " + path + ": " + e);
        }
    }
}
