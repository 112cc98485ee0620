// Stand-in for WorldEdit 6 SchematicFormat (see README).
package com.sk89q.worldedit.schematic;

import com.sk89q.worldedit.CuboidClipboard;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.blocks.BaseBlock;
import com.sk89q.worldedit.data.DataException;
import java.io.File;
import java.io.IOException;
import net.kyori.adventure.nbt.BinaryTag;
import net.kyori.adventure.nbt.BinaryTagIO;
import net.kyori.adventure.nbt.ByteArrayBinaryTag;
import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.kyori.adventure.nbt.ShortBinaryTag;

/**
 * The MCEdit schematic format: a gzip NBT compound with Width, Height, Length (shorts), Blocks and
 * Data (byte arrays indexed (y * Length + z) * Width + x) and WEOffsetX/Y/Z (ints, 0 if absent).
 */
public class SchematicFormat {

    private static final SchematicFormat MCEDIT = new SchematicFormat();

    private SchematicFormat() {
    }

    /** The MCEdit format when the file's content is an MCEdit schematic, whatever its name; otherwise null. */
    public static SchematicFormat getFormat(File file) {
        try {
            return isSchematic(read(file)) ? MCEDIT : null;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public CuboidClipboard load(File file) throws IOException, DataException {
        CompoundBinaryTag tag = read(file);
        if (!isSchematic(tag)) {
            throw new DataException("Not an MCEdit schematic: " + file);
        }
        int width = tag.getShort("Width"), height = tag.getShort("Height"), length = tag.getShort("Length");
        byte[] ids = tag.getByteArray("Blocks"), data = tag.getByteArray("Data");
        int volume = width * height * length;
        if (width <= 0 || height <= 0 || length <= 0 || ids.length != volume || data.length != volume) {
            throw new DataException("Wrong size or block count in " + file);
        }
        Vector offset = new Vector(tag.getInt("WEOffsetX"), tag.getInt("WEOffsetY"), tag.getInt("WEOffsetZ"));
        CuboidClipboard clipboard = new CuboidClipboard(new Vector(width, height, length), offset);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                for (int z = 0; z < length; z++) {
                    int i = (y * length + z) * width + x;
                    // Only the low eight id bits from Blocks are read here, and tile entities are
                    // dropped, unlike WorldEdit's MCEdit loader, which also reads AddBlocks and
                    // TileEntities.
                    clipboard.setBlock(new Vector(x, y, z), new BaseBlock(ids[i] & 0xFF, data[i] & 0x0F));
                }
            }
        }
        return clipboard;
    }

    private static CompoundBinaryTag read(File file) throws IOException {
        return BinaryTagIO.reader().read(file.toPath(), BinaryTagIO.Compression.GZIP);
    }

    private static boolean isSchematic(CompoundBinaryTag tag) {
        for (String key : new String[] {"Width", "Height", "Length"}) {
            if (!(tag.get(key) instanceof ShortBinaryTag)) {
                return false;
            }
        }
        BinaryTag blocks = tag.get("Blocks"), data = tag.get("Data");
        return blocks instanceof ByteArrayBinaryTag && data instanceof ByteArrayBinaryTag;
    }
}
