/*
 * Plugin entry point: on enable it registers the death listener, passing this plugin so the
 * listener can read the config, then sets up and saves the default config.
 */
package me.bridador.plugins;

import me.bridador.plugins.evento.Muerte;

import org.bukkit.ChatColor;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class CustomDrops extends JavaPlugin{
	
	/**
	 * Turns '&'-prefixed color codes into chat colors.
	 */
	public static String Text(String textToTranslate){
		return ChatColor.translateAlternateColorCodes('&', textToTranslate);
		
	}
	
	
	
	
	
	@Override
	public void onEnable() {
		registrarEventos();
	    getConfig();
	    getConfig().options().copyDefaults(true);
	    saveDefaultConfig();

	}
	
	@Override
	public void onDisable() {
		

	}
	
	  public void registrarEventos(){
		    PluginManager pm = getServer().getPluginManager();
		    pm.registerEvents(new Muerte(this), this);
		  }

	
}
