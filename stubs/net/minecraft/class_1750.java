// Stand-in for the host (Minecraft): class_1750, ItemPlacementContext; its position is where the block goes.
package net.minecraft;

public class class_1750 extends class_1838 {
    public class_1750(class_1838 c) {
        super(c.method_8045(), c.method_8036(), c.method_20287(), c.method_8041(), c.method_8037(), c.method_8038());
    }

    @Override
    public class_2338 method_8037() { return super.method_8037().offset(method_8038()); }
}
