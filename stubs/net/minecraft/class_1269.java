// Stand-in for the host (Minecraft): class_1269, ActionResult.
package net.minecraft;

public enum class_1269 {
    field_5812, field_5811
}
