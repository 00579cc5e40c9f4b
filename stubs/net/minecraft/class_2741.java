// Stand-in for the host (Minecraft): class_2741, Properties.
package net.minecraft;

public final class class_2741 {
    public static final class_2753 field_12525 = new class_2753("facing");
    public static final class_2746 field_12508 = new class_2746("waterlogged");

    private class_2741() {}
}
