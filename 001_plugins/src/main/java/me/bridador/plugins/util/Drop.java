package me.bridador.plugins.util;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Drop {

	  public static void drop(Player p, String item, Integer i) {
	    // item must match a Material name exactly; i becomes the stack amount.
	    ItemStack material = new ItemStack(Material.getMaterial(item), i);
	    p.getWorld().dropItem(p.getLocation(), material);
	  }

}
