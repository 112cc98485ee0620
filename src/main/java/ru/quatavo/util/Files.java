/*
 * Fixed schematic file paths under the WorldEdit schematics folder, resolved against the server's
 * working directory.
 */
package ru.quatavo.util;

import java.io.File;

public class Files {
    /**
     * Only this path uses the .schem extension; the others use .schematic.
     */
    public static File finish = new File("plugins/WorldEdit/schematics/finish.schem");
    public static File stone = new File("plugins/WorldEdit/schematics/stone.schematic");
    public static File antiac = new File("plugins/WorldEdit/schematics/antiac.schematic");
    public static File plat = new File("plugins/WorldEdit/schematics/plat.schematic");
    public static File inclined = new File("plugins/WorldEdit/schematics/inclined.schematic");
    public static File sumo = new File("plugins/WorldEdit/schematics/sumo.schematic");
}
