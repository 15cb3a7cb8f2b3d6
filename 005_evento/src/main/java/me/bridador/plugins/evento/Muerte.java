/*
 * On a player's death, passes each entry of the config list config.dropPlayer to Drop.drop with a
 * whole-number multiplier. The multiplier is 1 unless a player did the killing, in which case it
 * comes from the highest customdrops.mult.N permission the killer holds. The death player, the
 * config entry and the multiplier are the only data handed to Drop.
 */
package me.bridador.plugins.evento;

import me.bridador.plugins.CustomDrops;
import me.bridador.plugins.util.Drop;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Muerte implements Listener{
    /**
     * The config is read through this reference on every death instead of being cached, so each
     * event sees the plugin's current configuration.
     */
    private final CustomDrops main;
    
    public Muerte(CustomDrops plugin){
        main = plugin;
    }

    /**
     * HIGHEST makes this handler run after the lower-priority listeners on the same event.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void alMorir(PlayerDeathEvent e){

        Player p = e.getEntity().getPlayer();

        // getKiller is null unless a player dealt the killing blow, for example on deaths to mobs,
        // falls or lava.
        Player k = e.getEntity().getKiller();
        
        //ENTIDADES
        
        if(!(k instanceof Player)){

            // A missing or empty dropPlayer list gives an empty list, so the loop simply drops
            // nothing.
            for(String list : main.getConfig().getStringList("config.dropPlayer")){
                Drop.drop(p, list, 1);
            }
            // Returning here keeps the permission chain below from calling hasPermission on a null
            // killer.
            return;

        }

        // The permission checks are repeated for each entry, but the killer's permissions do not
        // change in between, so every entry gets the same multiplier.
        for(String list : main.getConfig().getStringList("config.dropPlayer")){

            // The first matching permission wins, checked from 32 downward, so a killer holding both
            // customdrops.mult.2 and customdrops.mult.32 gets 32, as does an operator or wildcard
            // holder who has every node.
            if(k.hasPermission("customdrops.mult.32")){
                Drop.drop(p, list, 32);
             } else if(k.hasPermission("customdrops.mult.31")){
                Drop.drop(p, list, 31);
             } else if(k.hasPermission("customdrops.mult.30")){
                Drop.drop(p, list, 30);
             } else if(k.hasPermission("customdrops.mult.29")){
                Drop.drop(p, list, 29);
             } else if(k.hasPermission("customdrops.mult.28")){
                Drop.drop(p, list, 28);
             } else if(k.hasPermission("customdrops.mult.27")){
                Drop.drop(p, list, 27);
             } else if(k.hasPermission("customdrops.mult.26")){
                Drop.drop(p, list, 26);
             } else if(k.hasPermission("customdrops.mult.25")){
                Drop.drop(p, list, 25);
             } else if(k.hasPermission("customdrops.mult.24")){
                Drop.drop(p, list, 24);
             } else if(k.hasPermission("customdrops.mult.23")){
                Drop.drop(p, list, 23);
             } else if(k.hasPermission("customdrops.mult.22")){
                Drop.drop(p, list, 22);
             } else if(k.hasPermission("customdrops.mult.21")){
                Drop.drop(p, list, 21);
             } else if(k.hasPermission("customdrops.mult.20")){
                Drop.drop(p, list, 20);
             } else if(k.hasPermission("customdrops.mult.19")){
                Drop.drop(p, list, 19);
             } else if(k.hasPermission("customdrops.mult.18")){
                Drop.drop(p, list, 18);
             } else if(k.hasPermission("customdrops.mult.17")){
                Drop.drop(p, list, 17);
             } else if(k.hasPermission("customdrops.mult.16")){
                Drop.drop(p, list, 16);
             } else if(k.hasPermission("customdrops.mult.15")){
                Drop.drop(p, list, 15);
             } else if(k.hasPermission("customdrops.mult.14")){
                Drop.drop(p, list, 14);
             } else if(k.hasPermission("customdrops.mult.13")){
                Drop.drop(p, list, 13);
             } else if(k.hasPermission("customdrops.mult.12")){
                Drop.drop(p, list, 12);
             } else if(k.hasPermission("customdrops.mult.11")){
                Drop.drop(p, list, 11);
             } else if(k.hasPermission("customdrops.mult.10")){
                Drop.drop(p, list, 10);
             } else if(k.hasPermission("customdrops.mult.9")){
                Drop.drop(p, list, 9);
             } else if(k.hasPermission("customdrops.mult.8")){
                Drop.drop(p, list, 8);
             } else if(k.hasPermission("customdrops.mult.7")){
                Drop.drop(p, list, 7);
             } else if(k.hasPermission("customdrops.mult.6")){
                Drop.drop(p, list, 6);
             } else if(k.hasPermission("customdrops.mult.5")){
                // For example, a killer whose only node is customdrops.mult.5 fails the checks
                // from 32 down to 6 and lands here with multiplier 5.
                Drop.drop(p, list, 5);
             } else if(k.hasPermission("customdrops.mult.4")){
                Drop.drop(p, list, 4);
             } else if(k.hasPermission("customdrops.mult.3")){
                Drop.drop(p, list, 3);
             } else if(k.hasPermission("customdrops.mult.2")){
                Drop.drop(p, list, 2);
             } else {
                Drop.drop(p, list, 1);
             }

        }

    }
    
}
