// Stand-in for WorldEdit 6 WorldEdit (see README).
package com.sk89q.worldedit;

/** The WorldEdit instance a WorldEditPlugin holds. */
public class WorldEdit {

    private final EditSessionFactory editSessionFactory = new EditSessionFactory();

    public EditSessionFactory getEditSessionFactory() {
        return editSessionFactory;
    }
}
