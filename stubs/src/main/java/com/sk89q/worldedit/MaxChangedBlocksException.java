// Stand-in for WorldEdit 6 MaxChangedBlocksException (see README).
package com.sk89q.worldedit;

/** Thrown by an EditSession asked to change more blocks than its limit. */
public class MaxChangedBlocksException extends Exception {

    public MaxChangedBlocksException(int maxBlocks) {
        super("Max blocks changed in an operation reached (" + maxBlocks + ").");
    }
}
