// Stand-in for org.bukkit.Material (see README).
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

/**
 * The item and block types the plugin names, each with its numeric Minecraft 1.8 id.
 * Ids below 256 are blocks; tools and potions stack to 1, everything else to 64.
 */
public enum Material {
    AIR(0), STONE(1), SANDSTONE(24), NOTE_BLOCK(25), DEAD_BUSH(32), YELLOW_FLOWER(37),
    RED_MUSHROOM(40), CHEST(54), SANDSTONE_STAIRS(128), ANVIL(145), GOLD_PLATE(147),
    STAINED_GLASS_PANE(160), BARRIER(166), CARPET(171),
    APPLE(260), ARROW(262), DIAMOND(264), DIAMOND_PICKAXE(278, 1), STICK(280), FEATHER(288),
    REDSTONE(331), PAPER(339), BOOK(340), COMPASS(345), WATCH(347), BONE(352), DIODE(356),
    BLAZE_ROD(369), POTION(373, 1), EYE_OF_ENDER(381), SKULL_ITEM(397), REDSTONE_COMPARATOR(404),
    /**
     * Stacks to 64 here; Bukkit's BANNER stacks to 16.
     */
    BANNER(425);

    private static final Map<Integer, Material> BY_ID = new HashMap<>();

    static {
        for (Material material : values()) {
            BY_ID.put(material.id, material);
        }
    }

    private final int id;
    private final int maxStackSize;

    Material(int id) {
        this(id, 64);
    }

    Material(int id, int maxStackSize) {
        this.id = id;
        this.maxStackSize = maxStackSize;
    }

    public int getId() {
        return id;
    }

    /** The material with this numeric id, or null if none is known. */
    public static Material getMaterial(int id) {
        return BY_ID.get(id);
    }

    public boolean isBlock() {
        return id < 256;
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }
}
