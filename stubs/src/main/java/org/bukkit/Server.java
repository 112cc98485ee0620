// Stand-in for the Minecraft server (Bukkit 1.8.8) that hosts the plugin (see README). The server
// root is the working directory: one world "world", the stand-in plugins WorldEdit, Citizens and
// ProtocolLib, then the plugin of plugin.yml on the classpath, enabled with its data folder in
// plugins/<name>. main ticks it 20 times a second.
package org.bukkit;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final World world = new World("world");
    private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final Logger logger = Logger.getLogger("Minecraft");
    private final List<JavaPlugin> loaded = new ArrayList<>();
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            logger.info(ChatColor.stripColor(message));
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }
    };

    public static void main(String[] args) throws Exception {
        Server server = start();
        while (true) {
            server.tick();
            Thread.sleep(50);
        }
    }

    /** Starts the server in the working directory and enables the plugin of plugin.yml. */
    @SuppressWarnings("unchecked")
    public static Server start() throws IOException, ReflectiveOperationException {
        Server server = new Server();
        Bukkit.setServer(server);
        server.add("WorldEdit", new WorldEditPlugin(), Collections.emptySet());
        server.add("Citizens", new JavaPlugin(), Collections.emptySet());
        server.add("ProtocolLib", new JavaPlugin(), Collections.emptySet());
        Map<String, Object> description;
        try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            if (in == null) {
                throw new IOException("plugin.yml is not on the classpath");
            }
            description = new Yaml().load(in);
        }
        Map<String, Object> commands = (Map<String, Object>) description.get("commands");
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        server.add((String) description.get("name"), plugin, commands == null ? Collections.emptySet() : commands.keySet());
        return server;
    }

    private void add(String name, JavaPlugin plugin, Iterable<String> commands) {
        plugin.init(name, new File("plugins", name), commands);
        pluginManager.addPlugin(plugin);
        loaded.add(plugin);
        logger.info("Enabling " + name);
        pluginManager.enablePlugin(plugin);
    }

    /** One tick: the world's full time goes up by one, then the tasks due run. */
    public void tick() {
        world.setFullTime(world.getFullTime() + 1);
        scheduler.tick(world.getFullTime());
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            tick();
        }
    }

    /** A player joins with the offline-mode UUID of the name, at the world spawn. */
    public CraftPlayer join(String name) {
        UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        CraftPlayer player = new CraftPlayer(name, uuid, world.getSpawnLocation());
        player.setOnline(true);
        players.put(name, player);
        PlayerJoinEvent event = new PlayerJoinEvent(player, ChatColor.YELLOW + name + " joined the game");
        pluginManager.callEvent(event);
        broadcast(event.getJoinMessage());
        return player;
    }

    /** The player leaves: the open view closes, PlayerQuitEvent fires while still online, then they are gone. */
    public void quit(Player player) {
        if (!player.isOnline()) {
            return;
        }
        player.closeInventory();
        PlayerQuitEvent event = new PlayerQuitEvent(player, ChatColor.YELLOW + player.getName() + " left the game");
        pluginManager.callEvent(event);
        players.remove(player.getName());
        player.setOnline(false);
        broadcast(event.getQuitMessage());
    }

    private void broadcast(String message) {
        if (message != null) {
            for (Player player : getOnlinePlayers()) {
                player.sendMessage(message);
            }
        }
    }

    /** Runs "name args" through the executor of the plugin command of that name. */
    public boolean dispatchCommand(CommandSender sender, String line) {
        // Runs of spaces count as one here; Bukkit splits on each space, so extra spaces give
        // empty arguments.
        String[] words = line.trim().split(" +");
        for (JavaPlugin plugin : loaded) {
            // Only commands from plugin.yml are found, by exact lower-cased name; Bukkit also
            // resolves aliases and its own commands.
            PluginCommand command = plugin.getCommand(words[0].toLowerCase());
            if (command != null) {
                return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
            }
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
        return false;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public World getWorld(String name) {
        // Exact case here; Bukkit matches world names ignoring case.
        return world.getName().equals(name) ? world : null;
    }

    public Collection<CraftPlayer> getOnlinePlayers() {
        return new ArrayList<>(players.values());
    }

    public Player getPlayerExact(String name) {
        for (Player player : players.values()) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    /** The exact name, else the online player whose name starts with it. */
    public Player getPlayer(String name) {
        Player exact = getPlayerExact(name);
        if (exact != null) {
            return exact;
        }
        // The first prefix match in join order wins here; Bukkit picks the one with the shortest
        // name.
        for (Player player : players.values()) {
            if (player.getName().toLowerCase().startsWith(name.toLowerCase())) {
                return player;
            }
        }
        return null;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public Logger getLogger() {
        return logger;
    }
}
