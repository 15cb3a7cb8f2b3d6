// Stand-in for the server API: only what the plug-ins call (see README.md).
package org.bukkit;

public enum Material {
    APPLE, BREAD, DIAMOND, EMERALD, GOLD_INGOT, IRON_INGOT;

    /** The material of exactly that name, or null. */
    public static Material getMaterial(String name) {
        for (Material m : values()) {
            if (m.name().equals(name)) {
                return m;
            }
        }
        return null;
    }
}
