/*
 * Starts the mod with maxRopeLength set to 401, a value the config does not accept. It checks that
 * linking then applies a limit of 60 and that 60 is written back to the config file. Because the
 * config is read only once, this class needs a JVM of its own.
 */
package net.quadenor.ropeworks;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3218;
import net.quadenor.ropeworks.registry.ModBlocks;

/** Runs in a JVM of its own: the config is loaded once, when the mod starts. */
class ConfigFallbackTest {
    /**
     * Holds the config file path that Mod.start returns, so the test can read it back after the
     * mod has rewritten it.
     */
    static Path configFile;

    @BeforeAll
    static void start() throws Exception {
        configFile = Mod.start("[rope]\nmaxRopeLength = 401\n", null);
    }

    @Test
    void outOfRangeMaxRopeLengthFallsBackTo60() throws Exception {
        class_1657 player = new class_1657(new class_3218());
        // b is 61 blocks away along z, one past the fallback limit.
        class_2338 a = new class_2338(0, 64, 0), b = new class_2338(0, 64, 61);
        Mod.place(player, ModBlocks.ROPE_ANCHOR, a, class_2350.field_11036);
        Mod.place(player, ModBlocks.ROPE_ANCHOR, b, class_2350.field_11036);

        assertEquals("Too far: 61 > 60 blocks", Mod.link(player, a, b));
        // The out-of-range value in the file must have been replaced by 60.
        assertTrue(Files.readString(configFile).contains("maxRopeLength = 60"));
    }
}
