// Stand-in for the host (Minecraft): class_2520, NbtElement: a compound or a list.
package net.minecraft;

public interface class_2520 {
}
