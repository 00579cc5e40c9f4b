// Stand-in for the host (Minecraft): class_1268, Hand.
package net.minecraft;

public enum class_1268 {
    MAIN_HAND, OFF_HAND
}
