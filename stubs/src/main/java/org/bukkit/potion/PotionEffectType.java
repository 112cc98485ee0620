// Stand-in for the Bukkit 1.8.8 API PotionEffectType (see README).
package org.bukkit.potion;

/**
 * Only SPEED exists here, unlike Bukkit's full set of effect types.
 */
public enum PotionEffectType {
    SPEED
}
