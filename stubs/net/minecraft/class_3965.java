// Stand-in for the host (Minecraft): class_3965, BlockHitResult, the clicked block and face.
package net.minecraft;

public record class_3965(class_2338 blockPos, class_2350 side) {
}
