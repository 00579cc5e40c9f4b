// Stand-in for the host (Minecraft): class_3218, ServerWorld.
package net.minecraft;

public class class_3218 extends class_1937 {
    private final class_3215 chunkManager = new class_3215();

    public class_3218() { super(false); }

    public class_3215 method_14178() { return chunkManager; }

    /** As in the game, a server world's listener update marks the position for resending to clients. */
    @Override
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
        chunkManager.method_14128(pos);
    }
}
