/*
 * Starts the mod with maxRopeLength set to 10 and checks that the rope tool refuses a link longer
 * than that and accepts one of exactly that length. It takes its own config, so it needs a JVM
 * apart from the other test classes.
 */
package net.quadenor.ropeworks;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3218;
import net.quadenor.ropeworks.registry.ModBlocks;

class ConfigTest {
    @BeforeAll
    static void start() throws Exception {
        Mod.start("[rope]\nmaxRopeLength = 10\n", null);
    }

    @Test
    void ropeToolEnforcesTheConfiguredMaxRopeLength() {
        class_1657 player = new class_1657(new class_3218());
        // near is 6 and 8 blocks off, 10 in a straight line, right at the limit; far is 20 along
        // z.
        class_2338 a = new class_2338(0, 64, 0), near = new class_2338(6, 64, 8), far = new class_2338(0, 64, 20);
        for (class_2338 pos : new class_2338[] {a, near, far}) Mod.place(player, ModBlocks.ROPE_ANCHOR, pos, class_2350.field_11036);

        assertEquals("Too far: 20 > 10 blocks", Mod.link(player, a, far));
        // The span of exactly 10 to near is accepted, so the limit is inclusive.
        assertEquals("Anchors linked (rope)", Mod.link(player, a, near));
    }
}
