// Stand-in for the Minecraft server 1.8.8 (v1_8_R3) PacketPlayOutEntityVelocity (see README). Each part is capped at 3.9 as on the wire.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutEntityVelocity implements Packet {
    final int id;
    final double x;
    final double y;
    final double z;

    /**
     * Kept as doubles; the server stores each part times 8000 as an int.
     */
    public PacketPlayOutEntityVelocity(int id, double x, double y, double z) {
        this.id = id;
        this.x = cap(x);
        this.y = cap(y);
        this.z = cap(z);
    }

    private static double cap(double value) {
        return Math.max(-3.9, Math.min(3.9, value));
    }
}
