// Stand-in for the Bukkit 1.8.8 API Event (see README): the base of every event that the PluginManager dispatches.
package org.bukkit.event;

public abstract class Event {
    public String getEventName() {
        return getClass().getSimpleName();
    }
}
