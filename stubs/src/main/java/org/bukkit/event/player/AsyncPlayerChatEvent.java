// Stand-in for the Bukkit 1.8.8 API AsyncPlayerChatEvent (see README).
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.CancellableEvent;

public class AsyncPlayerChatEvent extends CancellableEvent {
    private final Player player;
    /**
     * Fixed here; Bukkit's setMessage lets handlers change it.
     */
    private final String message;

    public AsyncPlayerChatEvent(Player player, String message) {
        this.player = player;
        this.message = message;
    }

    public Player getPlayer() {
        return player;
    }

    public String getMessage() {
        return message;
    }
}
