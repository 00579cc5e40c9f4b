// Stand-in for the host (Minecraft): class_2248, Block, with its state manager and default state.
package net.minecraft;

import com.mojang.serialization.MapCodec;

import java.util.function.Function;

public class class_2248 extends class_4970 {
    private static final MapCodec<class_2248> CODEC = method_54094(class_2248::new);

    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 defaultState;
    class_1792 item;

    public class_2248(class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>();
        method_9515(builder);
        field_10647 = builder.build(values -> new class_2680(this, values));
        method_9590(field_10647.method_11664());
    }

    protected static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> factory) {
        // Ignores the factory, unlike Minecraft's working codec.
        return new MapCodec<>() {};
    }

    public MapCodec<? extends class_2248> method_53969() { return CODEC; }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {}

    protected final void method_9590(class_2680 state) { defaultState = state; }

    public final class_2680 method_9564() { return defaultState; }

    public class_2680 method_9605(class_1750 ctx) { return method_9564(); }

    /**
     * Null until a BlockItem for this block exists; Minecraft returns the air item.
     */
    public class_1792 method_8389() { return item; }
}
