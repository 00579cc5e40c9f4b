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
import net.quadenor.ropeworks.registry.ModItems;

/** Test helper: starts the mod once per test JVM the way the example host does, and plays a player. */
final class Mod {
    private Mod() {}

    /**
     * Starts the mod with its config dir in a new temporary folder, holding a config file with the
     * given text unless that is null; datagen runs too when given an output. Returns the file.
     */
    static Path start(String configToml, Path datagenOutput) throws Exception {
        Path file = Files.createTempDirectory(Path.of("target"), "config").resolve("ropeworks-common.toml");
        if (configToml != null) Files.writeString(file, configToml);
        System.setProperty("fabric.configDir", file.getParent().toString());
        Launcher.start(datagenOutput);
        return file;
    }

    static class_2960 id(String path) { return class_2960.method_60655("ropeworks", path); }

    /** Places a block the way a player does: its item used on the face of the block behind pos. */
    static void place(class_1657 player, class_2248 block, class_2338 pos, class_2350 face) {
        player.setStackInHand(class_1268.MAIN_HAND, new class_1799(block.method_8389()));
        player.interact(class_1268.MAIN_HAND, pos.offset(face.opposite()), face);
    }

    /** Holds a new rope tool, uses it on start and then on end, and returns the last message. */
    static String link(class_1657 player, class_2338 start, class_2338 end) {
        player.setStackInHand(class_1268.MAIN_HAND, new class_1799(ModItems.ROPETOOL));
        use(player, start);
        return use(player, end);
    }

    /** Uses what the player holds on the top face of pos and returns the last message sent. */
    static String use(class_1657 player, class_2338 pos) {
        player.interact(class_1268.MAIN_HAND, pos, class_2350.field_11036);
        return player.messages.isEmpty() ? null : player.messages.get(player.messages.size() - 1).getString();
    }
}
