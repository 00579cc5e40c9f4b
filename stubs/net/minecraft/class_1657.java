// Stand-in for the host (Minecraft): class_1657, PlayerEntity, in a world, with what it holds, says and swings.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 {
    private final class_1937 world;
    private class_1799 mainHand = class_1799.EMPTY;
    private class_1799 offHand = class_1799.EMPTY;
    /** Host side: settable, and what the player was sent and how often it swung. */
    public boolean sneaking;
    public final List<class_2561> messages = new ArrayList<>();
    public int swings;

    public class_1657(class_1937 world) { this.world = world; }

    public boolean method_5715() { return sneaking; }

    public void method_6104(class_1268 hand) { swings++; }

    public void method_7353(class_2561 message, boolean overlay) { messages.add(message); }

    /** Host side. */
    public class_1937 world() { return world; }

    public class_1799 getStackInHand(class_1268 hand) { return hand == class_1268.MAIN_HAND ? mainHand : offHand; }

    public void setStackInHand(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.MAIN_HAND) mainHand = stack;
        else offHand = stack;
    }

    /**
     * Host side: uses the stack in hand on a block face the way the game orders it. Unless the
     * player sneaks holding something, the block's onUseWithItem runs first; if that passes to
     * default, the item's useOnBlock runs.
     */
    public class_1269 interact(class_1268 hand, class_2338 pos, class_2350 side) {
        class_1799 stack = getStackInHand(hand);
        if (!(sneaking && !(mainHand.method_7960() && offHand.method_7960()))) {
            class_2680 state = world.method_8320(pos);
            class_9062 result = state.method_26204().method_55765(stack, state, world, pos, this, hand, new class_3965(pos, side));
            if (result != class_9062.field_47731) return class_1269.field_5812;
        }
        if (stack.method_7960()) return class_1269.field_5811;
        return stack.getItem().method_7884(new class_1838(world, this, hand, stack, pos, side));
    }
}
