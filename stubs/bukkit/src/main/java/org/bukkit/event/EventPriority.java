// Stand-in for the server API: only what the plug-ins call (see README.md).
package org.bukkit.event;

/** In the order the handlers run. */
public enum EventPriority {
    LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
