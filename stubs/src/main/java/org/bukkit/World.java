// Stand-in for the Bukkit 1.8.8 API World (see README): blocks kept in a map, air where unset.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
    private final String name;
    /** Numeric 1.8 block id shifted left by 4, or'ed with the data value. */
    private final Map<Long, Integer> blocks = new HashMap<>();
    private final Spigot spigot = new Spigot();
    private long fullTime;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Location getSpawnLocation() {
        return new Location(this, 0.5, 64, 0.5);
    }

    public long getFullTime() {
        return fullTime;
    }

    public void setFullTime(long fullTime) {
        this.fullTime = fullTime;
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    public Block getBlockAt(Location location) {
        return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }

    private static long key(int x, int y, int z) {
        return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (y & 0xFFF);
    }

    /** The raw state of a block: id << 4 | data, 0 for air. */
    public int getState(int x, int y, int z) {
        return blocks.getOrDefault(key(x, y, z), 0);
    }

    public void setState(int x, int y, int z, int state) {
        if (state == 0) {
            blocks.remove(key(x, y, z));
        } else {
            blocks.put(key(x, y, z), state);
        }
    }

    public Spigot spigot() {
        return spigot;
    }

    /** Keeps each played effect as "EFFECT x,y,z" for whoever reads the world. */
    public static class Spigot {
        public final List<String> effects = new ArrayList<>();

        /**
         * Only effect and position are kept; Spigot uses the other arguments to shape the
         * particles.
         */
        public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY,
                               float offsetZ, float speed, int particleCount, int radius) {
            effects.add(effect + " " + location.toVector());
        }
    }
}
