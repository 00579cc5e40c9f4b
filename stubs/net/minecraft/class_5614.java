// Stand-in for the host (Minecraft): class_5614, BlockEntityRendererFactory, with class_5615 its Context.
package net.minecraft;

@FunctionalInterface
public interface class_5614<T extends class_2586> {
    class_827<T> create(class_5615 context);

    /** The context renderers are made with; empty here. */
    class class_5615 {
    }
}
