// Stand-in for the Bukkit 1.8.8 API BlockPlaceEvent (see README).
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.CancellableEvent;
import org.bukkit.inventory.ItemStack;

public class BlockPlaceEvent extends CancellableEvent {
    private final Block block;
    private final Block against;
    private final ItemStack item;
    private final Player player;

    public BlockPlaceEvent(Block block, Block against, ItemStack item, Player player) {
        this.block = block;
        this.against = against;
        this.item = item;
        this.player = player;
    }

    public Block getBlock() {
        return block;
    }

    public ItemStack getItemInHand() {
        return item;
    }

    public Player getPlayer() {
        return player;
    }
}
