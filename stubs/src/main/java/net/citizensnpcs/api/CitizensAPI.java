// Stand-in for Citizens CitizensAPI (see README).
package net.citizensnpcs.api;

import net.citizensnpcs.api.npc.NPCRegistry;

public class CitizensAPI {
    private static final NPCRegistry REGISTRY = new NPCRegistry();

    public static NPCRegistry getNPCRegistry() {
        return REGISTRY;
    }
}
