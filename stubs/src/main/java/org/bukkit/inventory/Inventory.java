// Stand-in for the Bukkit 1.8.8 API Inventory (see README). Items are stored as copies; the ones handed out are the stored
// stacks themselves, so changing them changes the inventory, as the server's mirrors do.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;

public class Inventory {
    private final ItemStack[] items;
    private final String title;
    private final InventoryType type;

    public Inventory(int size, String title, InventoryType type) {
        this.items = new ItemStack[size];
        this.title = title;
        this.type = type;
    }

    public String getName() {
        return title;
    }

    public String getTitle() {
        return title;
    }

    public InventoryType getType() {
        return type;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int index) {
        return items[index];
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item == null || item.getType() == Material.AIR ? null : item.clone();
    }

    /** Fills matching stacks first, then empty slots; returns what did not fit by argument index. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int a = 0; a < add.length; a++) {
            int amount = add[a].getAmount();
            for (int i = 0; i < items.length && amount > 0; i++) {
                if (items[i] != null && items[i].isSimilar(add[a])) {
                    int moved = Math.min(amount, add[a].getType().getMaxStackSize() - items[i].getAmount());
                    if (moved > 0) {
                        items[i].setAmount(items[i].getAmount() + moved);
                        amount -= moved;
                    }
                }
            }
            for (int i = 0; i < items.length && amount > 0; i++) {
                if (items[i] == null) {
                    items[i] = add[a].clone();
                    items[i].setAmount(Math.min(amount, add[a].getType().getMaxStackSize()));
                    amount -= items[i].getAmount();
                }
            }
            if (amount > 0) {
                ItemStack rest = add[a].clone();
                rest.setAmount(amount);
                left.put(a, rest);
            }
        }
        return left;
    }

    public void clear() {
        for (int i = 0; i < items.length; i++) {
            items[i] = null;
        }
    }

    public ItemStack[] getContents() {
        return items.clone();
    }

    public void setContents(ItemStack[] contents) {
        for (int i = 0; i < items.length; i++) {
            // Entries past this inventory's size are ignored here, while Bukkit throws
            // IllegalArgumentException for a longer array.
            setItem(i, i < contents.length ? contents[i] : null);
        }
    }
}
