// Stand-in for ProtocolLib BlockPosition (see README).
package com.comphenix.protocol.wrappers;

import org.bukkit.Location;
import org.bukkit.World;

public class BlockPosition {
    private final int x;
    private final int y;
    private final int z;

    public BlockPosition(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Location toLocation(World world) {
        return new Location(world, x, y, z);
    }
}
