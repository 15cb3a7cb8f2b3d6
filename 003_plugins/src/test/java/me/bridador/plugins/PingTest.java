/*
 * Exercises the Ping plug-in's /ping command from players and the console, its answers held back
 * until ticks pass, its English and Spanish replies, and reloading its languages.yml. Every test
 * starts with Steve (ping 20, both ping permissions, en_us) and Alex (ping 35, none, es_es).
 */
package me.bridador.plugins;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import es.minetsii.languages.events.custom.LangsLoadEvent;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PingTest {
    @TempDir
    File dir;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    private Server start(String... lines) throws Exception {
        Server server = new Server(dir, new PrintStream(out, true, UTF_8));
        server.run("join Steve 20 en_us pingpro.use pingpro.use.others");
        server.run("join Alex 35 es_es");
        for (String line : lines) {
            server.run(line);
        }
        return server;
    }

    @Test
    void ownPingAnswersAfterSixtyTicks() throws Exception {
        // After 59 ticks only the first reply is there; the measured ping arrives on tick 60.
        Server server = start("Steve /ping", "wait 59");
        assertEquals(List.of("\u00A77Calculating your ping..."), server.getPlayer("Steve").messages);
        server.run("wait 1");
        assertEquals(List.of("\u00A77Calculating your ping...", "\u00A7aYour ping: \u00A7e20 ms"), server.getPlayer("Steve").messages);
    }

    @Test
    void anotherPlayersPingOrOnesOwn() throws Exception {
        Server server = start("Steve /ping alex", "Steve /ping Steve", "wait 60");
        // The reply keeps the name as typed, alex, while naming oneself counts as one's own ping;
        // the two answers come in the order asked.
        assertEquals(List.of("\u00A77Calculating the ping of alex...", "\u00A77Calculating your ping...",
                "\u00A7aPing of alex: \u00A7e35 ms", "\u00A7aYour ping: \u00A7e20 ms"), server.getPlayer("Steve").messages);
    }

    @Test
    void offlineNameMissingPermissionAndConsole() throws Exception {
        Server server = start("Steve /ping Nobody", "Alex /ping", "Alex /ping Steve", "Alex /ping Nobody", "wait 60");
        // Players' messages also print to this stream, so an unchanged size after the console's
        // /ping shows that no one got anything.
        int printed = out.size();
        server.run("/ping");
        server.run("wait 60");
        assertEquals(printed, out.size());
        assertEquals(List.of("\u00A7cNobody is not online."), server.getPlayer("Steve").messages);
        // Alex lacks every permission, yet /ping Nobody gets the offline reply, so a name that is
        // not online is reported before the permission refusal.
        assertEquals(List.of("\u00A7cNo tienes permiso para hacer eso.", "\u00A7cNo tienes permiso para hacer eso.",
                "\u00A7cNobody no está conectado."), server.getPlayer("Alex").messages);
    }

    @Test
    void langsLoadEventReloadsTheMessages() throws Exception {
        Server server = start();
        Path languages = dir.toPath().resolve("plugins/PingPro/languages.yml");
        // Edits the copy already in the data folder; the first /ping still shows the old text, so
        // the file is read again only on LangsLoadEvent.
        Files.writeString(languages, Files.readString(languages).replace("Calculating your ping", "&bMeasuring"));
        server.run("Steve /ping");
        server.getPluginManager().callEvent(new LangsLoadEvent());
        server.run("Steve /ping");
        assertEquals(List.of("\u00A77Calculating your ping...", "\u00A77\u00A7bMeasuring..."), server.getPlayer("Steve").messages);
    }

    @Test
    void textTurnsColourCodesIntoSectionSigns() {
        assertEquals("\u00A7aPing", Ping.Text("&aPing"));
    }
}
