/*
 * Draws every span owned by an anchor block entity as a textured ribbon that turns toward the
 * camera. For each owned connection, the render method checks both end blocks and picks a Style by
 * a fixed priority from the two block states. It then samples a sagging cubic Bézier between the
 * two attachment points, computes a sideways offset for each vertex, and emits one quad per curve
 * segment. Along each quad, U advances with segment length; across it, V is limited to the texture
 * band of that style. Points stay in world space for lighting, length and facing, and a
 * block-local copy is used for the emitted vertices.
 */
package net.quadenor.ropeworks.client.render;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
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
import net.quadenor.ropeworks.block.RopeAnchorBlock;
import net.quadenor.ropeworks.block.TinselAnchorBlock;
import net.quadenor.ropeworks.block.entity.AnchorBlockEntity;
import net.quadenor.ropeworks.registry.ModBlocks;
import net.quadenor.ropeworks.rope.SagProfile;

public class AnchorRenderer implements class_827<AnchorBlockEntity> {
    /**
     * Nothing is kept from the context and every other field is static, so all per-span values are
     * worked out inside each render call.
     */
    public AnchorRenderer(class_5614.class_5615 ctx) {}

    // A span reaches far outside the owning block, so it is drawn even when that block is culled.
    @Override public boolean method_3563(AnchorBlockEntity be) { return true; }

    // ---- Textures
    private static class_2960 id(String p) { return class_2960.method_60655(Ropeworks.MOD_ID, p); }

    /**
     * ROPE, ROPE_MEDIUM and ROPE_THICK all use this texture in visualsFor and differ only in
     * width.
     */
    private static final class_2960 TEX_ROPE          = id("textures/block/rope.png");
    private static final class_2960 TEX_ROPE_DOUBLE   = id("textures/block/rope_double.png");
    private static final class_2960 TEX_CABLE         = id("textures/block/adamantium_alloy.png");
    private static final class_2960 TEX_CHAIN_THIN    = id("textures/block/chain_thin.png");
    private static final class_2960 TEX_CHAIN_MEDIUM  = id("textures/block/chain_medium.png");
    private static final class_2960 TEX_CHAIN_THICK   = id("textures/block/chain_thick.png");
    /**
     * The render method picks an entry with Math.floorMod of the connection's variant, so this
     * order decides which colour a stored variant shows. For example, variant 9 with eight entries
     * selects index 1, the red texture.
     */
    private static final class_2960[] TEX_TINSEL_VARIANTS = {
            id("textures/block/tinsel_white.png"),
            id("textures/block/tinsel_red.png"),
            id("textures/block/tinsel_orange.png"),
            id("textures/block/tinsel_yellow.png"),
            id("textures/block/tinsel_green.png"),
            id("textures/block/tinsel_blue.png"),
            id("textures/block/tinsel_purple.png"),
            id("textures/block/tinsel_black.png")
    };

    // ---- Widths (metres)
    public static final float WIDTH_ROPE          = 0.060f;
    /**
     * Each width is the full ribbon width. computeVertexLaterals offsets each edge by half of it,
     * so 0.160 puts the edges 0.080 either side of the curve.
     */
    public static final float WIDTH_ROPE_MEDIUM   = 0.160f;
    public static final float WIDTH_ROPE_THICK    = 0.280f;
    public static final float WIDTH_ROPE_DOUBLE   = 0.280f;

    public static final float WIDTH_CHAIN_THIN    = 0.050f;
    public static final float WIDTH_CHAIN_MEDIUM  = 0.160f;
    public static final float WIDTH_CHAIN_THICK   = 0.280f;

    public static final float WIDTH_TINSEL = 0.220f;

    // --- UV tuning (U units per block of length) ---
    private static final float U_PER_BLOCK_ROPE        = 1.0f;

    /**
     * U grows by segment length times this factor, so a larger value repeats the texture more
     * often. For example, 5.00 gives five U units over one block of thin chain.
     */
    private static final float U_PER_BLOCK_CHAIN_THIN  = 5.00f;

    private static final float U_PER_BLOCK_CHAIN_MEDIUM= 3.20f;

    private static final float U_PER_BLOCK_CHAIN_THICK = 1.50f;

    private static final float U_PER_BLOCK_TINSEL      = 3.20f;
    
    private static final int   ROPE_TEX_H_PX = 32;
    private static final int   ROPE_V_PIXELS_NORMAL = 12;
    private static final int   ROPE_V_PIXELS_DOUBLE = 32;

    private static final boolean CLAMP_CHAIN_V = true;
    private static final boolean CLAMP_TINSEL_V = false;

    // Texture geometry assumptions:
    private static final int TEX_SIZE_PX = 32; // square tiles (32x32px)
    private static final int THIN_BAND_PX   = 6;  // central band height for THIN (6/32 px)
    private static final int MEDIUM_BAND_PX = 16; // MEDIUM (16/32 px)
    private static final int THICK_BAND_PX = 22;  // THICK (22/32 px 68.75% height)

    // ---- Styles / visuals
    private enum Style {
        ROPE, ROPE_MEDIUM, ROPE_THICK, ROPE_DOUBLE, CABLE,
        CHAIN_THIN, CHAIN_MEDIUM, CHAIN_THICK,
        TINSEL
    }
    /**
     * visualsFor returns a fresh instance on every call, so the render method can overwrite tex
     * and width for tinsel without affecting any other connection.
     */
    private static class Visual { class_2960 tex; float width; }

    @Override
    public void method_3569(AnchorBlockEntity be, float tickDelta, class_4587 matrices,
                       class_4597 consumers, int packedLight, int packedOverlay) {
        // Without a world there is no way to look up the far anchor or sample light, so nothing is
        // drawn.
        class_1937 world = be.method_10997();
        if (world == null) return;

        class_2680 here = be.method_11010();
        // If the block here is no longer a rope or tinsel anchor, none of its stored connections
        // are drawn.
        if (!isAnyAnchor(here.method_26204())) return;

        class_2338 basePos = be.method_11016();
        // The camera position is read once per call and shared by every connection for the facing
        // calculation.
        class_243 camera = getCameraPosSafely();

        matrices.method_22903();

        // The loop walks a copy, so changes made to the block entity's list while drawing do not
        // disturb it.
        List<AnchorBlockEntity.Connection> connections = new ArrayList<>(be.getConnections());
        for (AnchorBlockEntity.Connection c : connections) {
            // Only connections flagged as owner are drawn from this anchor; the rest are skipped
            // here.
            if (!c.owner) continue;

            class_2680 there = world.method_8320(c.other);
            // The far end must still be an anchor block with an AnchorBlockEntity; otherwise the
            // span is skipped instead of being drawn to a position that no longer holds an anchor.
            if (!isAnyAnchor(there.method_26204()) || !(world.method_8321(c.other) instanceof AnchorBlockEntity)) continue;

            Style style = styleOf(here, there);
            Visual vis = visualsFor(here, there);
            // The tinsel colour comes from the connection, not the block. floorMod keeps the index
            // in range for any variant, so −1 maps to 7 and 10 maps to 2.
            if (style == Style.TINSEL) {
                int idx = Math.floorMod(c.variant, TEX_TINSEL_VARIANTS.length);
                vis.tex = TEX_TINSEL_VARIANTS[idx];
                vis.width = WIDTH_TINSEL;
            }

            class_243 aW = attachmentPoint(basePos, here);
            class_243 bW = attachmentPoint(c.other, there);

            // Every span owned by this block entity uses its sag profile, and the returned points
            // are in world coordinates.
            List<class_243> ptsW = sampleSagCurve(aW, bW, c.slack, be.getSagProfile());
            if (ptsW.size() < 2) continue;

            // Convert to local
            List<class_243> pts = new ArrayList<>(ptsW.size());
            // The world-space list is still kept, because lighting, segment length and facing all
            // need world positions; only these local points become vertices.
            for (class_243 p : ptsW) pts.add(p.method_1023(basePos.method_10263(), basePos.method_10264(), basePos.method_10260()));

            // Each connection requests its own buffer because the texture can differ from span to
            // span.
            class_4588 vc = consumers.getBuffer(class_1921.method_23578(vis.tex));

            // uAccum restarts at zero for every connection. It carries over between segments, so
            // the texture runs on without jumping at joints.
            float uAccum = 0f;
            float uPerBlock = switch (style) {
                case ROPE, ROPE_MEDIUM, ROPE_THICK, ROPE_DOUBLE, CABLE  -> U_PER_BLOCK_ROPE;
                case CHAIN_THIN   -> U_PER_BLOCK_CHAIN_THIN;
                case CHAIN_MEDIUM -> U_PER_BLOCK_CHAIN_MEDIUM;
                case CHAIN_THICK  -> U_PER_BLOCK_CHAIN_THICK;
                case TINSEL       -> U_PER_BLOCK_TINSEL;
            };

            // Only chain styles crop V to their band. CABLE and TINSEL fall through to the else
            // branch and use the full 0 to 1 range.
            boolean clampChainV = switch (style) {
                case CHAIN_THIN, CHAIN_MEDIUM, CHAIN_THICK -> true;
                default -> false;
            };
            float vTop = 0f, vBot = 1f;
            if (clampChainV) {
                int bandPx = switch (style) {
                    case CHAIN_THIN   -> THIN_BAND_PX;
                    case CHAIN_MEDIUM -> MEDIUM_BAND_PX;
                    case CHAIN_THICK  -> THICK_BAND_PX;
                    case TINSEL       -> MEDIUM_BAND_PX;
                    default           -> TEX_SIZE_PX;
                };
                // The pad is the unused height on each side of the band: (32 − band) / 64. THIN
                // gives 26/64 = 0.40625, so V spans 0.40625 to 0.59375; MEDIUM spans 0.25 to 0.75;
                // THICK spans 0.15625 to 0.84375.
                float vPad = (TEX_SIZE_PX - bandPx) / (2f * TEX_SIZE_PX);
                vTop = vPad;
                vBot = 1f - vPad;
            } else {
                boolean isRopeStyle = (style == Style.ROPE || style == Style.ROPE_MEDIUM || style == Style.ROPE_THICK || style == Style.ROPE_DOUBLE);
                if (isRopeStyle) {
                    int vPixels = (style == Style.ROPE_DOUBLE) ? ROPE_V_PIXELS_DOUBLE : ROPE_V_PIXELS_NORMAL;
                    // The range is centred on 0.5. Normal rope uses 12/32 = 0.375, giving V from
                    // 0.3125 to 0.6875; double rope uses 32/32 and covers the whole height.
                    float vRange = vPixels / (float) ROPE_TEX_H_PX;
                    vTop = 0.5f - vRange * 0.5f;
                    vBot = 0.5f + vRange * 0.5f;
                } else {
                    vTop = 0f;
                    vBot = 1f;
                }
            }

            // The offsets come from world points because the camera position is in world space.
            List<class_243> sides = computeVertexLaterals(ptsW, camera, vis.width);

            for (int i = 0; i < pts.size() - 1; i++) {
                class_243 p0W = ptsW.get(i),   p1W = ptsW.get(i + 1);
                class_243 p0  = pts.get(i),    p1  = pts.get(i + 1);

                class_243 side0 = sides.get(i);
                class_243 side1 = sides.get(i + 1);

                // Light is sampled at each world-space vertex, so the two ends of a quad can
                // differ and a long span picks up changing brightness along its length.
                int light0 = lightAt(world, p0W);
                int light1 = lightAt(world, p1W);

                float segLen = (float) p0W.method_1022(p1W);
                float u0 = uAccum;
                // For example, a 0.5-block segment of thin chain at 5.00 U per block moves U from
                // uAccum to uAccum + 2.5.
                float u1 = uAccum + segLen * uPerBlock;
                uAccum = u1;

                emitQuadUV(matrices, vc, p0, p1, side0, side1, u0, u1, vTop, vBot, light0, light1, packedOverlay);
            }
        }

        matrices.method_22909();
    }

    // ---------------- helpers ----------------

    private static class_243 getCameraPosSafely() {
        // The method falls back to class_243.field_1353 when either the client instance or its
        // field_1773 is null.
        class_310 mc = class_310.method_1551();
        if (mc != null && mc.field_1773 != null) {
            return mc.field_1773.method_19418().method_19326();
        }
        return class_243.field_1353;
    }

    private static boolean isAnyAnchor(class_2248 b) {
        // Both block kinds count as anchors, and attachmentPoint picks the matching helper for
        // each one.
        return b instanceof RopeAnchorBlock || b instanceof TinselAnchorBlock;
    }

    private static int lightAt(class_1937 world, class_243 p) {
        // Light is looked up at the block position built from the point's coordinates, one lookup
        // per vertex.
        return class_761.method_23794(world, class_2338.method_49637(p.field_1352, p.field_1351, p.field_1350));
    }

    private static class_243 attachmentPoint(class_2338 pos, class_2680 state) {
        class_2248 b = state.method_26204();
        // Tinsel anchors supply their own attachment point; every other anchor uses the
        // RopeAnchorBlock one.
        if (b instanceof TinselAnchorBlock) {
            return TinselAnchorBlock.attachmentPoint(pos, state);
        }
        return RopeAnchorBlock.attachmentPoint(pos, state);
    }

    /**
     * Compute one billboarding lateral per vertex so the ribbon faces the camera.
     */
    private static List<class_243> computeVertexLaterals(List<class_243> ptsW, class_243 cameraPos, float width) {
        int n = ptsW.size();
        List<class_243> sides = new ArrayList<>(n);
        // An empty list returns an empty result. A single point has prev equal to next, so its
        // tangent is zero and falls back to straight up.
        if (n == 0) return sides;

        final double EPS  = 1e-6;
        final double CAM_EPS2 = 1e-9;
        final double OVERLAP = 0.5d;

        for (int i = 0; i < n; i++) {
            class_243 prev = (i > 0) ? ptsW.get(i-1) : ptsW.get(i);
            class_243 next = (i < n-1) ? ptsW.get(i+1) : ptsW.get(i);
            // Interior vertices take the difference of their two neighbours; the first and last
            // vertices use themselves on the missing side, giving a one-sided difference.
            class_243 tangent = next.method_1020(prev);
            double tl = tangent.method_1033();
            // If the neighbours coincide, which makes the tangent shorter than EPS, straight up is
            // used instead to avoid dividing by nearly zero.
            tangent = (tl < EPS) ? new class_243(0,1,0) : tangent.method_1021(1.0/tl);

            class_243 toCam = cameraPos.method_1020(ptsW.get(i));
            // A camera sitting on the vertex falls back to the +Z direction.
            toCam = (toCam.method_1027() < CAM_EPS2) ? new class_243(0,0,1) : toCam.method_1029();

            // Crossing the tangent with the view direction gives a sideways vector perpendicular
            // to both, which keeps the flat ribbon turned toward the viewer.
            class_243 side = tangent.method_1036(toCam);
            // When the span points straight at the camera, the cross product nearly vanishes and
            // +X is used instead.
            if (side.method_1027() < EPS) side = new class_243(1,0,0);

            // Scaling by width × 0.5 gives the half-width: 0.28 becomes 0.14 on each side of the
            // curve.
            sides.add(side.method_1029().method_1021(width * OVERLAP));
        }
        return sides;
    }

    /**
     * Draw one quad between p0 and p1, offset by the given half-width laterals,
     * with U running u0..u1 along the segment and V running v0..v1 across it.
     */
    private static void emitQuadUV(class_4587 ms, class_4588 vc,
                                   class_243 p0, class_243 p1,
                                   class_243 lateral0, class_243 lateral1,
                                   float u0, float u1, float v0, float v1,
                                   int light0, int light1, int overlay) {
        class_4587.class_4665 e = ms.method_23760();

        // Corners are emitted as aR, bR, bL, aL. V uses v0 on the edge offset by +lateral and v1
        // on the −lateral edge; U and light use index 0 at p0 and index 1 at p1.
        class_243 aL = p0.method_1020(lateral0);
        class_243 aR = p0.method_1019(lateral0);
        class_243 bL = p1.method_1020(lateral1);
        class_243 bR = p1.method_1019(lateral1);

        // All vertices share an upward normal
        vc.method_56824(e, (float) aR.field_1352, (float) aR.field_1351, (float) aR.field_1350)
                .method_1336(255,255,255,255).method_22913(u0, v0).method_22922(overlay).method_60803(light0)
                .method_22914(0,1,0);
        vc.method_56824(e, (float) bR.field_1352, (float) bR.field_1351, (float) bR.field_1350)
                .method_1336(255,255,255,255).method_22913(u1, v0).method_22922(overlay).method_60803(light1)
                .method_22914(0,1,0);
        vc.method_56824(e, (float) bL.field_1352, (float) bL.field_1351, (float) bL.field_1350)
                .method_1336(255,255,255,255).method_22913(u1, v1).method_22922(overlay).method_60803(light1)
                .method_22914(0,1,0);
        vc.method_56824(e, (float) aL.field_1352, (float) aL.field_1351, (float) aL.field_1350)
                .method_1336(255,255,255,255).method_22913(u0, v1).method_22922(overlay).method_60803(light0)
                .method_22914(0,1,0);
    }

    // ---- curve sampling
    private static List<class_243> sampleSagCurve(class_243 a, class_243 b, float slack, SagProfile profile) {
        class_243 ab = b.method_1020(a);
        double dist = ab.method_1033();
        // Drop grows with span length and slack but never goes below 0.2. For example, dist 8 and
        // slack 1 give 8 × 1 × 0.25 = 2.0, which is then multiplied by sagMult.
        double baseDrop = Math.max(0.2, dist * slack * 0.25);
        class_243 drop = new class_243(0, -baseDrop * profile.sagMult, 0);

        // The two inner control points are built from the 0.33 and 0.66 fractions between a and b
        // and then shifted down by drop, so the middle of the curve sags while its ends stay on
        // the anchors.
        class_243 p1 = a.method_35590(b, 0.33).method_1019(drop);
        class_243 p2 = a.method_35590(b, 0.66).method_1019(drop);

        // One segment per half block, held between 10 and 64. For example, dist 3 gives 6, raised
        // to 10; dist 20 gives 40; dist 50 gives 100, cut to 64.
        int segs = Math.max(10, Math.min(64, (int)(dist * 2)));
        // The profile can only raise the count, even above 64.
        segs = Math.max(segs, profile.segments);

        List<class_243> out = new ArrayList<>(segs + 1);
        // This yields segs + 1 points. Because t reaches exactly 0 and 1, the first and last
        // points equal a and b.
        for (int i = 0; i <= segs; i++) {
            double t = (double)i / segs;
            out.add(bezier(a, p1, p2, b, t));
        }
        return out;
    }

    private static class_243 bezier(class_243 p0, class_243 p1, class_243 p2, class_243 p3, double t) {
        double u = 1 - t;
        // These are the cubic Bernstein weights, which always sum to 1. At t = 0.5 they are 0.125,
        // 0.375, 0.375 and 0.125.
        return p0.method_1021(u*u*u)
                .method_1019(p1.method_1021(3*u*u*t))
                .method_1019(p2.method_1021(3*u*t*t))
                .method_1019(p3.method_1021(t*t*t));
    }

    // ---- styles / visuals
    private static Style styleOf(class_2680 a, class_2680 b) {
        boolean cable   = a.method_27852(ModBlocks.CABLE_ANCHOR)          || b.method_27852(ModBlocks.CABLE_ANCHOR);
        boolean chainT  = a.method_27852(ModBlocks.CHAIN_ANCHOR_THICK)    || b.method_27852(ModBlocks.CHAIN_ANCHOR_THICK);
        boolean chainM  = a.method_27852(ModBlocks.CHAIN_ANCHOR_MEDIUM)   || b.method_27852(ModBlocks.CHAIN_ANCHOR_MEDIUM);
        boolean chainTh = a.method_27852(ModBlocks.CHAIN_ANCHOR_THIN)     || b.method_27852(ModBlocks.CHAIN_ANCHOR_THIN);
        boolean tinsel  = a.method_27852(ModBlocks.TINSEL_ANCHOR)         || b.method_27852(ModBlocks.TINSEL_ANCHOR);
        boolean ropeD   = a.method_27852(ModBlocks.ROPE_ANCHOR_DOUBLE)    || b.method_27852(ModBlocks.ROPE_ANCHOR_DOUBLE);
        boolean ropeT   = a.method_27852(ModBlocks.ROPE_ANCHOR_THICK)     || b.method_27852(ModBlocks.ROPE_ANCHOR_THICK);
        boolean ropeM   = a.method_27852(ModBlocks.ROPE_ANCHOR_MEDIUM)    || b.method_27852(ModBlocks.ROPE_ANCHOR_MEDIUM);

        // The order of these checks sets the priority when the two ends differ. For example, a
        // plain rope anchor linked to a medium chain anchor draws as CHAIN_MEDIUM, and anything
        // linked to tinsel draws as TINSEL.
        if (tinsel)  return Style.TINSEL;
        if (cable)   return Style.CABLE;
        if (chainT)  return Style.CHAIN_THICK;
        if (chainM)  return Style.CHAIN_MEDIUM;
        if (chainTh) return Style.CHAIN_THIN;
        if (ropeD)   return Style.ROPE_DOUBLE;
        if (ropeT)   return Style.ROPE_THICK;
        if (ropeM)   return Style.ROPE_MEDIUM;
        return Style.ROPE;
    }

    private static Visual visualsFor(class_2680 a, class_2680 b) {
        // The style is recomputed here from the same two states, so it always agrees with the
        // render method's own styleOf call.
        Style s = styleOf(a, b);
        Visual v = new Visual();
        switch (s) {
            case ROPE_MEDIUM -> { v.tex = TEX_ROPE;          v.width = WIDTH_ROPE_MEDIUM; }
            case ROPE_THICK  -> { v.tex = TEX_ROPE;         v.width = WIDTH_ROPE_THICK;  }
            case ROPE_DOUBLE -> { v.tex = TEX_ROPE_DOUBLE;   v.width = WIDTH_ROPE_DOUBLE; }
            // A cable is drawn with the thin rope width.
            case CABLE       -> { v.tex = TEX_CABLE;         v.width = WIDTH_ROPE;        }
            case CHAIN_THIN  -> { v.tex = TEX_CHAIN_THIN;    v.width = WIDTH_CHAIN_THIN;  }
            case CHAIN_MEDIUM-> { v.tex = TEX_CHAIN_MEDIUM;  v.width = WIDTH_CHAIN_MEDIUM;}
            case CHAIN_THICK -> { v.tex = TEX_CHAIN_THICK;   v.width = WIDTH_CHAIN_THICK; }
            // The first variant is only a default; the render method replaces it with the
            // connection's colour.
            case TINSEL      -> { v.tex = TEX_TINSEL_VARIANTS[0]; v.width = WIDTH_TINSEL; }
            default          -> { v.tex = TEX_ROPE;           v.width = WIDTH_ROPE;        }
        }
        return v;
    }
}
