// Stand-in for ProtocolLib StructureModifier (see README): the values of one type in a packet, by index.
package com.comphenix.protocol.reflect;

import java.util.HashMap;
import java.util.Map;

public class StructureModifier<T> {
    private final Map<Integer, T> values = new HashMap<>();

    /**
     * An unwritten index gives null; ProtocolLib reads the packet's field instead.
     */
    public T read(int index) {
        return values.get(index);
    }

    public StructureModifier<T> write(int index, T value) {
        values.put(index, value);
        return this;
    }
}
