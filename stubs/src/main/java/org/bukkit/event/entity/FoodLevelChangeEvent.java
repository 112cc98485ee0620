// Stand-in for the Bukkit 1.8.8 API FoodLevelChangeEvent (see README).
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.CancellableEvent;

public class FoodLevelChangeEvent extends CancellableEvent {
    private final Entity entity;
    private final int level;

    public FoodLevelChangeEvent(Entity entity, int level) {
        this.entity = entity;
        this.level = level;
    }

    public Entity getEntity() {
        return entity;
    }

    /**
     * Fixed here; Bukkit's setFoodLevel can change it.
     */
    public int getFoodLevel() {
        return level;
    }
}
