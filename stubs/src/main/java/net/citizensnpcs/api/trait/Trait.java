// Stand-in for Citizens Trait (see README): a part of an NPC, told when the NPC spawns.
package net.citizensnpcs.api.trait;

import net.citizensnpcs.api.npc.NPC;

public abstract class Trait {
    protected NPC npc;

    public void link(NPC npc) {
        this.npc = npc;
    }

    public NPC getNPC() {
        return npc;
    }

    public void onSpawn() {
    }
}
