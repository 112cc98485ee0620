// Stand-in for WorldEdit 6 BukkitWorld (see README).
package com.sk89q.worldedit.bukkit;

import org.bukkit.World;

/** WorldEdit's handle on a Bukkit world. */
public class BukkitWorld {

    private final World world;

    public BukkitWorld(World world) {
        if (world == null) {
            throw new IllegalArgumentException("world is null");
        }
        this.world = world;
    }

    public World getWorld() {
        return world;
    }
}
