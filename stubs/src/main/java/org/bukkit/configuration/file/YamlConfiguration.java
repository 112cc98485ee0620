// Stand-in for org.bukkit.configuration.file.YamlConfiguration (see README).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

/**
 * A configuration kept in a YAML file (block style, through snakeyaml). Sections are YAML maps;
 * an ItemStack is a map with the key "==: org.bukkit.inventory.ItemStack" plus its serialize().
 */
public class YamlConfiguration extends FileConfiguration {
    private static final String ITEM_STACK = "org.bukkit.inventory.ItemStack";

    /** Loads the file; a missing, empty or unreadable file gives an empty configuration. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.isFile()) {
            try {
                config.loadFromString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            } catch (IOException | RuntimeException e) {
                Logger.getLogger(YamlConfiguration.class.getName()).warning("Cannot load " + file + ": " + e);
            }
        }
        return config;
    }

    @Override
    public String saveToString() {
        Map<String, Object> data = toPlain(this);
        if (data.isEmpty()) return "";
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        return new Yaml(options).dump(data);
    }

    /** Replaces the contents; throws IllegalArgumentException if the text is not a YAML map. */
    @Override
    public void loadFromString(String contents) {
        Object data = new Yaml(new SafeConstructor(new LoaderOptions())).load(contents);
        // A text whose top level is not a map throws IllegalArgumentException here; Bukkit throws
        // its checked InvalidConfigurationException instead.
        if (data != null && !(data instanceof Map)) {
            throw new IllegalArgumentException("The top level of the YAML is not a map");
        }
        for (String key : new ArrayList<>(getKeys(false))) {
            set(key, null);
        }
        if (data != null) fill(this, (Map<?, ?>) data);
    }

    private static Map<String, Object> toPlain(ConfigurationSection section) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String key : section.getKeys(false)) {
            Object value = section.get(key);
            if (value instanceof ConfigurationSection) {
                value = toPlain((ConfigurationSection) value);
            } else if (value instanceof ItemStack) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("==", ITEM_STACK);
                item.putAll(((ItemStack) value).serialize());
                value = item;
            }
            out.put(key, value);
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static void fill(ConfigurationSection section, Map<?, ?> data) {
        for (Map.Entry<?, ?> entry : data.entrySet()) {
            String key = String.valueOf(entry.getKey());
            Object value = entry.getValue();
            // Only ItemStack maps become objects again; Bukkit deserializes any registered
            // ConfigurationSerializable by its "==" alias.
            if (value instanceof Map && ITEM_STACK.equals(((Map<?, ?>) value).get("=="))) {
                section.set(key, ItemStack.deserialize((Map<String, Object>) value));
            } else if (value instanceof Map) {
                fill(section.createSection(key), (Map<?, ?>) value);
            } else {
                section.set(key, value);
            }
        }
    }
}
