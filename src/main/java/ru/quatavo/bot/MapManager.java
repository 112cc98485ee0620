/*
 * Manages one bot's practice arena in the world named "world", placed at x = arenaId * 100, by
 * pasting WorldEdit schematics for an island and a separate finish structure. changeArena and
 * pasteIsland pick an island number. paste then sets the player and bot spawns on the bot,
 * teleports both, swaps the island only when the schematic differs from currentIsland, and
 * restarts the bot. Islands and the finish are removed by loading the same schematic, filling it
 * with air and pasting it over the same spot, so currentIsland and finVector must still describe
 * what is in the world when a removal runs. While a finish exists, a repeating task draws a
 * particle line toward it, and spawnFinish and despawnFinish keep currentFinish and line in step.
 */
package ru.quatavo.bot;

import com.sk89q.worldedit.CuboidClipboard;
import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.MaxChangedBlocksException;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.blocks.BaseBlock;
import com.sk89q.worldedit.bukkit.BukkitWorld;
import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldedit.schematic.SchematicFormat;
import com.sk89q.worldedit.world.DataException;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

import ru.quatavo.Server;
import ru.quatavo.util.Files;

public class MapManager {

    /**
     * Copied from bot.arenaId; every island origin, spawn and finish X is offset by startPoint *
     * 100, so arenas sit 100 blocks apart on the X axis.
     */
    int startPoint;
    World world;
    WorldEditPlugin worldEdit = (WorldEditPlugin) Bukkit.getPluginManager().getPlugin("WorldEdit");
    /**
     * Every paste takes a new session, which allows up to 999999 block changes; a larger paste
     * throws MaxChangedBlocksException.
     */
    EditSession session() {
        return worldEdit.getWorldEdit().getEditSessionFactory().getEditSession(new BukkitWorld(Bukkit.getWorld("world")), 999999);
    }

    Vector finVector; //finish
    /**
     * Read only by moveFinish; when both are false the finish stays on the arena's centre X, and
     * finLeft wins if both are set.
     */
    boolean finLeft = false;
    boolean finRight = false;

    File finish = Files.finish;

    File stone = Files.stone;
    Location stoneBotSpawn;
    Location stoneSpawn;

    File antiac = Files.antiac;
    Location antiacSpawn;
    Location antiacBotSpawn;

    File plat = Files.plat;
    Location platSpawn;
    Location platBotSpawn;


    File inclined = Files.inclined;
    Location inclinedSpawn;
    Location inclinedBotSpawn;

    File sumo = Files.sumo;

    /**
     * World full time of the latest island or finish paste; despawnFinish does not update it.
     */
    float lastPastedTime;
    /**
     * Schematic last pasted as the island, compared by reference in paste; null before the first
     * paste and after removeCurrentIsland.
     */
    File currentIsland;
    int currentIslandNumber;
    /**
     * Non-null while a finish is in the world; spawnFinish and despawnFinish branch on it.
     */
    File currentFinish;
    /**
     * Repeating particle task for the finish line; cancelled and nulled whenever the finish is
     * removed or redrawn.
     */
    BukkitTask line;
    BotObject bot;
    private String currentArenaName = "antiac";

    MapManager(BotObject bot) {
        this.bot = bot;
        this.startPoint = bot.arenaId;
        this.world = Bukkit.getWorld("world");
        lastPastedTime = world.getFullTime() - 50;

        // Example with arenaId 3: island origin (300, 62, 0), finish at (300, 62, -19), antiac
        // player spawn (300.5, 62, 13.5).
        finVector = new Vector(startPoint * 100, 62, -19);
        stoneBotSpawn = new Location(world, startPoint * 100 + 5.5, 63, 3.5, 180f, 0f);
        stoneSpawn = new Location(world, startPoint * 100 + 0.5, 62, 1.5, 180f, 0f);
        antiacSpawn = new Location(world, startPoint * 100 + 0.5, 62, 13.5, 180f, 0f);
        antiacBotSpawn = new Location(world, startPoint * 100 + 0.5, 62, -13.5, 0f, 0f);
        platSpawn = new Location(world, startPoint * 100 + 0.5, 62, -0.5);
        platBotSpawn = new Location(world, startPoint * 100 + 0.5, 62, +0.5, 180f, 0f);
        inclinedSpawn = new Location(world, startPoint * 100 + 8.5, 62, 7.5, 135f, 0f);
        inclinedBotSpawn = new Location(world, startPoint * 100 - 7.5, 62, -6.5, 180f, 0f);
        currentIsland = null;
        currentIslandNumber = 999;
    }

    public String getCurrentArenaName() {
        return currentArenaName;
    }

    /**
     * Stores the name as given, not lowercased, and repastes at once; changeArena alone leaves
     * currentArenaName unchanged.
     */
    public void setCurrentArenaName(String currentArenaName) {

        this.currentArenaName = currentArenaName;

        changeArena(currentArenaName);
    }

    public void changeArena(String arenaName) {
        // Lowercased, so "Stone" and "stone" match the same case; an unknown name falls to island
        // 1 (antiac), and "finish" gives 0, which defers to the bot's mode.
        switch (arenaName.toLowerCase()) {
            case "finish":
                pasteIsland(0);
                break;
            case "stone":
                pasteIsland(4);
                break;
            case "antiac":
                pasteIsland(1);
                break;
            case "plat":
                pasteIsland(3);
                break;
            case "inclined":
                pasteIsland(2);
                break;
            case "sumo":
                pasteIsland(5);
                break;
            default:
                pasteIsland(1);
        }
    }

    /**
     * Sets the bot's spawns as a side effect: REDUCER and FASTCLUTCHER share antiac, ClUTCHER gets
     * plat, BRIDGER gets stone and also places the finish; any other mode returns null and leaves
     * the spawns as they were.
     */
    File getIslandByCurrentMode() {
        File schem = null;
        if (bot.currentMode == BotObject.BotMode.REDUCER) {
            schem = antiac;
            bot.playerSpawn = antiacSpawn;
            bot.botSpawn = antiacBotSpawn;
        } else if (bot.currentMode == BotObject.BotMode.FASTCLUTCHER) {
            schem = antiac;
            bot.playerSpawn = antiacSpawn;
            bot.botSpawn = antiacBotSpawn;
        } else if (bot.currentMode == BotObject.BotMode.ClUTCHER) {
            schem = plat;
            bot.playerSpawn = platSpawn;
            bot.botSpawn = platBotSpawn;
        } else if (bot.currentMode == BotObject.BotMode.BRIDGER) {
            schem = stone;
            bot.playerSpawn = stoneSpawn;
            bot.botSpawn = stoneBotSpawn;
            spawnFinish();
        }

        return schem;

    }

    public void pasteIsland(int num) {

        // Outside BRIDGER mode an existing finish and its particle line are removed before the
        // island changes.
        if (bot.currentMode != BotObject.BotMode.BRIDGER) {
            despawnFinish(true);
        }

        paste(num);
    }

    /**
     * Expects num 0 to 5, and for 0 a mode handled by getIslandByCurrentMode, so schm is non-null
     * when pasted; islands 4 and 5 always use the plat spawns, islands 1 and 2 only in ClUTCHER
     * mode.
     */
    public void paste(int num) {

        File schm = null;

        if (num == 0) {
            schm = getIslandByCurrentMode();
        } else if (num == 1) {
            schm = antiac;
            if (bot.currentMode == BotObject.BotMode.ClUTCHER) {
                bot.playerSpawn = platSpawn;
                bot.botSpawn = platBotSpawn;
            } else {
                bot.playerSpawn = antiacSpawn;
                bot.botSpawn = antiacBotSpawn;
            }

        } else if (num == 2) {
            schm = inclined;
            if (bot.currentMode == BotObject.BotMode.ClUTCHER) {
                bot.playerSpawn = platSpawn;
                bot.botSpawn = platBotSpawn;
            } else {
                bot.playerSpawn = inclinedSpawn;
                bot.botSpawn = inclinedBotSpawn;
            }

        } else if (num == 3) {
            schm = plat;
            bot.playerSpawn = platSpawn;
            bot.botSpawn = platBotSpawn;

        } else if (num == 4) {
            schm = stone;
            bot.playerSpawn = platSpawn;
            bot.botSpawn = platBotSpawn;

        } else if (num == 5) {
            schm = sumo;
            bot.playerSpawn = platSpawn;
            bot.botSpawn = platBotSpawn;

        }

        // Player and bot are moved to the new spawns before any blocks change; the teleport is
        // skipped when bot.player equals "Na".
        if (!bot.player.equals("Na")) {
            bot.getPlayer().teleport(bot.playerSpawn);
        }
        bot.moveBotEntity(bot.botSpawn);

        // Reference comparison of the shared File objects: picking the island already in place
        // skips both the clear and the paste, while the spawns and restart still happen.
        if (currentIsland != schm) {
            if (currentIsland != null) {
                try {
                    CuboidClipboard clipboard;
                    clipboard = SchematicFormat.getFormat(currentIsland).load(currentIsland);
                    // Every cell becomes air, and pasting with noAir false copies air too, so the
                    // old island's whole box is wiped, including blocks placed since.
                    for (int x = 0; x < clipboard.getWidth(); x++) {
                        for (int y = 0; y < clipboard.getHeight(); y++) {
                            for (int z = 0; z < clipboard.getLength(); z++) {
                                clipboard.setBlock(new Vector(x, y, z), new BaseBlock(0));
                            }
                        }
                    }
                    // Must use the same origin as the paste of the new island, or the clear would
                    // miss the old one.
                    clipboard.paste(session(), new Vector(startPoint * 100, 62, 0), false);
                    lastPastedTime = world.getFullTime();
                } catch (IOException | MaxChangedBlocksException | DataException e) {
                    throw new RuntimeException(e);
                }
            }

            try {
                assert schm != null;
                SchematicFormat.getFormat(schm).load(schm).paste(session(), new Vector(startPoint * 100, 62, 0), false);
                // currentIsland is set only after a successful paste; if loading or pasting throws,
                // the old island is already gone and currentIsland still names it.
                currentIsland = schm;
            } catch (com.sk89q.worldedit.data.DataException | IOException | MaxChangedBlocksException e) {
                throw new RuntimeException(e);
            }
        }
        // Runs on every call, even when the island was not swapped.
        bot.botRestart(false);
    }

    void moveFinish(Vector vec) {
        Player player = bot.getPlayer();
        if (player == null) {
            Bukkit.getLogger().severe("Player is null in moveFinish method");
            return;
        }


        Location playerLocation = player.getLocation();

        if (playerLocation == null) {
            Bukkit.getLogger().severe("Player location is null in moveFinish method");
            return;
        }

        // A player already past z = -2, toward the finish side, is sent back to spawn and
        // bot.cleanBlocks() runs before the finish moves.
        if (playerLocation.getZ() < -2) {
            player.teleport(bot.playerSpawn);
            bot.cleanBlocks();
        }
        // Must run while finVector still points at the old finish, because despawnFinish clears at
        // finVector.
        despawnFinish(true);
        this.finVector = vec;
        // Only Y and Z of vec are kept. Example with startPoint 2 and vec (0, 62, -19): finLeft
        // gives X = -19 + 200 = 181, finRight gives 19 + 200 = 219, neither gives 200.
        if (finLeft) {
            finVector = finVector.setX(finVector.getBlockZ() + startPoint * 100);
        } else if (finRight) {
            finVector = finVector.setX(-finVector.getBlockZ() + startPoint * 100);
        } else {
            finVector = finVector.setX(startPoint * 100);
        }

        // currentFinish is null after despawnFinish(true), so this pastes a fresh finish.
        spawnFinish();
    }

    /* spawns or move!!! */
    public void spawnFinish() {

        // Pasted rotated 180 degrees, matching the rotation despawnFinish uses to clear it.
        if (currentFinish == null) {
            try {
                CuboidClipboard cc = SchematicFormat.getFormat(finish).load(finish);
                cc.rotate2D(180);
                cc.paste(session(), finVector, false);
                lastPastedTime = world.getFullTime();

                currentFinish = finish;

                // Example with startPoint 0 and finVector (0, 62, -19): start (0.5, 60.5, -1), end
                // (0.5, 60.5, -19), distance 18.
                Location start = new Location(world, startPoint * 100 + 0.5, 60.5, -1), end = new Location(world, finVector.getBlockX() + 0.5, finVector.getBlockY() - 1.5, finVector.getBlockZ());
                Vector v1 = new Vector(start.getX(), start.getY(), start.getZ());
                Vector v2 = new Vector(end.getX(), end.getY(), end.getZ());

                Vector v3 = v2.subtract(v1);

                Player player = bot.getPlayer();
                if (player != null) {
                    Location location = player.getLocation();
                    player.playEffect(location, Effect.FIREWORKS_SPARK, 0);
                }

                // Eight particles per block, so the example above draws 144 points each run.
                double numSegments = start.distance(end) * 8;
                // The earlier task is cancelled so only one line is drawn; the new task starts at
                // once and repeats every 5 ticks.
                if (line != null) {
                    line.cancel();
                    line = null;
                }
                // repeatedly draws a particle line from the start point to the finish
                line = new BukkitRunnable() {
                    @Override
                    public void run() {

                        for (int i = 0; i < numSegments; ++i) {
                            // WorldEdit vector operations return new vectors, so v1 and v3 stay
                            // fixed between runs; i / numSegments stays below 1, so the last point
                            // falls just short of the end.
                            Vector point = v1.add(v3.multiply(i / numSegments));
                            float r = 1f;
                            float g = 0.31372549019f;
                            float b = 0.03921568627f;
                            world.spigot().playEffect(new Location(world, point.getX(), point.getY(), point.getZ()), Effect.COLOURED_DUST, 0, 1, r, g, b, 1, 0, 30);
                        }
                    }
                }.runTaskTimer(Server.plugin, 0, 5);

            } catch (com.sk89q.worldedit.data.DataException | IOException | MaxChangedBlocksException e) {
                throw new RuntimeException(e);
            }
        } else {
            // A finish already exists: despawnFinish(false) clears it and calls back here with
            // currentFinish null, so the finish and its line are pasted again at the current
            // finVector.
            despawnFinish(false);
        }

    }

    /**
     * Clears the island and pastes the finish at finVector without clearing a finish already there
     * or touching the particle line.
     */
    public void updateFinishSchematic() {
        removeCurrentIsland();
        try {
            CuboidClipboard cc = SchematicFormat.getFormat(finish).load(finish);
            cc.rotate2D(180);
            cc.paste(session(), finVector, false);
            lastPastedTime = world.getFullTime();

            currentFinish = finish;

        } catch (com.sk89q.worldedit.data.DataException | IOException | MaxChangedBlocksException e) {
            throw new RuntimeException(e);
        }
    }

    public void removeCurrentIsland() {

        // The clipboard comes from the schematic file, not from the world, so only the island's
        // own box is cleared.
        if (currentIsland != null) {
            try {

                CuboidClipboard clipboard;
                clipboard = SchematicFormat.getFormat(currentIsland).load(currentIsland);

                for (int x = 0; x < clipboard.getWidth(); x++) {
                    for (int y = 0; y < clipboard.getHeight(); y++) {
                        for (int z = 0; z < clipboard.getLength(); z++) {
                            BaseBlock block = clipboard.getBlock(new Vector(x, y, z));
                            // Solid schematic cells are turned to air; air is pasted either way,
                            // so the whole box ends up empty.
                            if (block.getType() != 0) {
                                clipboard.setBlock(new Vector(x, y, z), new BaseBlock(0));
                            }
                        }
                    }
                    clipboard.paste(session(), new Vector(startPoint * 100, 62, 0), false);
                    lastPastedTime = world.getFullTime();

                }
            } catch (IOException | MaxChangedBlocksException | DataException e) {
                throw new RuntimeException(e);
            }
            // currentIsland is reset even though the removal pasted blocks; the next paste then
            // skips the clear step.
            currentIsland = null;
        }
    }

    /* false - removes the finish and spawns it again */
    public void despawnFinish(boolean despawn) {
        // Does nothing when no finish is recorded, so passing false then does not spawn one.
        if (currentFinish != null) {

            try {

                CuboidClipboard cc = SchematicFormat.getFormat(finish).load(finish);
                for (int x = 0; x < cc.getWidth(); x++) {
                    for (int y = 0; y < cc.getHeight(); y++) {
                        for (int z = 0; z < cc.getLength(); z++) {
                            cc.setBlock(new Vector(x, y, z), new BaseBlock(0));
                        }
                    }
                }

                // Same rotation as in spawnFinish so the air box covers the same footprint.
                cc.rotate2D(180);
                cc.paste(session(), finVector, false);
            } catch (IOException | MaxChangedBlocksException | DataException e) {
                throw new RuntimeException(e);
            }

            // Reset only after the clearing paste succeeds.
            currentFinish = null;

            if (line != null) {
                line.cancel();
                line = null;
            }

            if (!despawn) {
                spawnFinish();
            }
        }

    }


}
