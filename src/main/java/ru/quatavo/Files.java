/*
 * Holds fixed File handles for six WorldEdit schematics, resolved relative to the server's working
 * directory; building a File does not check that the file exists.
 */
package ru.quatavo;

import java.io.File;

public class Files {
    public static File
            finish=new File("plugins/WorldEdit/schematics/finish.schem"),
            stone=new File("plugins/WorldEdit/schematics/stone.schematic"),
            antiac=new File("plugins/WorldEdit/schematics/antiac.schematic"),
            plat=new File("plugins/WorldEdit/schematics/plat.schematic"),
            inclined=new File("plugins/WorldEdit/schematics/inclined.schematic"),
            sumo=new File("plugins/WorldEdit/schematics/sumo.schematic");
}
