// Stand-in for the Bukkit 1.8.8 API PlayerInventory (see README): 36 slots, 0 to 8 the hotbar.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public class PlayerInventory extends Inventory {
    private int heldSlot;

    public PlayerInventory() {
        super(36, "container.inventory", InventoryType.PLAYER);
    }

    public int getHeldItemSlot() {
        return heldSlot;
    }

    public void setHeldItemSlot(int slot) {
        // No range check here; Bukkit rejects slots outside 0 to 8.
        heldSlot = slot;
    }

    public ItemStack getItemInHand() {
        return getItem(heldSlot);
    }

    public void setItemInHand(ItemStack item) {
        setItem(heldSlot, item);
    }
}
