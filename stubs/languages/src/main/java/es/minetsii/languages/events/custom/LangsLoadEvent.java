// Stand-in for the Languages plug-in's API: only what the plug-ins call (see README.md).
package es.minetsii.languages.events.custom;

import es.minetsii.languages.utils.LanguageUtils;

import org.bukkit.event.Event;
import org.bukkit.plugin.java.JavaPlugin;

public class LangsLoadEvent extends Event {
    /** Reloads the plug-in's languages.yml. */
    public void addPlugin(JavaPlugin plugin) {
        LanguageUtils.loadPlugin(plugin);
    }
}
