// Stand-in for the host (Minecraft): class_1937, World: block states, block entities, fluid ticks and sounds.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class class_1937 implements class_1936, class_1922 {
    public final boolean field_9236;
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    /** Host side: block light by position (0 where unset); what was scheduled and played, in order. */
    public final Map<class_2338, Integer> blockLight = new HashMap<>();
    public final List<FluidTick> fluidTicks = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();

    public record FluidTick(class_2338 pos, class_3611 fluid, int delay) {}

    public record Sound(class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {}

    protected class_1937(boolean isClient) { this.field_9236 = isClient; }

    public class_2680 method_8320(class_2338 pos) { return states.getOrDefault(pos, class_2246.AIR.method_9564()); }

    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }

    public class_3610 method_8316(class_2338 pos) {
        class_2680 state = method_8320(pos);
        return state.method_26204().method_9545(state);
    }

    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {}

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(new Sound(pos, sound, category, volume, pitch));
    }

    @Override
    public void method_39281(class_2338 pos, class_3611 fluid, int delay) { fluidTicks.add(new FluidTick(pos, fluid, delay)); }

    /**
     * Host side: sets a block state the way the game does. On a server the old block's
     * onStateReplaced runs; a new block with a block entity gets one (kept, with the new state,
     * while the block stays the same); then the six neighbours get getStateForNeighborUpdate.
     */
    public boolean setBlockState(class_2338 pos, class_2680 state) {
        class_2680 old = method_8320(pos);
        if (old.equals(state)) return false;
        states.put(pos, state);
        if (!field_9236) old.method_26204().method_9536(old, this, pos, state, false);
        else if (!old.method_27852(state.method_26204())) removeBlockEntity(pos);
        if (state.method_26204() instanceof class_2237 provider) {
            class_2586 be = blockEntities.get(pos);
            if (be == null) {
                be = provider.method_10123(pos, state);
                be.field_11863 = this;
                blockEntities.put(pos, be);
            }
            be.setCachedState(state);
        }
        for (class_2350 direction : class_2350.values()) {
            class_2338 neighborPos = pos.offset(direction);
            class_2680 neighbor = method_8320(neighborPos);
            class_2680 updated = neighbor.method_26204().method_9559(neighbor, direction.opposite(), state, this, neighborPos, pos);
            if (!updated.equals(neighbor)) setBlockState(neighborPos, updated);
        }
        return true;
    }

    /** Host side: drops the block entity at a position. */
    public void removeBlockEntity(class_2338 pos) {
        class_2586 be = blockEntities.remove(pos);
        if (be != null) be.field_11863 = null;
    }
}
