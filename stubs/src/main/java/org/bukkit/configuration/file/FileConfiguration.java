// Stand-in for org.bukkit.configuration.file.FileConfiguration (see README).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.configuration.ConfigurationSection;

/** A configuration that is the root section of a text file. */
public abstract class FileConfiguration extends ConfigurationSection {

    /** The whole configuration as the file's text. */
    public abstract String saveToString();

    /** Replaces the whole configuration with the one in the text. */
    public abstract void loadFromString(String contents);

    /** Writes the file (UTF-8), creating its parent directories. */
    public void save(File file) throws IOException {
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) parent.mkdirs();
        Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
    }
}
