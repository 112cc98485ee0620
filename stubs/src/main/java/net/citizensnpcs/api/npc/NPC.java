// Stand-in for Citizens NPC (see README). Spawned, it is a player-shaped entity (a CraftPlayer that
// is not online) with the metadata "NPC"; its traits are kept by class.
package net.citizensnpcs.api.npc;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.citizensnpcs.api.trait.Trait;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.player.PlayerTeleportEvent;

public class NPC {
    private final MetadataStore data = new MetadataStore();
    private final Map<Class<? extends Trait>, Trait> traits = new LinkedHashMap<>();
    private final UUID uuid = UUID.randomUUID();
    private EntityType type;
    private String name;
    private CraftPlayer entity;

    NPC(EntityType type, String name) {
        this.type = type;
        this.name = name;
    }

    public MetadataStore data() {
        return data;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        if (entity != null) {
            entity.setName(name);
        }
    }

    /**
     * Only the stored type changes here, and spawn always makes a CraftPlayer, unlike Citizens,
     * which respawns a spawned NPC as the new type.
     */
    public void setBukkitEntityType(EntityType type) {
        this.type = type;
    }

    public boolean spawn(Location location) {
        if (entity != null) {
            return false;
        }
        entity = new CraftPlayer(name, uuid, location);
        entity.setMetadata("NPC", true);
        for (Trait trait : traits.values()) {
            trait.onSpawn();
        }
        return true;
    }

    /**
     * Traits are not told of the despawn here, unlike Citizens, which calls each trait's
     * onDespawn.
     */
    public boolean despawn() {
        boolean was = entity != null;
        entity = null;
        return was;
    }

    public boolean isSpawned() {
        return entity != null;
    }

    public Entity getEntity() {
        return entity;
    }

    public boolean teleport(Location location, PlayerTeleportEvent.TeleportCause cause) {
        return entity != null && entity.teleport(location);
    }

    /** Turns the entity to look at the location. */
    public void faceLocation(Location location) {
        if (entity != null) {
            Location turned = entity.getLocation();
            turned.setDirection(location.toVector().subtract(turned.toVector()));
            entity.teleport(turned);
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Trait> T getTrait(Class<T> type) {
        return (T) traits.get(type);
    }

    public <T extends Trait> T getOrAddTrait(Class<T> type) {
        if (!traits.containsKey(type)) {
            try {
                addTrait(type.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return getTrait(type);
    }

    public void addTrait(Trait trait) {
        trait.link(this);
        traits.put(trait.getClass(), trait);
        if (entity != null) {
            trait.onSpawn();
        }
    }

    public enum Metadata {
        SHOULD_SAVE
    }
}
