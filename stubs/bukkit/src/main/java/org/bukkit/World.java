// Stand-in for the server API: only what the plug-ins call (see README.md).
package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

public class World {
    /** The items dropped here, as "amount MATERIAL at x y z". */
    public final List<String> drops = new ArrayList<>();
    private final PrintStream out;

    World(PrintStream out) {
        this.out = out;
    }

    public void dropItem(Location location, ItemStack item) {
        drops.add(item + " at " + location);
        out.println("drop " + item + " at " + location);
    }
}
