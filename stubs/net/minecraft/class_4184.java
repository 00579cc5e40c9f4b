// Stand-in for the host (Minecraft): class_4184, Camera.
package net.minecraft;

public final class class_4184 {
    /** Host side: where the camera is. */
    public class_243 pos = class_243.field_1353;

    public class_243 method_19326() { return pos; }
}
