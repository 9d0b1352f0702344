// Stand-in for the server's Bukkit API, which can't be had here: only the members the plug-in calls.
package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Holds the top-level keys, all that the plug-in reads.
public abstract class FileConfiguration {
    final Map<String, Object> values = new LinkedHashMap<>();

    // Null when the key is missing.
    public String getString(String path) {
        Object value = values.get(path);
        return value == null ? null : value.toString();
    }

    // Empty when the key is missing or holds no list.
    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        Object value = values.get(path);
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                if (item != null) {
                    list.add(item.toString());
                }
            }
        }
        return list;
    }
}
