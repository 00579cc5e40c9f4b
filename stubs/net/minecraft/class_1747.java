// Stand-in for the host (Minecraft): class_1747, BlockItem, which places its block.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1793 settings) {
        super(settings);
        this.block = block;
        block.item = this;
    }

    /** Places the block at the clicked position moved one step toward the clicked face. */
    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1750 placement = new class_1750(context);
        class_2680 state = block.method_9605(placement);
        if (state == null) return class_1269.field_5811;
        placement.method_8045().setBlockState(placement.method_8037(), state);
        return class_1269.field_5812;
    }

    /** Host side: "block.<namespace>.<path>" from the block's registry id. */
    @Override
    public String getTranslationKey() {
        class_2960 id = class_7923.field_41175.getId(block);
        return "block." + id.namespace() + "." + id.path();
    }
}
