package me.bridador.plugins.util;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Drop {

	/**
	 * The stack size is amount; a null amount throws when unboxed.
	 */
	public static void drop(Player p, Location loc, Integer amount) {
		ItemStack gold = new ItemStack(Material.GOLD_INGOT, amount);
		p.getWorld().dropItem(loc, gold);
	}
	
}
