/*
 * A rope anchor block that is a thin plate against one side of its cell, oriented by FACING, able
 * to be waterlogged, and backed by an AnchorBlockEntity. Placement sets FACING and WATERLOGGED,
 * and shapeFor maps FACING to one of six static plates. Those plates are used for both shape
 * queries and by attachmentPoint, which derives the rope endpoint from the plate's bounding box
 * and the shared OUTWARD_VISUAL_OFFSET. Replacing the block with a different block clears the
 * entity's connections through removeAllConnectionsMirrored before super runs.
 */
package net.quadenor.ropeworks.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.quadenor.ropeworks.block.entity.AnchorBlockEntity;

public class RopeAnchorBlock extends class_2237 implements class_3737 {
        /**
         * Created from the settings constructor and returned by method_53969, so it has to match
         * that constructor.
         */
        public static final MapCodec<RopeAnchorBlock> CODEC = method_54094(RopeAnchorBlock::new);

        @Override
        public MapCodec<RopeAnchorBlock> method_53969() {
                return CODEC;
        }

        public static final class_2753 FACING = class_2741.field_12525;
        public static final class_2746 WATERLOGGED = class_2741.field_12508;

        // Thin 0.125-thick plates centred on the face they are mounted on.
        private static final double MIN_XZ = 0.3125; // center slab span (0.6875-0.3125)
        private static final double MAX_XZ = 0.6875;
        private static final double THICKNESS = 0.125;

        /**
         * Each plate covers 0.3125..0.6875 on its two in-plane axes and either 0..0.125 or
         * 0.875..1 on the third; for example, SOUTH_SHAPE occupies z 0..0.125, against the low-z
         * side.
         */
        private static final class_265 SOUTH_SHAPE = class_259.method_1081(MIN_XZ, MIN_XZ, 0.0, MAX_XZ, MAX_XZ, THICKNESS);
        private static final class_265 NORTH_SHAPE = class_259.method_1081(MIN_XZ, MIN_XZ, 1.0 - THICKNESS, MAX_XZ, MAX_XZ, 1.0);
        private static final class_265 EAST_SHAPE  = class_259.method_1081(0.0, MIN_XZ, MIN_XZ, THICKNESS, MAX_XZ, MAX_XZ);
        private static final class_265 WEST_SHAPE  = class_259.method_1081(1.0 - THICKNESS, MIN_XZ, MIN_XZ, 1.0, MAX_XZ, MAX_XZ);
        private static final class_265 UP_SHAPE    = class_259.method_1081(MIN_XZ, 0.0, MIN_XZ, MAX_XZ, THICKNESS, MAX_XZ);
        private static final class_265 DOWN_SHAPE  = class_259.method_1081(MIN_XZ, 1.0 - THICKNESS, MIN_XZ, MAX_XZ, 1.0, MAX_XZ);

        // Shifts the rope endpoint along the facing axis relative to the block face.
        public static double OUTWARD_VISUAL_OFFSET = -0.100;

    /**
     * The default state is FACING class_2350.field_11043 with WATERLOGGED false, and placement
     * overwrites both.
     */
    public RopeAnchorBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664()
                        .method_11657(FACING, class_2350.field_11043)
                        .method_11657(WATERLOGGED, false));
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // A new AnchorBlockEntity is made for every position this block occupies.
        return new AnchorBlockEntity(pos, state);
                }

                @Override
                public <T extends class_2586> class_5558<T> method_31645(
                    class_1937 world, class_2680 state, class_2591<T> type
                ) {
        return null; // No ticker
                }
                @Override
        protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // FACING and WATERLOGGED must be declared here for the method_11657 calls in the
        // constructor and placement to be valid.
        builder.method_11667(FACING, WATERLOGGED);
                }

                @Override
        public class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }

                @Override
    public class_2680 method_9605(class_1750 ctx) {
                        // Only a fluid type equal to class_3612.field_15910 at the target position
                        // marks the new block as waterlogged.
                        boolean inWater = ctx.method_8045().method_8316(ctx.method_8037()).method_15772() == class_3612.field_15910;
        return this.method_9564()
                        .method_11657(FACING, ctx.method_8038())
                        .method_11657(WATERLOGGED, inWater);
                }

                @Override
                @Deprecated
                public class_2680 method_9559(class_2680 state, class_2350 dir, class_2680 newState,
                                class_1936 world, class_2338 pos, class_2338 fromPos) {
        // When WATERLOGGED is set, every neighbour update calls world.method_39281 at pos with
        // field_15910 and its method_15789(world) value, then falls through to super.
        if (state.method_11654(WATERLOGGED)) world.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        return super.method_9559(state, dir, newState, world, pos, fromPos);
                }

                @Override
                @Deprecated
                public class_3610 method_9545(class_2680 state) {
        // Waterlogged states report field_15910's method_15729(false); other states use super's
        // fluid state.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }
    /**
     * Matches this class and its subclasses by instanceof only; BuntingAnchorBlock states give
     * false.
     */
    public static boolean isAnchor(class_2680 s) { return s.method_26204() instanceof RopeAnchorBlock; }
    public static class_2350 getFacingOr(class_2680 s, class_2350 fallback) {
        // Falls back when the state is another block or lacks FACING, so any state may be passed.
        return isAnchor(s) && s.method_28498(FACING) ? s.method_11654(FACING) : fallback;
    }

    @Deprecated
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return shapeFor(state.method_11654(FACING));
                }

                @Deprecated
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return shapeFor(state.method_11654(FACING));
                }

        /**
         * The switch is exhaustive over the six directions; for example, field_11035 gives
         * SOUTH_SHAPE at z 0..0.125.
         */
        private static class_265 shapeFor(class_2350 f) {
        return switch (f) {
                        case field_11043 -> NORTH_SHAPE;
                        case field_11035 -> SOUTH_SHAPE;
                        case field_11039 -> WEST_SHAPE;
                        case field_11034 -> EAST_SHAPE;
                        case field_11033 -> DOWN_SHAPE;
                        case field_11036 -> UP_SHAPE;
        };
                }
                @Override
                @Deprecated
                 public void method_9536(class_2680 oldState, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
                   // Only a change to a different block clears connections; rotating or
                   // waterlogging keeps them, and the clearing happens before super handles the
                   // replacement.
                   if (!oldState.method_27852(newState.method_26204())) {
                         var be = world.method_8321(pos);
                         if (be instanceof AnchorBlockEntity anchor) {
                           anchor.removeAllConnectionsMirrored();
                         }
                       }
                     super.method_9536(oldState, world, pos, newState, moved);
                    }
                    // Point where a rope attaches: the element's center, shifted along the facing axis.
                    public static class_243 attachmentPoint(class_2338 pos, class_2680 state) {
                        // The state must be of this block and carry FACING, since FACING is read
                        // without the guard that BuntingAnchorBlock applies.
                        class_265 shape = shapeFor(state.method_11654(FACING));

                        class_238 b = shape.method_1107();

                        // Center of the element (e.g., a slab face)
                        double cx = (b.field_1323 + b.field_1320) * 0.5;
                        double cy = (b.field_1322 + b.field_1325) * 0.5;
                        double cz = (b.field_1321 + b.field_1324) * 0.5;
                        double wx = pos.method_10263() + cx;
                        double wy = pos.method_10264() + cy;
                        // For FACING field_11035 the box is z 0..0.125, so cz = 0.0625 and cx = cy
                        // = 0.5; the axis chosen below overwrites one of these coordinates.
                        double wz = pos.method_10260() + cz;

                        // Move the attach point along the facing axis; 0.5 (flush) adjusted by OUTWARD_VISUAL_OFFSET
                        final double NEAR = 1.0e-4;
                        int axis = -1;    // 0=X, 1=Y, 2=Z
                        int sign = 0;     // -1 or +1 along that axis

                        // Every plate from shapeFor touches exactly one cell side, so one branch
                        // matches and the default case stays unused for them; NEAR tolerates
                        // rounding.
                        if (b.field_1321 <= NEAR)           { axis = 2; sign = -1; } // North
                        else if (1.0 - b.field_1324 <= NEAR){ axis = 2; sign = +1; } // South
                        else if (b.field_1323 <= NEAR)      { axis = 0; sign = -1; } // West
                        else if (1.0 - b.field_1320 <= NEAR){ axis = 0; sign = +1; } // East
                        else if (b.field_1322 <= NEAR)      { axis = 1; sign = -1; } // Down
                        else if (1.0 - b.field_1325 <= NEAR){ axis = 1; sign = +1; } // Up

                        class_243 center = class_243.method_24953(pos);
                        // out is 0.5 - 0.1 = 0.4, so the point sits 0.1 in from the side the plate
                        // touches; any change to the static offset affects all later calls.
                        double out = 0.5 + OUTWARD_VISUAL_OFFSET; // 0.5 = flush to the face
                        // Worked example: pos (10,64,20) facing field_11035 has minZ 0, giving
                        // axis 2 and sign -1, so the result is (10.5, 64.5, 20 + 0.5 - 0.4) =
                        // (10.5, 64.5, 20.1), inside the plate's z range of 20..20.125.
                        return switch (axis) {
                            case 0 -> new class_243(center.field_1352 + sign * out, wy, wz);
                            case 1 -> new class_243(wx, center.field_1351 + sign * out, wz);
                            case 2 -> new class_243(wx, wy, center.field_1350 + sign * out);
                            default -> center; // fallback
                        };
                    }

}
