// Stand-in for the Bukkit 1.8.8 API Entity (see README).
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.EntityEffect;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

/**
 * In Bukkit, Entity is an interface; here it is a class.
 */
public class Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private final int id = NEXT_ID.getAndIncrement();
    private final UUID uuid;
    private final Map<String, Object> metadata = new HashMap<>();
    /** The entity effects played on this entity, in order. */
    public final List<EntityEffect> effects = new ArrayList<>();
    private String name;
    protected Location location;
    private Vector velocity = new Vector();

    public Entity(String name, UUID uuid, Location location) {
        this.name = name;
        this.uuid = uuid;
        this.location = location.clone();
    }

    public int getEntityId() {
        return id;
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public Location getLocation() {
        return location.clone();
    }

    /**
     * Always moves and returns true, unlike CraftBukkit, which refuses a dead entity or one with a
     * passenger.
     */
    public boolean teleport(Location to) {
        location = to.clone();
        return true;
    }

    public Vector getVelocity() {
        return velocity.clone();
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity.clone();
    }

    public boolean hasMetadata(String key) {
        return metadata.containsKey(key);
    }

    public void setMetadata(String key, Object value) {
        metadata.put(key, value);
    }

    public void playEffect(EntityEffect effect) {
        effects.add(effect);
    }
}
