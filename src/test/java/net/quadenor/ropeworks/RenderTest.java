/*
 * Makes links on a server world and copies both anchors to a client world through the server block
 * entities' update data. It then runs the matching renderer on one anchor and records every vertex
 * by layer. The tests check who draws a link, along with its texture, width, UVs, light, sag and
 * bunting pennants. The helpers reduce a ribbon of quads to its centre line, so sag depth and
 * length can be compared with numbers.
 */
package net.quadenor.ropeworks;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.class_1657;
import net.minecraft.class_1921;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2622;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5616;
import net.minecraft.class_638;
import net.minecraft.class_243;
import net.minecraft.class_827;
import net.quadenor.ropeworks.block.entity.AnchorBlockEntity;
import net.quadenor.ropeworks.registry.ModBlockEntities;
import net.quadenor.ropeworks.registry.ModBlocks;

/** Jobs 11 and 12: what the two renderers draw for a link made on a server and synced to a client. */
class RenderTest {
    /**
     * Every test puts the owning anchor here, at (0, 64, 0).
     */
    static final class_2338 A = new class_2338(0, 64, 0);

    @BeforeAll
    static void start() throws Exception {
        Mod.start(null, null);
        // Set once before any test renders, so every render in the class sees the same value (3,
        // 80, 20).
        class_310.method_1551().field_1773.method_19418().pos = new class_243(3, 80, 20);
    }

    /** Links an anchor at A to one at b, sneak-uses A the given times, and mirrors both to a client. */
    static class_638 linked(class_2248 atA, class_2248 atB, class_2338 b, int sneakUses) {
        class_3218 server = new class_3218();
        class_1657 player = new class_1657(server);
        Mod.place(player, atA, A, class_2350.field_11036);
        Mod.place(player, atB, b, class_2350.field_11036);
        // Mod.link makes A the owner of the link.
        Mod.link(player, A, b);
        player.sneaking = true;
        for (int i = 0; i < sneakUses; i++) Mod.use(player, A);
        // Copies the block state first, then applies the server block entity's update to the
        // client world, for both ends.
        class_638 client = new class_638();
        for (class_2338 pos : List.of(A, b)) {
            client.setBlockState(pos, server.method_8320(pos));
            ((class_2622) server.method_8321(pos).method_38235()).apply(client);
        }
        return client;
    }

    static Map<class_1921, class_4588> render(class_638 client, class_2338 pos) {
        AnchorBlockEntity be = (AnchorBlockEntity) client.method_8321(pos);
        class_827<AnchorBlockEntity> renderer = class_5616.createRenderer(
                be.getType() == ModBlockEntities.BUNTING_ANCHOR_BE ? ModBlockEntities.BUNTING_ANCHOR_BE : ModBlockEntities.ANCHOR_BE);
        // Collects one vertex buffer per layer; an anchor that draws nothing yields an empty map.
        class_4597.Recorder consumers = new class_4597.Recorder();
        class_4587 matrices = new class_4587();
        renderer.method_3569(be, 0f, matrices, consumers, 0, 0);
        // The matrix stack must be back at depth 1, so the renderer pops everything it pushes.
        assertEquals(1, matrices.depth());
        assertTrue(renderer.method_3563(be), "a span is drawn even when its owning block is culled");
        return consumers.buffers;
    }

    /**
     * Leaves just the file name, for example rope.png.
     */
    static String texture(class_1921 layer) { return layer.texture().path().replace("textures/block/", ""); }

    static double distance(class_4588.Vertex p, class_4588.Vertex q) {
        return Math.sqrt((p.x - q.x) * (p.x - q.x) + (p.y - q.y) * (p.y - q.y) + (p.z - q.z) * (p.z - q.z));
    }

    /** Centre line of a ribbon of quads (right start, right end, left end, left start): its lowest y and length. */
    static double[] lowestAndLength(List<class_4588.Vertex> v) {
        double lowest = Double.MAX_VALUE, length = 0;
        // For each quad, the midpoint of its end edge (vertices 1 and 2) is a point on the centre
        // line, and the distance from its start edge midpoint (0 and 3) is added to the length.
        // For example, a quad whose edge midpoints lie at (0, 0.1, 0.5) and (0.5, 0, 0.5) adds
        // about 0.51.
        for (int i = 0; i < v.size(); i += 4) {
            lowest = Math.min(lowest, (v.get(i + 1).y + v.get(i + 2).y) / 2);
            class_4588.Vertex a = v.get(i), b = v.get(i + 1), c = v.get(i + 2), d = v.get(i + 3);
            length += Math.hypot(Math.hypot((b.x + c.x - a.x - d.x) / 2, (b.y + c.y - a.y - d.y) / 2), (b.z + c.z - a.z - d.z) / 2);
        }
        return new double[] {lowest, length};
    }

    @Test
    void ownedLinkIsDrawnAsARibbonAlongTheSagFromTheOwnerOnly() {
        class_2338 b = new class_2338(6, 64, 0);
        class_638 client = linked(ModBlocks.ROPE_ANCHOR, ModBlocks.ROPE_ANCHOR, b, 0);
        // b is not the owner, so it draws nothing.
        assertEquals(Map.of(), render(client, b));

        client.blockLight.put(A, 7);
        Map<class_1921, class_4588> drawn = render(client, A);
        assertEquals(1, drawn.size());
        class_1921 layer = drawn.keySet().iterator().next();
        assertEquals("entity_cutout_no_cull", layer.name());
        assertEquals("rope.png", texture(layer));
        List<class_4588.Vertex> v = drawn.get(layer).vertices;
        // The 6-block span is drawn as 12 quads.
        assertEquals(12 * 4, v.size());
        // Starts at the plate's attach point, 0.1 above the floor it lies on, the full width across.
        assertEquals(0.5, (v.get(0).x + v.get(3).x) / 2, 1e-4);
        assertEquals(0.1, (v.get(0).y + v.get(3).y) / 2, 1e-4);
        assertEquals(0.06, distance(v.get(0), v.get(3)), 1e-4);
        assertEquals(0.3125f, v.get(0).v);
        assertEquals(0.6875f, v.get(3).v);
        // 15 << 20 | 7 << 4 is 15728752: 15 in the upper field and the block light 7 set at A in
        // the lower one.
        assertEquals(15 << 20 | 7 << 4, v.get(0).light, "light of the block holding the point");
        // size - 3 is the end vertex of the last quad, at a block with no light set, so only 15 <<
        // 20 remains.
        assertEquals(15 << 20, v.get(v.size() - 3).light);
        // Sag: the curve's middle hangs 0.75 x (6 blocks x slack 0.35 x 0.25) below the chord.
        assertEquals(0.1 - 0.75 * 6 * 0.35 * 0.25, lowestAndLength(v)[0], 1e-4);
    }

    @Test
    void styleByBlockPairPicksTextureWidthAndUvs() {
        class_2338 b = new class_2338(6, 64, 0);
        Object[][] cases = {
                // block at A, block at b, sneak uses on A, texture, width, V top, U per block
                {ModBlocks.CHAIN_ANCHOR_THIN, ModBlocks.ROPE_ANCHOR_THICK, 0, "chain_thin.png", 0.05, 0.40625f, 5.0},
                {ModBlocks.ROPE_ANCHOR, ModBlocks.CHAIN_ANCHOR_THICK, 0, "chain_thick.png", 0.28, 0.15625f, 1.5},
                {ModBlocks.CHAIN_ANCHOR_THICK, ModBlocks.CABLE_ANCHOR, 0, "adamantium_alloy.png", 0.06, 0f, 1.0},
                {ModBlocks.ROPE_ANCHOR_MEDIUM, ModBlocks.ROPE_ANCHOR_DOUBLE, 0, "rope_double.png", 0.28, 0f, 1.0},
                {ModBlocks.ROPE_ANCHOR_MEDIUM, ModBlocks.ROPE_ANCHOR, 0, "rope.png", 0.16, 0.3125f, 1.0},
                {ModBlocks.CABLE_ANCHOR, ModBlocks.TINSEL_ANCHOR, 0, "tinsel_white.png", 0.22, 0f, 3.2},
        };
        // For each row, the width is the distance between vertices 0 and 3, the V values at the
        // two edges add up to 1, and the U at the ribbon's end divided by its centre-line length
        // gives U per block.
        for (Object[] c : cases) {
            Map<class_1921, class_4588> drawn = render(linked((class_2248) c[0], (class_2248) c[1], b, (int) c[2]), A);
            class_1921 layer = drawn.keySet().iterator().next();
            List<class_4588.Vertex> v = drawn.get(layer).vertices;
            assertEquals(c[3], texture(layer));
            assertEquals((double) c[4], distance(v.get(0), v.get(3)), 1e-4, texture(layer));
            assertEquals(c[5], v.get(0).v, texture(layer));
            assertEquals(1f - (float) c[5], v.get(3).v, 1e-6, texture(layer));
            assertEquals((double) c[6], v.get(v.size() - 3).u / lowestAndLength(v)[1], 1e-3, texture(layer));
        }
    }

    @Test
    void tinselTextureFollowsTheLinkVariantAndHeavierSagHangsLower() {
        class_2338 b = new class_2338(6, 64, 0);
        class_638 tinsel = linked(ModBlocks.TINSEL_ANCHOR, ModBlocks.ROPE_ANCHOR, b, 0);
        ((AnchorBlockEntity) tinsel.method_8321(A)).getConnections().get(0).variant = 11;
        assertEquals("tinsel_yellow.png", texture(render(tinsel, A).keySet().iterator().next()));

        double[] lowest = new double[3];
        // Zero, one and two sneak uses on A leave the sag at normal, heavy and wire, in that
        // order.
        for (int uses = 0; uses < 3; uses++) {
            lowest[uses] = lowestAndLength(render(linked(ModBlocks.ROPE_ANCHOR, ModBlocks.ROPE_ANCHOR, b, uses), A)
                    .values().iterator().next().vertices)[0];
        }
        // normal, then heavy, then wire
        assertTrue(lowest[1] < lowest[0] && lowest[0] < lowest[2], java.util.Arrays.toString(lowest));
    }

    @Test
    void buntingDrawsAStringAlongAParabolaAndPennantsFromTheLinkSet() {
        class_2338 b = new class_2338(5, 64, 0);
        // One sneak use sets the bunting set to 1 before the link is copied.
        Map<class_1921, class_4588> drawn = render(linked(ModBlocks.BUNTING_ANCHOR, ModBlocks.BUNTING_ANCHOR, b, 1), A);
        List<class_4588.Vertex> string = null;
        int pennants = 0;
        for (Map.Entry<class_1921, class_4588> e : drawn.entrySet()) {
            String texture = texture(e.getKey());
            if (texture.equals("bunting_rope.png")) string = e.getValue().vertices;
            else {
                assertTrue(texture.startsWith("triangle_"), texture);
                pennants += e.getValue().vertices.size() / 4;
            }
        }
        // A 5-block span: 20 string segments sagging 0.175 at the middle, 6 pennants.
        assertEquals(20 * 4, string.size());
        assertEquals(0.1 - 0.175, lowestAndLength(string)[0], 1e-4);
        // The string's U ends at 1, so its texture is stretched once over the whole span.
        assertEquals(1f, string.get(string.size() - 3).u);
        // Pennants are counted as quads across all triangle_ layers.
        assertEquals(6, pennants);

        // A 1-block span with set 0 draws medieval_pennant_ textures on exactly one layer.
        long shortSpan = render(linked(ModBlocks.BUNTING_ANCHOR, ModBlocks.BUNTING_ANCHOR, new class_2338(1, 64, 0), 0), A)
                .keySet().stream().filter(layer -> texture(layer).startsWith("medieval_pennant_")).count();
        assertEquals(1, shortSpan);
        // As with rope, the bunting's far end draws nothing.
        assertEquals(Map.of(), render(linked(ModBlocks.BUNTING_ANCHOR, ModBlocks.BUNTING_ANCHOR, b, 0), b));
    }
}
