// Stand-in for the host (Minecraft): class_3419, SoundCategory.
package net.minecraft;

public enum class_3419 {
    field_15245
}
