/*
 * Plugin entry point. On enable it prints a banner to the console, registers an executor for each
 * of the five commands plus a tab completer for cubemode, then creates the message and config
 * managers that the executors read through its public fields. On disable it only prints a closing
 * banner.
 */
package me.gm;

import me.gm.Commands.Adventure;
import me.gm.Commands.Creative;
import me.gm.Commands.CubeMode;
import me.gm.Commands.Spectator;
import me.gm.Commands.Survival;
import me.gm.Files.ConfigManager;
import me.gm.Files.MessageManager;
import me.gm.TabCompleter.TabCommand;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

    /**
     * Read by every command executor as plugin.message; null until onEnable reaches its creation.
     */
    public MessageManager message;
    public Creative gmc;
    public ConfigManager config;

    public void onEnable() {

        this.getServer().getConsoleSender().sendMessage("§a§l________CubeMode________");
        this.getServer().getConsoleSender().sendMessage("§a");
        this.getServer().getConsoleSender().sendMessage("§aAbilitato!");
        this.getServer().getConsoleSender().sendMessage("§7Versione: §a1.16.5");
        this.getServer().getConsoleSender().sendMessage("§7Autore: §aExampleAuthor");
        this.getServer().getConsoleSender().sendMessage("§a§l________________________");

        // getCommand returns null for a command not declared in plugin.yml, so each of these names
        // must be declared there.
        this.getCommand("cubemode").setExecutor(new CubeMode(this));
        this.getCommand("gmc").setExecutor(new Creative(this));
        this.getCommand("gma").setExecutor(new Adventure(this));
        this.getCommand("gms").setExecutor(new Survival(this));
        this.getCommand("gmsp").setExecutor(new Spectator(this));

        this.getCommand("cubemode").setTabCompleter(new TabCommand(this));

        // Executors look these managers up through the plugin when a command runs rather than in
        // their constructors, so creating them after registration still leaves them set before a
        // command is handled.
        message = new MessageManager(this);
        config = new ConfigManager(this);
        gmc = new Creative(this);

    }

    public void onDisable() {

        this.getServer().getConsoleSender().sendMessage("§c§l________CubeMode________");
        this.getServer().getConsoleSender().sendMessage("§a");
        this.getServer().getConsoleSender().sendMessage("§cDisabilitato!");
        this.getServer().getConsoleSender().sendMessage("§7Versione: §c1.16.5");
        this.getServer().getConsoleSender().sendMessage("§7Autore: §cExampleAuthor");
        this.getServer().getConsoleSender().sendMessage("§c§l________________________");
    }

}
