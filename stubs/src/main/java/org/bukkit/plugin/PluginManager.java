// Stand-in for the Bukkit 1.8.8 API PluginManager (see README): plugins by name and the event bus.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
    private final List<Handler> handlers = new ArrayList<>();

    public void addPlugin(JavaPlugin plugin) {
        plugins.put(plugin.getName(), plugin);
    }

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    public void enablePlugin(JavaPlugin plugin) {
        plugin.setEnabled(true);
        plugin.onEnable();
    }

    public void disablePlugin(Plugin plugin) {
        if (plugin.isEnabled()) {
            ((JavaPlugin) plugin).setEnabled(false);
            ((JavaPlugin) plugin).onDisable();
            Bukkit.getScheduler().cancelTasks(plugin);
            synchronized (handlers) {
                handlers.removeIf(handler -> handler.plugin == plugin);
            }
        }
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are found here; Bukkit also takes the listener class's own
        // non-public ones.
        for (Method method : listener.getClass().getMethods()) {
            EventHandler annotation = method.getAnnotation(EventHandler.class);
            if (annotation != null && method.getParameterCount() == 1) {
                synchronized (handlers) {
                    method.setAccessible(true);
                    handlers.add(new Handler(listener, method, annotation, plugin));
                }
            }
        }
    }

    public void unregisterAll(Listener listener) {
        synchronized (handlers) {
            handlers.removeIf(handler -> handler.listener == listener);
        }
    }

    /** Runs each handler that takes the event's class or a superclass, by priority, then registration order. */
    public void callEvent(Event event) {
        List<Handler> due = new ArrayList<>();
        synchronized (handlers) {
            for (Handler handler : handlers) {
                if (handler.method.getParameterTypes()[0].isInstance(event)) {
                    due.add(handler);
                }
            }
        }
        due.sort(Comparator.comparing(handler -> handler.annotation.priority()));
        // Every matching handler runs here, cancelled event or not; Bukkit skips handlers marked
        // ignoreCancelled once the event is cancelled.
        for (Handler handler : due) {
            try {
                handler.method.invoke(handler.listener, event);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Bukkit.getLogger().severe("Could not pass " + event.getEventName() + " to " + handler.plugin.getName()
                        + ": " + e.getCause());
                e.getCause().printStackTrace();
            }
        }
    }

    private static class Handler {
        final Listener listener;
        final Method method;
        final EventHandler annotation;
        final Plugin plugin;

        Handler(Listener listener, Method method, EventHandler annotation, Plugin plugin) {
            this.listener = listener;
            this.method = method;
            this.annotation = annotation;
            this.plugin = plugin;
        }
    }
}
