// Stand-in for the Minecraft server 1.8.8 (v1_8_R3) EntityPlayer (see README): the server side of a player.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

public class EntityPlayer {
    public final PlayerConnection playerConnection;
    private final CraftPlayer bukkit;

    public EntityPlayer(CraftPlayer bukkit) {
        this.bukkit = bukkit;
        this.playerConnection = new PlayerConnection(bukkit);
    }

    public int getId() {
        return bukkit.getEntityId();
    }
}
