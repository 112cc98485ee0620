/*
 * Runs one training arena in which a Citizens NPC mirrors, follows and knocks back a single player
 * whose name is stored as a string. After setPlayer, setBotMode pastes the island and calls
 * botRestart. botRestart starts a once-per-tick monitor that tracks the player, the hit cooldown
 * and the experience bar, and resets the round on a fall. botStartCurrentTask then runs a second
 * per-tick task that picks the behaviour for the current mode. Both tasks read and write the same
 * fields, chiefly hitCooldown, hitCount, attempt and the contact flags, and getPlayer tears the
 * arena down through reset once the player is offline.
 */
package ru.quatavo.bot;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import net.citizensnpcs.api.CitizensAPI;
import net.citizensnpcs.api.npc.NPC;
import net.citizensnpcs.api.trait.trait.Equipment;
import net.citizensnpcs.trait.Gravity;
import net.citizensnpcs.trait.SkinTrait;
import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.MathHelper;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayOutAnimation;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.EntityEffect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.util.NumberConversions;
import org.bukkit.util.Vector;

import ru.quatavo.Server;
import ru.quatavo.ServerEvents;
import ru.quatavo.language.PlayerLanguage;
import ru.quatavo.util.AbsoluteSolver;

/**
 * Each instance owns one arena id, its NPC, its item templates and a per-player inventory layout
 * store. The name "Na" in player marks the arena as free, and the per-tick code returns early on
 * it.
 */
public class BotObject implements ServerEvents.Arena {
    public PlayerLanguage lang;
    /**
     * In FASTCLUTCHER mode, letroClutch allows one hit while the player is out of reach;
     * letroClutchDone records that this hit was spent and is cleared on each fall and each new
     * mirroring point.
     */
    public boolean letroClutch = false;
    public boolean letroClutchDone = false;
    public int playerSpeed = 0;
    /**
     * Name of the assigned player, or "Na" when no one is assigned; getPlayer looks the Player
     * object up from it on every call.
     */
    public String player;
    public boolean chillOutMode = false;
    /**
     * Starts as DISABLED, for which the game task does nothing. The game task captures the mode
     * when it starts, so a change here takes effect only at the next botStartCurrentTask.
     */
    BotMode currentMode;
    BotGUI gui;
    BotEvents events;
    int arenaId;
    World world = Bukkit.getWorld("world");
    Plugin plugin;
    String trainer = ChatColor.GOLD.toString() + ChatColor.BOLD + "TRAINER " + ChatColor.DARK_GRAY + "» ";
    NPC npc;
    SkinHelper botSkin;
    BukkitTask voidCheckTask;
    BukkitTask inventoryUpdateTask;
    MapManager mapManager;
    /**
     * Locations that cleanBlocks sets to air and removes; the list is emptied on every fall, mode
     * change, finish and reset.
     */
    ArrayList<Location> placedBlocks = new ArrayList<>();
    BukkitTask gameTask;
    BukkitTask movementTask;
    /**
     * Bot's logical position, used for reach checks and knockback direction. moveBotEntity
     * replaces it with the very Location it is given, so it can be the same object as botSpawn or
     * a location taken from the player.
     */
    Location botCurrentLocation = new Location(Bukkit.getWorld("world"), this.arenaId * 100 + 0.5, 62.0, 13.5, 180.0F, 0.0F);
    Location middleMirroringPoint;
    /**
     * World full-time ticks of the last gravity step and the last mirrored move, used so each runs
     * at most once per world tick; lastBotMovedTick is also where the monitor's fast-clutcher idle
     * timeout starts counting.
     */
    long lastBotGravityAppliedTick;
    long lastBotMovedTick;
    double botCurrentYVelocity;
    int botCurrentHitDelay;
    double playerYVeloTickbefore;
    double highestLocation;
    /**
     * Player position with Y zeroed, stored five ticks after it was read, so
     * botMoveTaskFastClutcher compares horizontal movement over about five ticks.
     */
    Location playerLocation5TicksBefore;
    Location playerSpawn;
    Location botSpawn;
    /**
     * Approach step counter for botMoveTask: it grows by one per executed follow step up to
     * botTargetDelay, sets both the tick delay of the next queued step and how far the bot closes
     * in, and drops to 0 whenever reach is lost.
     */
    int botCurrentDelay;
    int botTargetDelay;
    /**
     * Ticks since the last hit, offset by 10: a hit resets it to 10, the monitor adds one per
     * tick, and a new hit needs at least botSpeed + 10, so the default botSpeed 10 allows a hit
     * every 10 ticks. Setting it to 10 anywhere else restarts that wait.
     */
    int hitCooldown;
    /**
     * Hits in the current round; shown on the action bar, checked for the weak fourth hit, and set
     * to 999 by clutcherBotTask to stop clutcher hits until the countdown sets it back to 0.
     */
    int hitCount;
    int botMovingTime;
    boolean playerReady;
    /**
     * Consecutive monitor ticks with the player off the ground, 0 while grounded.
     */
    int playerInAir;
    /**
     * botContactedPlayer is the live contact flag, cleared when reach is lost or the player moves
     * fast. botContactedPlayerOnce switches reducer and fast-clutcher from mirroring to following
     * and is cleared on restart or after the fast-clutcher idle timeout.
     */
    boolean botContactedPlayer;
    boolean botContactedPlayerOnce;
    int botSpeed;
    double botPower;
    double botVerticalPower;
    double botReach;
    double fastClutcherMoveDistance;
    /**
     * Incremented whenever reach is lost or the player falls; follow steps queued in botMoveTask
     * capture it and do nothing if it changed before they run.
     */
    int attempt;
    int clutcherHitAmount;
    /**
     * After clutcherHitAmount hits, classicClutcherRemaining starts a countdown that the monitor
     * advances only while the player is ready; at the target, 100 ticks by default, hitCount
     * returns to 0 and hitting resumes.
     */
    boolean classicClutcherRemaining;
    int classicClutcherRemainingTime;
    int classicClutcherRemainingTimeTarget;
    boolean classicAirHit;
    boolean weakFourthHit;
    boolean lytiimyvi;
    boolean playerBridging;
    int playerBridgingTime;
    boolean playerCanBridging;
    PlayerConnection playerConnection;
    ItemStack stick;
    ItemStack blocks;
    ItemStack pickaxe;
    ItemStack settings;
    ItemStack lobby;
    ItemStack sort;
    ItemStack spectate;
    PlayerLanguage langRU;
    PlayerLanguage langEN;
    PlayerLanguage langDE;
    Player playerObject;
    InventorySorting inventorySorting;

    /**
     * Sets default tuning, builds the map manager, GUI, event listener and item templates, and
     * stores the given player's name but not the Player object. It spawns no NPC and starts no
     * task; setPlayer and reset do that.
     */
    public BotObject(Player player, int id) {
        this.botCurrentLocation = new Location(Bukkit.getWorld("world"), this.arenaId * 100 + 0.5, 62.0, 13.5, 180.0F, 0.0F);
        this.lastBotMovedTick = 0L;
        this.playerSpawn = new Location(Bukkit.getWorld("world"), this.arenaId * 100 + 0.5, 62.0, 13.5, 180.0F, 0.0F);
        this.botSpawn = new Location(Bukkit.getWorld("world"), this.arenaId * 100 + 0.5, 62.0, 13.5, 180.0F, 0.0F);
        this.botCurrentDelay = 0;
        this.botTargetDelay = 20;
        this.botContactedPlayerOnce = false;
        this.botSpeed = 10;
        this.botPower = 0.9;
        this.botVerticalPower = 0.10000000149011612;
        this.botReach = 3.5;
        this.fastClutcherMoveDistance = 1.5;
        this.attempt = 0;
        this.clutcherHitAmount = 1;
        this.classicClutcherRemaining = false;
        this.classicClutcherRemainingTimeTarget = 100;
        this.classicAirHit = false;
        this.weakFourthHit = false;
        this.lytiimyvi = false;
        this.playerCanBridging = true;
        this.currentMode = BotObject.BotMode.DISABLED;
        this.plugin = Bukkit.getPluginManager().getPlugin("Bot");
        this.player = player.getName();
        this.arenaId = id;
        this.langEN = new PlayerLanguage("en");
        this.langRU = new PlayerLanguage("ru");
        this.langDE = new PlayerLanguage("de");
        this.lang = this.langEN;
        this.mapManager = new MapManager(this);
        this.gui = new BotGUI(this, this.gui, this.mapManager, this.lang);
        this.events = new BotEvents(this, this.gui, this.mapManager, this.lang);
        // The listener is registered here; nothing in this class unregisters it.
        Bukkit.getPluginManager().registerEvents(this.events, this.plugin);
        this.stick = new ItemStack(Material.STICK, 1);
        this.stick.addUnsafeEnchantment(Enchantment.KNOCKBACK, 1);
        this.blocks = new ItemStack(Material.SANDSTONE, 64, (short)0);

        this.pickaxe = new ItemStack(Material.DIAMOND_PICKAXE, 1);
        this.pickaxe.addUnsafeEnchantment(Enchantment.DIG_SPEED, 2);
        this.settings = this.itemBuilder(Material.BOOK, 0, true, this.lang.settingsBookName, Collections.singletonList(this.lang.settingsBookLore));
        this.lobby = new ItemStack(Material.BARRIER, 1);
        ItemMeta lobbyMeta = this.lobby.getItemMeta();
        lobbyMeta.setDisplayName("Lobby");
        this.lobby.setItemMeta(lobbyMeta);
        this.spectate = new ItemStack(Material.COMPASS, 1);
        ItemMeta spectateMeta = this.spectate.getItemMeta();
        spectateMeta.setDisplayName("Spectate");
        this.spectate.setItemMeta(spectateMeta);
        this.sort = new ItemStack(Material.PAPER, 1);
        ItemMeta sortMeta = this.sort.getItemMeta();
        sortMeta.setDisplayName("Inventory Sorting");
        this.sort.setItemMeta(sortMeta);
        this.inventorySorting = new InventorySorting(this);

    }


    @Override
    public int getId() {
        return this.arenaId;    }

    @Override
    public void reset() {
        // Returns the arena to a free state: the bot goes to the platform spawn with the default
        // skin, placed blocks and the island are removed, the inventory task stops, tuning goes
        // back to defaults and the name becomes "Na". The per-tick tasks keep running but return
        // early on "Na" or a missing player.
        this.botCurrentLocation = this.mapManager.platBotSpawn;
        this.createBotEntity(this.botCurrentLocation, true);
        this.cleanBlocks();
        if (this.mapManager != null) {
            this.mapManager.removeCurrentIsland();
        }

        if (this.inventoryUpdateTask != null) {
            this.inventoryUpdateTask.cancel();
            this.inventoryUpdateTask = null;
        }
        System.out.println("REMOVEN BOTT");
        // resetSettings runs while the old name is still set, so getPlayer can still find that
        // player and clear the speed effect.
        this.resetSettings();
        this.player = "Na";
        this.playerObject = null;

    }

    @Override
    public List<UUID> getPlayers() {
        // Holds at most one UUID, and is empty when no online player has exactly the stored name.
        List<UUID> list = new ArrayList<>();
            Player playerObj = Bukkit.getPlayerExact(player);
            if (playerObj != null) {
                list.add(playerObj.getUniqueId());
            }

        return list;
    }

    // Сохранение настроек бота в конфигурацию
    public void saveConfiguration(FileConfiguration config, String path) {
        // Writes the tunable values under path, then saves the whole config object to saves.yml in
        // the plugin data folder. A write failure is only printed, so the values stay in the
        // config object but not on disk.
        config.set(path + ".playerSpeed", playerSpeed);
        config.set(path + ".botSpeed", botSpeed);
        config.set(path + ".botPower", botPower);
        config.set(path + ".botVerticalPower", botVerticalPower);
        config.set(path + ".botReach", botReach);
        config.set(path + ".fastClutcherMoveDistance", fastClutcherMoveDistance);
        config.set(path + ".clutcherHitAmount", clutcherHitAmount);
        config.set(path + ".classicClutcherRemainingTimeTarget", classicClutcherRemainingTimeTarget);
        config.set(path + ".classicAirHit", classicAirHit);
        config.set(path + ".weakFourthHit", weakFourthHit);
        config.set(path + ".lytiimyvi", lytiimyvi);
        config.set(path + ".chillOutMode", chillOutMode);
        try {
            config.save(new File(Server.plugin.getDataFolder(), "saves.yml"));


        }catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Загрузка настроек бота из конфигурации
    public void loadConfiguration(FileConfiguration config, String path) {
        // Unless the config supplies defaults, keys never saved read as 0 or false, so botSpeed
        // and botReach would become 0.
        playerSpeed = config.getInt(path + ".playerSpeed");
        botSpeed = config.getInt(path + ".botSpeed");
        botPower = config.getDouble(path + ".botPower");
        botVerticalPower = config.getDouble(path + ".botVerticalPower");
        botReach = config.getDouble(path + ".botReach");
        fastClutcherMoveDistance = config.getDouble(path + ".fastClutcherMoveDistance");
        clutcherHitAmount = config.getInt(path + ".clutcherHitAmount");
        classicClutcherRemainingTimeTarget = config.getInt(path + ".classicClutcherRemainingTimeTarget");
        classicAirHit = config.getBoolean(path + ".classicAirHit");
        weakFourthHit = config.getBoolean(path + ".weakFourthHit");
        lytiimyvi = config.getBoolean(path + ".lytiimyvi");
        chillOutMode = config.getBoolean(path + ".chillOutMode");
        // Reapplies the loaded speed so the potion effect matches playerSpeed.
        this.setPlayerSpeed(this.playerSpeed);
    }

    void botRestart(boolean silent) {
        // Starts a new round: clears round flags, makes sure the monitor exists, puts the bot at
        // its spawn, teleports the player unless silent, and restarts the game task for
        // currentMode. With silent true no mirroring point is set here.
        this.playerBridging = false;
        this.playerCanBridging = true;
        this.botContactedPlayerOnce = false;
        this.classicClutcherRemaining = false;
        this.classicClutcherRemainingTime = 0;
        // The action bar and experience bar are cleared only while a player is assigned.
        if (!this.player.equals("Na")) {
            this.sendEmptyActionBar();
            this.getPlayer().setExp(0.0F);
        }

        // The monitor is created once per instance and kept across restarts, so the recursive
        // botRestart after a fall does not start a second one.
        if (this.voidCheckTask == null) {
            if (Server.isPluginEnabled()) {
                this.voidCheckTask = (new BukkitRunnable() {
                    // Runs every tick from tick 0. Order matters: the reach check resets the
                    // cooldown before the experience bar is drawn from it, and the cooldown is
                    // increased only after that.
                    public void run() {
                        if (BotObject.this.getPlayer() == null) {
                            return;
                        }

                        if (BotObject.this.getPlayer().isOnline()) {
                            if (BotObject.this.playerBridging) {
                                BotObject.this.playerBridgingTime++;
                                // playerBridgingTime counts ticks; at 20 ticks per second, 30
                                // ticks show as "1.5" followed by the seconds unit.
                                double time = BotObject.this.playerBridgingTime / 20.0;
                                String result = String.format("%.1f", time);
                                String msg = result + BotObject.this.lang.secondsUnit;
                                BotObject.this.sendActionBar(msg);
                            }

                            // Reads the player's vertical velocity one tick later into
                            // playerYVeloTickbefore.
                            Server.plugin.getServer().getScheduler().scheduleSyncDelayedTask(Server.plugin, () -> {
                                if (BotObject.this.getPlayer() == null) {
                                    return;
                                }
                                BotObject.this.playerYVeloTickbefore = BotObject.this.getPlayer().getVelocity().getY();
                            }, 1L);
                            if (BotObject.this.getPlayer().getLocation().getY() > BotObject.this.highestLocation) {
                                BotObject.this.highestLocation = BotObject.this.getPlayer().getLocation().getY();
                            }

                            // The player is ready only while holding a stick or sandstone; while
                            // not ready the cooldown is pinned at 10 so no hit can land.
                            BotObject.this.playerReady = BotObject.this.getPlayer().getItemInHand().getType() == Material.STICK || BotObject.this.getPlayer().getItemInHand().getType() == Material.SANDSTONE;
                            if (BotObject.this.getPlayer().isOnGround()) {
                                BotObject.this.playerInAir = 0;
                            } else {
                                ++BotObject.this.playerInAir;
                            }

                            if (!BotObject.this.playerReady) {
                                BotObject.this.hitCooldown = 10;
                            }

                            // Out of reach outside CLUTCHER mode: attempt changes, which voids
                            // queued follow steps, the approach delay and contact reset, and the
                            // cooldown restarts unless a fast-clutcher out-of-reach hit is still
                            // pending.
                            if (!BotObject.this.isReachableFrom(BotObject.this.botReach) && BotObject.this.currentMode != BotObject.BotMode.ClUTCHER) {
                                ++BotObject.this.attempt;
                                if (BotObject.this.currentMode != BotObject.BotMode.FASTCLUTCHER || !BotObject.this.letroClutch || BotObject.this.letroClutchDone) {
                                    BotObject.this.hitCooldown = 10;
                                }

                                BotObject.this.botCurrentDelay = 0;
                                BotObject.this.botContactedPlayer = false;
                            }

                            int time;
                            // Idle time before the fast clutcher mirrors again: 40 ticks, or 60
                            // when the out-of-reach hit is enabled.
                            if (BotObject.this.letroClutch) {
                                time = 60;
                            } else {
                                time = 40;
                            }

                            // Once contact has happened and lastBotMovedTick is at least that many
                            // ticks old, a new mirroring point is taken from the current positions
                            // and the bot goes back to mirroring.
                            if (BotObject.this.currentMode == BotObject.BotMode.FASTCLUTCHER && BotObject.this.botContactedPlayerOnce && BotObject.this.getPlayer().getWorld().getFullTime() - BotObject.this.lastBotMovedTick >= time) {
                                BotObject.this.setupMiddleMirroringPoint();
                                BotObject.this.botContactedPlayerOnce = false;
                            }

                            // The countdown is shown as progress on the experience bar; with the
                            // default target 100, 50 ticks show 0.5.
                            if (BotObject.this.classicClutcherRemaining && BotObject.this.playerReady) {
                                BotObject.this.classicClutcherRemainingTime++;
                                BotObject.this.getPlayer().setExp((float) BotObject.this.classicClutcherRemainingTime / (float) BotObject.this.classicClutcherRemainingTimeTarget);
                                if (BotObject.this.classicClutcherRemainingTime >= BotObject.this.classicClutcherRemainingTimeTarget) {
                                    BotObject.this.classicClutcherRemaining = false;
                                    BotObject.this.classicClutcherRemainingTime = 0;
                                    BotObject.this.hitCount = 0;
                                }
                            } else if (!BotObject.this.classicClutcherRemaining) {
                                // Outside a countdown the bar shows hit readiness: full while in
                                // contact, empty when not ready or within 10 ticks of a hit, and a
                                // ramp from cooldown 10 to 20 in between, such as 0.5 at 15. The
                                // ramp uses a fixed 20, not botSpeed + 10.
                                if (BotObject.this.botContactedPlayer) {
                                    BotObject.this.getPlayer().setExp(1.0F);
                                } else if (!BotObject.this.playerReady) {
                                    BotObject.this.getPlayer().setExp(0.0F);
                                } else if (BotObject.this.hitCooldown <= 10) {
                                    BotObject.this.getPlayer().setExp(0.0F);
                                } else if (BotObject.this.hitCooldown >= 20) {
                                    BotObject.this.getPlayer().setExp(1.0F);
                                } else {
                                    BotObject.this.getPlayer().setExp((float) ((BotObject.this.hitCooldown - 10) * 0.1));
                                }
                            }

                            ++BotObject.this.hitCooldown;
                            // A copy of the location with Y set to 0 is handed to a task that
                            // stores it five ticks later; the "Na" check there stops a freed arena
                            // from storing it.
                            Location plc = BotObject.this.getPlayer().getLocation();
                            plc.setY(0.0);
                            (new BukkitRunnable() {
                                public void run() {
                                    if (!BotObject.this.player.equals("Na")) {
                                        BotObject.this.playerLocation5TicksBefore = plc;
                                    }

                                }
                            }).runTaskLater(plugin, 5L);
                            // Arena bounds: Y 58 or below, or X more than 50 blocks from arenaId *
                            // 100, counts as a fall; for arena 3 the allowed X range is 250 to
                            // 350.
                            int spawnDot = BotObject.this.arenaId * 100;
                            double locX = BotObject.this.getPlayer().getLocation().getX();
                            double locY = BotObject.this.getPlayer().getLocation().getY();
                            if (locY <= 58.0 || locX > (spawnDot + 50) || locX < (spawnDot - 50)) {
                                if (BotObject.this.playerBridging) {
                                    BotObject.this.playerBridging = false;
                                    BotObject.this.playerBridgingTime = 0;
                                    BotObject.this.sendEmptyActionBar();
                                }

                                // The open inventory type is read before the teleport so a
                                // chest-type GUI can be opened again after it.
                                InventoryType inv = BotObject.this.getPlayer().getOpenInventory().getType();
                                if (!silent) {
                                    BotObject.this.getPlayer().teleport(BotObject.this.playerSpawn);
                                }

                                if (inv == InventoryType.CHEST) {
                                    BotObject.this.gui.openGui();
                                }

                                if (BotObject.this.classicClutcherRemaining) {
                                    BotObject.this.classicClutcherRemaining = false;
                                    BotObject.this.classicClutcherRemainingTime = 0;
                                }

                                BotObject.this.moveBotEntity(BotObject.this.botSpawn);
                                BotObject.this.cleanBlocks();
                                BotObject.this.botContactedPlayer = false;
                                ++BotObject.this.attempt;
                                BotObject.this.letroClutchDone = false;
                                // This restart is not silent, so it teleports the player to
                                // playerSpawn even when the monitor was started by a silent
                                // restart.
                                BotObject.this.botRestart(false);
                            }

                        }
                    }
                }).runTaskTimer(this.plugin, 0L, 1L);
            }
        }

        // Stops a movement task left from an earlier round.
        if (this.movementTask != null) {
            this.movementTask.cancel();
            this.movementTask = null;
        }

        this.hitCount = 0;
        this.hitCooldown = 0;
        this.botCurrentDelay = 0;
        this.moveBotEntity(this.botSpawn);
        this.botCurrentYVelocity = 0.0;
        if (!silent && !this.player.equals("Na")) {
            this.getPlayer().teleport(this.playerSpawn);
        }

        // setupMiddleMirroringPoint acts only in FASTCLUTCHER mode; for REDUCER this block just
        // moves the bot to its spawn again.
        if (this.currentMode == BotObject.BotMode.FASTCLUTCHER || this.currentMode == BotObject.BotMode.REDUCER) {
            if (!silent) {
                this.setupMiddleMirroringPoint();
                this.moveBotEntity(this.botSpawn);
            }
        }

        this.botContactedPlayer = false;
        // The game task starts last, so its first tick sees the reset counters and the bot at
        // spawn.
        this.botStartCurrentTask(this.currentMode);
    }

    void botStartCurrentTask(BotObject.BotMode mode) {
        // Replaces any running game task with one that runs every tick for the given mode. The
        // mode is captured at start; BRIDGER only pins the bot at spawn and DISABLED does nothing.
        if (this.gameTask != null) {
            this.gameTask.cancel();
            this.gameTask = null;
        }

        if (Server.isPluginEnabled()) {
            this.gameTask = (new BukkitRunnable() {
                public void run() {
                    // These early returns keep the task scheduled but idle while the arena has no
                    // player.
                    if(BotObject.this.player.equals("Na")){
                        return;
                    }
                    if(BotObject.this.playerObject == null){
                        return;
                    }
                    BotObject.this.botCurrentHitDelay++;

                    if (mode == BotObject.BotMode.REDUCER) {
                        BotObject.this.reducerBotTask();
                    } else if (mode == BotObject.BotMode.ClUTCHER) {
                        BotObject.this.clutcherBotTask();
                    } else if (mode == BotObject.BotMode.FASTCLUTCHER) {
                        BotObject.this.fastClutcherBotTask();
                    } else if (mode == BotObject.BotMode.BRIDGER) {
                        BotObject.this.moveBotEntity(BotObject.this.botSpawn);
                    }
                }
            }).runTaskTimer(this.plugin, 0L, 1L);
        }
    }

    void reducerBotTask() {
        // lytiimyvi turns off only the regular hit at botPower; the mirroring phase still hits at
        // power 1.4 through mirroringBotTask. Before the first contact the bot mirrors the player,
        // after it the bot follows within botReach.
        if (!this.lytiimyvi) {
            this.hitPlayer(this.botPower);
        }

        if (!this.botContactedPlayerOnce) {
            this.mirroringBotTask();
        } else {
            this.botMoveTask(this.botReach);
        }

    }

    void fastClutcherBotTask() {
        // Same two phases as the reducer, but mirroring uses middleMirroringPoint and following
        // keeps the bot ahead of the player's facing.
        this.hitPlayer(this.botPower);
        if (!this.botContactedPlayerOnce) {
            this.mirroringFastClutchBotTask();
        } else {
            this.botMoveTaskFastClutcher();
        }

    }

    void clutcherBotTask() {
        // Hits up to clutcherHitAmount times, then sets hitCount to 999 so neither branch runs
        // again and starts the countdown that later sets hitCount to 0. With the default amount 1,
        // the tick after the first hit starts the countdown.
        this.makeBotLookAtPlayer();
        if (this.hitCount < this.clutcherHitAmount) {
            this.clutcherHitPlayer(this.botPower);
        } else if (this.hitCount == this.clutcherHitAmount) {
            this.hitCount = 999;
            this.classicClutcherRemaining = true;
            this.classicClutcherRemainingTime = 0;
        }

    }

    void playerFinished() {
        // Distance is |finVector Z + 3|, so a finish at Z -19 gives 16 blocks; 80 ticks give 4.000
        // seconds and 4.00 blocks per second. The division is in doubles, so 0 ticks gives
        // Infinity rather than an exception.
        double time = this.playerBridgingTime / 20.0;
        int dist = Math.abs(this.mapManager.finVector.getBlockZ() + 3);
        String speed = String.format("%.2f", dist / time);
        this.getPlayer().sendTitle(this.lang.resultTitle + ChatColor.GREEN + dist + ChatColor.WHITE + this.lang.resultTitleBlocksIn + ChatColor.GREEN + String.format("%.3f", time) + ChatColor.WHITE + this.lang.secondsUnit, this.lang.averageSpeed + ChatColor.GREEN + speed + ChatColor.WHITE + this.lang.blocksPerSecondUnit);
        this.sendEmptyActionBar();
        this.getPlayer().sendMessage(this.trainer + ChatColor.WHITE + this.lang.resultCovered + ChatColor.GREEN + dist + ChatColor.WHITE + this.lang.resultBlocksIn + ChatColor.GREEN + String.format("%.3f", time) + ChatColor.WHITE + this.lang.resultSeconds);
        this.getPlayer().sendMessage(this.trainer + ChatColor.WHITE + this.lang.averageSpeed + ChatColor.GREEN + speed + ChatColor.WHITE + this.lang.blocksPerSecondUnit);
        this.playerBridging = false;
        // Bridging stays blocked for 40 ticks; the delayed task then re-enables it, zeroes the
        // timer and, in BRIDGER mode, sends the player back and clears blocks again.
        this.playerCanBridging = false;
        this.getPlayer().playSound(this.getPlayer().getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
        (new BukkitRunnable() {
            public void run() {
                if (BotObject.this.currentMode == BotMode.BRIDGER) {
                    BotObject.this.getPlayer().teleport(BotObject.this.playerSpawn);
                    BotObject.this.cleanBlocks();
                }

                BotObject.this.playerCanBridging = true;
                BotObject.this.playerBridgingTime = 0;
            }
        }).runTaskLater(this.plugin, 40L);
        this.cleanBlocks();
    }

    void mirroringBotTask() {
        // Reflects the player through the point X arenaId * 100 + 0.5, Z 0.5: for arena 1 a player
        // at X 101.5, Z 3 puts the bot at X 99.5, Z -2, at the player's height. It hits at power
        // 1.4 whatever botPower is, and copies the player's vertical velocity for later gravity
        // steps.
        if (this.lastBotMovedTick != this.playerObject.getWorld().getFullTime()) {
            Location loc = this.playerObject.getLocation();
            if (!this.isReachableFrom(this.botReach)) {
                this.hitCooldown = 10;
            }

            loc.setX(loc.getX() * -1.0 + 1.0 + this.arenaId * 200);
            loc.setZ(loc.getZ() * -1.0 + 1.0);
            this.moveBotEntity(loc);
            this.hitPlayer(1.4);
            this.botCurrentYVelocity = this.getPlayer().getVelocity().getY();
        }

    }

    void setupMiddleMirroringPoint() {
        // Takes the point 35% of the way from the player to the bot in X and Z: a player at X 2
        // and a bot at X 12 give X 5.5. Only FASTCLUTCHER mode sets it, and a missing player only
        // prints a message.
        Player player = this.getPlayer();
        if (player == null) {
            System.out.println("Player is null, cannot setup middle mirroring point");
        } else {
            if(this.currentMode == BotMode.FASTCLUTCHER) {
                Location loc = player.getLocation();
                double x1 = loc.getX();
                double z1 = loc.getZ();
                double x2 = this.botCurrentLocation.getX();
                double z2 = this.botCurrentLocation.getZ();
                this.middleMirroringPoint = new Location(player.getWorld(), x1 + (x2 - x1) * 0.35, loc.getZ(), z1 + (z2 - z1) * 0.35);
                this.letroClutchDone = false;
            }

        }
    }

    /**
     * Reflects the player through middleMirroringPoint. For example, a point at x = 3.5 and a
     * player at x = 0 put the bot at x = 7. lastBotMovedTick limits this to one move per world
     * tick.
     */
    void mirroringFastClutchBotTask() {
        if (this.lastBotMovedTick != this.getPlayer().getWorld().getFullTime()) {
            if (!this.isReachableFrom(this.botReach)) {
                this.hitCooldown = 10;
            }

            // Only X and Z are replaced, so the bot stays at the player's height.
            Location loc = this.getPlayer().getLocation().clone();
            // middleMirroringPoint must already be set, which non-silent restarts and the
            // monitor's idle timeout do in this mode.
            Location point1 = this.middleMirroringPoint.clone();
            Location point2 = this.getPlayer().getLocation();
            loc.setX(point1.getX() + (point1.getX() - point2.getX()));
            loc.setZ(point1.getZ() + (point1.getZ() - point2.getZ()));
            this.moveBotEntity(loc);
            this.hitPlayer(1.4);
            this.botCurrentYVelocity = this.getPlayer().getVelocity().getY();
            this.lastBotMovedTick = this.getPlayer().getWorld().getFullTime();
        }

    }

    void botMoveTask(double radius) {
        // Follow phase for the reducer. In reach, the bot takes the player's vertical velocity;
        // out of reach or not ready, it falls under botApplyGravity and the approach restarts.
        // While ready, a follow step is queued that moves the bot toward where the player was,
        // closing in faster as botCurrentDelay grows.
        double playerYvelo = 0.0;
        if (!this.playerReady) {
            this.botApplyGravity();
        } else {
            if (this.isReachableFrom(radius)) {
                playerYvelo = this.getPlayer().getVelocity().getY();
                this.botCurrentYVelocity = playerYvelo;
            } else {
                this.botApplyGravity();
                this.botCurrentDelay = 0;
                this.hitCooldown = 10;
            }

            if (this.lastBotMovedTick != this.getPlayer().getWorld().getFullTime() && this.playerReady) {
                Location playerLoc = this.getPlayer().getLocation();
                double finalPlayerYvelo = playerYvelo;
                // Position and velocity are captured now and applied botCurrentDelay ticks later,
                // so the bot trails the player; the captured attempt lets the step notice that
                // reach was lost in between.
                ++this.botMovingTime;
                int currentAttempt = this.attempt;
                (new BukkitRunnable() {
                    public void run() {
                        double rad;
                        // Before contact a step needs the player within 3.0 blocks; after contact,
                        // within radius.
                        if (!BotObject.this.botContactedPlayer) {
                            rad = 3.0;
                        } else {
                            rad = radius;
                        }

                        if (BotObject.this.isReachableFrom(rad) && BotObject.this.playerReady && BotObject.this.attempt == currentAttempt) {
                            BotObject.this.botCurrentYVelocity = finalPlayerYvelo;
                            if (BotObject.this.botCurrentDelay < BotObject.this.botTargetDelay) {
                                // Integer division halves the delay first: delays 0 and 1 give 0,
                                // 6 gives 0.15 and 19 gives 0.45. With 4 blocks to the captured
                                // position and delay 6, the bot moves 0.6 blocks toward it.
                                double multiplier = BotObject.this.botCurrentDelay / 2 * 0.05;
                                Location newLoc = BotObject.this.botCurrentLocation.clone().add(playerLoc.toVector().subtract(BotObject.this.botCurrentLocation.toVector()).normalize().multiply(BotObject.this.botCurrentLocation.distance(playerLoc) * multiplier));
                                ++BotObject.this.botCurrentDelay;
                                BotObject.this.botCurrentLocation.setX(newLoc.getX());
                                BotObject.this.botCurrentLocation.setZ(newLoc.getZ());
                            } else {
                                // From botTargetDelay on, 20 by default, the bot snaps to the
                                // captured X and Z.
                                BotObject.this.botCurrentLocation.setX(playerLoc.getX());
                                BotObject.this.botCurrentLocation.setZ(playerLoc.getZ());
                            }

                            BotObject.this.botCurrentLocation.setY(playerLoc.getY());
                            // chillOutMode uses the player's current Y instead of the captured
                            // one.
                            if (BotObject.this.chillOutMode) {
                                BotObject.this.botCurrentLocation.setY(BotObject.this.getPlayer().getLocation().getY());
                            }

                            BotObject.this.moveBotEntity(BotObject.this.botCurrentLocation);
                        }

                    }
                }).runTaskLater(this.plugin, this.botCurrentDelay);
            }
        }
    }

    void botMoveTaskFastClutcher() {
        // Keeps the bot fastClutcherMoveDistance blocks in front of the player's yaw while contact
        // lasts. Yaw 0 points to +Z and yaw 90 to -X, so a player at Z 10 with yaw 0 and the
        // default 1.5 puts the bot at Z 11.5. Reach loss here restarts the cooldown only when the
        // out-of-reach hit is off.
        if (!this.isReachableFrom(3.0) && !this.letroClutch) {
            this.hitCooldown = 10;
        }

        if (this.playerReady) {
            Location playerLoc = this.getPlayer().getLocation();
            Vector vector = new Vector();
            double rotX = playerLoc.getYaw();
            vector.setX(-1.0 * Math.sin(Math.toRadians(rotX)));
            vector.setZ(1.0 * Math.cos(Math.toRadians(rotX)));
            vector.multiply(this.fastClutcherMoveDistance);
            playerLoc.add(vector.getX(), 0.0, vector.getZ());
            Location playerLoc1 = this.getPlayer().getLocation().clone();
            playerLoc1.setY(0.0);
            // More than 1.5 blocks of horizontal movement over about five ticks ends contact; the
            // bot then stays put until the monitor's idle timeout sends it back to mirroring.
            if (playerLoc1.distance(this.playerLocation5TicksBefore) > 1.5) {
                this.botContactedPlayer = false;
            }

            if (this.botContactedPlayer) {
                this.botCurrentLocation.setX(playerLoc.getX());
                this.botCurrentLocation.setZ(playerLoc.getZ());
                this.botCurrentLocation.setY(this.getPlayer().getLocation().getY());
                this.moveBotEntity(this.botCurrentLocation);
            }

        }
    }

    /**
     * The terms reduce to yloc + velos: with a = 3.92 + velos, -3.92 - 49a + 50a = -3.92 + a. For
     * velos -0.5 at Y 62 it returns 61.5.
     */
    double calcNewYLoc(double velos, double yloc) {
        return -3.92 - 49.0 * (3.92 + velos) + 50.0 * (3.92 + velos) + yloc;
    }

    void botApplyGravity() {
        // One gravity step per world tick: Y moves by the current vertical velocity and the
        // velocity becomes 0.98 * (v - 0.08), so from rest it goes to -0.0784. If any of three
        // points at the new height is solid, the bot lands with velocity 0 and Y rounded up to a
        // whole block.
        if (this.lastBotGravityAppliedTick != this.getPlayer().getWorld().getFullTime()) {
            double newYpos = this.calcNewYLoc(this.botCurrentYVelocity, this.botCurrentLocation.getY());
            double newYvelo = 0.98 * (this.botCurrentYVelocity - 0.08);
            Location check = this.botCurrentLocation.clone();
            // The extra points are the (+0.3, +0.3) and (-0.3, -0.3) corners in X and Z, so a
            // block under either corner also counts as ground.
            Location checkPositive = this.botCurrentLocation.clone();
            Location checkNegative = this.botCurrentLocation.clone();
            check.setY(newYpos);
            checkPositive.setX(check.getX() + 0.3);
            checkPositive.setZ(check.getZ() + 0.3);
            checkNegative.setX(check.getX() - 0.3);
            checkNegative.setZ(check.getZ() - 0.3);
            boolean isOnGround = isOnGround(check, checkPositive, checkNegative);
            if (!isOnGround) {
                this.botCurrentYVelocity = newYvelo;
                this.botCurrentLocation.setY(newYpos);
                this.moveBotEntity(this.botCurrentLocation);
            } else {
                this.botCurrentYVelocity = 0.0;
                this.botCurrentLocation.setY(NumberConversions.ceil(newYpos));
                this.moveBotEntity(this.botCurrentLocation);
            }

            this.lastBotGravityAppliedTick = this.getPlayer().getWorld().getFullTime();
        }
    }

    /**
     * Only air and carpet count as empty; any other block at any of the three points means ground.
     */
    private static boolean isOnGround(Location check, Location checkPositive, Location checkNegative) {
        boolean isOnGround = true;
        if ((check.getBlock().getType() == Material.AIR || check.getBlock().getType() == Material.CARPET) &&
                (checkPositive.getBlock().getType() == Material.AIR || checkPositive.getBlock().getType() == Material.CARPET) &&
                (checkNegative.getBlock().getType() == Material.AIR || checkNegative.getBlock().getType() == Material.CARPET)) {
            isOnGround = false;
        }
        return isOnGround;
    }

    void hitPlayer(double power) {
        // A hit needs the cooldown elapsed and either the player in reach or, in FASTCLUTCHER
        // mode, an enabled and unspent out-of-reach hit. && binds tighter than ||, so the mode
        // check applies only to that second case.
        if (this.hitCooldown >= this.botSpeed + 10 && (this.isReachableFrom(this.botReach) || this.currentMode == BotObject.BotMode.FASTCLUTCHER && this.letroClutch && !this.letroClutchDone)) {
            // A hit landed out of reach spends the out-of-reach hit until letroClutchDone is
            // cleared again.
            if (!this.isReachableFrom(this.botReach)) {
                this.letroClutchDone = true;
            }

            double pwr;
            // hitCount 3 means three hits came before, so this weakens the fourth hit to power
            // 0.4.
            if (this.weakFourthHit && this.hitCount == 3) {
                pwr = 0.4;
            } else {
                pwr = power;
            }

            // Direction from bot to player, normalized in three dimensions before Y is replaced,
            // so a height difference shortens the horizontal push.
            Vector velocity = this.getPlayer().getLocation().clone().toVector().subtract(this.botCurrentLocation.toVector()).normalize();
            // Lift is half the player's current Y velocity plus 0.4, capped at 0.4, then plus
            // botVerticalPower: a player at -0.0784 gets 0.3608, and with the default 0.1 about
            // 0.4608.
            double newY = this.getPlayer().getVelocity().clone().getY();
            newY /= 2.0;
            newY += 0.4;
            if (newY > 0.4) {
                newY = 0.4;
            }

            newY += this.botVerticalPower;
            // Below speed 10 the lift shrinks: at speed 5 it is halved and then 0.1 is added.
            if (this.botSpeed < 10) {
                newY *= this.botSpeed / 10.0;
                newY += 0.1;
            }

            // A player in the air for more than 2 * botSpeed - 2 ticks, 18 at speed 10, and still
            // in reach gets almost no lift, 0.015.
            int hit = 2 * this.botSpeed - 2;
            if (this.playerInAir > hit && this.isReachableFrom(this.botReach)) {
                newY = 0.015;
            }

            velocity.setY(newY);
            velocity.setX(velocity.getX() * pwr);
            velocity.setZ(velocity.getZ() * pwr);
            this.getPlayer().setVelocity(velocity);
            this.broadcastPacket(new PacketPlayOutAnimation(((CraftPlayer) this.npc.getEntity()).getHandle(), 0));
            this.getPlayer().playEffect(EntityEffect.HURT);
            ++this.hitCount;
            this.sendActionBar(Integer.toString(this.hitCount));
            // The hit restarts the cooldown and marks contact, which switches reducer and
            // fast-clutcher from mirroring to following.
            this.hitCooldown = 10;
            this.botContactedPlayer = true;
            this.botContactedPlayerOnce = true;
        }

    }

    void clutcherHitPlayer(double power) {
        // Same cooldown, lift and direction rules as hitPlayer, but it needs a ready player
        // instead of reach, has no weak fourth hit and sets no contact flags.
        if (this.hitCooldown >= this.botSpeed + 10 && this.playerReady) {
            Location location = this.getPlayer().getLocation().clone();
            Vector velocity = location.clone().toVector().subtract(this.botCurrentLocation.toVector()).normalize();
            double newY = this.getPlayer().getVelocity().clone().getY();
            newY /= 2.0;
            newY += 0.4000000059604645;
            if (newY > 0.4000000059604645) {
                newY = 0.4000000059604645;
            }

            newY += this.botVerticalPower;
            if (this.botSpeed < 10) {
                newY *= this.botSpeed / 10.0;
                newY += 0.1;
            }

            int hit = 2 * this.botSpeed - 2;
            if (this.playerInAir > hit && this.isReachableFrom(this.botReach)) {
                newY = 0.015;
            }

            velocity.setY(newY);
            velocity.setX(velocity.getX() * power);
            velocity.setZ(velocity.getZ() * power);
            // With classicAirHit the push ignores the player's position and follows the bot's yaw
            // with a fixed lift of 0.3775: yaw 0 and power 0.9 give (0, 0.3775, 0.9). That vector
            // goes to AbsoluteSolver.sendVelocityPacket instead of setVelocity.
            if (!this.classicAirHit) {
                this.getPlayer().setVelocity(velocity);
            } else {
                Vector newVelo = new Vector(-MathHelper.sin(this.botCurrentLocation.getYaw() * (float) Math.PI / 180.0F) * power, 0.3775, MathHelper.cos(this.botCurrentLocation.getYaw() * (float) Math.PI / 180.0F) * power);
                AbsoluteSolver.sendVelocityPacket(this.getPlayer(), newVelo.getX(), newVelo.getY(), newVelo.getZ());
            }

            this.getPlayer().playEffect(EntityEffect.HURT);
            this.broadcastPacket(new PacketPlayOutAnimation(((CraftPlayer) this.npc.getEntity()).getHandle(), 0));
            ++this.hitCount;
            this.sendActionBar(Integer.toString(this.hitCount));
            this.hitCooldown = 10;
        }

    }

    void createNPC(Location loc) {
        // Builds the NPC only when none exists: an unsaved Citizens player NPC holding a knockback
        // stick, equipped again after 200 ticks, with the skin from SkinHelper(999). It is
        // despawned and spawned again after the skin is set, and the Gravity toggle flips the
        // earlier gravitate(false) setting.
        if (this.npc == null) {
            this.npc = CitizensAPI.getNPCRegistry().createNPC(EntityType.PLAYER, "Reducer");
            this.npc.data().set(NPC.Metadata.SHOULD_SAVE, false);
            this.npc.setBukkitEntityType(EntityType.PLAYER);
            this.npc.spawn(loc);
            this.npc.getOrAddTrait(Gravity.class).gravitate(false);
            ItemStack enchantedStick = new ItemStack(Material.STICK);
            enchantedStick.addUnsafeEnchantment(Enchantment.KNOCKBACK, 1);
            this.npc.getOrAddTrait(Equipment.class).set(Equipment.EquipmentSlot.HAND, enchantedStick);
            Bukkit.getScheduler().runTaskLater(this.plugin, () -> {
                this.npc.getOrAddTrait(Equipment.class).set(Equipment.EquipmentSlot.HAND, enchantedStick);
            }, 200L);
            SkinTrait skinTrait = this.npc.getOrAddTrait(SkinTrait.class);
            this.botSkin = new SkinHelper(999);
            skinTrait.setSkinPersistent(this.botSkin.name, this.botSkin.signature, this.botSkin.texture);
            this.npc.addTrait(skinTrait);
            this.npc.despawn();
            this.npc.spawn(loc);
            this.npc.getOrAddTrait(Gravity.class).toggle();
            this.npc.teleport(new Location(loc.getWorld(), loc.getX(), loc.getY(), loc.getZ()), PlayerTeleportEvent.TeleportCause.COMMAND);
        }


    }

    void createBotEntity(Location loc, boolean defaultSkin) {
        this.createNPC(loc);
        // nextInt(0, 11) gives 0 to 10. 0 gives the bot the player's own name and skin; other
        // values, and the 999 forced by defaultSkin, use SkinHelper data.
        int random = ThreadLocalRandom.current().nextInt(0, 11);
        if (defaultSkin) {
            random = 999;
        }

        this.botSkin = new SkinHelper(random);
        if (random == 0) {
            SkinTrait skinTrait = this.npc.getTrait(SkinTrait.class);
            skinTrait.setSkinName(this.getPlayer().getName());
            this.npc.setName(this.getPlayer().getName());
            this.npc.setBukkitEntityType(EntityType.PLAYER);
        } else {
            this.npc.setName(this.botSkin.name);
            SkinTrait skinTrait = this.npc.getTrait(SkinTrait.class);
            skinTrait.setSkinPersistent(this.botSkin.name, this.botSkin.signature, this.botSkin.texture);
            this.npc.addTrait(skinTrait);
            this.npc.setBukkitEntityType(EntityType.PLAYER);
            this.npc.despawn();
            this.npc.spawn(loc);
        }

        this.moveBotEntity(loc);
    }

    void moveBotEntity(Location loc) {
        // When spawned, the NPC is teleported to a copy without yaw or pitch, turned toward the
        // player, and botCurrentLocation becomes loc itself, not a copy, so later setX, setY or
        // setZ on botCurrentLocation change the caller's object too. Otherwise only createNPC is
        // called, which does nothing if an NPC exists, and botCurrentLocation stays as it was.
        if (this.npc != null && this.npc.isSpawned()) {
            this.npc.teleport(new Location(loc.getWorld(), loc.getX(), loc.getY(), loc.getZ()), PlayerTeleportEvent.TeleportCause.UNKNOWN);
            this.makeBotLookAtPlayer();
            this.botCurrentLocation = loc;
        } else {
            this.createNPC(loc);
        }
    }

    void makeBotLookAtPlayer() {
        // Turns the NPC only when a player is assigned and online and the NPC is spawned.
        if (!this.player.equals("Na") && this.playerObject.isOnline()) {
            if (this.npc != null && this.npc.isSpawned()) {
                this.npc.faceLocation(this.getPlayer().getLocation());
            }

        }
    }

    void cleanBlocks() {
        // индекс не меняется: каждый проход удаляет первый элемент списка
        for(int i = 0; i < this.placedBlocks.size(); i--, i++) {
            Location value = this.placedBlocks.get(i);
            this.placedBlocks.remove(i);
            // The block is set to air after its location leaves the list; the loop ends once the
            // list is empty.
            value.getBlock().setType(Material.AIR);
        }

    }

    ItemStack itemBuilder(Material material, int color, boolean isShiny, String displayName, List<String> lore) {
        ItemStack item = new ItemStack(material, 1, (short)color);
        if (isShiny) {
            item.addUnsafeEnchantment(Enchantment.KNOCKBACK, 1);
            ItemMeta meta = item.getItemMeta();
            meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
            item.setItemMeta(meta);
        }

        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(displayName);
        meta.setLore(lore);
        item.setItemMeta(meta);
        return item;
    }

    /**
     * True when any of three distances is within dist: feet to feet, bot eye 0.8 up to player
     * feet, or bot feet to the player raised 0.8. With the same X and Z, the player 3.3 above and
     * dist 3.0, feet to feet fails but the raised points are 2.5 apart and pass.
     */
    boolean isReachableFrom(double dist) {
        boolean flag = false;
        Location locB = this.botCurrentLocation.clone();
        Location locP = this.getPlayer().getLocation();
        if (locB.distance(locP) <= dist) {
            flag = true;
        }

        Location locBEye = locB.clone().add(0.0, 0.8, 0.0);
        if (locBEye.distance(locP) <= dist) {
            flag = true;
        }

        // locP is the Location that getLocation returned, so raising it does not move the player.
        locP.add(0.0, 0.8, 0.0);
        if (locB.distance(locP) <= dist) {
            flag = true;
        }

        return flag;
    }

    public void setPlayer(Player player, PlayerLanguage playerLanguage, boolean silent) {
        // Stores language for this object and the GUI, the name and the Player object; an offline
        // player stops here after being stored. Otherwise speed is cleared, survival mode and slot
        // 4 set, the inventory replaced by the saved layout or a default one, and REDUCER mode
        // started, which restarts the round.
        this.lang = playerLanguage;
        this.gui.lang = this.lang;
        this.player = player.getName();
        this.playerObject = player;
        if (!this.playerObject.isOnline()) {
            return;
        }

        this.setPlayerSpeed(0);
        this.playerObject.setGameMode(GameMode.SURVIVAL);
        this.playerObject.getInventory().setHeldItemSlot(4);
        this.playerObject.getInventory().clear();
        if (!silent) {
            this.playerObject.sendMessage(this.trainer + ChatColor.WHITE + this.lang.welcome + ChatColor.DARK_AQUA + this.getPlayer().getName());
            this.playerObject.sendMessage(this.trainer + ChatColor.WHITE +  this.lang.waitingUntilReady);
            this.playerObject.sendMessage(this.trainer + ChatColor.WHITE + this.lang.hold + ChatColor.RED + ChatColor.BOLD +  this.lang.holdStick + ChatColor.WHITE +  this.lang.holdOr + ChatColor.RED + ChatColor.BOLD +  this.lang.holdBlocks + ChatColor.WHITE +  this.lang.toGetReady);
            this.playerObject.sendMessage(this.trainer + ChatColor.WHITE + this.lang.arenaNumber + ChatColor.DARK_AQUA + this.arenaId);
        }

        this.playerObject.playSound(this.getPlayer().getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);

        // Layouts are kept per player UUID; a first visit stores a new default layout.
        Inventory inv = inventorySorting.playerInventories.get(player.getUniqueId());
        if(inv == null) {
            inv = inventorySorting.createDefaultInventory();
        }
        player.getInventory().setContents(inv.getContents());
        inventorySorting.playerInventories.put(player.getUniqueId(), inv);

        this.setBotMode(BotObject.BotMode.REDUCER);
    }

    public Player getPlayer() {
        this.playerObject = Bukkit.getPlayerExact(this.player);

        if (this.playerObject != null && !this.playerObject.isOnline()) {
            // The name is cleared first, so the getPlayer calls inside reset find no one.
            this.player = "Na";
            reset();
            return null;
        }else{
            return this.playerObject;
        }
    }

    void setBotMode(BotObject.BotMode mode) {
        // Mode-specific flags go off on every switch, blocks are cleared, island 0 is pasted, and
        // a non-silent restart teleports the player and starts the game task for the new mode.
        this.currentMode = mode;
        this.weakFourthHit = false;
        this.letroClutch = false;
        this.letroClutchDone = false;
        this.lytiimyvi = false;
        this.chillOutMode = false;
        this.cleanBlocks();
        if (this.mapManager != null) {
            this.mapManager.pasteIsland(0);
        }

        this.botRestart(false);
    }

    public void resetSettings() {
        // Restores tuning defaults and clears both finish flags; in BRIDGER mode the finish goes
        // back to Z -19 at the arena's X. The speed effect is cleared only when getPlayer finds an
        // online player.
        this.playerCanBridging = true;
        if (this.mapManager != null) {
            this.mapManager.finLeft = false;
            this.mapManager.finRight = false;
            if (this.currentMode == BotObject.BotMode.BRIDGER) {
                this.mapManager.moveFinish(new com.sk89q.worldedit.Vector(this.arenaId * 100, 62, -19));
            }
        }

        this.botSpeed = 10;
        this.botPower = 0.9;
        this.botVerticalPower = 0.10000000149011612;
        this.botReach = 3.0;
        this.fastClutcherMoveDistance = 1.5;
        this.weakFourthHit = false;
        this.classicAirHit = false;
        this.lytiimyvi = false;
        this.classicClutcherRemainingTimeTarget = 100;
        this.clutcherHitAmount = 1;
        if (this.getPlayer() != null) {
            this.setPlayerSpeed(0);
        }

    }

    /**
     * Amplifier is speed − 1, so 2 gives Speed II. 0 removes the effect. The effect lasts
     * Integer.MAX_VALUE ticks and has no particles.
     */
    public void setPlayerSpeed(int speed) {
        if (speed == 0) {
            this.getPlayer().removePotionEffect(PotionEffectType.SPEED);
        } else {
            PotionEffect speedEffect = new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, speed - 1, false, false);
            // The old effect is removed first, since adding an effect does not replace an existing
            // stronger one.
            this.getPlayer().removePotionEffect(PotionEffectType.SPEED);
            this.getPlayer().addPotionEffect(speedEffect);
        }

        this.playerSpeed = speed;
    }

    /**
     * Sends the packet only to players in the NPC's world within 30 blocks of it.
     */
    void broadcastPacket(Packet packet) {
        // playerConnection is overwritten for each recipient and ends up holding the last one.
        for (Player p : Bukkit.getOnlinePlayers()) {
            if (p.getWorld().equals(this.npc.getEntity().getWorld()) && p.getLocation().distance(this.npc.getEntity().getLocation()) < 30.0) {
                this.playerConnection = ((CraftPlayer)p).getHandle().playerConnection;
                this.playerConnection.sendPacket(packet);
            }
        }

    }

    void sendActionBar(String msg) {
        // Wraps msg in bold dark-gray brackets inside a JSON text component; chat position 2 puts
        // it on the action bar instead of in chat.
        IChatBaseComponent chat = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + ChatColor.DARK_GRAY + ChatColor.BOLD + "[" + ChatColor.DARK_RED + ChatColor.BOLD + msg + ChatColor.DARK_GRAY + ChatColor.BOLD + "]\"}");
        PacketPlayOutChat packet = new PacketPlayOutChat(chat, (byte) 2);
                ((CraftPlayer)this.getPlayer()).getHandle().playerConnection.sendPacket(packet);
    }

    void sendEmptyActionBar() {
        // Sending empty text clears whatever the action bar showed.
        IChatBaseComponent chat = IChatBaseComponent.ChatSerializer.a("{\"text\": \"\"}");
        PacketPlayOutChat packet = new PacketPlayOutChat(chat, (byte) 2);
                ((CraftPlayer)this.getPlayer()).getHandle().playerConnection.sendPacket(packet);
    }

    public NPC getNpc() {
        return this.npc;
    }

    /**
     * ClUTCHER is spelled with a lowercase l, and the code refers to it that way.
     */
    enum BotMode {
        DISABLED,
        ClUTCHER,
        FASTCLUTCHER,
        REDUCER,
        BRIDGER
    }



}
