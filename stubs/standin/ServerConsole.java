// Stand-in for a Minecraft server, which can't be had here: it loads the plug-in as a server does
// and runs the commands typed on standard input.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ServerConsole {
    private final Server server;
    private final JavaPlugin plugin;

    // Each player is "Name", "Name:perm1,perm2" or "Name:op". The plug-in's data folder is
    // pluginsFolder/<name>.
    public ServerConsole(File pluginsFolder, PrintStream out, String... players) throws ReflectiveOperationException {
        server = new Server(new ConsoleCommandSender(out));
        for (String player : players) {
            String[] parts = player.split(":", 2);
            server.addPlayer(new Player(parts[0], out, parts.length > 1 ? Arrays.asList(parts[1].split(",")) : Collections.<String>emptyList()));
        }
        Bukkit.setServer(server);

        Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        Map<String, PluginCommand> commands = new HashMap<>();
        for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
            Object usage = entry.getValue() == null ? null : entry.getValue().get("usage");
            commands.put(entry.getKey().toLowerCase(Locale.ROOT), new PluginCommand(usage == null ? "/" + entry.getKey() : usage.toString()));
        }
        plugin = Class.forName((String) description.get("main")).asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
        plugin.init(server, new File(pluginsFolder, (String) description.get("name")), commands);
        plugin.onEnable();
    }

    // Runs one line, "<sender> <command> [args...]". A line ending with a Tab asks for the
    // completions of the text before it.
    public void run(String line) {
        boolean tab = line.endsWith("\t");
        String[] words = (tab ? line.substring(0, line.length() - 1) : line).split(" ", tab ? -1 : 0);
        if (words.length < 2) {
            return;
        }
        CommandSender sender = words[0].equalsIgnoreCase("console") ? server.getConsoleSender() : server.getPlayerExact(words[0]);
        String label = words[1].startsWith("/") ? words[1].substring(1) : words[1];
        PluginCommand command = plugin.getCommand(label);
        String[] args = Arrays.copyOfRange(words, 2, words.length);
        if (sender == null) {
            server.getConsoleSender().sendMessage("No player named " + words[0] + " is online");
        }else if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
        }else{
            try {
                if (tab) {
                    sender.sendMessage("(completions: " + String.join(" ", command.tabComplete(sender, label, args)) + ")");
                }else{
                    command.execute(sender, label, args);
                }
            } catch (RuntimeException e) {
                // Here an exception from a command is reported only on the console. A Bukkit
                // server instead also tells the sender that an internal error occurred.
                server.getConsoleSender().sendMessage("Unhandled exception executing '" + line.trim() + "': " + e);
            }
        }
    }

    public void disable() {
        plugin.onDisable();
    }

    // Arguments are the online players; standard input gives the command lines.
    public static void main(String[] args) throws Exception {
        ServerConsole console = new ServerConsole(new File("plugins"), new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"), args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            console.run(line);
        }
        console.disable();
    }
}
