// Stand-in for the host (Minecraft): class_310, MinecraftClient, only its game renderer.
package net.minecraft;

public final class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public final class_757 field_1773 = new class_757();

    private class_310() {}

    public static class_310 method_1551() { return INSTANCE; }
}
