// Stand-in for ProtocolLib PacketAdapter (see README).
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.Plugin;

public abstract class PacketAdapter {
    protected Plugin plugin;
    private final List<PacketType> types;

    public PacketAdapter(Plugin plugin, PacketType... types) {
        this.plugin = plugin;
        this.types = Arrays.asList(types);
    }

    public List<PacketType> getTypes() {
        return types;
    }

    public abstract void onPacketReceiving(PacketEvent event);
}
