/*
 * Gives players a ping command that reports their own latency, or another online player's, as a
 * localized message sent after a configurable delay. onEnable sets the shared instance field,
 * registers this class as a listener, hooks into the languages plugin and writes the default
 * config before any command runs. onCommand picks the branch from the argument count and the
 * permissions named in the config. Each branch reads the ping at once, sends a "calculating"
 * message, then schedules the final message on the server scheduler.
 */
package me.bridador.plugins;

import es.minetsii.languages.events.custom.LangsLoadEvent;
import es.minetsii.languages.utils.LanguageUtils;
import es.minetsii.languages.utils.SendManager;

import me.bridador.plugins.utils.PingUtil;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * One class is both the plugin main class and the listener for the languages plugin's load event.
 */
public class Ping extends JavaPlugin implements Listener {

    /**
     * Set in onEnable; the langs handler passes it on, so it must be assigned before that event
     * can reach this listener.
     */
    public Ping instance;

    // LANGS API
    @EventHandler
    public void langs(LangsLoadEvent e){
        // Registers this plugin with the languages system each time it loads its languages, so
        // SendManager can resolve this plugin's message keys.
        e.addPlugin(instance);
    }

    @Override
    public void onEnable() {
        instance = this;
        // Comes after the instance assignment so the langs handler never passes a null plugin.
        getServer().getPluginManager().registerEvents(this, this);
        // LANGS
        LanguageUtils.loadPlugin(this);

        getConfig();
        // copyDefaults fills keys missing from the loaded config with the bundled defaults, and
        // saveDefaultConfig writes config.yml only when no file exists yet.
        getConfig().options().copyDefaults(true);
        saveDefaultConfig();

        // Each banner line passes through Text so its & codes become colors on the console.
        Bukkit.getConsoleSender().sendMessage(Text(" "));
        Bukkit.getConsoleSender().sendMessage(Text("  "));
        Bukkit.getConsoleSender().sendMessage(Text("&7========================================"));
        Bukkit.getConsoleSender().sendMessage(Text("                                          "));
        Bukkit.getConsoleSender().sendMessage(Text("                &aPing PRO                "));
        Bukkit.getConsoleSender().sendMessage(Text("            &eCreated by Kalder           "));
        Bukkit.getConsoleSender().sendMessage(Text("              &cVersion: 1.0              "));
        Bukkit.getConsoleSender().sendMessage(Text("                                          "));
        Bukkit.getConsoleSender().sendMessage(Text("         &6-&e= &a&lENABLE &e=&6-         "));
        Bukkit.getConsoleSender().sendMessage(Text("                                          "));
        Bukkit.getConsoleSender().sendMessage(Text("&7========================================"));
        Bukkit.getConsoleSender().sendMessage(Text("    "));
        Bukkit.getConsoleSender().sendMessage(Text("         "));
    }

    @Override
    public void onDisable() {
        // Same banner as on enable, differing only in the DISABLE line.
        Bukkit.getConsoleSender().sendMessage(Text(" "));
        Bukkit.getConsoleSender().sendMessage(Text("  "));
        Bukkit.getConsoleSender().sendMessage(Text("&7========================================"));
        Bukkit.getConsoleSender().sendMessage(Text("                                          "));
        Bukkit.getConsoleSender().sendMessage(Text("                &aPing PRO                "));
        Bukkit.getConsoleSender().sendMessage(Text("            &eCreated by Kalder           "));
        Bukkit.getConsoleSender().sendMessage(Text("              &cVersion: 1.0              "));
        Bukkit.getConsoleSender().sendMessage(Text("                                          "));
        Bukkit.getConsoleSender().sendMessage(Text("        &6-&e= &c&lDISABLE &e=&6-         "));
        Bukkit.getConsoleSender().sendMessage(Text("                                          "));
        Bukkit.getConsoleSender().sendMessage(Text("&7========================================"));
        Bukkit.getConsoleSender().sendMessage(Text("    "));
        Bukkit.getConsoleSender().sendMessage(Text("         "));
    }

    /**
     * Turns & followed by a valid color or format code into the section-sign form, so "&aPing"
     * becomes green "Ping"; other & characters stay as they are.
     */
    public static String Text(String textToTranslate){
        return ChatColor.translateAlternateColorCodes('&', textToTranslate);
    }

    @Override
    public boolean onCommand(final CommandSender sender, Command cmd, String commandLabel, String[] args) {

        // Console and command-block senders get no reply; returning true keeps Bukkit from
        // printing the usage text.
        if (!(sender instanceof Player)) {
            return true;
        }

        Player p = (Player) sender;

        // Both permission nodes come from the config, so server owners can rename them without
        // code changes.
        String permUse = getConfig().getString("config.custom-permissions.useCmd");
        String permOther = getConfig().getString("config.custom-permissions.useOtherCmd");

        if (cmd.getName().equalsIgnoreCase("ping")) {
            if (args.length == 0) {

                if (!p.hasPermission(permUse)) {

                    // The message may hold several lines; the regex splits on newline characters,
                    // and each piece is sent as its own chat line.
                    String[] perm = SendManager.getMessage("messages.noPermission", p, Ping.getPlugin(Ping.class)).split("\\n");
                    p.sendMessage(perm);
                    return true;

                } else {

                    // The ping is read now, not when the delayed task runs, so the final message
                    // shows the latency at the moment the command was typed.
                    final int ping = PingUtil.getPlayerPing(p);
                    String[] calculating = SendManager.getMessage("messages.playerPing", p, Ping.getPlugin(Ping.class)).split("\\n");
                    final String complete = SendManager.getMessage("messages.calculatedPing", p, Ping.getPlugin(Ping.class), ping);

                    p.sendMessage(calculating);

                    // Read as seconds and multiplied by 20, the server tick rate; a value of 3
                    // gives a delay of 60 ticks, and 0 sends the result on the next tick.
                    int wait = getConfig().getInt("config.timer.pingWait");

                    new BukkitRunnable() {
                        @Override
                        public void run() {
                            p.sendMessage(complete);
                        }
                    }.runTaskLater(this, wait * 20);

                }

            } else if (args.length > 0) {

                // Looks up an online player by the typed name; an offline or unknown name yields
                // null.
                Player target = Bukkit.getServer().getPlayer(args[0]);

                // This check runs before the permission check, so a sender without the
                // other-player permission still learns that a name is offline.
                if (target == null) {
                        String offline = SendManager.getMessage("messages.playerOffline", p, Ping.getPlugin(Ping.class), args[0]);
                        p.sendMessage(offline);
                        return true;
                }

                // Any argument needs the other-player permission, even when it names the sender.
                if (!p.hasPermission(permOther)) {

                    String[] perm = SendManager.getMessage("messages.noPermission", p, Ping.getPlugin(Ping.class)).split("\\n");
                    p.sendMessage(perm);
                    return true;

                } else if (target == p) {

                    // Naming yourself gives the same messages as the no-argument form rather than
                    // the other-player wording.
                    final int ping = PingUtil.getPlayerPing(p);
                    String[] calculating = SendManager.getMessage("messages.playerPing", p, Ping.getPlugin(Ping.class)).split("\\n");
                    final String complete = SendManager.getMessage("messages.calculatedPing", p, Ping.getPlugin(Ping.class), ping);

                    p.sendMessage(calculating);

                    int wait = getConfig().getInt("config.timer.pingWait");

                    new BukkitRunnable() {
                        @Override
                        public void run() {
                            p.sendMessage(complete);
                        }
                    }.runTaskLater(this, wait * 20);
                    return true;

                } else {

                    // Messages use the name as typed in args[0], not the target's exact name.
                    int targetPing = PingUtil.getPlayerPing(target);
                    String[] calculating = SendManager.getMessage("messages.otherPing", p, Ping.getPlugin(Ping.class), args[0]).split("\\n");
                    final String complete = SendManager.getMessage("messages.calculatedOtherPing", p, Ping.getPlugin(Ping.class), args[0], targetPing);

                    p.sendMessage(calculating);

                    int wait = getConfig().getInt("config.timer.pingWait");

                    new BukkitRunnable() {
                        @Override
                        public void run() {
                            p.sendMessage(complete);
                        }
                    }.runTaskLater(this, wait * 20);
                }
            }
        }
        // Every path returns true, so Bukkit never shows the command's usage message.
        return true;
    }
}
