// Stand-in for the Bukkit 1.8.8 API PlayerTeleportEvent (see README). Kept apart from PlayerMoveEvent: as on the server, move
// handlers do not see teleports.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.CancellableEvent;

public class PlayerTeleportEvent extends CancellableEvent {
    private final Player player;
    private final Location from;
    private final Location to;
    private final TeleportCause cause;

    public PlayerTeleportEvent(Player player, Location from, Location to, TeleportCause cause) {
        this.player = player;
        this.from = from;
        this.to = to;
        this.cause = cause;
    }

    public Player getPlayer() {
        return player;
    }

    public TeleportCause getCause() {
        return cause;
    }

    public enum TeleportCause {
        COMMAND, PLUGIN, UNKNOWN
    }
}
