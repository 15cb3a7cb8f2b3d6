/*
 * Drives the CustomDrops plug-in through the stub server's console lines and checks what a death
 * leaves in the shared world's drop list. Each test gets a fresh temp folder, so the data folder
 * starts empty unless a test writes config.yml first. Players join at x = 10 times the number
 * already joined, so the first stands at 0 and the second at 10.
 */
package me.bridador.plugins;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CustomDropsTest {
    @TempDir
    File dir;

    /**
     * Output is thrown away because every check reads files or the world's drops; the lines run
     * after the plug-in is already enabled.
     */
    private Server start(String... lines) throws Exception {
        Server server = new Server(dir, new PrintStream(OutputStream.nullOutputStream()));
        for (String line : lines) {
            server.run(line);
        }
        return server;
    }

    @Test
    void enableWritesTheBundledConfig() throws Exception {
        start();
        assertTrue(Files.readString(dir.toPath().resolve("plugins/CustomDrops/config.yml")).contains("- DIAMOND"));
    }

    @Test
    void theKillersHighestMultiplierSetsTheStackSize() throws Exception {
        // Steve holds mult.9 and mult.3 and each stack is 9, so the larger wins over the first or
        // the sum; the drops land at Alex, the victim.
        Server server = start("join Steve 20 en_us customdrops.mult.9 customdrops.mult.3", "join Alex 30 en_us", "kill Alex Steve");
        assertEquals(List.of("9 DIAMOND at 10.0 64.0 0.0", "9 IRON_INGOT at 10.0 64.0 0.0", "9 APPLE at 10.0 64.0 0.0"),
                server.getPlayer("Alex").getWorld().drops);
    }

    @Test
    void noKillerOrNoMultiplierDropsOneOfEach() throws Exception {
        Server server = start("join Steve 20 en_us", "join Alex 30 en_us", "kill Alex Steve", "kill Steve");
        assertEquals(List.of("1 DIAMOND at 10.0 64.0 0.0", "1 IRON_INGOT at 10.0 64.0 0.0", "1 APPLE at 10.0 64.0 0.0",
                "1 DIAMOND at 0.0 64.0 0.0", "1 IRON_INGOT at 0.0 64.0 0.0", "1 APPLE at 0.0 64.0 0.0"),
                server.getPlayer("Alex").getWorld().drops);
    }

    @Test
    void anExistingConfigIsKeptAndReadUpToAnUnknownMaterial() throws Exception {
        Path config = dir.toPath().resolve("plugins/CustomDrops/config.yml");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "config:\n  dropPlayer: [EMERALD, NOPE, APPLE]\n");
        // NOPE ends the list, so APPLE after it never drops, and the file stays as written instead
        // of being replaced by the bundled one.
        Server server = start("join Alex 30 en_us", "kill Alex");
        assertEquals(List.of("1 EMERALD at 0.0 64.0 0.0"), server.getPlayer("Alex").getWorld().drops);
        assertEquals("config:\n  dropPlayer: [EMERALD, NOPE, APPLE]\n", Files.readString(config));
    }

    @Test
    void textTurnsColourCodesIntoSectionSigns() {
        // Upper-case L becomes l, while &z stays because z is no colour or format code.
        assertEquals("\u00A7aHi \u00A7l&z", CustomDrops.Text("&aHi &L&z"));
    }
}
