/*
 * Drops gold ingots at a player's death location when another player killed them, with the stack
 * size taken from the killer's permissions.
 */
package me.bridador.plugins.evento;

import me.bridador.plugins.GoldDrop;
import me.bridador.plugins.util.Drop;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Muerte implements Listener {
	
	@SuppressWarnings("unused")
	private final GoldDrop main;

	public Muerte(GoldDrop plugin) {
		this.main = plugin;
	}
	@EventHandler(priority = EventPriority.HIGHEST)
	public void alMorir(PlayerDeathEvent e) {
		Player p = e.getEntity().getPlayer();
		Player k = e.getEntity().getKiller();
		// Deaths without a player killer drop nothing.
		if (k == null) {
			return;
		}
		// The killer's highest dropGold.mult.<n> permission decides the size of the one dropped stack
		int mult = 1;
		// Last match wins: mult.3 and mult.10 give 10; none gives 1.
		for(int i = 1; i <= 64; i++) {
			if(k.hasPermission("dropGold.mult." + i + "")) {
				mult = i;
			}
		}
		// Offset half a block on each axis.
		Drop.drop(p, p.getLocation().add(0.5, 0.5, 0.5), mult);
	}
}
