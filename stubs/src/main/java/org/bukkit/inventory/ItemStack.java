// Stand-in for org.bukkit.inventory.ItemStack (see README).
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * A stack of items: type, amount, durability (data value), enchantments and meta.
 * The meta is kept as a private copy; a SKULL_ITEM's meta is a SkullMeta.
 */
public class ItemStack implements Cloneable {
    private Material type;
    private int amount;
    private short durability;
    private Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
    private ItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.durability = damage;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public short getDurability() {
        return durability;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }

    /** Adds the enchantment at any level, replacing an earlier level. */
    public void addUnsafeEnchantment(Enchantment enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    public Map<Enchantment, Integer> getEnchantments() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(enchantments));
    }

    /** A copy of the meta to edit and hand back with setItemMeta; null for AIR. */
    public ItemMeta getItemMeta() {
        return type == Material.AIR ? null : metaFor(type, meta);
    }

    /** Stores a copy of the meta (null clears it); AIR takes no meta. */
    public boolean setItemMeta(ItemMeta itemMeta) {
        if (type == Material.AIR) return false;
        this.meta = itemMeta == null ? null : metaFor(type, itemMeta);
        return true;
    }

    /** True if the meta differs from an empty one (name, lore, flags or owner set). */
    public boolean hasItemMeta() {
        return meta != null && !metaFor(type, meta).equals(metaFor(type, null));
    }

    /** A copy of the meta as the class that fits the type, or a fresh empty one. */
    private static ItemMeta metaFor(Material type, ItemMeta from) {
        boolean skull = type == Material.SKULL_ITEM;
        if (from != null && (from instanceof SkullMeta) == skull) return from.clone();
        ItemMeta result = skull ? new SkullMeta() : new ItemMeta();
        if (from != null) {
            result.setDisplayName(from.getDisplayName());
            result.setLore(from.getLore());
            result.addItemFlags(from.getItemFlags().toArray(new ItemFlag[0]));
        }
        return result;
    }

    /** Same type, durability, enchantments and meta; the amount may differ. */
    public boolean isSimilar(ItemStack other) {
        return other != null && type == other.type && durability == other.durability
                && enchantments.equals(other.enchantments) && metaFor(type, meta).equals(metaFor(other.type, other.meta));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemStack && amount == ((ItemStack) o).amount && isSimilar((ItemStack) o);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, amount, durability, enchantments, metaFor(type, meta));
    }

    @Override
    public ItemStack clone() {
        try {
            ItemStack copy = (ItemStack) super.clone();
            copy.enchantments = new LinkedHashMap<>(enchantments);
            copy.meta = meta == null ? null : meta.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        return "ItemStack{" + type + " x " + amount + (durability != 0 ? ", damage=" + durability : "")
                + (enchantments.isEmpty() ? "" : ", enchants=" + enchantments)
                + (hasItemMeta() ? ", " + meta : "") + "}";
    }

    /** The stack as plain values (strings, numbers, lists, maps), read back by deserialize. */
    public Map<String, Object> serialize() {
        // Name, lore, flags, enchantments and skull owner go in flat keys here; Bukkit nests them
        // under one meta entry, so the maps differ.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("type", type.name());
        if (durability != 0) map.put("damage", (int) durability);
        if (amount != 1) map.put("amount", amount);
        if (!enchantments.isEmpty()) {
            Map<String, Object> enchants = new LinkedHashMap<>();
            for (Map.Entry<Enchantment, Integer> entry : enchantments.entrySet()) {
                enchants.put(entry.getKey().getName(), entry.getValue());
            }
            map.put("enchants", enchants);
        }
        ItemMeta m = metaFor(type, meta);
        if (m.hasDisplayName()) map.put("name", m.getDisplayName());
        if (m.getLore() != null) map.put("lore", m.getLore());
        if (!m.getItemFlags().isEmpty()) {
            List<String> flags = new ArrayList<>();
            for (ItemFlag flag : m.getItemFlags()) flags.add(flag.name());
            map.put("flags", flags);
        }
        if (m instanceof SkullMeta && ((SkullMeta) m).hasOwner()) map.put("skull-owner", ((SkullMeta) m).getOwner());
        return map;
    }

    /** Rebuilds a stack from serialize()'s map; other keys are ignored. */
    public static ItemStack deserialize(Map<String, Object> map) {
        // Reads only this stub's flat keys; a map written by Bukkit keeps these under meta, which
        // is ignored here.
        Object amount = map.get("amount");
        Object damage = map.get("damage");
        ItemStack item = new ItemStack(Material.valueOf(String.valueOf(map.get("type"))),
                amount instanceof Number ? ((Number) amount).intValue() : 1,
                damage instanceof Number ? ((Number) damage).shortValue() : 0);
        if (map.get("enchants") instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) map.get("enchants")).entrySet()) {
                Enchantment enchantment = Enchantment.getByName(String.valueOf(entry.getKey()));
                if (enchantment != null) item.addUnsafeEnchantment(enchantment, ((Number) entry.getValue()).intValue());
            }
        }
        ItemMeta m = item.getItemMeta();
        if (m == null) return item;
        if (map.get("name") != null) m.setDisplayName(String.valueOf(map.get("name")));
        if (map.get("lore") instanceof List) {
            List<String> lore = new ArrayList<>();
            for (Object line : (List<?>) map.get("lore")) lore.add(String.valueOf(line));
            m.setLore(lore);
        }
        if (map.get("flags") instanceof List) {
            for (Object flag : (List<?>) map.get("flags")) m.addItemFlags(ItemFlag.valueOf(String.valueOf(flag)));
        }
        if (m instanceof SkullMeta && map.get("skull-owner") != null) {
            ((SkullMeta) m).setOwner(String.valueOf(map.get("skull-owner")));
        }
        item.setItemMeta(m);
        return item;
    }
}
