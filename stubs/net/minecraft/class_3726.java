// Stand-in for the host (Minecraft): class_3726, ShapeContext, passed through.
package net.minecraft;

public interface class_3726 {
}
