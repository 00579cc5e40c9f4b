// Stand-in for the host (Minecraft): class_761, WorldRenderer. There is no lighting engine: every position is fully lit.
package net.minecraft;

public final class class_761 {
    private class_761() {}

    public static int method_23794(class_1937 world, class_2338 pos) { return 15 << 20 | 15 << 4; }
}
