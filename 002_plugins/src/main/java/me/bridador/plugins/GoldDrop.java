/*
 * Plugin entry point that, on enable, registers a player-death listener and prints a colored
 * banner to the server console, and on disable prints a matching banner. The listener receives
 * this plugin instance. Each banner line goes through Text, which turns '&' color codes into the
 * server's own color formatting before sending.
 */
package me.bridador.plugins;

import me.bridador.plugins.evento.Muerte;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class GoldDrop extends JavaPlugin {
	
	/**
	 * translateAlternateColorCodes rewrites '&' only when the next character is a valid color or
	 * format code, so "&aGoldDrop" shows as green "GoldDrop", while a lone '&' is left unchanged.
	 */
	public static String Text(String textToTranslate) {
		return ChatColor.translateAlternateColorCodes('&', textToTranslate);
	}
	
	@Override
	public void onEnable() {
		// Listeners are registered before the banner is printed, so the death handler is active as
		// soon as onEnable completes.
		registrarEventos();
		// Blank and whitespace-only lines pad the banner with empty console lines above and below
		// the bordered block.
		Bukkit.getConsoleSender().sendMessage(Text(" "));
		Bukkit.getConsoleSender().sendMessage(Text("  "));
		Bukkit.getConsoleSender().sendMessage(Text("&7========================================"));
		Bukkit.getConsoleSender().sendMessage(Text("                                          "));
		Bukkit.getConsoleSender().sendMessage(Text("                &aGoldDrop                "));
		Bukkit.getConsoleSender().sendMessage(Text("            &eCreated by Nexor7           "));
		Bukkit.getConsoleSender().sendMessage(Text("              &cVersion: 1.1              "));
		Bukkit.getConsoleSender().sendMessage(Text("                                          "));
		Bukkit.getConsoleSender().sendMessage(Text("         &6-&e= &a&lENABLE &e=&6-         "));
		Bukkit.getConsoleSender().sendMessage(Text("                                          "));
		Bukkit.getConsoleSender().sendMessage(Text("&7========================================"));
		Bukkit.getConsoleSender().sendMessage(Text("    "));
		Bukkit.getConsoleSender().sendMessage(Text("         "));
	}
	@Override
	public void onDisable() {
		// Same banner as onEnable except that the status line reads DISABLE in red; nothing is
		// unregistered here explicitly.
		Bukkit.getConsoleSender().sendMessage(Text(" "));
		Bukkit.getConsoleSender().sendMessage(Text("  "));
		Bukkit.getConsoleSender().sendMessage(Text("&7========================================"));
		Bukkit.getConsoleSender().sendMessage(Text("                                          "));
		Bukkit.getConsoleSender().sendMessage(Text("                &aGoldDrop                "));
		Bukkit.getConsoleSender().sendMessage(Text("            &eCreated by Nexor7           "));
		Bukkit.getConsoleSender().sendMessage(Text("              &cVersion: 1.1              "));
		Bukkit.getConsoleSender().sendMessage(Text("                                          "));
		Bukkit.getConsoleSender().sendMessage(Text("        &6-&e= &c&lDISABLE &e=&6-         "));
		Bukkit.getConsoleSender().sendMessage(Text("                                          "));
		Bukkit.getConsoleSender().sendMessage(Text("&7========================================"));
		Bukkit.getConsoleSender().sendMessage(Text("    "));
		Bukkit.getConsoleSender().sendMessage(Text("         "));
	}
	public void registrarEventos() {
		// Registering through the server's PluginManager ties the Muerte listener to this plugin,
		// and its @EventHandler method is found by annotation.
		PluginManager pm = this.getServer().getPluginManager();
		pm.registerEvents(new Muerte(this), this);
	}

}
