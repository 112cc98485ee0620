// Stand-in for the Bukkit 1.8.8 API PlayerDropItemEvent (see README).
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.CancellableEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerDropItemEvent extends CancellableEvent {
    private final Player player;
    private final ItemStack item;

    public PlayerDropItemEvent(Player player, ItemStack item) {
        this.player = player;
        this.item = item;
    }

    public Player getPlayer() {
        return player;
    }

    /**
     * Bukkit instead gives the dropped Item entity through getItemDrop.
     */
    public ItemStack getItem() {
        return item;
    }
}
