// Stand-in for the host (Minecraft): class_2246, Blocks, only the two a world needs: air, and water to waterlog in.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 AIR = new class_2248(class_4970.class_2251.method_9637());
    public static final class_2248 WATER = new class_2248(class_4970.class_2251.method_9637()) {
        @Override
        protected class_3610 method_9545(class_2680 state) { return class_3612.field_15910.method_15729(false); }
    };

    private class_2246() {}
}
