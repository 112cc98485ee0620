// Stand-in for the Bukkit 1.8.8 API InventoryView (see README): the open top inventory above the player's own. Raw slots
// count the top first, then the player's slots 9 to 35, then the hotbar 0 to 8.
package org.bukkit.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;

public class InventoryView {
    private final Inventory top;
    private final Player player;

    public InventoryView(Inventory top, Player player) {
        this.top = top;
        this.player = player;
    }

    public Inventory getTopInventory() {
        return top;
    }

    public Inventory getBottomInventory() {
        return player.getInventory();
    }

    public Player getPlayer() {
        return player;
    }

    public InventoryType getType() {
        return top.getType();
    }

    public String getTitle() {
        return top.getTitle();
    }

    public Inventory getInventory(int rawSlot) {
        return rawSlot < top.getSize() ? top : getBottomInventory();
    }

    public int convertSlot(int rawSlot) {
        if (rawSlot < top.getSize()) {
            return rawSlot;
        }
        int slot = rawSlot - top.getSize() + 9;
        return slot >= 36 ? slot - 36 : slot;
    }
}
