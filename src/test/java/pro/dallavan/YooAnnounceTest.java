/*
 * Drives the plugin through the stubbed server. Each test prepares files under
 * plugins/YooAnnounce, loads the plugin with one player named Steve, sends console lines and
 * checks captured standard output line by line. The plugin loads on the first run call, so files
 * written before that shape startup, while later writes only take effect through reload. Output
 * builds up across run calls until it is reset explicitly.
 */
package pro.dallavan;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.Collections.frequency;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class YooAnnounceTest {

    private static final String PREFIX = "Console: [Yoo-Announce] ";
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * JUnit builds a new instance for each test, so this starts null and run loads a fresh plugin
     * once per test.
     */
    private JavaPlugin plugin;

    @Before
    public void setUp() throws Exception {
        // Deleting both files makes every test start without them, so startup copies the defaults
        // unless a test writes its own first.
        write("config.yml", null);
        write("lang/en_US.yml", null);
        // The stub server prints every message to standard output, so capturing it here is how all
        // assertions see the results.
        System.setOut(new PrintStream(out, true, UTF_8));
    }

    @After
    public void tearDown() throws Exception {
        // Relies on each test having called run, which sets plugin. The short sleep lets the
        // disabled announcer settle before the next test starts.
        plugin.onDisable();
        Thread.sleep(200);
    }

    private static void write(String path, String text) throws Exception {
        File file = new File("plugins/YooAnnounce", path);
        file.getParentFile().mkdirs();
        // A null text means the file must not exist.
        if (text == null) file.delete();
        else Files.writeString(file.toPath(), text);
    }

    private List<String> run(String... lines) throws Exception {
        if (plugin == null) plugin = Bukkit.load("Steve");
        for (String line : lines) Bukkit.dispatch(plugin, line);
        // Returns everything printed since setUp or the last reset, not just the output of this
        // call.
        return out.toString(UTF_8).lines().toList();
    }

    @Test
    public void startCopiesOnlyMissingFiles() throws Exception {
        write("lang/en_US.yml", "prefix: 'Mine '");
        // A line holding only the custom prefix shows that the user's en_US file was kept rather
        // than overwritten, while the missing config.yml was still copied.
        assertTrue(run("yoo-announce").containsAll(List.of(PREFIX + "Yoo Announce v1.0 successfully loaded!", "Console: Mine ")));
        assertTrue(new File("plugins/YooAnnounce/config.yml").exists());
    }

    @Test
    public void announcesGroupsInOrderSkippingEmptyOnes() throws Exception {
        write("config.yml", "intervals: 1\ngroups: {a: ['<red>A', A], e: [], b: [B]}");
        // Sends no command and only loads the plugin, which starts the announcer.
        run();
        Thread.sleep(2500);
        // Group a sends both its messages ('<red>A' prints as plain A), empty e is passed over,
        // then b, then a again, giving A, A, B, A, A from three announcements.
        assertEquals(List.of("Steve: A", "Steve: A", "Steve: B", "Steve: A", "Steve: A"), run().stream().filter(line -> line.startsWith("Steve")).toList());
        assertTrue(run().contains(PREFIX + "B"));
    }

    @Test
    public void missingLanguageFallsBackToEnglish() throws Exception {
        write("config.yml", "lang: de_DE");
        // No de_DE file exists, so the English usage text is printed.
        assertTrue(run("yoo-announce").contains(PREFIX + "Usage: /yoo-announce reload"));
    }

    @Test
    public void noAnnouncementAfterStop() throws Exception {
        write("config.yml", "intervals: 1\ngroups: {a: [A]}");
        run();
        Thread.sleep(500);
        // Disabling here and again in tearDown requires onDisable to tolerate a second call.
        plugin.onDisable();
        out.reset();
        Thread.sleep(1300);
        // Waiting past the next 1-interval tick with an empty buffer proves the timer stopped.
        assertEquals(0, out.size());
    }

    @Test
    public void reloadAppliesNewGroupsAndLanguage() throws Exception {
        run();
        write("config.yml", "lang: ru_RU\nintervals: 1\ngroups: {n: [New]}");
        assertTrue(run("yoo-announce reload").contains(PREFIX + "Конфигурация перезагружена."));
        Thread.sleep(1500);
        // Exactly two New lines within 1.5 s with interval 1 shows the reloaded groups are
        // announced.
        assertEquals(2, frequency(run(), "Steve: New"));
    }

    @Test
    public void otherArgumentsShowUsage() throws Exception {
        // A bare command and an unknown argument each print the usage once.
        assertEquals(2, frequency(run("yoo-announce", "yoo-announce relaod"), PREFIX + "Usage: /yoo-announce reload"));
    }

    @Test
    public void completesReloadOnly() throws Exception {
        // A trailing tab makes the stub print the completion list instead of running the command.
        assertTrue(run("yoo-announce re\t", "yoo-announce x\t").containsAll(List.of("[reload]", "[]")));
    }
}
