// Stand-in for the server's Bukkit API, which can't be had here: only the members the plug-in calls.
package org.bukkit.command;

public abstract class Command {
}
