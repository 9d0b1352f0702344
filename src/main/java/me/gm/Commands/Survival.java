/*
 * Puts a player into survival mode through gms, either the sender or one online player named as
 * the argument. onCommand turns away senders that are not players, then uses the argument count:
 * zero changes the sender, one looks up a target by exact name, and two or more send the Use text.
 * Every reply is taken from plugin.message's configuration, gets its placeholders filled and its
 * '&' colour codes translated.
 */
package me.gm.Commands;

import me.gm.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class Survival implements CommandExecutor {
    Main plugin;

    public Survival(Main plugin) {
        this.plugin = plugin;
    }

    /**
     * Returns false only when the sender is not a player.
     */
    public boolean onCommand(CommandSender sender, org.bukkit.command.Command cmd, String label, String[] args) {
        // Console and command blocks stop here with false, which Bukkit answers with the usage
        // text, so the cast below always succeeds.
        if (!(sender instanceof Player)) {
            plugin.getServer().getConsoleSender().sendMessage("only players can execute this command");
            return false;
        }
        Player p = (Player) sender;

        //gamemode set by cmd
        if(label.equalsIgnoreCase("gms")){
            if (!(sender instanceof ConsoleCommandSender) && !(sender instanceof Player)) {
                plugin.getServer().getConsoleSender().sendMessage("only players can execute this command");
            }else {
                if(args.length == 0){
                    // Changing your own mode checks only CubeMode.Survival.
                    if(p.hasPermission("CubeMode.Survival")){
                        // When the mode is already survival, AlreadySet is sent and nothing
                        // changes.
                        if(p.getGameMode().equals(GameMode.SURVIVAL)){
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.message.getConfig().getString("AlreadySet").replace("%mod%", "Survival")));
                        }else {
                            p.setGameMode(GameMode.SURVIVAL);
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.message.getConfig().getString("ModSet").replace("%mod%", "Survival")));
                        }
                    }else{
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.message.getConfig().getString("NoPermission")));
                    }
                }
            }
            if(args.length == 1){
                // Null unless an online player's name matches exactly; that case ends with the
                // NoPlayerFound reply.
                Player target = Bukkit.getServer().getPlayerExact(args[0]);
                if (target != null){
                    // Naming any player, yourself included, requires cubemode.commands.creative
                    // plus CubeMode.Survival.
                    if (p.hasPermission("cubemode.commands.creative") && p.hasPermission("CubeMode.Survival")){
                        // Reference check: naming yourself leads to the else branch, which changes
                        // your mode and sends only ModSet.
                        if (target != p){
                            if (target.getGameMode().equals(GameMode.SURVIVAL)){
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.message.getConfig().getString("AlreadySetOther")
                                        .replace("%mod%", "Survival").replace("%p%", args[0])));
                            } else{
                                // The target is told with ModSet and the sender with ModSetOther,
                                // with %p% set to the typed name.
                                target.setGameMode(GameMode.SURVIVAL);
                                target.sendMessage(ChatColor.translateAlternateColorCodes('&',
                                        plugin.message.getConfig().getString("ModSet")
                                                .replace("%mod%", "Survival")));
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                                        plugin.message.getConfig().getString("ModSetOther")
                                                .replace("%mod%", "Survival").replace("%p%", args[0])));
                            }
                        } else{
                            if (p.getGameMode().equals(GameMode.SURVIVAL)){
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.message.getConfig().getString("AlreadySet")
                                        .replace("%mod%", "Survival")));
                            } else{
                                target.setGameMode(GameMode.SURVIVAL);
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                                        plugin.message.getConfig().getString("ModSet")
                                                .replace("%mod%", "Survival")));
                            }
                        }
                    }else{
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.message.getConfig().getString("NoPermission")));
                    }
                }else{
                    // %t% is filled after translation, so '&' characters in the typed name are not
                    // turned into colours.
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.message.getConfig().getString("NoPlayerFound")).replace("%t%", args[0]));
                }
            }else if(args.length > 1){
                // For example "/gms a b" changes no mode and sends Use with %c% set to gms.
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.message.getConfig().getString("Use")).replace("%c%", "gms"));
            }
        }

        return true;
    }
}
