// Stand-in for the host (Minecraft): class_2586, BlockEntity.
package net.minecraft;

public class class_2586 {
    /** Host side: the registry lookup handed to NBT reads and writes (nothing here needs one). */
    public static final class_7225.class_7874 LOOKUP = new class_7225.class_7874() {};

    private final class_2591<?> type;
    protected class_1937 field_11863;
    protected final class_2338 field_11867;
    private class_2680 cachedState;
    /** Host side: set by markDirty. */
    public boolean dirty;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos;
        this.cachedState = state;
    }

    public class_2338 method_11016() { return field_11867; }

    public class_2680 method_11010() { return cachedState; }

    public class_1937 method_10997() { return field_11863; }

    public void method_5431() { dirty = true; }

    protected void method_11007(class_2487 nbt, class_7225.class_7874 lookup) {}

    protected void method_11014(class_2487 nbt, class_7225.class_7874 lookup) {}

    public class_2487 method_16887(class_7225.class_7874 lookup) { return new class_2487(); }

    public class_2596<class_2602> method_38235() { return null; }

    /** Host side. */
    public class_2591<?> getType() { return type; }

    void setCachedState(class_2680 state) { cachedState = state; }

    /** Host side: saves this block entity to NBT, as a chunk save does. */
    public class_2487 saveNbt() {
        class_2487 nbt = new class_2487();
        method_11007(nbt, LOOKUP);
        return nbt;
    }

    /** Host side: loads NBT into this block entity, as a chunk load or a client update does. */
    public void loadNbt(class_2487 nbt) { method_11014(nbt, LOOKUP); }
}
