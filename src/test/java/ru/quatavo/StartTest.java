/*
 * Checks what plugin start leaves behind: its data folder files, command executors and one queued
 * async task. A leftover status.yml is written first so its removal at start can be seen.
 */
package ru.quatavo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;
import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void startWritesItsFilesRegistersTheCommandsAndQueuesTheLicenceCheck() throws Exception {
        Host.clearDataFolder();
        File status = new File("plugins/Bot/status.yml");
        status.getParentFile().mkdirs();
        // A stale status file that start must delete.
        Files.write(status.toPath(), "x: true\n".getBytes());

        org.bukkit.Server.start();
        JavaPlugin plugin = (JavaPlugin) Bukkit.getPluginManager().getPlugin("Bot");
        // Async tasks are collected and cancelled before any tick, so the queued check never runs
        // during the test.
        List<BukkitTask> licence = Bukkit.getScheduler().getPendingTasks().stream()
                .filter(task -> !task.isSync()).collect(Collectors.toList());
        licence.forEach(BukkitTask::cancel);

        assertTrue(plugin.isEnabled());
        assertTrue(new File("plugins/Bot/key.yml").isFile());
        assertTrue(new File("plugins/Bot/playerData.yml").isFile());
        assertFalse(status.exists());
        for (String name : new String[]{"leave", "arenas", "botskin", "botnick", "ru", "en", "de"}) {
            // The name is passed as the failure message to show which command lacks an executor.
            assertNotNull(plugin.getCommand(name).getExecutor(), name);
        }
        // Exactly one async task is queued, and it belongs to the plugin.
        assertEquals(1, licence.size());
        assertEquals(plugin, licence.get(0).getOwner());
    }
}
