// Stand-in for WorldEdit 6 data.DataException (see README).
package com.sk89q.worldedit.data;

/** The older name of world.DataException, still thrown by SchematicFormat.load. */
public class DataException extends com.sk89q.worldedit.world.DataException {

    public DataException(String message) {
        super(message);
    }
}
