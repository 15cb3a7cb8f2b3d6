// Stand-in for the server API: only what the plug-ins call (see README.md).
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;

public final class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static ConsoleCommandSender getConsoleSender() {
        return server.getConsoleSender();
    }
}
