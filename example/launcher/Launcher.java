// Example host: does Fabric Loader's part (reads fabric.mod.json and calls its entrypoints), then lists the mod's item group.
package launcher;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class Launcher {
    private Launcher() {}

    /** Starts the mod; with the argument datagen, data generation runs too, into target/datagen. */
    public static void main(String[] args) throws Exception {
        start(args.length > 0 && args[0].equals("datagen") ? Path.of("target", "datagen") : null);
        class_1761 group = class_7923.field_44687.get(class_2960.method_60655("ropeworks", "ropeworks"));
        System.out.println(group.getDisplayName().getString() + ":");
        for (class_1792 item : group.getEntries()) System.out.println("  " + item.getName().getString());
    }

    /** Calls each main, then each client entrypoint, then, given an output, each fabric-datagen one. */
    public static void start(Path datagenOutput) throws Exception {
        JsonObject entrypoints;
        try (Reader in = new InputStreamReader(Launcher.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        for (JsonElement name : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(name)).onInitialize();
        for (JsonElement name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(name)).onInitializeClient();
        if (datagenOutput == null) return;
        for (JsonElement name : entrypoints.getAsJsonArray("fabric-datagen")) {
            ((DataGeneratorEntrypoint) create(name)).onInitializeDataGenerator(new FabricDataGenerator(datagenOutput));
        }
    }

    private static Object create(JsonElement className) throws ReflectiveOperationException {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }
}
