/*
 * Plugin entry point that, on enable, loads key.yml, starts a repeating license check, creates the
 * arena list shared with ServerEvents, loads per-player settings from playerData.yml, and
 * registers the listeners and chat commands. The plugin field must be set before Spectate and
 * ServerEvents.checkFree run, since both hand it to Bukkit. Static helpers let other classes read
 * and write a player's language, stored under the player's UUID. Other helpers find the arena
 * holding a player by UUID, or the bot arena by name; both scan the list in order and return null
 * when nothing matches.
 */
package ru.quatavo;

import dev.respark.licensegate.LicenseGate;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

import net.citizensnpcs.api.npc.NPC;
import net.citizensnpcs.trait.SkinTrait;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

import ru.quatavo.bot.BotGUI;
import ru.quatavo.bot.BotObject;
import ru.quatavo.language.PlayerLanguage;
import ru.quatavo.util.lang.DeLangCommand;
import ru.quatavo.util.lang.EnLangCommand;
import ru.quatavo.util.lang.RuLangCommand;

@SuppressWarnings({"FieldCanBeLocal"})
public class Server extends JavaPlugin implements Listener {
    // Set in onEnable before the listeners are built and null until then, which isPluginEnabled
    // reports as disabled.
    public static JavaPlugin plugin;
    // The same list instance that ServerEvents keeps, so arenas it adds are seen by getArena,
    // getBotArena and onDisable.
    public static ArrayList<ServerEvents.Arena> arenas;

    private static File playerDataFile;
    private static FileConfiguration playerDataConfig;
    private LicenseGate licenseGate = new LicenseGate("YOUR_LICENSEGATE_USER_ID");
    private File keyFile;
    private FileConfiguration keyConfig;

    public void onEnable() {
        // Must run first: the key read on the next line comes from keyConfig, which this call
        // fills.
        createOrLoadKeyFile();

        String licenseKey = keyConfig.getString("license_key");
        startLicenseCheck(licenseKey);

        // Created before loadPlayerData and the listeners, because ServerEvents receives this list
        // and the Spectate constructor uses plugin.
        arenas = new ArrayList<>();
        plugin = this;

        loadPlayerData();

        ServerEvents events = new ServerEvents(arenas);
        Bukkit.getPluginManager().registerEvents(events, this);
        Bukkit.getPluginManager().registerEvents(new BotGUI(null, null, null, null), this);
        new Spectate();
        // A status.yml left from an earlier run is deleted on each start; if the delete fails,
        // this is logged and startup continues.
        File statusFile = new File(getDataFolder(), "status.yml");
        if (statusFile.exists() && !statusFile.delete()) {
            getLogger().severe("Failed to delete status.yml file xd.");
        }

        registerCommand("leave", (CommandSender sender, @SuppressWarnings("NullableProblems") Command command, @SuppressWarnings("NullableProblems") String label, @SuppressWarnings("NullableProblems") String[] args) -> {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                getPlayerLanguage(player);
                // The kick reason shown to the player is the plugin's name.
                player.kickPlayer(getName());
            }
            return true;
        });

        registerCommand("arenas", (sender, command, label, args) -> {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                getPlayerLanguage(player);
                // Each arena's toString is sent as its own chat line; with no arenas, nothing is
                // sent.
                for (ServerEvents.Arena arena : arenas) {
                    player.sendMessage(arena.toString());
                }
            }
            return true;
        });

        registerCommand("botskin", (sender, command, label, args) -> {
            if (sender instanceof Player) {
                BotObject arena = getBotArena(sender.getName());
                // A sender without a bot arena, for example while spectating, changes nothing.
                if (args.length == 1 && arena != null) {
                    Player player = (Player) sender;
                    NPC npc = arena.getNpc();
                    SkinTrait skinTrait = npc.getTrait(SkinTrait.class);
                    // Prints the previous skin name to standard output before replacing it with
                    // the single argument.
                    System.out.println(skinTrait.getSkinName());
                    skinTrait.setSkinName(args[0]);
                    npc.setBukkitEntityType(EntityType.PLAYER);
                    getPlayerLanguage(player);
                }
            }
            return true;
        });

        registerCommand("botnick", (sender, command, label, args) -> {
            if (sender instanceof Player) {
                BotObject arena = getBotArena(sender.getName());
                // Needs exactly one argument and a bot arena for the sender. Otherwise the command
                // does nothing but still returns true, so Bukkit shows no usage message.
                if (args.length == 1 && arena != null) {
                    Player player = (Player) sender;
                    NPC npc = arena.getNpc();
                    npc.setName(args[0]);
                    getPlayerLanguage(player);
                }
            }
            return true;
        });

        registerCommand("ru", new RuLangCommand());
        registerCommand("en", new EnLangCommand());
        registerCommand("de", new DeLangCommand());
    }

    // Binds an executor to a command declared in plugin.yml. getCommand returns null for an
    // undeclared name, which is logged instead of stopping startup.
    private void registerCommand(String name, CommandExecutor executor) {
        @SuppressWarnings("NullableProblems") PluginCommand command = getCommand(name);
        if (command != null) {
            command.setExecutor(executor);
        } else {
            getLogger().severe("Command " + name + " is not registered in plugin.yml");
        }
    }

    // On first start, copies the bundled key.yml out of the jar without overwriting anything, then
    // parses whichever file is present into keyConfig.
    private void createOrLoadKeyFile() {
        keyFile = new File(getDataFolder(), "key.yml");
        if (!keyFile.exists()) {
            //noinspection ResultOfMethodCallIgnored
            keyFile.getParentFile().mkdirs();
            saveResource("key.yml", false);
        }
        keyConfig = YamlConfiguration.loadConfiguration(keyFile);
    }

    // Verifies the key at once (delay 0) and then every 60000 ticks, about 50 minutes at 20 ticks
    // per second, off the main thread. Any result other than VALID logs a message, disables the
    // plugin, cancels this timer and ends the JVM with status 0.
    private void startLicenseCheck(String licenseKey) {
        new BukkitRunnable() {
            @Override
            public void run() {
                LicenseGate.ValidationType result = licenseGate.verify(licenseKey);
                if (result != LicenseGate.ValidationType.VALID) {
                    getLogger().info("License is not valid or expired. Disabling plugin.");
                    getServer().getPluginManager().disablePlugin(Server.this);
                    this.cancel();
                    System.exit(0);
                }
            }
        }.runTaskTimerAsynchronously(this, 0L, 60000L);
    }

    // Creates playerData.yml with one placeholder entry when it is missing, then loads it. An
    // IOException is printed, and loading still goes ahead on whatever file exists.
    private void loadPlayerData() {
        playerDataFile = new File(getDataFolder(), "playerData.yml");
        if (!playerDataFile.exists()) {
            try {
                playerDataFile.getParentFile().mkdirs();
                playerDataFile.createNewFile();
                FileWriter writer = new FileWriter(playerDataFile);
                writer.write("default_key: default_value\n");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        playerDataConfig = YamlConfiguration.loadConfiguration(playerDataFile);
    }

    // Writes the whole config back to disk. It is called after each change, so every language
    // switch costs one full save.
    private static void savePlayerData() {
        try {
            playerDataConfig.save(playerDataFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // The key "<uuid>.language" is a YAML path, so each player gets a section named by their UUID
    // that holds a language entry.
    public static void setPlayerLanguage(Player player, String language) {
        playerDataConfig.set(player.getUniqueId().toString() + ".language", language);
        savePlayerData();
    }

    // Players without a saved entry get "en"; each call builds a new PlayerLanguage.
    public static PlayerLanguage getPlayerLanguage(Player player) {
        String language = playerDataConfig.getString(player.getUniqueId().toString() + ".language", "en");
        return new PlayerLanguage(language);
    }

    // Returns the first arena, in list order, whose player list holds the UUID.
    public static ServerEvents.Arena getArena(UUID playerUUID) {
        for (ServerEvents.Arena arena : arenas) {
            if (arena.getPlayers().contains(playerUUID)) {
                return arena;
            }
        }
        return null;
    }

    // Resets every arena in the list when the plugin stops; the list itself is kept.
    public void onDisable() {
        for (ServerEvents.Arena arena : arenas) {
            arena.reset();
        }
    }

    public static boolean isPluginEnabled() {
        return plugin != null && plugin.isEnabled();
    }

    // Only BotObject arenas are checked, by comparing their player field with the given name; the
    // first match wins.
    public static BotObject getBotArena(String player) {
        for (ServerEvents.Arena arena : arenas) {
            if (arena instanceof BotObject) {
                if (((BotObject) arena).player.equals(player)) {
                    return (BotObject) arena;
                }
            }
        }
        return null;
    }
}
