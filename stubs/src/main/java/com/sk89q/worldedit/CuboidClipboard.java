// Stand-in for WorldEdit 6 CuboidClipboard (see README).
package com.sk89q.worldedit;

import com.sk89q.worldedit.blocks.BaseBlock;
import java.util.Arrays;

/**
 * A box of blocks. Cells are addressed in clipboard-local coordinates (0..width-1, 0..height-1,
 * 0..length-1); pasting puts cell p at origin + offset + p.
 */
public class CuboidClipboard {

    private BaseBlock[][][] blocks; // [x][y][z]
    private Vector offset;

    /** An all-air clipboard of the given size (x = width, y = height, z = length). */
    public CuboidClipboard(Vector size, Vector offset) {
        this.blocks = new BaseBlock[size.getBlockX()][size.getBlockY()][size.getBlockZ()];
        this.offset = offset;
        BaseBlock air = new BaseBlock(0);
        for (BaseBlock[][] plane : blocks) {
            for (BaseBlock[] column : plane) {
                Arrays.fill(column, air);
            }
        }
    }

    public int getWidth() {
        return blocks.length;
    }

    public int getHeight() {
        return blocks[0].length;
    }

    public int getLength() {
        return blocks[0][0].length;
    }

    public BaseBlock getBlock(Vector pos) {
        return blocks[pos.getBlockX()][pos.getBlockY()][pos.getBlockZ()];
    }

    public void setBlock(Vector pos, BaseBlock block) {
        blocks[pos.getBlockX()][pos.getBlockY()][pos.getBlockZ()] = block;
    }

    /**
     * Turns the contents about the vertical axis through the paste origin's block, by a multiple
     * of 90 degrees, clockwise seen from above (east -> south) for positive angles. Cells and the
     * offset both turn, so a cell straight above the origin stays there; block data is kept.
     */
    public void rotate2D(int angle) {
        // WorldEdit's clipboard returns without turning here instead of throwing.
        if (angle % 90 != 0) {
            throw new IllegalArgumentException("Angle must be a multiple of 90: " + angle);
        }
        for (int turns = ((angle / 90) % 4 + 4) % 4; turns > 0; turns--) {
            int w = getWidth(), h = getHeight(), l = getLength();
            // A cell at (x, z) relative to the origin goes to (-z, x).
            BaseBlock[][][] turned = new BaseBlock[l][h][w];
            for (int x = 0; x < w; x++) {
                for (int y = 0; y < h; y++) {
                    for (int z = 0; z < l; z++) {
                        // Data is copied unturned; WorldEdit also turns the data of facing blocks.
                        turned[l - 1 - z][y][x] = blocks[x][y][z];
                    }
                }
            }
            blocks = turned;
            offset = new Vector(-(offset.getBlockZ() + l - 1), offset.getBlockY(), offset.getBlockX());
        }
    }

    /** Writes every cell (or, with noAir, every non-air cell) at origin + offset + its position. */
    public void paste(EditSession session, Vector origin, boolean noAir) throws MaxChangedBlocksException {
        Vector corner = origin.add(offset);
        for (int x = 0; x < getWidth(); x++) {
            for (int y = 0; y < getHeight(); y++) {
                for (int z = 0; z < getLength(); z++) {
                    BaseBlock block = blocks[x][y][z];
                    if (!noAir || block.getType() != 0) {
                        session.setBlock(corner.add(new Vector(x, y, z)), block);
                    }
                }
            }
        }
    }
}
