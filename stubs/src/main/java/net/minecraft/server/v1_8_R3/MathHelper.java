// Stand-in for the Minecraft server 1.8.8 (v1_8_R3) MathHelper (see README).
package net.minecraft.server.v1_8_R3;

public class MathHelper {
    /**
     * Exact Math.sin here; the server uses a lookup table, so values differ slightly.
     */
    public static float sin(float value) {
        return (float) Math.sin(value);
    }

    public static float cos(float value) {
        return (float) Math.cos(value);
    }
}
