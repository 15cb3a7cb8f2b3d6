// Stand-in for the Languages plug-in's API: only what the plug-ins call (see README.md).
package es.minetsii.languages.utils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class LanguageUtils {
    static final Map<JavaPlugin, FileConfiguration> LANGUAGES = new HashMap<>();

    /** Writes the plug-in's bundled languages.yml to its data folder when absent, then reads it from there. */
    public static void loadPlugin(JavaPlugin plugin) {
        plugin.saveResource("languages.yml");
        LANGUAGES.put(plugin, new FileConfiguration(new File(plugin.getDataFolder(), "languages.yml"), null));
    }
}
