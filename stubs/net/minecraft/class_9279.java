// Stand-in for the host (Minecraft): class_9279, NbtComponent, an item's custom NBT data.
package net.minecraft;

public final class class_9279 {
    public static final class_9279 field_49302 = new class_9279(new class_2487());

    private final class_2487 nbt;

    private class_9279(class_2487 nbt) { this.nbt = nbt; }

    /** The component's own NBT, not to be changed: callers copy it first. */
    public class_2487 method_57463() { return nbt; }

    /** Stores a copy of the NBT on the stack, or removes the component when the NBT is empty. */
    public static void method_57453(class_9331<class_9279> type, class_1799 stack, class_2487 nbt) {
        stack.set(type, nbt.isEmpty() ? null : new class_9279(nbt.method_10553()));
    }
}
