// Stand-in for the host (Minecraft): class_3612, Fluids: water, and the empty fluid.
package net.minecraft;

public final class class_3612 {
    public static final class_3611 EMPTY = new class_3611(0);
    public static final class_3611 field_15910 = new class_3611(5);

    private class_3612() {}
}
