// Stand-in for org.bukkit.inventory.meta.SkullMeta (see README).
package org.bukkit.inventory.meta;

import java.util.Objects;

/** The meta of a SKULL_ITEM: an item meta with the name of the head's owner. */
public class SkullMeta extends ItemMeta {
    private String owner;

    public String getOwner() {
        return owner;
    }

    /** Sets (or with null clears) the owner's name; always succeeds here. */
    public boolean setOwner(String owner) {
        // Bukkit refuses names over 16 characters and returns false.
        this.owner = owner;
        return true;
    }

    public boolean hasOwner() {
        return owner != null;
    }

    @Override
    public SkullMeta clone() {
        return (SkullMeta) super.clone();
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && Objects.equals(owner, ((SkullMeta) o).owner);
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + Objects.hashCode(owner);
    }

    @Override
    public String toString() {
        return super.toString() + ", owner=" + owner;
    }
}
