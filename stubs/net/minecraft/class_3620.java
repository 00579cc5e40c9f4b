// Stand-in for the host (Minecraft): class_3620, MapColor.
package net.minecraft;

public final class class_3620 {
    public static final class_3620 field_16023 = new class_3620(11);

    public final int id;

    private class_3620(int id) { this.id = id; }
}
