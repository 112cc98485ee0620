// Stand-in for WorldEdit 6 EditSession (see README).
package com.sk89q.worldedit;

import com.sk89q.worldedit.blocks.BaseBlock;
import com.sk89q.worldedit.bukkit.BukkitWorld;
import org.bukkit.block.Block;

/**
 * Writes blocks into a Bukkit world without physics. Counts the blocks it has changed over its
 * whole life; a write that would change one more than maxBlocks throws instead.
 */
public class EditSession {

    private final BukkitWorld world;
    private final int maxBlocks;
    private int changed;

    EditSession(BukkitWorld world, int maxBlocks) {
        this.world = world;
        this.maxBlocks = maxBlocks;
    }

    /** Sets the block at pos; returns whether it changed. Writing what is already there is free. */
    boolean setBlock(Vector pos, BaseBlock block) throws MaxChangedBlocksException {
        Block target = world.getWorld().getBlockAt(pos.getBlockX(), pos.getBlockY(), pos.getBlockZ());
        if (target.getTypeId() == block.getType() && target.getData() == (byte) block.getData()) {
            return false;
        }
        if (maxBlocks >= 0 && changed >= maxBlocks) {
            throw new MaxChangedBlocksException(maxBlocks);
        }
        changed++;
        return target.setTypeIdAndData(block.getType(), (byte) block.getData(), false);
    }
}
