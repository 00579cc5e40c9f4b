// Stand-in for the host (Minecraft): class_3737, Waterloggable, a marker here.
package net.minecraft;

public interface class_3737 {
}
