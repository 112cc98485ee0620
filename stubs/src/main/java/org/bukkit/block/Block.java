// Stand-in for the Bukkit 1.8.8 API Block (see README): a view on one position of the world's block map.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/**
 * In Bukkit, Block is an interface; here it is a class.
 */
public class Block {
    private final World world;
    private final int x;
    private final int y;
    private final int z;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    public Block getRelative(int dx, int dy, int dz) {
        return world.getBlockAt(x + dx, y + dy, z + dz);
    }

    public int getTypeId() {
        return world.getState(x, y, z) >> 4;
    }

    public Material getType() {
        return Material.getMaterial(getTypeId());
    }

    public byte getData() {
        return (byte) (world.getState(x, y, z) & 15);
    }

    public void setType(Material type) {
        setTypeIdAndData(type.getId(), (byte) 0, true);
    }

    /**
     * applyPhysics is ignored and the result is always true, unlike Bukkit, where physics updates
     * follow a change.
     */
    public boolean setTypeIdAndData(int type, byte data, boolean applyPhysics) {
        world.setState(x, y, z, type << 4 | (data & 15));
        return true;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Block && ((Block) o).world == world && ((Block) o).x == x && ((Block) o).y == y
                && ((Block) o).z == z;
    }

    @Override
    public int hashCode() {
        return (x * 31 + y) * 31 + z;
    }

    @Override
    public String toString() {
        return "Block{" + x + "," + y + "," + z + " " + getType() + "}";
    }
}
