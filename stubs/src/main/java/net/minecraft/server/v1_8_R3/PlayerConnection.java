// Stand-in for the Minecraft server 1.8.8 (v1_8_R3) PlayerConnection (see README): what the player's client does with the packets it is sent.
package net.minecraft.server.v1_8_R3;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.util.Vector;

public class PlayerConnection {
    /** Packets the client got that it only shows (animations, chat lines). */
    public final List<Packet> packets = new ArrayList<>();
    private final CraftPlayer player;

    public PlayerConnection(CraftPlayer player) {
        this.player = player;
    }

    public void sendPacket(Packet packet) {
        if (packet instanceof PacketPlayOutChat && ((PacketPlayOutChat) packet).type == 2) {
            player.actionBar = ((PacketPlayOutChat) packet).component.getText();
        } else if (packet instanceof PacketPlayOutEntityVelocity
                && ((PacketPlayOutEntityVelocity) packet).id == player.getEntityId()) {
            PacketPlayOutEntityVelocity velocity = (PacketPlayOutEntityVelocity) packet;
            player.setVelocity(new Vector(velocity.x, velocity.y, velocity.z));
        } else {
            packets.add(packet);
        }
    }
}
