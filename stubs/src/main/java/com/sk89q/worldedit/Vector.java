// Stand-in for WorldEdit 6 Vector (see README).
package com.sk89q.worldedit;

/** An immutable point; the set and arithmetic methods return new vectors. */
public class Vector {

    private final double x, y, z;

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector(int x, int y, int z) {
        this((double) x, (double) y, (double) z);
    }

    public Vector(Vector other) {
        this(other.x, other.y, other.z);
    }

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }

    /** The block a coordinate falls in (rounded down). */
    public int getBlockX() { return (int) Math.floor(x); }
    /**
     * These floor, unlike WorldEdit's Vector, which rounds to nearest: 0.5 gives 1 there, 0 here.
     */
    public int getBlockY() { return (int) Math.floor(y); }
    public int getBlockZ() { return (int) Math.floor(z); }

    public Vector setX(int x) { return new Vector(x, y, z); }
    public Vector setX(double x) { return new Vector(x, y, z); }
    public Vector setY(int y) { return new Vector(x, y, z); }
    public Vector setY(double y) { return new Vector(x, y, z); }
    public Vector setZ(int z) { return new Vector(x, y, z); }
    public Vector setZ(double z) { return new Vector(x, y, z); }

    public Vector add(Vector other) {
        return new Vector(x + other.x, y + other.y, z + other.z);
    }

    public Vector subtract(Vector other) {
        return new Vector(x - other.x, y - other.y, z - other.z);
    }

    public Vector multiply(double n) {
        return new Vector(x * n, y * n, z * n);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Vector)) {
            return false;
        }
        Vector other = (Vector) obj;
        return x == other.x && y == other.y && z == other.z;
    }

    @Override
    public int hashCode() {
        return (Double.hashCode(x) * 31 + Double.hashCode(y)) * 31 + Double.hashCode(z);
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ", " + z + ")";
    }
}
