// Stand-in for WorldEdit 6 EditSessionFactory (see README).
package com.sk89q.worldedit;

import com.sk89q.worldedit.bukkit.BukkitWorld;

public class EditSessionFactory {

    /** A session writing into world that may change at most maxBlocks blocks (-1: no limit). */
    public EditSession getEditSession(BukkitWorld world, int maxBlocks) {
        return new EditSession(world, maxBlocks);
    }
}
