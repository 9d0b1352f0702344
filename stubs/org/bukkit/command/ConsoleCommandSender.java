// Stand-in for the server's Bukkit API, which can't be had here: only the members the plug-in calls.
package org.bukkit.command;

import java.io.PrintStream;
import java.util.Collections;

public class ConsoleCommandSender extends CommandSender {

    public ConsoleCommandSender(PrintStream out) {
        super("console", out, Collections.singleton("op"));
    }
}
