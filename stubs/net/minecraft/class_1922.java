// Stand-in for the host (Minecraft): class_1922, BlockView, passed through.
package net.minecraft;

public interface class_1922 {
}
