// Stand-in for the host (Minecraft): class_827, BlockEntityRenderer.
package net.minecraft;

public interface class_827<T extends class_2586> {
    void method_3569(T entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay);

    /** method_3563 rendersOutsideBoundingBox: true keeps the renderer drawing while its block is culled. */
    default boolean method_3563(T blockEntity) { return false; }
}
