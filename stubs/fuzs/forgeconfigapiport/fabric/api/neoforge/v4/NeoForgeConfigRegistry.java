// Stand-in for the host (Forge Config API Port): registers a NeoForge config spec on Fabric and loads its file.
package fuzs.forgeconfigapiport.fabric.api.neoforge.v4;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public final class NeoForgeConfigRegistry {
    public static final NeoForgeConfigRegistry INSTANCE = new NeoForgeConfigRegistry();

    private NeoForgeConfigRegistry() {}

    /**
     * Loads <config dir>/<modId>-<type>.toml into the spec, writing it with defaults and comments
     * when it is absent or a value is rejected. The config dir is the system property
     * fabric.configDir, else ./config, as the loader's is.
     */
    public void register(String modId, ModConfig.Type type, ModConfigSpec spec) {
        Path dir = Path.of(System.getProperty("fabric.configDir", "config"));
        Path file = dir.resolve(modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml");
        try {
            Files.createDirectories(dir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().build()) {
            config.load();
            if (spec.load(config)) config.save();
        }
    }
}
