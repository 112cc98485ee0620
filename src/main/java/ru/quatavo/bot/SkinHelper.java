package ru.quatavo.bot;

/**
 * The bot's skin by number: 0 to 10 for the random skins, 999 for the default bot. A skin's
 * texture and signature come signed from the skin servers and are not kept here, so they stay
 * blank.
 */
public class SkinHelper {
    private static final String[] NAMES = {"Trainer", "Stickman", "Knocker", "Blocker", "Bridger", "Clutcher",
            "Sparring", "Combo", "Reach", "Sandstone", "Godbridge"};

    public String name;
    public String signature = "";
    public String texture = "";

    /**
     * Any number other than 999 outside 0 to 10 throws ArrayIndexOutOfBoundsException, because it
     * indexes NAMES directly.
     */
    public SkinHelper(int number) {
        this.name = number == 999 ? "Reducer" : NAMES[number];
    }
}
