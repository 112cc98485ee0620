// Stand-in for the Bukkit 1.8.8 API PlayerMoveEvent (see README).
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.CancellableEvent;

public class PlayerMoveEvent extends CancellableEvent {
    /**
     * Bukkit also carries from and to.
     */
    private final Player player;

    public PlayerMoveEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }
}
