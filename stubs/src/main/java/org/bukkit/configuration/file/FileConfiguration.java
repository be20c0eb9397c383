// Stand-in for Paper's API.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration {
    private final Map<String, Object> values;

    protected FileConfiguration(Map<String, Object> values) { this.values = values == null ? Map.of() : values; }

    private Object get(String path) {
        Object value = values;
        for (String key : path.split("\\.")) value = value instanceof Map<?, ?> map ? map.get(key) : null;
        return value;
    }

    public String getString(String path) { return getString(path, null); }
    public String getString(String path, String def) { return Objects.toString(get(path), def); }
    public long getLong(String path, long def) { return get(path) instanceof Number number ? number.longValue() : def; }
    public List<String> getStringList(String path) { return get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of(); }
    public boolean isConfigurationSection(String path) { return get(path) instanceof Map; }
    public FileConfiguration getConfigurationSection(String path) { return isConfigurationSection(path) ? new FileConfiguration((Map) get(path)) : null; }
    /**
     * Ignores deep and gives only top-level keys, while Paper also lists nested paths when deep is
     * true.
     */
    public Set<String> getKeys(boolean deep) { return values.keySet(); }
}
