package me.gm.Files;

import java.io.File;

import me.gm.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The plugin's messages, kept in messages.yml in its data folder.
 */
public class MessageManager {

    private File file;
    private FileConfiguration messages;
    Main plugin;

    public MessageManager(Main plugin) {
        this.plugin = plugin;
        this.file = new File(plugin.getDataFolder(), "messages.yml");
        // On the first start the default messages are copied from the jar for the owner to edit.
        if (!file.exists()) {
            plugin.saveResource("messages.yml", false);
        }
        reloadConfig();
    }

    public FileConfiguration getConfig() {
        return messages;
    }

    // Reads messages.yml from disk again.
    public void reloadConfig() {
        messages = YamlConfiguration.loadConfiguration(file);
    }
}
