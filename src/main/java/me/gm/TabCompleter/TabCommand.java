package me.gm.TabCompleter;

import java.util.ArrayList;
import java.util.List;

import me.gm.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

/**
 * Completes cubemode. The first argument is offered reload when it starts with what was typed.
 */
public class TabCommand implements TabCompleter {
    Main plugin;

    public TabCommand(Main pl) {
        this.plugin = pl;
    }

    public List<String> onTabComplete(CommandSender sender, Command cmd, String alias, String[] args) {
        List<String> completions = new ArrayList<>();
        // Like the reload match itself, the prefix ignores case.
        if(args.length == 1 && "reload".regionMatches(true, 0, args[0], 0, args[0].length())){
            completions.add("reload");
        }
        return completions;
    }
}
