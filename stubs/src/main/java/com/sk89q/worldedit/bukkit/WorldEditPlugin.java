// Stand-in for WorldEdit 6 WorldEditPlugin (see README).
package com.sk89q.worldedit.bukkit;

import com.sk89q.worldedit.WorldEdit;
import org.bukkit.plugin.java.JavaPlugin;

/** The plugin the stand-in server registers as "WorldEdit". */
public class WorldEditPlugin extends JavaPlugin {

    private final WorldEdit worldEdit = new WorldEdit();

    public WorldEditPlugin() {
    }

    public WorldEdit getWorldEdit() {
        return worldEdit;
    }
}
