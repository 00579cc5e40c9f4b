package net.quadenor.ropeworks;

import java.nio.file.Files;
import java.nio.file.Path;

import launcher.Launcher;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2960;

/** Test helper: starts the mod once per test JVM the way the example host does, and plays a player. */
final class Mod {
    private Mod() {}

    /**
     * Starts the mod with its config dir in a new temporary folder, holding a config file with the
     * given text unless that is null; datagen runs too when given an output.
     */
    static void start(String configToml, Path datagenOutput) throws Exception {
        Path dir = Files.createTempDirectory("ropeworks-config");
        if (configToml != null) Files.writeString(dir.resolve("ropeworks-common.toml"), configToml);
        System.setProperty("fabric.configDir", dir.toString());
        Launcher.start(datagenOutput);
    }

    static class_2960 id(String path) { return class_2960.method_60655("ropeworks", path); }

    /** Places a block the way a player does: its item used on the face of the block behind pos. */
    static void place(class_1657 player, class_2248 block, class_2338 pos, class_2350 face) {
        player.setStackInHand(class_1268.MAIN_HAND, new class_1799(block.method_8389()));
        player.interact(class_1268.MAIN_HAND, pos.offset(face.opposite()), face);
    }

    /** Uses what the player holds on the top face of pos and returns the last message sent. */
    static String use(class_1657 player, class_2338 pos) {
        player.interact(class_1268.MAIN_HAND, pos, class_2350.field_11036);
        return player.messages.isEmpty() ? null : player.messages.get(player.messages.size() - 1).getString();
    }
}
