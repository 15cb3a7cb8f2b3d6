/*
 * Checks that a config.yml already in the PingPro data folder changes the permission for one's own
 * ping and the wait before answers.
 */
package me.bridador.plugins;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PingConfigTest {
    @TempDir
    File dir;

    @Test
    void permissionsAndWaitComeFromTheDataFolderConfig() throws Exception {
        Path config = dir.toPath().resolve("plugins/PingPro/config.yml");
        Files.createDirectories(config.getParent());
        // Only useCmd and pingWait are set; Steve's /ping of Bob still passes with
        // pingpro.use.others, so that permission keeps its usual name.
        Files.writeString(config, "config:\n  custom-permissions:\n    useCmd: my.ping\n  timer:\n    pingWait: 1\n");
        Server server = new Server(dir, new PrintStream(OutputStream.nullOutputStream()));
        for (String line : List.of("join Steve 20 en_us pingpro.use pingpro.use.others", "join Bob 50 en_us my.ping",
                "Steve /ping", "Steve /ping Bob", "Bob /ping", "wait 20")) {
            server.run(line);
        }
        assertEquals(List.of("\u00A7cYou do not have permission to do that.", "\u00A77Calculating the ping of Bob...",
                "\u00A7aPing of Bob: \u00A7e50 ms"), server.getPlayer("Steve").messages);
        assertEquals(List.of("\u00A77Calculating your ping...", "\u00A7aYour ping: \u00A7e50 ms"), server.getPlayer("Bob").messages);
    }
}
