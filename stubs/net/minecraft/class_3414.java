// Stand-in for the host (Minecraft): class_3414, SoundEvent.
package net.minecraft;

public record class_3414(class_2960 id) {
}
