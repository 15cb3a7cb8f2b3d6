package me.bridador.plugins.util;

import java.util.Locale;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Drop {

	  public static void drop(Player p, String item, Integer i) {
	    // item must match a Material name, in any case; i becomes the stack amount.
	    ItemStack material = new ItemStack(Material.getMaterial(item.toUpperCase(Locale.ROOT)), i);
	    p.getWorld().dropItem(p.getLocation(), material);
	  }

}
