// Stand-in for the server's Bukkit API, which can't be had here: only the members the plug-in calls.
package org.bukkit.command;

import java.io.PrintStream;
import java.util.Collection;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class CommandSender {
    private final String name;
    private final PrintStream out;
    private final Set<String> permissions = new HashSet<>();

    public CommandSender(String name, PrintStream out, Collection<String> permissions) {
        this.name = name;
        this.out = out;
        for (String permission : permissions) {
            this.permissions.add(permission.toLowerCase(Locale.ROOT));
        }
    }

    public String getName() {
        return name;
    }

    // Each message prints on its own line with the receiver in front.
    public void sendMessage(String message) {
        out.println("[" + name + "] " + message);
    }

    // Permission names ignore case, and "op" holds every permission.
    public boolean hasPermission(String permission) {
        return permissions.contains("op") || permissions.contains(permission.toLowerCase(Locale.ROOT));
    }
}
