/*
 * Defines a thin square plate block that carries a FACING and a WATERLOGGED property and creates
 * an AnchorBlockEntity at each position, with no ticker registered for it. Its outline and
 * collision both come from one of six boxes chosen by FACING, and attachmentPoint works out from
 * that same box the world point where a rope meets the plate. An empty-handed use on the server
 * steps the entity's preferredVariant through VARIANT_COUNT values and copies it into every
 * connection, on this anchor and on each partner's back link. Replacing the block with a different
 * block removes the connections on both sides.
 */
package net.quadenor.ropeworks.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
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
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_9062;
import net.quadenor.ropeworks.block.entity.AnchorBlockEntity;

public class TinselAnchorBlock extends class_2237 implements class_3737 {
    /**
     * Built from the one-argument settings constructor and handed back unchanged by method_53969.
     */
    public static final MapCodec<TinselAnchorBlock> CODEC = method_54094(TinselAnchorBlock::new);

    @Override
    public MapCodec<TinselAnchorBlock> method_53969() {
        return CODEC;
    }

    public static final class_2753 FACING = class_2741.field_12525;
    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    /**
     * Variants run 0..7, and the use handler wraps them with floorMod, so stepping back from 0
     * lands on 7.
     */
    public static final int VARIANT_COUNT = 8;
    /**
     * Public and not final, so its current value is read each time attachmentPoint runs; it is
     * added to the half-block distance, so -0.10 puts the rope point 0.40 from the block center
     * instead of 0.5.
     */
    public static double OUTWARD_VISUAL_OFFSET = -0.10;

    /**
     * MIN_XZ..MAX_XZ is a centered 6/16-wide square (5/16..11/16). THICKNESS makes the plate 2/16
     * thick.
     */
    private static final double MIN_XZ = 5.0 / 16.0; // 0.3125
    private static final double MAX_XZ = 11.0 / 16.0; // 0.6875
    private static final double THICKNESS = 2.0 / 16.0; // plate thickness

    /**
     * Each box is the centered 6/16 square pressed flat against one block face; SOUTH_SHAPE spans
     * z 0 to 2/16, and its name is the FACING value that selects it in shapeFor.
     */
    private static final class_265 SOUTH_SHAPE =
        class_259.method_1081(MIN_XZ, MIN_XZ, 0.0, MAX_XZ, MAX_XZ, THICKNESS);
    private static final class_265 NORTH_SHAPE =
        class_259.method_1081(MIN_XZ, MIN_XZ, 1.0 - THICKNESS, MAX_XZ, MAX_XZ, 1.0);
    private static final class_265 EAST_SHAPE =
        class_259.method_1081(0.0, MIN_XZ, MIN_XZ, THICKNESS, MAX_XZ, MAX_XZ);
    private static final class_265 WEST_SHAPE =
        class_259.method_1081(1.0 - THICKNESS, MIN_XZ, MIN_XZ, 1.0, MAX_XZ, MAX_XZ);
    private static final class_265 UP_SHAPE =
        class_259.method_1081(MIN_XZ, 0.0, MIN_XZ, MAX_XZ, THICKNESS, MAX_XZ);
    private static final class_265 DOWN_SHAPE =
        class_259.method_1081(MIN_XZ, 1.0 - THICKNESS, MIN_XZ, MAX_XZ, 1.0, MAX_XZ);

    public TinselAnchorBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default state is FACING field_11043 with WATERLOGGED false, so an unplaced state
        // resolves to NORTH_SHAPE.
        method_9590(field_10647.method_11664().method_11657(FACING, class_2350.field_11043).method_11657(WATERLOGGED, false));
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new AnchorBlockEntity(pos, state);
    }

    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Returns null for every type, so no ticker runs from this block and
        // AnchorBlockEntity.serverTick is not called from here.
        return null;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Registers the two properties that the constructor, method_9605 and shapeFor read.
        builder.method_11667(FACING, WATERLOGGED);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // WATERLOGGED is set only when the fluid already at the context position is field_15910,
        // and FACING is copied straight from ctx.method_8038().
        boolean inWater = ctx.method_8045().method_8316(ctx.method_8037()).method_15772() == class_3612.field_15910;
        return this.method_9564()
            .method_11657(FACING, ctx.method_8038())
            .method_11657(WATERLOGGED, inWater);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 dir, class_2680 newState,
                                  class_1936 world, class_2338 pos, class_2338 fromPos) {
        // While waterlogged, every neighbor update schedules a fluid tick at this position, using
        // the delay the fluid itself reports through method_15789, before the default handling
        // runs.
        if (state.method_11654(WATERLOGGED)) {
            world.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }
        return super.method_9559(state, dir, newState, world, pos, fromPos);
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // The fluid is reported only when WATERLOGGED is set; otherwise the result comes from
        // super.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    // Empty-hand use cycles the variant of this anchor and of both ends of all its connections; sneaking cycles backwards
    @Override
    protected class_9062 method_55765(
        class_1799 stack,
        class_2680 state,
        class_1937 world,
        class_2338 pos,
        class_1657 player,
        class_1268 hand,
        class_3965 hit
    ) {
        // Any held item passes the use on; only an empty stack cycles variants.
        if (!stack.method_7960()) {
            return class_9062.field_47731;
        }
        // The client returns the same result at once, so variants change only on the server and
        // reach clients through the updates below.
        if (world.field_9236) {
            return class_9062.method_55644(true);
        }

        class_2586 be = world.method_8321(pos);
        if (be instanceof AnchorBlockEntity te) {
            boolean reverse = player.method_5715();
            int step = reverse ? -1 : +1;
            // floorMod keeps the result in 0..7 in both directions: sneaking from 0 gives
            // floorMod(-1, 8) = 7, and stepping forward from 7 gives 8 mod 8 = 0.
            int newVariant = Math.floorMod(te.preferredVariant + step, VARIANT_COUNT);

            // With VARIANT_COUNT above 1 this is always true; the flag is also set when any
            // connection held a different variant, and it gates the save, resend and sound below.
            boolean changedHere = newVariant != te.preferredVariant;
            te.preferredVariant = newVariant;

            for (AnchorBlockEntity.Connection c : te.getConnections()) {
                if (c.variant != newVariant) { c.variant = newVariant; changedHere = true; }

                // A link is stored on both anchors, so the partner's entry pointing back at pos is
                // updated too; only the first matching entry changes, and only when its variant
                // differs.
                class_2338 otherPos = c.other;
                class_2586 otherBe = world.method_8321(otherPos);
                if (otherBe instanceof AnchorBlockEntity other) {
                    boolean changedOther = false;
                    for (AnchorBlockEntity.Connection oc : other.getConnections()) {
                        if (oc.other.equals(pos) && oc.variant != newVariant) {
                            oc.variant = newVariant; changedOther = true; break;
                        }
                    }
                    // The partner is a separate entity, so it is dirtied, passed to method_14128
                    // on a server world and given its own method_8413 call with its unchanged
                    // state.
                    if (changedOther) {
                        other.method_5431();
                        if (world instanceof class_3218 sw) sw.method_14178().method_14128(otherPos);
                        class_2680 otherState = world.method_8320(otherPos);
                        world.method_8413(otherPos, otherState, otherState, 3);
                    }
                }
            }

            if (changedHere) {
                te.method_5431();
                if (world instanceof class_3218 sw) sw.method_14178().method_14128(pos);
                world.method_8413(pos, state, state, 3);
                // Volume 0.3, with pitch 0.85 when sneaking steps backwards and 1.1 when stepping
                // forwards.
                world.method_8396(null, pos, class_3417.field_15015.comp_349(), class_3419.field_15245, 0.3f, reverse ? 0.85f : 1.1f);
            }

            return class_9062.method_55644(true);
        }

        // Reached only when the entity at pos is missing or is not an AnchorBlockEntity.
        return class_9062.field_47731;
    }

    // ---------- Attachment ----------

    public static boolean isAnchor(class_2680 s) { return s.method_26204() instanceof TinselAnchorBlock; }
    /**
     * Returns fallback for any state that is not this block type or lacks FACING, so callers may
     * pass any state.
     */
    public static class_2350 getFacingOr(class_2680 s, class_2350 fallback) {
        return (isAnchor(s) && s.method_28498(FACING)) ? s.method_11654(FACING) : fallback;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Outline and collision use the same plate box.
        return shapeFor(state.method_11654(FACING));
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return shapeFor(state.method_11654(FACING));
    }

    private static class_265 shapeFor(class_2350 facing) {
        // Covers all six direction constants, so no default branch is needed.
        return switch (facing) {
            case field_11043 -> NORTH_SHAPE;
            case field_11035 -> SOUTH_SHAPE;
            case field_11039 -> WEST_SHAPE;
            case field_11034 -> EAST_SHAPE;
            case field_11033 -> DOWN_SHAPE;
            case field_11036 -> UP_SHAPE;
        };
    }

    // Drops all connections on both ends when the block is replaced by a different block
    @Override
    public void method_9536(class_2680 oldState, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // method_27852 compares the old state against the new block, so a property change on this
        // same block keeps the connections and only a different block clears them, before super
        // runs.
        if (!oldState.method_27852(newState.method_26204())) {
            class_2586 be = world.method_8321(pos);
            if (be instanceof AnchorBlockEntity anchor) {
                // removeAllConnectionsMirrored returns at once on a client world, so this cleanup
                // happens only on the server.
                anchor.removeAllConnectionsMirrored();
            }
        }
        super.method_9536(oldState, world, pos, newState, moved);
    }

    // ------- Rope attachment point, moved out from the block center along the facing axis -------
    public static class_243 attachmentPoint(class_2338 pos, class_2680 state) {
        // Tolerance for treating a box side as lying on a block face despite rounding in the
        // sixteenths.
        final double NEAR = 1e-4;
        class_265 shape = shapeFor(state.method_11654(FACING));
        // Each plate shape is a single box, so its bounds are exactly the plate.
        class_238 box = shape.method_1107(); // local 0..1 coords

        // Center of the shape box inside the block
        double cx = (box.field_1323 + box.field_1320) * 0.5;
        double cy = (box.field_1322 + box.field_1325) * 0.5;
        double cz = (box.field_1321 + box.field_1324) * 0.5;

        // Convert to world coordinates
        double wx = pos.method_10263() + cx;
        double wy = pos.method_10264() + cy;
        double wz = pos.method_10260() + cz;

        // Detect which face we're against and its outward sign along that axis
        int axis = -1;   // 0=x,1=y,2=z
        int sign = 0;    // -1 = face at plane ~0, +1 = face at plane ~1

        // The checks run low z, high z, low x, high x, low y, high y, and the first hit wins; each
        // plate touches exactly one face, for example SOUTH_SHAPE has minZ 0 and gives axis 2 with
        // sign -1.
        if (box.field_1321 <= NEAR)       { axis = 2; sign = -1; }
        else if (1.0 - box.field_1324 <= NEAR) { axis = 2; sign = +1; }
        else if (box.field_1323 <= NEAR)       { axis = 0; sign = -1; }
        else if (1.0 - box.field_1320 <= NEAR) { axis = 0; sign = +1; }
        else if (box.field_1322 <= NEAR)       { axis = 1; sign = -1; }
        else if (1.0 - box.field_1325 <= NEAR) { axis = 1; sign = +1; }

        class_243 center = class_243.method_24953(pos);
        // With the offset at -0.10, out is 0.40: for SOUTH_SHAPE at block z 10, the point's z is
        // 10.5 - 0.40 = 10.10, inside the plate that spans 10.0 to 10.125.
        double out = 0.5 + OUTWARD_VISUAL_OFFSET;

        return switch (axis) {
            // The other two coordinates come from the shape center, which is 0.5 within the block
            // because MIN_XZ..MAX_XZ is centered.
            case 0 -> new class_243(center.field_1352 + sign * out, wy, wz);
            case 1 -> new class_243(wx, center.field_1351 + sign * out, wz);
            case 2 -> new class_243(wx, wy, center.field_1350 + sign * out);
            // None of the six shapes reaches this branch, because each one touches a face.
            default -> center;
        };
    }
}
