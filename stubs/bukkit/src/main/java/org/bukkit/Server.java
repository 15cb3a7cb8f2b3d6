// Stand-in for the server: loads the plug-in whose plugin.yml is on the classpath, runs it and
// reads the console lines that README.md lists.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PrintStream out;
    private final ConsoleCommandSender console;
    private final World world;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new HashMap<>();
    private final List<Map.Entry<Long, Runnable>> tasks = new ArrayList<>();
    private final Map<?, ?> commands;
    private final File pluginFolder;
    private final JavaPlugin plugin;
    private long tick;

    /** Loads the plug-in, with its data folder plugins/<name>/ under folder, and enables it. */
    public Server(File folder, PrintStream out) throws ReflectiveOperationException {
        this.out = out;
        console = new ConsoleCommandSender(out);
        world = new World(out);
        Bukkit.server = this;
        Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        commands = (Map<?, ?>) description.getOrDefault("commands", Map.of());
        pluginFolder = new File(folder, "plugins/" + description.get("name"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                if (!line.isBlank() && !server.run(line)) {
                    return;
                }
            } catch (RuntimeException e) {
                System.out.println("Could not run '" + line + "': " + e);
            }
        }
        server.run("stop");
    }

    /** Runs one console line; false when it was stop. */
    public boolean run(String line) {
        String[] word = line.trim().split("\\s+");
        switch (word[0]) {
            case "join" -> players.put(word[1].toLowerCase(), new Player(word[1], Integer.parseInt(word[2]), word[3],
                    new HashSet<>(Arrays.asList(word).subList(4, word.length)), new Location(10 * players.size(), 64, 0), world, out));
            case "kill" -> {
                Player victim = getPlayer(word[1]);
                victim.setKiller(word.length > 2 ? getPlayer(word[2]) : null);
                pluginManager.callEvent(new PlayerDeathEvent(victim));
            }
            case "wait" -> {
                // Ticks advance only through wait, each running every task due by then in the
                // order scheduled; a real server advances about twenty ticks a second by itself.
                for (long end = tick + Long.parseLong(word[1]); tick < end; ) {
                    tick++;
                    List<Map.Entry<Long, Runnable>> due = tasks.stream().filter(task -> task.getKey() <= tick).toList();
                    tasks.removeAll(due);
                    due.forEach(task -> task.getValue().run());
                }
            }
            case "stop" -> {
                plugin.onDisable();
                return false;
            }
            default -> {
                int at = word[0].startsWith("/") ? 0 : 1;
                String name = word[at].substring(1).toLowerCase();
                if (commands.containsKey(name)) {
                    // What onCommand returns is ignored here; Bukkit sends the command's usage
                    // text to the sender when it returns false.
                    plugin.onCommand(at == 0 ? console : getPlayer(word[0]), new Command(name), word[at].substring(1),
                            Arrays.copyOfRange(word, at + 1, word.length));
                } else {
                    out.println("Unknown command: " + line);
                }
            }
        }
        return true;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    /** The online player of that name, case ignored, or null. */
    public Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    /** The loaded plug-in's data folder. */
    public File getPluginFolder() {
        return pluginFolder;
    }

    public void runTaskLater(Runnable task, long delay) {
        tasks.add(Map.entry(tick + delay, task));
    }
}
