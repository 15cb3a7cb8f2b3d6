/*
 * Checks the GoldDrop plug-in's console banners and the gold it drops when one player kills
 * another, reading captured console output and the world's drop list.
 */
package me.bridador.plugins;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GoldDropTest {
    @TempDir
    File dir;
    /**
     * Collects everything the server and players print, so the banner test can search it.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    private Server start(String... lines) throws Exception {
        Server server = new Server(dir, new PrintStream(out, true, UTF_8));
        for (String line : lines) {
            server.run(line);
        }
        return server;
    }

    @Test
    void bannersOnEnableAndDisable() throws Exception {
        Server server = start();
        // Enabling happens inside the Server constructor, so the green bold banner is already
        // printed when start returns.
        assertTrue(out.toString(UTF_8).contains("\u00A7a\u00A7lENABLE"));
        assertFalse(out.toString(UTF_8).contains("DISABLE"));
        server.run("stop");
        assertTrue(out.toString(UTF_8).contains("\u00A7c\u00A7lDISABLE"));
    }

    @Test
    void aPlayerKillDropsOneStackOfTheHighestMultiplier() throws Exception {
        Server server = start("join Steve 20 en_us dropGold.mult.5 dropGold.mult.2", "join Alex 30 en_us", "join Bob 5 en_us",
                "kill Alex Steve", "kill Alex Bob");
        // Steve's 5 beats his 2 and Bob, with none, gives 1; both stacks land half a block off
        // Alex's join spot (10, 64, 0), not at a killer.
        assertEquals(List.of("5 GOLD_INGOT at 10.5 64.5 0.5", "1 GOLD_INGOT at 10.5 64.5 0.5"),
                server.getPlayer("Alex").getWorld().drops);
    }

    @Test
    void aDeathWithNoKillerDropsNothing() throws Exception {
        Server server = start("join Alex 30 en_us", "kill Alex");
        assertEquals(List.of(), server.getPlayer("Alex").getWorld().drops);
    }

    @Test
    void textTurnsColourCodesIntoSectionSigns() {
        // A trailing & with nothing after it is left as it is.
        assertEquals("\u00A7eGold &", GoldDrop.Text("&eGold &"));
    }
}
