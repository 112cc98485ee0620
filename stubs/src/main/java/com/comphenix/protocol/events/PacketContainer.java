// Stand-in for ProtocolLib PacketContainer (see README): a packet's values kept by type.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.wrappers.BlockPosition;

public class PacketContainer {
    private final PacketType type;
    private final StructureModifier<BlockPosition> positions = new StructureModifier<>();
    /**
     * An index never written reads null here, whereas ProtocolLib reads the packet's own field.
     */
    private final StructureModifier<Integer> integers = new StructureModifier<>();

    public PacketContainer(PacketType type) {
        this.type = type;
    }

    public PacketType getType() {
        return type;
    }

    public StructureModifier<BlockPosition> getBlockPositionModifier() {
        return positions;
    }

    public StructureModifier<Integer> getIntegers() {
        return integers;
    }
}
