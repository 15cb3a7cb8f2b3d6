/*
 * Drops extra items where a player dies: each material name in the config list config.dropPlayer
 * becomes one stack, sized by the killer's permissions, or 1 when no player killed them.
 */
package me.bridador.plugins.evento;

import me.bridador.plugins.CustomDrops;
import me.bridador.plugins.util.Drop;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Muerte implements Listener {
	 private final CustomDrops main; 
	    public Muerte(CustomDrops plugin){
	      main = plugin;
	    }

	/**
	 * HIGHEST priority runs this after lower-priority handlers have seen the event.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
    public void alMorir(PlayerDeathEvent e) {
		
		Player p = e.getEntity().getPlayer();
		// getKiller gives null when no player caused the death, such as a fall or a mob.
		Player k = e.getEntity().getKiller();

		// instanceof is false for null, so a death without a killing player takes this path and
		// each listed item drops singly.
		if(!(k instanceof Player)){
			 	for (String list : main.getConfig().getStringList("config.dropPlayer")){
			 			Drop.drop(p, list, 1);
			 			}
			 	// Returning here keeps the permission checks below from running on a null killer.
			 	return;
			 	}

		for (String list : main.getConfig().getStringList("config.dropPlayer")){
			// The first granted permission, checked from 16 downward, sets the stack size; a killer
			// with both mult.2 and mult.16 gets 16.
			if(k.hasPermission("customdrops.mult.16")){
	 			Drop.drop(p, list, 16);}
	 			else if (k.hasPermission("customdrops.mult.15")){
	 			Drop.drop(p, list, 15);}
	 			else if (k.hasPermission("customdrops.mult.14")){
	 			Drop.drop(p, list, 14);}
	 			else if (k.hasPermission("customdrops.mult.13")){
	 			Drop.drop(p, list, 13);}
	 			else if (k.hasPermission("customdrops.mult.12")){
	 			Drop.drop(p, list, 12);}
	 			else if (k.hasPermission("customdrops.mult.11")){
	 			Drop.drop(p, list, 11);}
	 			else if (k.hasPermission("customdrops.mult.10")){
	 			Drop.drop(p, list, 10);}
	 			else if (k.hasPermission("customdrops.mult.9")){
	 			Drop.drop(p, list, 9);}
	 			else if (k.hasPermission("customdrops.mult.8")){
	 			Drop.drop(p, list, 8);}
	 			else if (k.hasPermission("customdrops.mult.7")){
	 			Drop.drop(p, list, 7);}
	 			else if (k.hasPermission("customdrops.mult.6")){
	 			Drop.drop(p, list, 6);}
	 			else if (k.hasPermission("customdrops.mult.5")){
	 			Drop.drop(p, list, 5);}
	 			else if (k.hasPermission("customdrops.mult.4")){
	 			Drop.drop(p, list, 4);}
	 			else if (k.hasPermission("customdrops.mult.3")){
	 			Drop.drop(p, list, 3);}
	 			else if (k.hasPermission("customdrops.mult.2")){
	 			Drop.drop(p, list, 2);}
	 			else {
	 			// A killer with no mult permission gets stacks of 1, the same as a death with no
	 			// killer.
	 			Drop.drop(p, list, 1);
	                
	 			}
		
    }
	}
}
