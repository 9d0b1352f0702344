package me.gm.Files;

import me.gm.Main;

/**
 * The plugin's config.yml, read through JavaPlugin's own config.
 */
public class ConfigManager {
    Main plugin;

    public ConfigManager(Main plugin) {
        this.plugin = plugin;
    }

    public void reloadConfig() {
        plugin.reloadConfig();
    }
}
