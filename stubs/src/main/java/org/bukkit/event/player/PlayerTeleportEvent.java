// Stand-in for the Bukkit 1.8.8 API PlayerTeleportEvent (see README). Kept apart from PlayerMoveEvent: as on the server, move
// handlers do not see teleports.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.CancellableEvent;

public class PlayerTeleportEvent extends CancellableEvent {
    /**
     * Bukkit also keeps a cause.
     */
    private final Player player;

    public PlayerTeleportEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public enum TeleportCause {
        COMMAND, UNKNOWN
    }
}
