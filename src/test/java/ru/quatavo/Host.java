package ru.quatavo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.scheduler.BukkitTask;

/**
 * Starts the stand-in server with the plugin, from a fresh plugins/Bot, the way the host does.
 * Tests begin behind the licence check: its pending task, which would end the JVM at the first
 * tick, is cancelled before anything ticks.
 */
public final class Host {
    private Host() {
    }

    public static Server start() throws Exception {
        // Clearing first means each test class starts with no saved arenas, configs or layouts
        // left by an earlier run.
        clearDataFolder();
        Server server = Server.start();
        for (BukkitTask task : Bukkit.getScheduler().getPendingTasks()) {
            // Only async tasks are cancelled. The plugin's sync tasks stay queued so the tests can
            // tick them.
            if (!task.isSync()) {
                task.cancel();
            }
        }
        return server;
    }

    public static void clearDataFolder() throws IOException {
        Path folder = new File("plugins/Bot").toPath();
        if (Files.exists(folder)) {
            try (Stream<Path> paths = Files.walk(folder)) {
                // Reverse order deletes children before their folders, since File.delete fails on
                // a directory that is not empty.
                paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
    }
}
