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

public class Ping extends JavaPlugin implements Listener{
   

	public Ping instance; //<-- Variable de la instancia
	
	
	//Metodo Text
	public static String Text (String textToTranslate) { //El método creado ocupa un parametro el cual va a ser donde se coloque la palabra a cambiar
		// Turns '&' color codes into Minecraft formatting, so "&aPing" becomes green "Ping". Text
		// without '&' codes comes back unchanged.
		return ChatColor.translateAlternateColorCodes('&', textToTranslate); //El resultado devolverá esa palabra transformada, es decir, con colores
	}
		
	//iniciar arranque del plugin
	@Override
	public void onEnable() {
		instance = this;
		getServer().getPluginManager().registerEvents(this, this);
		LanguageUtils.loadPlugin(this);
		Bukkit.getConsoleSender().sendMessage(Text(" "));
		Bukkit.getConsoleSender().sendMessage(Text("  "));       
		Bukkit.getConsoleSender().sendMessage(Text("&7========================================"));
		Bukkit.getConsoleSender().sendMessage(Text("                                          ")); //<-- Para crear espaciado
		Bukkit.getConsoleSender().sendMessage(Text("                &aPing PRO                "));
		Bukkit.getConsoleSender().sendMessage(Text("            &eCreated by Exampler         "));
		Bukkit.getConsoleSender().sendMessage(Text("              &cVersion: 1.0              "));
		Bukkit.getConsoleSender().sendMessage(Text("                                          ")); //<-- Para crear espaciado
		Bukkit.getConsoleSender().sendMessage(Text("         &6-&e= &a&lENABLE &e=&6-         "));
		Bukkit.getConsoleSender().sendMessage(Text("                                          ")); //<-- Para crear espaciado
		Bukkit.getConsoleSender().sendMessage(Text("&7========================================"));
		Bukkit.getConsoleSender().sendMessage(Text("    ")); //<-- Para crear espaciado
		Bukkit.getConsoleSender().sendMessage(Text("         ")); //<-- Para crear espaciado
		
		
	}
	//Detener plugin
	@Override
	public void onDisable() {
		
		Bukkit.getConsoleSender().sendMessage(Text(" "));
		Bukkit.getConsoleSender().sendMessage(Text("  "));       
		Bukkit.getConsoleSender().sendMessage(Text("&7========================================"));
		Bukkit.getConsoleSender().sendMessage(Text("                                          ")); //<-- Para crear espaciado
		Bukkit.getConsoleSender().sendMessage(Text("                &aPing PRO                "));
		Bukkit.getConsoleSender().sendMessage(Text("            &eCreated by Exampler         "));
		Bukkit.getConsoleSender().sendMessage(Text("              &cVersion: 1.0              "));
		Bukkit.getConsoleSender().sendMessage(Text("                                          ")); //<-- Para crear espaciado
		Bukkit.getConsoleSender().sendMessage(Text("        &6-&e= &c&lDISABLE &e=&6-         "));
		Bukkit.getConsoleSender().sendMessage(Text("                                          ")); //<-- Para crear espaciado
		Bukkit.getConsoleSender().sendMessage(Text("&7========================================"));
		Bukkit.getConsoleSender().sendMessage(Text("    ")); //<-- Para crear espaciado
		Bukkit.getConsoleSender().sendMessage(Text("         "));
	}
	
	@EventHandler
	public void langs(LangsLoadEvent e) {
			e.addPlugin(this.instance);
	}

	//Metodo comando
		public boolean onCommand (CommandSender sender, Command cmd, String label, String[] args) {
		 // Senders that are not players get no reply. Returning true still marks the command as
		 // handled, so Bukkit prints no usage text.
		 if (!(sender instanceof Player)) //Solo un jugador puede usar el comando
			{ return true; } 
		//Declarar
		Player p = (Player) sender;
			
				//Comando ping
				if (cmd.getName().equalsIgnoreCase("ping")) { 
					// With no arguments the sender's own ping is shown, which needs only
					// pingpro.use. Any extra arguments after args[0] are ignored further down.
					if (args.length == 0) {
						//Verificar que el jugador tenga permiso
						if (!p.hasPermission("pingpro.use")) {
							//No tiene permiso
							String[] perm = SendManager.getMessage("messages.noPermission", p, getPlugin(Ping.class)).split("\\n");
							p.sendMessage(perm);
							return true;
						} else {
							//En primer lugar calcular el ping
							int ping = PingUtil.getPlayerPing(p);
							//Obtener mensajes traducidos
							String[] calculating = SendManager.getMessage("messages.playerPing", p, getPlugin(Ping.class)).split("\\n");
							// The ping is measured now and baked into the text, so the delayed
							// message shows the value from the moment the command ran.
							String complete = SendManager.getMessage("messages.calculatedPing", p, getPlugin(Ping.class), ping);
							//Envío de mensajes :3
							p.sendMessage(calculating);
							
							// 60 ticks is about 3 seconds at 20 ticks per second. p and complete
							// are captured from the enclosing method for the delayed send.
							new BukkitRunnable() {
								
								@Override
								public void run() {
									p.sendMessage(complete);	
								}
							}.runTaskLater(this, 60);		
						}
						
					} else if (args.length>0) {
						//Obtener target
						Player target = Bukkit.getServer().getPlayer(args[0]);
						// getPlayer returns null when no online player matches the name.
						if (target == null) {
							//El jugador está offline o no existe
							String offline = SendManager.getMessage("messages.playerOffline", p, getPlugin(Ping.class), args[0]);
							p.sendMessage(offline);
							return true;
						} else { //El jugador está online
							//Verificar que el jugador tenga permiso
							if (!p.hasPermission("pingpro.use.others")) {
								//No tiene permiso
								String[] perm = SendManager.getMessage("messages.noPermission", p, getPlugin(Ping.class)).split("\\n");
								p.sendMessage(perm);
								return true;
							} else { //Tiene permiso
								// Naming yourself reuses the own-ping messages, but this path
								// still needs pingpro.use.others rather than pingpro.use.
								if (target == p){
									int ping = PingUtil.getPlayerPing(p);
									//Obtener mensajes traducidos
									String[] calculating = SendManager.getMessage("messages.playerPing", p, getPlugin(Ping.class)).split("\\n");
									String complete = SendManager.getMessage("messages.calculatedPing", p, getPlugin(Ping.class), ping);
									//Envío de mensajes :3
									p.sendMessage(calculating);
									
									new BukkitRunnable() {
										
										@Override
										public void run() {
											p.sendMessage(complete);	
										}
									}.runTaskLater(this, 60);							
									// Returning here keeps the other-player messages below from
									// also being sent.
									return true;
								}
								int ping = PingUtil.getPlayerPing(target);
								//Obtener mensajes traducidos
								String[] calculating = SendManager.getMessage("messages.otherPing", p, getPlugin(Ping.class), args[0]).split("\\n");
								String complete = SendManager.getMessage("messages.calculatedOtherPing", p, getPlugin(Ping.class), args[0], ping);
								//Envío de mensajes :3
								p.sendMessage(calculating);
								
								new BukkitRunnable() {
									
									@Override
									public void run() {
										p.sendMessage(complete);	
									}
								}.runTaskLater(this, 60);
							}							
						}						
					}													
				}
			// Every path returns true, so Bukkit never shows the command's usage string.
			return true;
	}
}
