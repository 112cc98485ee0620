/*
 * Static helpers for blocks and client velocity. One maps a face index to the block next to a
 * location. The other sends a velocity packet to a player through the server's internal 1.8
 * classes.
 */
package ru.quatavo.util;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityVelocity;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class AbsoluteSolver {

    // Face index: 0 = -y, 1 = +y, 2 = -z, 3 = +z, 4 = -x, 5 = +x; anything else gives null
    public static Block getBlockRelLocation(Location loc, int i) {
        // Neighbours are taken from the block that contains loc, so fractional coordinates
        // collapse to that block first.
        Block block = loc.getBlock();
        if (i == 0)
            return block.getRelative(0, -1, 0);
        if (i == 1)
            return block.getRelative(0, +1, 0);
        if (i == 2)
            return block.getRelative(0, 0, -1);
        if (i == 3)
            return block.getRelative(0, 0, +1);
        if (i == 4)
            return block.getRelative(-1, 0, 0);
        if (i == 5)
            return block.getRelative(+1, 0, 0);
        else return null;
    }

    public static void sendVelocityPacket(Player player, double x, double y, double z) {
        // The cast needs a CraftBukkit player; any other Player implementation throws
        // ClassCastException.
        CraftPlayer cPlayer = (CraftPlayer) player;
        EntityPlayer nmsPlayer = cPlayer.getHandle();
        PacketPlayOutEntityVelocity packet = new PacketPlayOutEntityVelocity(nmsPlayer.getId(), x, y, z);
        // The packet goes only to this player's own connection, and the entity's server-side
        // motion is not set here.
        nmsPlayer.playerConnection.sendPacket(packet);
    }


}
