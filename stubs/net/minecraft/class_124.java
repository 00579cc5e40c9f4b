// Stand-in for the host (Minecraft): class_124, Formatting.
package net.minecraft;

public enum class_124 {
    field_1080, field_1063
}
