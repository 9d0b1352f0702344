// Stand-in for the server's Bukkit API, which can't be had here: only the members the plug-in calls.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.Collection;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    private GameMode gameMode = GameMode.SURVIVAL;

    public Player(String name, PrintStream out, Collection<String> permissions) {
        super(name, out, permissions);
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode mode) {
        gameMode = mode;
        sendMessage("(game mode: " + mode + ")");
    }
}
