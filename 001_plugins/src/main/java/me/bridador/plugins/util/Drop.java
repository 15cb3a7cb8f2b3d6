package me.bridador.plugins.util;

import java.util.Locale;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Drop {

	  public static void drop(Player p, String item, Integer amount) {
	    // item must match a Material name, in any case; amount becomes the stack size.
	    ItemStack stack = new ItemStack(Material.getMaterial(item.toUpperCase(Locale.ROOT)), amount);
	    p.getWorld().dropItem(p.getLocation(), stack);
	  }

}
