// Stand-in for the server API: only what the plug-ins call (see README.md).
package org.bukkit.event;

public interface Listener {
}
