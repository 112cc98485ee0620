// Stand-in for the Minecraft server 1.8.8 (v1_8_R3) PacketPlayOutChat (see README). Type 2 is the action bar.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutChat implements Packet {
    final IChatBaseComponent component;
    final byte type;

    public PacketPlayOutChat(IChatBaseComponent component, byte type) {
        this.component = component;
        this.type = type;
    }
}
