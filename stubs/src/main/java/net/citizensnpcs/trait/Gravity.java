// Stand-in for Citizens Gravity (see README): whether the NPC falls.
package net.citizensnpcs.trait;

import net.citizensnpcs.api.trait.Trait;

public class Gravity extends Trait {
    private boolean nogravity;

    public void gravitate(boolean gravitate) {
        nogravity = gravitate;
    }

    public boolean toggle() {
        return nogravity = !nogravity;
    }
}
