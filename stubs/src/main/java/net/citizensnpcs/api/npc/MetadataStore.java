// Stand-in for Citizens MetadataStore (see README): the values kept with an NPC.
package net.citizensnpcs.api.npc;

import java.util.HashMap;
import java.util.Map;

public class MetadataStore {
    private final Map<Object, Object> values = new HashMap<>();

    public void set(Object key, Object value) {
        values.put(key, value);
    }

    public Object get(Object key) {
        return values.get(key);
    }
}
