/*
 * Draws every line that a bunting anchor owns to another anchor: a thin textured string that sags
 * as a parabola, with a row of pennant flags hung along it. method_3569 checks both ends, gets
 * their attachment points and works out the sag depth and camera direction. emitSaggedStringRibbon
 * then draws the string in short segments, and a loop places evenly spaced flags between two end
 * insets. The curve helpers share one parabola formula, so flags sit exactly on the drawn string.
 * Texture choices come from the connection's variant and a positional hash, so they stay the same
 * from frame to frame, and only connections marked owner are drawn.
 */
package net.quadenor.ropeworks.client.render;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_761;
import net.minecraft.class_827;
import net.quadenor.ropeworks.Ropeworks;
import net.quadenor.ropeworks.block.BuntingAnchorBlock;
import net.quadenor.ropeworks.block.entity.AnchorBlockEntity;

/**
 * Holds no per-instance state; everything it draws is read from the block entity and the world on
 * each call.
 */
public class BuntingAnchorRenderer implements class_827<AnchorBlockEntity> {

    /**
     * Builds an identifier in the mod's own namespace from a resource path.
     */
    private static class_2960 id(String path) {
        return class_2960.method_60655(Ropeworks.MOD_ID, path);
    }

    /**
     * Seven texture sets; the first three hold nine textures and the last four hold ten. A
     * connection's variant picks the set, and pickPennantIndex takes its result modulo the chosen
     * set's length, so sets can differ in size without going out of bounds.
     */
    private static final class_2960[][] TEX_SETS = new class_2960[][] {
            { 
                    id("textures/block/medieval_pennant_00.png"),
                    id("textures/block/medieval_pennant_01.png"),
                    id("textures/block/medieval_pennant_02.png"),
                    id("textures/block/medieval_pennant_03.png"),
                    id("textures/block/medieval_pennant_04.png"),
                    id("textures/block/medieval_pennant_05.png"),
                    id("textures/block/medieval_pennant_06.png"),
                    id("textures/block/medieval_pennant_07.png"),
                    id("textures/block/medieval_pennant_08.png")
            },
            {
                    id("textures/block/triangle_red.png"),
                    id("textures/block/triangle_blue.png"),
                    id("textures/block/triangle_green.png"),
                    id("textures/block/triangle_yellow.png"),
                    id("textures/block/triangle_purple.png"),
                    id("textures/block/triangle_black.png"),
                    id("textures/block/triangle_white.png"),
                    id("textures/block/triangle_orange.png"),
                    id("textures/block/triangle_lightblue.png")
            },
            {
                    id("textures/block/variety_red.png"),
                    id("textures/block/variety_blue.png"),
                    id("textures/block/variety_green.png"),
                    id("textures/block/variety_yellow.png"),
                    id("textures/block/variety_purple.png"),
                    id("textures/block/variety_black.png"),
                    id("textures/block/variety_white.png"),
                    id("textures/block/variety_orange.png"),
                    id("textures/block/variety_lightblue.png")
            },
            {
                    id("textures/block/redgold_pennant_00.png"),
                    id("textures/block/redgold_pennant_01.png"),
                    id("textures/block/redgold_pennant_02.png"),
                    id("textures/block/redgold_pennant_03.png"),
                    id("textures/block/redgold_pennant_04.png"),
                    id("textures/block/redgold_pennant_05.png"),
                    id("textures/block/redgold_pennant_06.png"),
                    id("textures/block/redgold_pennant_07.png"),
                    id("textures/block/redgold_pennant_08.png"),
                    id("textures/block/redgold_pennant_09.png")
            },
            {
                    id("textures/block/bluedarkblue_pennant_00.png"),
                    id("textures/block/bluedarkblue_pennant_01.png"),
                    id("textures/block/bluedarkblue_pennant_02.png"),
                    id("textures/block/bluedarkblue_pennant_03.png"),
                    id("textures/block/bluedarkblue_pennant_04.png"),
                    id("textures/block/bluedarkblue_pennant_05.png"),
                    id("textures/block/bluedarkblue_pennant_06.png"),
                    id("textures/block/bluedarkblue_pennant_07.png"),
                    id("textures/block/bluedarkblue_pennant_08.png"),
                    id("textures/block/bluedarkblue_pennant_09.png")
            },
            {
                    id("textures/block/greenwhite_pennant_00.png"),
                    id("textures/block/greenwhite_pennant_01.png"),
                    id("textures/block/greenwhite_pennant_02.png"),
                    id("textures/block/greenwhite_pennant_03.png"),
                    id("textures/block/greenwhite_pennant_04.png"),
                    id("textures/block/greenwhite_pennant_05.png"),
                    id("textures/block/greenwhite_pennant_06.png"),
                    id("textures/block/greenwhite_pennant_07.png"),
                    id("textures/block/greenwhite_pennant_08.png"),
                    id("textures/block/greenwhite_pennant_09.png")
            },
            {
                    id("textures/block/blackred_pennant_00.png"),
                    id("textures/block/blackred_pennant_01.png"),
                    id("textures/block/blackred_pennant_02.png"),
                    id("textures/block/blackred_pennant_03.png"),
                    id("textures/block/blackred_pennant_04.png"),
                    id("textures/block/blackred_pennant_05.png"),
                    id("textures/block/blackred_pennant_06.png"),
                    id("textures/block/blackred_pennant_07.png"),
                    id("textures/block/blackred_pennant_08.png"),
                    id("textures/block/blackred_pennant_09.png")
            }
    };

    /**
     * One texture for the whole string; u runs from 0 to 1 over the full line, so it is stretched
     * once however long the line is.
     */
    private static final class_2960 TEX_STRING = id("textures/block/bunting_rope.png");

    private static int pickSetIndex(class_2338 posA, class_2338 posB, int sets) {
        long h = 1469598103934665603L;
        h ^= Math.min(posA.method_10063(), posB.method_10063());
        h *= 1099511628211L;
        h ^= Math.max(posA.method_10063(), posB.method_10063());
        h *= 1099511628211L;
        h ^= (h >>> 32);
        return (int) (Math.abs(h) % sets);
    }

    /**
     * Returns a stable index in [0, variants) for flag i of the line between posA and posB. Each
     * axis is sorted into min and max before hashing, so swapping A and B gives the same result
     * and both ends agree on the pattern. variants must be positive for the modulo.
     */
    private static int pickPennantIndex(class_2338 posA, class_2338 posB, int i, int variants) {
        long ax = posA.method_10263();
        long ay = posA.method_10264();
        long az = posA.method_10260();

        long bx = posB.method_10263();
        long by = posB.method_10264();
        long bz = posB.method_10260();

        // Per-axis sorting, for example A=(0,5,0) and B=(3,1,2), hashes (0,1,0) then (3,5,2).
        long minx = Math.min(ax, bx);
        long miny = Math.min(ay, by);
        long minz = Math.min(az, bz);

        long maxx = Math.max(ax, bx);
        long maxy = Math.max(ay, by);
        long maxz = Math.max(az, bz);

        // FNV-1a style mixing
        long h = 1469598103934665603L;
        h ^= minx; h *= 1099511628211L;
        h ^= miny; h *= 1099511628211L;
        h ^= minz; h *= 1099511628211L;
        h ^= maxx; h *= 1099511628211L;
        h ^= maxy; h *= 1099511628211L;
        h ^= maxz; h *= 1099511628211L;
        // Mixing in the flag index scaled by a large odd constant lets neighbouring flags on one
        // line get unrelated textures.
        h ^= i * 0x9E3779B97F4A7C15L;

        // Final avalanche (Murmur/splitmix-style finalization)
        h ^= (h >>> 33);
        h *= 0xFF51AFD7ED558CCDL;
        h ^= (h >>> 33);
        h *= 0xC4CEB9FE1A85EC53L;
        h ^= (h >>> 33);

        // Masking to the low 31 bits makes idx non-negative, so the modulo result is never
        // negative.
        int idx = (int) (h & 0x7FFFFFFFL);
        return idx % variants;
    }
    
    /**
     * Half the string's width, so the ribbon is 0.06 blocks wide in total.
     */
    private static final double STRING_HALF_WIDTH = 0.03;

    /**
     * Flag size in blocks: the width runs along the curve tangent and the height hangs straight
     * down.
     */
    private static final double FLAG_W = 0.55;
    private static final double FLAG_H = 0.80;

    /**
     * Flags keep END_INSET away from each end and are spaced about SPACING apart. For dist 5:
     * usable = 5 - 1.2 = 3.8, floor(3.8/0.75)+1 = 6 flags, which land 0.76 apart.
     */
    private static final double SPACING = 0.75;
    private static final double END_INSET = 0.60;

    // Sag tuning (parabola depth)
    private static final double SAG_PER_BLOCK = 0.035;
    /**
     * Sag depth grows with length at SAG_PER_BLOCK and stops at SAG_CAP. A 10-block line sags
     * 0.35; the cap is reached at about 15.7 blocks.
     */
    private static final double SAG_CAP = 0.55;

    // Subdivide string so it actually sags (smaller = smoother)
    private static final double SEGMENT_LEN = 0.25;

    // Push flags slightly "in front" of the string so no z-fighting
    private static final double FLAG_STANDOFF = 0.01;

    /**
     * The context is accepted but not kept.
     */
    public BuntingAnchorRenderer(class_5614.class_5615 ctx) {}

    // A line reaches far outside the owning block, so it is drawn even when that block is culled.
    @Override
    public boolean method_3563(AnchorBlockEntity be) {
        return true;
    }

    /**
     * For each owned connection this draws the string ribbon, then the flags, using coordinates
     * relative to this block's corner. Any failed check skips just that connection.
     */
    @Override
    public void method_3569(
            AnchorBlockEntity be,
            float tickDelta,
            class_4587 matrices,
            class_4597 consumers,
            int light,
            int overlay
    ) {
        class_1937 world = be.method_10997();
        // Without a world, neither the other end nor the lighting can be looked up.
        if (world == null) return;

        class_2338 basePos = be.method_11016();
        class_2680 baseState = be.method_11010();
        // attachmentPoint is only asked for states of the bunting anchor block, so other states
        // draw nothing.
        if (!(baseState.method_26204() instanceof BuntingAnchorBlock)) return;

        // The camera position is read once per call and used to orient both the ribbon and the
        // flag standoff.
        class_243 camera = class_310.method_1551().field_1773.method_19418().method_19326();

        // defensive copy of the connection list
        List<AnchorBlockEntity.Connection> connections = new ArrayList<>(be.getConnections());

        for (AnchorBlockEntity.Connection c : connections) {
            if (!c.owner) continue; // only render once per pair

            class_2338 otherPos = c.other;
            // Skips a connection whose other end has no anchor entity, for example when it has
            // been removed.
            if (!(world.method_8321(otherPos) instanceof AnchorBlockEntity)) continue;

            // per-line variant selects the texture set
            int setIndex = Math.floorMod(c.variant, TEX_SETS.length);
            // floorMod keeps negative variants in range; a variant of -1 selects set 6 rather than
            // throwing.
            class_2960[] set = TEX_SETS[setIndex];

            class_2680 bState = world.method_8320(otherPos);
            // The far end must also be a bunting anchor before its attachment point is asked for.
            if (!(bState.method_26204() instanceof BuntingAnchorBlock)) continue;

            // Both ends are in world coordinates; the line runs from aW to bW.
            class_243 aW = BuntingAnchorBlock.attachmentPoint(basePos, baseState);
            class_243 bW = BuntingAnchorBlock.attachmentPoint(otherPos, bState);

            class_243 abW = bW.method_1020(aW);
            double dist = abW.method_1033();
            // Near-zero lengths are skipped because t = along / dist below, and normalizing the
            // direction vectors, would divide by about zero.
            if (dist < 1.0E-3) continue;

            // Local-to-block positions
            class_243 aL = aW.method_1023(basePos.method_10263(), basePos.method_10264(), basePos.method_10260());
            // Both ends are shifted by this block's origin, even bL, so all geometry shares one
            // frame with the matrix stack.
            class_243 bL = bW.method_1023(basePos.method_10263(), basePos.method_10264(), basePos.method_10260());

            // ---- Sag tuning ----
            double sagDepth = Math.min(SAG_CAP, dist * SAG_PER_BLOCK);

            // ---- Camera-facing "width direction" for string ribbon ----
            class_243 midW = aW.method_1019(bW).method_1021(0.5);
            // The view direction is taken at the middle of the line and shared by all string
            // segments.
            class_243 toCam = camera.method_1020(midW);
            // The fallback avoids normalizing a zero vector when the camera sits exactly on the
            // midpoint.
            if (toCam.method_1027() < 1e-9) toCam = new class_243(0, 0, 1);
            toCam = toCam.method_1029();

            // ---- String ribbon (subdivided + sagged) ----
            class_4588 vcString = consumers.getBuffer(
                    class_1921.method_23578(TEX_STRING)
            );

            // World points are passed for lighting and curve tangents; local points are passed for
            // the vertices.
            emitSaggedStringRibbon(
                    world,
                    matrices,
                    vcString,
                    aW, bW,
                    aL, bL,
                    basePos,
                    toCam,
                    dist,
                    sagDepth,
                    overlay
            );

            // ---- Flags (follow curve) ----
            double usable = Math.max(0.0, dist - 2.0 * END_INSET);
            // At least one flag is drawn. When dist < 1.2, usable is 0 and the single flag goes to
            // the middle.
            int flags = Math.max(1, (int) Math.floor(usable / SPACING) + 1);

            for (int i = 0; i < flags; i++) {
                // With one flag it sits at the centre; otherwise flag 0 is at END_INSET and the
                // last is at dist - END_INSET.
                double along = (flags == 1)
                        ? dist * 0.5
                        : END_INSET + usable * (i / (double) (flags - 1));

                // t is the fraction of the straight span, in [0, 1], that the curve helpers
                // expect.
                double t = along / dist;

                // world pos along sagged curve
                class_243 posW = curvePointWorld(aW, abW, t, sagDepth);

                // local pos (what the matrix stack gets)
                class_243 posL = posW.method_1023(basePos.method_10263(), basePos.method_10264(), basePos.method_10260());

                // tangent from derivative (direction along actual rendered curve)
                class_243 tanW = curveTangentWorld(abW, t, sagDepth).method_1029();

                // Uses the same ordered pair of positions on every frame, so each flag keeps its
                // texture.
                int texIndex = pickPennantIndex(basePos, otherPos, i, set.length);
                class_2960 tex = set[texIndex];

                // A buffer is fetched for each flag because each one may use a different texture.
                class_4588 vc = consumers.getBuffer(class_1921.method_23578(tex));

                // Lighting is sampled at the block containing the flag's own point, not taken from
                // the light argument, so flags far from the anchor are lit by where they hang.
                int light0 = class_761.method_23794(
                        world,
                        class_2338.method_49638(posW) 
                );

                // billboard flag around curve tangent
                class_243 toCamFlag = camera.method_1020(posW);
                // Same fallback as for the string, for a camera exactly at the flag's point.
                if (toCamFlag.method_1027() < 1e-9) toCamFlag = new class_243(0, 0, 1);
                toCamFlag = toCamFlag.method_1029();

                // tiny standoff toward the camera to reduce z-fighting with the string ribbon
                posL = posL.method_1019(toCamFlag.method_1021(FLAG_STANDOFF));

                // The flag's plane is set by the tangent and straight down; the camera vector only
                // shifts its position.
                emitFlag(matrices, vc, posL, tanW, light0, overlay);
            }
        }
    }

    // ---------------- Curve math helpers ----------------

    // parabola offset: max sag at middle
    private static double sagOffset(double t, double sagDepth) {
        // 4t(1-t) is 0 at both ends and 1 at t = 0.5, so the middle drops by sagDepth. At t = 0.25
        // the drop is 0.75 × sagDepth.
        return -sagDepth * (4.0 * t * (1.0 - t)); // local Y offset
    }

    // derivative dy/dt for tangent
    private static double sagOffsetDeriv(double t, double sagDepth) {
        // Derivative of sagOffset: -4·sagDepth at t = 0 (heading down), 0 at the middle and
        // +4·sagDepth at t = 1.
        return -sagDepth * (4.0 * (1.0 - 2.0 * t));
    }

    // sagged point in WORLD space
    private static class_243 curvePointWorld(class_243 aW, class_243 abW, double t, double sagDepth) {
        // Moves along the straight span, then drops vertically, so the sag is always along world Y
        // whatever the line's direction.
        class_243 p = aW.method_1019(abW.method_1021(t));
        double y = sagOffset(t, sagDepth);
        return p.method_1031(0.0, y, 0.0);
    }

    // sagged point in LOCAL space (relative to the block origin)
    private static class_243 curvePointLocal(class_243 aL, class_243 abL, double t, double sagDepth) {
        // Same formula as the world version, so local and world curves differ only by the block
        // offset.
        class_243 p = aL.method_1019(abL.method_1021(t));
        double y = sagOffset(t, sagDepth);
        return p.method_1031(0.0, y, 0.0);
    }

    // tangent in WORLD space
    private static class_243 curveTangentWorld(class_243 abW, double t, double sagDepth) {
        // The d/dt of curvePointWorld is the span plus the vertical derivative. It is left
        // unnormalized, and callers normalize it.
        return abW.method_1031(0.0, sagOffsetDeriv(t, sagDepth), 0.0);
    }

    // ---------------- Geometry emitters ----------------

    private static void emitSaggedStringRibbon(
            class_1937 world,
            class_4587 ms,
            class_4588 vc,
            class_243 aW, class_243 bW,
            class_243 aL, class_243 bL,
            class_2338 basePos,
            class_243 toCam,     // camera direction at center (used as baseline)
            double dist,
            double sagDepth,
            int overlay
    ) {
        // abL equals abW, since both ends were shifted by the same offset.
        class_243 abL = bL.method_1020(aL);
        class_243 abW = bW.method_1020(aW);

        // One segment per SEGMENT_LEN, rounded up: a 3-block line gets 12. The minimum of 2 keeps
        // a vertex at the middle so short lines still sag.
        int segments = Math.max(2, (int) Math.ceil(dist / SEGMENT_LEN));

        // width direction is computed PER SEGMENT (based on local tangent)
        for (int i = 0; i < segments; i++) {
            double t0 = i / (double) segments;
            double t1 = (i + 1) / (double) segments;

            // Local points (for geometry)
            class_243 p0L = curvePointLocal(aL, abL, t0, sagDepth);
            class_243 p1L = curvePointLocal(aL, abL, t1, sagDepth);

            // World tangents (for width direction)
            class_243 tan0W = curveTangentWorld(abW, t0, sagDepth).method_1029();
            class_243 tan1W = curveTangentWorld(abW, t1, sagDepth).method_1029();

            // Side direction candidates
            class_243 side0 = tan0W.method_1036(toCam);
            // The cross product is zero when the view runs along the string; a fixed x axis then
            // stands in so normalizing is still defined.
            if (side0.method_1027() < 1e-9) side0 = new class_243(1, 0, 0);
            // The side vector is perpendicular to both the tangent and the view direction, which
            // turns the ribbon toward the camera, and it is scaled to the half width.
            side0 = side0.method_1029().method_1021(STRING_HALF_WIDTH);

            // The side vector at t1 matches the next segment's side vector at the same t, so
            // neighbouring quads share edges with no gaps.
            class_243 side1 = tan1W.method_1036(toCam);
            if (side1.method_1027() < 1e-9) side1 = new class_243(1, 0, 0);
            side1 = side1.method_1029().method_1021(STRING_HALF_WIDTH);

            // World positions (for lightmap sampling)
            class_243 p0W = curvePointWorld(aW, abW, t0, sagDepth);
            class_243 p1W = curvePointWorld(aW, abW, t1, sagDepth);

            // Each end samples its own light, so brightness blends along a segment that crosses
            // blocks.
            int light0 = class_761.method_23794(world, class_2338.method_49638(p0W));
            int light1 = class_761.method_23794(world, class_2338.method_49638(p1W));

            // u is the curve parameter itself, which maps the string texture once over the whole
            // line.
            float u0 = (float) t0;
            float u1 = (float) t1;

            emitStringSegmentQuad(
                    ms, vc,
                    p0L, p1L,
                    side0, side1,
                    u0, u1,
                    light0, light1,
                    overlay
            );
        }
    }

    /**
     * Writes four vertices in order right0, right1, left1, left0: v is 0 on the right edge and 1
     * on the left, with white colour and an upward normal.
     */
    private static void emitStringSegmentQuad(
            class_4587 ms,
            class_4588 vc,
            class_243 p0L, class_243 p1L,
            class_243 side0, class_243 side1,
            float u0, float u1,
            int light0, int light1,
            int overlay
    ) {
        // single quad; the no-cull layer handles the back face
        class_243 p0Right = p0L.method_1019(side0);
        class_243 p0Left = p0L.method_1020(side0);

        class_243 p1Right = p1L.method_1019(side1);
        class_243 p1Left = p1L.method_1020(side1);

        // Every vertex is transformed by the current top of the matrix stack.
        class_4587.class_4665 e = ms.method_23760();

        vc.method_56824(e, (float) p0Right.field_1352, (float) p0Right.field_1351, (float) p0Right.field_1350)
                .method_1336(255, 255, 255, 255).method_22913(u0, 0.0f).method_22922(overlay).method_60803(light0).method_22914(0.0f, 1.0f, 0.0f);
        vc.method_56824(e, (float) p1Right.field_1352, (float) p1Right.field_1351, (float) p1Right.field_1350)
                .method_1336(255, 255, 255, 255).method_22913(u1, 0.0f).method_22922(overlay).method_60803(light1).method_22914(0.0f, 1.0f, 0.0f);
        vc.method_56824(e, (float) p1Left.field_1352, (float) p1Left.field_1351, (float) p1Left.field_1350)
                .method_1336(255, 255, 255, 255).method_22913(u1, 1.0f).method_22922(overlay).method_60803(light1).method_22914(0.0f, 1.0f, 0.0f);
        vc.method_56824(e, (float) p0Left.field_1352, (float) p0Left.field_1351, (float) p0Left.field_1350)
                .method_1336(255, 255, 255, 255).method_22913(u0, 1.0f).method_22922(overlay).method_60803(light0).method_22914(0.0f, 1.0f, 0.0f);
    }

    /**
     * Centres the flag's top edge on posL along the tangent and hangs it FLAG_H straight down. On
     * a sloping part of the curve the top edge tilts while the sides stay vertical, so the flag
     * becomes a parallelogram.
     */
    private static void emitFlag(
            class_4587 ms,
            class_4588 vc,
            class_243 posL,
            class_243 tangentW,
            int light,
            int overlay
    ) {
        // Normalizing here makes the flag width independent of the length of the tangent passed
        // in.
        class_243 t = tangentW.method_1029();
        class_243 down = new class_243(0, -1, 0);

        // Half of FLAG_W, so each top corner sits 0.275 from the centre along the tangent.
        class_243 half = t.method_1021(FLAG_W * 0.5);

        class_243 topL = posL.method_1020(half);
        class_243 topR = posL.method_1019(half);

        // Bottom corners are straight below the top corners, whatever the tangent.
        class_243 botL = topL.method_1019(down.method_1021(FLAG_H));
        class_243 botR = topR.method_1019(down.method_1021(FLAG_H));

        // Corners go top-left, top-right, bottom-right, bottom-left, with the whole texture mapped
        // from 0 to 1.
        emitQuad(ms, vc, topL, topR, botR, botL, 0f, 1f, 0f, 1f, light, overlay);
    }

    /**
     * Writes one quad with a single light value for all four corners, full white colour and an
     * upward normal; uv ranges are given by the caller.
     */
    private static void emitQuad(
            class_4587 ms,
            class_4588 vc,
            class_243 tl, class_243 tr, class_243 br, class_243 bl,
            float u0, float u1, float v0, float v1,
            int light,
            int overlay
    ) {
        class_4587.class_4665 e = ms.method_23760();

        vc.method_56824(e, (float) tl.field_1352, (float) tl.field_1351, (float) tl.field_1350)
                .method_1336(255, 255, 255, 255).method_22913(u0, v0).method_22922(overlay).method_60803(light).method_22914(0f, 1f, 0f);
        vc.method_56824(e, (float) tr.field_1352, (float) tr.field_1351, (float) tr.field_1350)
                .method_1336(255, 255, 255, 255).method_22913(u1, v0).method_22922(overlay).method_60803(light).method_22914(0f, 1f, 0f);
        vc.method_56824(e, (float) br.field_1352, (float) br.field_1351, (float) br.field_1350)
                .method_1336(255, 255, 255, 255).method_22913(u1, v1).method_22922(overlay).method_60803(light).method_22914(0f, 1f, 0f);
        vc.method_56824(e, (float) bl.field_1352, (float) bl.field_1351, (float) bl.field_1350)
                .method_1336(255, 255, 255, 255).method_22913(u0, v1).method_22922(overlay).method_60803(light).method_22914(0f, 1f, 0f);
    }
}
