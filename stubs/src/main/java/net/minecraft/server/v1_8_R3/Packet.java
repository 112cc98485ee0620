// Stand-in for the Minecraft server 1.8.8 (v1_8_R3) Packet (see README).
package net.minecraft.server.v1_8_R3;

public interface Packet {
}
