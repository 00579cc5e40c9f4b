// Stand-in for the host (Minecraft): class_761, WorldRenderer, only its light lookup.
package net.minecraft;

public final class class_761 {
    private class_761() {}

    /** Packed light: sky light 15 everywhere (there is no lighting engine), block light as set in the world. */
    public static int method_23794(class_1937 world, class_2338 pos) {
        return 15 << 20 | world.blockLight.getOrDefault(pos, 0) << 4;
    }
}
