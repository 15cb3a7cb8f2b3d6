// Stand-in for the server API: only what the plug-ins call (see README.md).
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    /** The messages this player has received. */
    public final List<String> messages = new ArrayList<>();
    private final String name;
    private final int ping;
    private final String locale;
    private final Set<String> permissions;
    private final Location location;
    private final World world;
    private final PrintStream out;
    private Player killer;

    public Player(String name, int ping, String locale, Set<String> permissions, Location location, World world, PrintStream out) {
        this.name = name;
        this.ping = ping;
        this.locale = locale;
        this.permissions = permissions;
        this.location = location;
        this.world = world;
        this.out = out;
    }

    public Player getPlayer() {
        return this;
    }

    public Player getKiller() {
        return killer;
    }

    public void setKiller(Player killer) {
        this.killer = killer;
    }

    /**
     * Only permissions given at join count; Bukkit also grants an unset permission by its default,
     * such as to operators.
     */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public int getPing() {
        return ping;
    }

    public String getLocale() {
        return locale;
    }

    public World getWorld() {
        return world;
    }

    public Location getLocation() {
        return location.clone();
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        out.println("[" + name + "] " + message);
    }
}
