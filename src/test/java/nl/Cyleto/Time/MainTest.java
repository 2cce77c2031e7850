/*
 * Runs the Time plugin on stub Bukkit servers by feeding console lines and ticks, then compares
 * all text printed to stdout. One test seeds a saved total, plays, restarts under another version
 * and queries the times. The other expects a version the plugin does not accept to disable it.
 */
package nl.Cyleto.Time;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.UUID;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public MainTest() throws Exception{
        System.setOut(new PrintStream(out, true, "UTF-8"));
    }

    private String run(CraftServer server, int ticks, String... lines) throws Exception{
        for(String line : lines){
            server.console(line);
        }
        for(int i = 0; i < ticks; i++){
            server.tick();
        }
        // The buffer is never reset, so this returns all output so far, and the last assertion
        // therefore also shows that the earlier runs printed nothing.
        return out.toString("UTF-8").replaceAll("\u00A7.", "");
    }

    @Test
    public void countsSavesAndAnswersTime() throws Exception{
        // Matches the UUID the stub player derives from its name, so the seeded totals are
        // Alice's.
        String alice = UUID.nameUUIDFromBytes("OfflinePlayer:Alice".getBytes()) + ".time.";
        Files.write(folder.newFolder("plugins", "Time").toPath().resolve("config.yml"),
                (alice + "seconden: 58\n" + alice + "minuten: 59\n" + alice + "uren: 23\n").getBytes());
        CraftServer server = new CraftServer(folder.getRoot());
        server.load();
        run(server, 80, "join Alice", "join Bob");
        run(server, 20, "quit Bob");
        // A fresh server has no players or ticks, so these times can only come from the saved
        // config.
        server = new org.bukkit.craftbukkit.v1_11_R1.CraftServer(folder.getRoot());
        server.load();
        // Alice was online 100 ticks and Bob 80, which the expected text counts as 5 and 4 seconds
        // at 20 ticks each; 23:59:58 plus 5 seconds reads as 1 day, 0:00:03.
        assertEquals("[Alice] Jij bent momenteel 1 dagen, 0 uren, 0 minuten, 3 seconden online geweest!\n"
                + "[Alice] Speler Bob heeft momenteel 0 dagen, 0 uren, 0 minuten, 4 seconden online geweest!\n"
                + "[Alice] Deze speler is niet online!\n"
                + "[Bob] Gebruik: /time\n"
                + "Gebruik: /time [info <speler>]\n",
                run(server, 0, "join Alice", "join Bob", "Alice /time", "Alice /time info Bob", "Alice /time info Carol", "Alice /time info", "Bob /time top", "time"));
    }

    @Test
    public void unsupportedVersionDisablesThePlugin() throws Exception{
        CraftServer server = new org.bukkit.craftbukkit.v1_13_R2.CraftServer(folder.getRoot());
        server.load();
        assertEquals("Disabled Time\n[Alice] Unknown command.\n", run(server, 40, "join Alice", "Alice /time"));
        // Once disabled, the plugin must not create even the plugins folder.
        assertEquals(0, folder.getRoot().list().length);
    }
}
