// Stand-in for the server's Bukkit API, which can't be had here: only the members the plug-in calls.
package org.bukkit;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class Server {
    private final ConsoleCommandSender console;
    private final Map<String, Player> players = new HashMap<>();

    public Server(ConsoleCommandSender console) {
        this.console = console;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public void addPlayer(Player player) {
        players.put(player.getName().toLowerCase(Locale.ROOT), player);
    }

    // Matches a whole online name, ignoring case.
    public Player getPlayerExact(String name) {
        return players.get(name.toLowerCase(Locale.ROOT));
    }
}
