// Stand-in for the Bukkit 1.8.8 API ChatColor (see README).
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
    /**
     * Only these ten codes exist here, unlike Bukkit, which defines 22 colours and formats.
     */
    DARK_AQUA('3'), DARK_RED('4'), GOLD('6'), DARK_GRAY('8'), GREEN('a'), AQUA('b'), RED('c'), YELLOW('e'),
    WHITE('f'), BOLD('l');

    private static final Pattern CODE = Pattern.compile("§[0-9a-fk-or]", Pattern.CASE_INSENSITIVE);
    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    public static String stripColor(String text) {
        return text == null ? null : CODE.matcher(text).replaceAll("");
    }

    @Override
    public String toString() {
        return "§" + code;
    }
}
