package me.bridador.plugins.utils;

import org.bukkit.entity.Player;

public class PingUtil {

    /**
     * The player's ping in milliseconds.
     */
    public static int getPlayerPing(Player p) {
        return p.getPing();
    }

}
