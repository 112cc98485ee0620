// Stand-in for ProtocolLib PacketType (see README).
package com.comphenix.protocol;

public class PacketType {
    private final String name;

    private PacketType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    public static class Play {
        public static class Client {
            /**
             * Only BLOCK_PLACE is defined here; ProtocolLib has a constant for every packet.
             */
            public static final PacketType BLOCK_PLACE = new PacketType("BLOCK_PLACE");
        }
    }
}
