// Stand-in for Citizens Equipment (see README): the hand item goes into the spawned entity's hand.
package net.citizensnpcs.api.trait.trait;

import java.util.EnumMap;
import java.util.Map;

import net.citizensnpcs.api.trait.Trait;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Equipment extends Trait {
    private final Map<EquipmentSlot, ItemStack> items = new EnumMap<>(EquipmentSlot.class);

    public void set(EquipmentSlot slot, ItemStack item) {
        items.put(slot, item);
        onSpawn();
    }

    @Override
    public void onSpawn() {
        if (npc != null && npc.isSpawned()) {
            ((Player) npc.getEntity()).setItemInHand(items.get(EquipmentSlot.HAND));
        }
    }

    public enum EquipmentSlot {
        HAND
    }
}
