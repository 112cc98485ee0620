// Stand-in for the Bukkit 1.8.8 API WeatherChangeEvent (see README).
package org.bukkit.event.weather;

import org.bukkit.World;
import org.bukkit.event.CancellableEvent;

public class WeatherChangeEvent extends CancellableEvent {
    private final World world;
    private final boolean to;

    public WeatherChangeEvent(World world, boolean to) {
        this.world = world;
        this.to = to;
    }

    public World getWorld() {
        return world;
    }

    /** True when the weather turns to rain. */
    public boolean toWeatherState() {
        return to;
    }
}
