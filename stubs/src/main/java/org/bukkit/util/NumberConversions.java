// Stand-in for the Bukkit 1.8.8 API NumberConversions (see README).
package org.bukkit.util;

public final class NumberConversions {
    private NumberConversions() {
    }

    public static int floor(double num) {
        return (int) Math.floor(num);
    }

    public static int ceil(double num) {
        return (int) Math.ceil(num);
    }
}
