// Stand-in for the Languages plug-in's API: only what the plug-ins call (see README.md).
package es.minetsii.languages.utils;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class SendManager {
    /**
     * The text at <language>.<path> of the plug-in's languages.yml, the language being the
     * player's locale before '_', else English, else the path itself; {0}, {1}, ... are replaced
     * by args in order and '&' colour codes translated.
     */
    public static String getMessage(String path, Player player, JavaPlugin plugin, Object... args) {
        FileConfiguration languages = LanguageUtils.LANGUAGES.get(plugin);
        String text = languages.getString(player.getLocale().split("_")[0] + "." + path);
        if (text == null) {
            text = languages.getString("en." + path);
        }
        if (text == null) {
            text = path;
        }
        for (int i = 0; i < args.length; i++) {
            text = text.replace("{" + i + "}", String.valueOf(args[i]));
        }
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
