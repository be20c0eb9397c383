// Stand-in for Paper's API.
package org.bukkit.plugin;

import java.io.InputStream;

import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile extends FileConfiguration {
    /**
     * Checks nothing, while Paper's rejects a file missing name, main or version.
     */
    public PluginDescriptionFile(InputStream stream) { super(new Yaml().load(stream)); }

    public String getName() { return getString("name"); }
    public String getMain() { return getString("main"); }
    public String getVersion() { return getString("version"); }
}
