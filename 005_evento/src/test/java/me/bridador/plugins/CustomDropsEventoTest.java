/*
 * Checks that the evento build of CustomDrops honours a customdrops.mult permission as high as 32.
 */
package me.bridador.plugins;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CustomDropsEventoTest {
    @TempDir
    File dir;

    @Test
    void multipliersReachThirtyTwo() throws Exception {
        Server server = new Server(dir, new PrintStream(OutputStream.nullOutputStream()));
        // Steve holds 20 and 32, and each of the three drops is a stack of 32 at Alex's join spot
        // (10, 64, 0).
        server.run("join Steve 20 en_us customdrops.mult.20 customdrops.mult.32");
        server.run("join Alex 30 en_us");
        server.run("kill Alex Steve");
        assertEquals(List.of("32 DIAMOND at 10.0 64.0 0.0", "32 IRON_INGOT at 10.0 64.0 0.0", "32 APPLE at 10.0 64.0 0.0"),
                server.getPlayer("Alex").getWorld().drops);
    }
}
