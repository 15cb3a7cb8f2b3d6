// Stand-in for the server API: only what the plug-ins call (see README.md).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** A YAML file's values by dotted path, such as "config.timer.pingWait". */
public class FileConfiguration {
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();

    /** Reads the file when it exists, and the defaults when they are not null. */
    public FileConfiguration(File file, InputStream defaults) {
        try {
            if (file.exists()) {
                try (InputStream in = new FileInputStream(file)) {
                    read("", new Yaml().load(in), values);
                }
            }
            if (defaults != null) {
                try (defaults) {
                    read("", new Yaml().load(defaults), this.defaults);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void read(String path, Object node, Map<String, Object> into) {
        if (node instanceof Map<?, ?> map) {
            map.forEach((key, value) -> read(path.isEmpty() ? "" + key : path + "." + key, value, into));
        } else if (node != null) {
            into.put(path, node);
        }
    }

    public class Options {
        /** With true, the default values of paths the file does not set are copied in. */
        public Options copyDefaults(boolean value) {
            if (value) {
                defaults.forEach(values::putIfAbsent);
            }
            return this;
        }
    }

    public Options options() {
        return new Options();
    }

    public String getString(String path) {
        Object value = values.get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        return values.get(path) instanceof Number n ? n.intValue() : 0;
    }

    public List<String> getStringList(String path) {
        return values.get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of();
    }
}
