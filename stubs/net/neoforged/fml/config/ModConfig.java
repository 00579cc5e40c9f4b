// Stand-in for the host (NeoForge's config classes): ModConfig, only its Type.
package net.neoforged.fml.config;

public final class ModConfig {
    private ModConfig() {}

    public enum Type {
        COMMON
    }
}
