/*
 * Handles the cubemode command for any sender, console included: it either reloads the plugin's
 * message and config managers or prints each line of the Help list. Only a single "reload"
 * argument reloads; every other argument count or word falls back to the help text, and the method
 * always returns true.
 */
package me.gm.Commands;

import me.gm.Files.ConfigManager;
import me.gm.Files.MessageManager;
import me.gm.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CubeMode implements CommandExecutor {

    public MessageManager message;
    public ConfigManager config;

    Main plugin;

    public CubeMode(Main pl) {
        this.plugin = pl;
    }

    public boolean onCommand(CommandSender sender, org.bukkit.command.Command cmd, String label, String[] args) {
        if(label.equalsIgnoreCase("cubemode")){
            if(args.length == 0){
                for (String help : plugin.message.getConfig().getStringList("Help")) {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', help));
                }
            }else if(args.length == 1){
                if(args[0].equalsIgnoreCase("reload")){
                    // Reloading needs CubeMode.reload; without it only NoPermission is sent and
                    // neither file is reloaded.
                    if(sender.hasPermission("CubeMode.reload")){
                        // Messages are reloaded before the Reload text is read, so the
                        // confirmation already comes from the refreshed file.
                        plugin.message.reloadConfig();
                        plugin.config.reloadConfig();
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.message.getConfig().getString("Reload")));
                    }else{
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.message.getConfig().getString("NoPermission")));
                    }
                }else{
                    // Any other single word, for example "/cubemode foo", shows the help list.
                    for (String help : plugin.message.getConfig().getStringList("Help")) {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', help));
                    }
                }
            }else {
                for (String help : plugin.message.getConfig().getStringList("Help")) {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', help));
                }
            }
        }

        return true;
    }

}
