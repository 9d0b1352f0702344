/*
 * Each test starts the plug-in inside ServerConsole with three players who hold different
 * permissions. It feeds command lines of the form "<sender> <command> args", optionally ending in
 * a Tab to ask for completions, and compares the lines every sender printed. All senders print
 * into one shared buffer, and printed() empties it, so each check sees only the output since the
 * previous one. Most tests first write a small messages.yml so replies are short and predictable,
 * then discard the enable banner.
 */
package me.gm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.ServerConsole;

/**
 * Runs the plug-in in the stand-in server and checks every line that the senders receive.
 */
class MainTest {

    /**
     * Placeholders are %mod% (mode), %p% (the player named), %t% (the typed target) and %c% (the
     * label), and '&' codes come out as '§', so "&7already %mod%" prints as "§7already Creative".
     * Each Help item is sent as its own line.
     */
    private static final String MESSAGES = "AlreadySet: '&7already %mod%'\n"
            + "ModSet: 'set %mod%'\n"
            + "AlreadySetOther: '%p% already %mod%'\n"
            + "ModSetOther: 'set %p% %mod%'\n"
            + "NoPermission: 'no permission'\n"
            + "NoPlayerFound: '&c%t% not found'\n"
            + "Use: 'use /%c%'\n"
            + "Reload: 'reloaded'\n"
            + "Help: ['help 1', '&ahelp 2']\n";

    /**
     * A fresh folder for each test. The plug-in's data folder is the CubeMode folder under it,
     * because ServerConsole names that folder after plugin.yml's name.
     */
    @TempDir
    File plugins;

    /**
     * Every sender prints here, so lines from the console and from players interleave in the order
     * they were sent.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private ServerConsole server;

    // Steve holds every permission, Alex only CubeMode.Creative, Bob none.
    private void start() throws Exception {
        // Autoflush makes each println reach the buffer at once.
        server = new ServerConsole(plugins, new PrintStream(out, true, "UTF-8"), "Steve:op", "Alex:cubemode.creative", "Bob");
    }

    private void startWithTestMessages() throws Exception {
        // This must happen before start. The plug-in copies its default messages.yml only when the
        // file is missing, so this file is kept and loaded on enable.
        writeMessages(MESSAGES);
        start();
        // Drops the enable banner so the tests see only command output.
        out.reset();
    }

    private void writeMessages(String text) throws IOException {
        File file = new File(plugins, "CubeMode/messages.yml");
        // The data folder does not exist yet before the plug-in starts.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    // The lines printed by the given input lines.
    private List<String> run(String... lines) {
        for (String line : lines) {
            server.run(line);
        }
        return printed();
    }

    private List<String> printed() {
        String text = new String(out.toByteArray(), StandardCharsets.UTF_8);
        out.reset();
        // "\R" splits on either \n or \r\n. An empty buffer gives an empty list, where split would
        // give [""].
        return text.isEmpty() ? new ArrayList<String>() : Arrays.asList(text.split("\\R"));
    }

    @Test
    void enableSavesTheMessagesAndDisableSaysSo() throws Exception {
        // No messages are written first, so the plug-in copies its default file.
        start();
        assertEquals(Arrays.asList("[console] §a§l________CubeMode________", "[console] §a", "[console] §aAbilitato!",
                "[console] §7Versione: §a1.16.5", "[console] §7Autore: §aExampleAuthor", "[console] §a§l________________________"), printed());
        // The default messages.yml is saved into the data folder with every key the commands read.
        FileConfiguration saved = YamlConfiguration.loadConfiguration(new File(plugins, "CubeMode/messages.yml"));
        for (String key : new String[] {"AlreadySet", "ModSet", "AlreadySetOther", "ModSetOther", "NoPermission", "NoPlayerFound", "Use", "Reload"}) {
            assertNotNull(saved.getString(key), key);
        }
        assertFalse(saved.getStringList("Help").isEmpty());

        // The disable banner uses the same layout as the enable banner, with the colour codes
        // switched from §a to §c.
        server.disable();
        assertEquals(Arrays.asList("[console] §c§l________CubeMode________", "[console] §a", "[console] §cDisabilitato!",
                "[console] §7Versione: §c1.16.5", "[console] §7Autore: §cExampleAuthor", "[console] §c§l________________________"), printed());
    }

    @Test
    void gmcSetsYourOwnMode() throws Exception {
        startWithTestMessages();
        // "(game mode: …)" is printed by the player when the mode is set, before the plug-in's
        // confirmation. A leading "/" on the label is accepted.
        assertEquals(Arrays.asList("[Steve] (game mode: CREATIVE)", "[Steve] set Creative"), run("Steve /gmc"));
    }

    @Test
    void gmaSetsAnotherPlayersMode() throws Exception {
        startWithTestMessages();
        // Alex is found from the lowercase "alex". The target gets ModSet, while the sender gets
        // ModSetOther with %p% filled in as typed.
        assertEquals(Arrays.asList("[Alex] (game mode: ADVENTURE)", "[Alex] set Adventure", "[Steve] set alex Adventure"), run("Steve gma alex"));
    }

    @Test
    void gmsSetsYourOwnMode() throws Exception {
        startWithTestMessages();
        // Players start in SURVIVAL, so without gmc first, gms would answer AlreadySet.
        run("Steve gmc");
        assertEquals(Arrays.asList("[Steve] (game mode: SURVIVAL)", "[Steve] set Survival"), run("Steve gms"));
    }

    @Test
    void gmspSetsAnotherPlayersMode() throws Exception {
        startWithTestMessages();
        assertEquals(Arrays.asList("[Bob] (game mode: SPECTATOR)", "[Bob] set Spectator", "[Steve] set Bob Spectator"), run("Steve gmsp Bob"));
    }

    @Test
    void cubemodeShowsHelpForAnythingButReload() throws Exception {
        startWithTestMessages();
        List<String> help = Arrays.asList("[Steve] help 1", "[Steve] §ahelp 2");
        assertEquals(help, run("Steve cubemode"));
        assertEquals(help, run("Steve cubemode foo"));
        // Two arguments give the help even when the first one is reload.
        assertEquals(help, run("Steve cubemode reload now"));
    }

    @Test
    void cubemodeReloadReadsTheEditedMessages() throws Exception {
        startWithTestMessages();
        writeMessages("Reload: 'fresh'\nModSet: 'now %mod%'\n");
        // RELOAD in capitals still reloads. The new file has only Reload and ModSet, and both are
        // used after the reload.
        assertEquals(Arrays.asList("[Steve] fresh"), run("Steve cubemode RELOAD"));
        // The console can reload too.
        assertEquals(Arrays.asList("[console] fresh"), run("console cubemode reload"));
        assertEquals(Arrays.asList("[Steve] (game mode: CREATIVE)", "[Steve] now Creative"), run("Steve gmc"));
    }

    @Test
    void cubemodeCompletesOnlyReload() throws Exception {
        startWithTestMessages();
        // "reload \t" ends in a space, so args are ["reload", ""]. Two arguments offer nothing,
        // and "R" matches regardless of case.
        assertEquals(Arrays.asList("[Steve] (completions: reload)", "[Steve] (completions: )", "[Steve] (completions: )"),
                run("Steve cubemode R\t", "Steve cubemode x\t", "Steve cubemode reload \t"));
    }

    @Test
    void withoutPermissionNothingChanges() throws Exception {
        startWithTestMessages();
        assertEquals(Arrays.asList("[Bob] no permission", "[Bob] no permission"), run("Bob gmc", "Bob cubemode reload"));
        // Setting another player needs cubemode.commands.creative as well as the mode's permission.
        assertEquals(Arrays.asList("[Alex] no permission"), run("Alex gmc Bob"));
    }

    @Test
    void namingYourselfActsOnYou() throws Exception {
        startWithTestMessages();
        // Naming yourself in any case gets ModSet rather than ModSetOther. The second call then
        // finds Steve already in CREATIVE.
        assertEquals(Arrays.asList("[Steve] (game mode: CREATIVE)", "[Steve] set Creative"), run("Steve gmc steve"));
        assertEquals(Arrays.asList("[Steve] §7already Creative"), run("Steve gmc Steve"));
    }

    @Test
    void alreadyInThatModeChangesNothing() throws Exception {
        startWithTestMessages();
        // Every player starts in SURVIVAL, so gms answers AlreadySet for yourself and
        // AlreadySetOther for Bob.
        assertEquals(Arrays.asList("[Steve] §7already Survival", "[Steve] Bob already Survival"), run("Steve gms", "Steve gms Bob"));
    }

    @Test
    void badArgumentsAndSendersAreRefused() throws Exception {
        startWithTestMessages();
        // The typed name is put in after colour translation, so its '&' stays.
        assertEquals(Arrays.asList("[Steve] §c&aNobody not found"), run("Steve gmc &aNobody"));
        // Two arguments are too many, and Use is sent with %c% set to the label.
        assertEquals(Arrays.asList("[Steve] use /gma"), run("Steve gma a b"));
        // The console is refused, and the false return sends it the usage.
        assertEquals(Arrays.asList("[console] only players can execute this command", "[console] /gms"), run("console gms"));
    }
}
