// Stand-in for WorldEdit 6 world.DataException (see README).
package com.sk89q.worldedit.world;

/** Thrown when stored block data (a schematic) is malformed. */
public class DataException extends Exception {

    public DataException(String message) {
        super(message);
    }
}
