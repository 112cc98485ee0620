// Stand-in for the Bukkit 1.8.8 API Location (see README).
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.NumberConversions;
import org.bukkit.util.Vector;

public class Location implements Cloneable {
    private World world;
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;

    public Location(World world, double x, double y, double z) {
        this(world, x, y, z, 0, 0);
    }

    public Location(World world, double x, double y, double z, float yaw, float pitch) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public World getWorld() {
        return world;
    }

    public Block getBlock() {
        return world.getBlockAt(this);
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }

    public void setZ(double z) {
        this.z = z;
    }

    public int getBlockX() {
        return NumberConversions.floor(x);
    }

    public int getBlockY() {
        return NumberConversions.floor(y);
    }

    public int getBlockZ() {
        return NumberConversions.floor(z);
    }

    public float getYaw() {
        return yaw;
    }

    public void setYaw(float yaw) {
        this.yaw = yaw;
    }

    /** Turns the location to face along the vector: yaw from the x/z plane, pitch from the height. */
    public Location setDirection(Vector v) {
        double horizontal = Math.sqrt(v.getX() * v.getX() + v.getZ() * v.getZ());
        if (horizontal == 0) {
            pitch = v.getY() > 0 ? -90 : 90;
            return this;
        }
        yaw = (float) ((Math.toDegrees(Math.atan2(-v.getX(), v.getZ())) + 360) % 360);
        pitch = (float) Math.toDegrees(Math.atan(-v.getY() / horizontal));
        return this;
    }

    public Location add(double x, double y, double z) {
        this.x += x;
        this.y += y;
        this.z += z;
        return this;
    }

    public Location add(Vector v) {
        return add(v.getX(), v.getY(), v.getZ());
    }

    /**
     * No world check here, unlike Bukkit, which throws when the two locations are in different
     * worlds.
     */
    public Location subtract(Location l) {
        return add(-l.x, -l.y, -l.z);
    }

    /**
     * No world check here, unlike Bukkit, which throws when measuring between worlds.
     */
    public double distanceSquared(Location l) {
        return (x - l.x) * (x - l.x) + (y - l.y) * (y - l.y) + (z - l.z) * (z - l.z);
    }

    public double distance(Location l) {
        return Math.sqrt(distanceSquared(l));
    }

    public Vector toVector() {
        return new Vector(x, y, z);
    }

    @Override
    public Location clone() {
        return new Location(world, x, y, z, yaw, pitch);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Location)) {
            return false;
        }
        Location l = (Location) o;
        // Doubles and floats are compared with == here, so 0.0 equals -0.0 and NaN never matches,
        // unlike Bukkit, which compares their bit patterns.
        return world == l.world && x == l.x && y == l.y && z == l.z && yaw == l.yaw && pitch == l.pitch;
    }

    @Override
    public int hashCode() {
        // The world is left out of the hash here, unlike Bukkit.
        return toVector().hashCode() * 31 + Float.hashCode(yaw) + Float.hashCode(pitch);
    }

    @Override
    public String toString() {
        return "Location{" + x + "," + y + "," + z + " yaw=" + yaw + " pitch=" + pitch + "}";
    }
}
