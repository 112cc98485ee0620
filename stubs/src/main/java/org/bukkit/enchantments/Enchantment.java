// Stand-in for org.bukkit.enchantments.Enchantment (see README).
package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

/** The enchantments the plugin uses, looked up by name. */
public final class Enchantment {
    private static final Map<String, Enchantment> BY_NAME = new HashMap<>();

    /**
     * Names other than these two give null here.
     */
    public static final Enchantment KNOCKBACK = new Enchantment("KNOCKBACK");
    public static final Enchantment DIG_SPEED = new Enchantment("DIG_SPEED");

    private final String name;

    private Enchantment(String name) {
        this.name = name;
        BY_NAME.put(name, this);
    }

    public String getName() {
        return name;
    }

    /** The enchantment with this name, or null. */
    public static Enchantment getByName(String name) {
        return BY_NAME.get(name);
    }

    @Override
    public String toString() {
        return name;
    }
}
