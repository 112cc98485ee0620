// Stand-in for the Minecraft server 1.8.8 (v1_8_R3) PacketPlayOutAnimation (see README): animation 0 swings the arm.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutAnimation implements Packet {
    public final int entityId;
    public final int animation;

    public PacketPlayOutAnimation(EntityPlayer entity, int animation) {
        this.entityId = entity.getId();
        this.animation = animation;
    }
}
