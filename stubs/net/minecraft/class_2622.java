// Stand-in for the host (Minecraft): class_2622, BlockEntityUpdateS2CPacket: a position and the block entity's initial chunk data.
package net.minecraft;

public record class_2622(class_2338 pos, class_2487 nbt) implements class_2596<class_2602> {
    public static class_2622 method_38585(class_2586 be) {
        return new class_2622(be.method_11016(), be.method_16887(class_2586.LOOKUP));
    }

    /** Host side: what a client does on receiving it: the block entity there reads the NBT. */
    public void apply(class_1937 clientWorld) {
        class_2586 be = clientWorld.method_8321(pos);
        if (be != null && !nbt.isEmpty()) be.loadNbt(nbt);
    }
}
