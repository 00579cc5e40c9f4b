/*
 * Declares a NeoForge config spec with one integer setting, the maximum rope length in blocks,
 * kept in a "rope" section and built once when the class loads.
 */
package net.quadenor.ropeworks.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class RopeworksConfig {

    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.IntValue MAX_ROPE_LENGTH;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        // Keys defined until the pop sit under "rope", so the setting's path is
        // rope.maxRopeLength.
        builder.push("rope");

        // Values outside 1 to 400 are out of range, and 60 is the default.
        MAX_ROPE_LENGTH = builder.comment("Maximum distance in blocks between two connected anchors.", "Default: 60", "Allowed range: 1-400", "Very long connections, particularly bunting, may impact client performance.").defineInRange("maxRopeLength", 60, 1, 400);

        builder.pop();

        SPEC = builder.build();
    }

    private RopeworksConfig() {
    }
}
