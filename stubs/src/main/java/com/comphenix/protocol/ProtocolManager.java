// Stand-in for ProtocolLib ProtocolManager (see README): the stand-in server's packet layer.
package com.comphenix.protocol;

import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.entity.Player;

public class ProtocolManager {
    private final List<PacketAdapter> listeners = new CopyOnWriteArrayList<>();

    public void addPacketListener(PacketAdapter listener) {
        listeners.add(listener);
    }

    public void removePacketListener(PacketAdapter listener) {
        listeners.remove(listener);
    }

    /** A packet a client sent reaches every listener registered for its type. */
    public void receiveClientPacket(Player sender, PacketContainer packet) {
        // Runs listeners in registration order; ProtocolLib orders them by priority.
        for (PacketAdapter listener : listeners) {
            if (listener.getTypes().contains(packet.getType())) {
                listener.onPacketReceiving(new PacketEvent(sender, packet));
            }
        }
    }
}
