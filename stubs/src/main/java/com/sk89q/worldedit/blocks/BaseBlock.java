// Stand-in for WorldEdit 6 BaseBlock (see README).
package com.sk89q.worldedit.blocks;

/** A block as a numeric Minecraft 1.8 id (0 = air) and data value. */
public class BaseBlock {

    private final int id;
    private final int data;

    public BaseBlock(int id) {
        this(id, 0);
    }

    public BaseBlock(int id, int data) {
        // No range check here; WorldEdit's BaseBlock throws on out-of-range ids or data.
        this.id = id;
        this.data = data;
    }

    public int getType() {
        return id;
    }

    public int getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BaseBlock(" + id + ":" + data + ")";
    }
}
