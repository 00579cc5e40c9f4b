/*
 * Checks anchor blocks, each case in a fresh server world: how placement sets facing, plate shape
 * and block entity type, how waterlogging works, what replacing an anchor does to its links, and
 * how an empty hand steps tinsel colours. The tests act only through Mod.place, Mod.link and
 * Mod.use, so blocks and links come about the way a player's use makes them. They read results
 * back from the anchors' block entities with anchorAt, which RopeToolTest also imports.
 */
package net.quadenor.ropeworks;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3612;
import net.quadenor.ropeworks.block.RopeAnchorBlock;
import net.quadenor.ropeworks.block.entity.AnchorBlockEntity;
import net.quadenor.ropeworks.registry.ModBlockEntities;
import net.quadenor.ropeworks.registry.ModBlocks;
import net.quadenor.ropeworks.registry.ModItems;

/** Jobs 4, 8 and 9: placing anchors, tinsel colours, and what replacing an anchor does to its links. */
class BlockTest {
    /** One block of each anchor class: RopeAnchorBlock, TinselAnchorBlock, BuntingAnchorBlock. */
    static final List<class_2248> KINDS = List.of(ModBlocks.CHAIN_ANCHOR_THICK, ModBlocks.TINSEL_ANCHOR, ModBlocks.BUNTING_ANCHOR);

    @BeforeAll
    static void start() throws Exception {
        // A null config text writes no config file, and a null output skips data generation.
        Mod.start(null, null);
    }

    /**
     * The cast is unchecked: with no block entity at pos this returns null, and with one of
     * another class it throws ClassCastException.
     */
    static AnchorBlockEntity anchorAt(class_1937 world, class_2338 pos) { return (AnchorBlockEntity) world.method_8321(pos); }

    @Test
    void placedAnchorFacesTheClickedFaceWithItsPlateAndBlockEntity() {
        for (class_2248 kind : KINDS) {
            // Each kind gets its own world, so the anchors of one kind never meet those of
            // another.
            class_3218 world = new class_3218();
            class_1657 player = new class_1657(world);
            for (class_2350 face : class_2350.values()) {
                // x is three times the face's ordinal, so the six anchors of one kind sit at x =
                // 0, 3, 6, 9, 12 and 15 and never share a spot.
                class_2338 pos = new class_2338(face.ordinal() * 3, 64, 0);
                Mod.place(player, kind, pos, face);
                class_2680 state = world.method_8320(pos);
                String where = kind.method_8389().getTranslationKey() + " " + face;
                assertEquals(face, state.method_11654(RopeAnchorBlock.FACING), where);
                // Placed in air, the anchor must not be waterlogged.
                assertFalse(state.method_11654(RopeAnchorBlock.WATERLOGGED), where);

                // The 2/16 plate lies against the block it was placed on, centred across the face.
                class_238 box = state.outlineShape(world, pos).method_1107();
                // Each pair of opposite faces reads the box's fields in its own order, so a single
                // expected array can be checked for all six faces.
                double[] along = switch (face) {
                    case field_11033, field_11036 -> new double[] {box.field_1322, box.field_1325, box.field_1323, box.field_1321};
                    case field_11043, field_11035 -> new double[] {box.field_1321, box.field_1324, box.field_1323, box.field_1322};
                    case field_11039, field_11034 -> new double[] {box.field_1323, box.field_1320, box.field_1322, box.field_1321};
                };
                // Even ordinals expect the first two entries at 0.875 and 1, odd ones at 0 and
                // 0.125: a plate 0.125 (2/16) thick at one end or the other. Both faces of a pair
                // expect 0.3125 for the last two entries.
                double[] expected = face.ordinal() % 2 == 0 ? new double[] {0.875, 1, 0.3125, 0.3125} : new double[] {0, 0.125, 0.3125, 0.3125};
                assertArrayEquals(expected, along, 1e-9, where);
                // The collision box must be the same box as the outline.
                assertEquals(box, state.collisionShape(world, pos).method_1107(), where);
                // Bunting anchors get BUNTING_ANCHOR_BE and the other two kinds ANCHOR_BE.
                assertEquals(kind == ModBlocks.BUNTING_ANCHOR ? ModBlockEntities.BUNTING_ANCHOR_BE : ModBlockEntities.ANCHOR_BE,
                        anchorAt(world, pos).getType(), where);
            }
        }
    }

    @Test
    void anchorPlacedInWaterIsWaterloggedAndKeepsTheWaterFlowing() {
        for (class_2248 kind : KINDS) {
            class_3218 world = new class_3218();
            class_2338 pos = new class_2338(0, 64, 0);
            // Water goes in before the anchor, so the placement finds water at pos.
            world.setBlockState(pos, class_2246.WATER.method_9564());
            Mod.place(new class_1657(world), kind, pos, class_2350.field_11036);

            assertTrue(world.method_8320(pos).method_11654(RopeAnchorBlock.WATERLOGGED));
            // The fluid read at pos must still be class_3612.field_15910 after the anchor is
            // placed.
            assertSame(class_3612.field_15910, world.method_8316(pos).method_15772());
            // Drops the ticks scheduled so far, so only those caused by the neighbour change below
            // are counted.
            world.fluidTicks.clear();
            world.setBlockState(pos.offset(class_2350.field_11034), ModBlocks.ROPE_ANCHOR.method_9564());
            // Exactly one tick is expected, at the anchor's own position rather than at the new
            // neighbour, with the value 5.
            assertEquals(List.of(new class_1937.FluidTick(pos, class_3612.field_15910, 5)), world.fluidTicks);
        }
    }

    @Test
    void replacingAnAnchorByAnotherBlockDropsItsLinksAtBothEndsButItsOwnStateChangesKeepThem() {
        for (class_2248 kind : KINDS) {
            class_3218 world = new class_3218();
            class_1657 player = new class_1657(world);
            // a and b are four blocks apart along x.
            class_2338 a = new class_2338(0, 64, 0), b = new class_2338(4, 64, 0);
            Mod.place(player, kind, a, class_2350.field_11036);
            Mod.place(player, kind, b, class_2350.field_11036);
            assertTrue(Mod.link(player, a, b).startsWith("Anchors linked"));

            class_2680 state = world.method_8320(a);
            // The same block with a new facing and waterlogged set counts as the anchor's own
            // state change, so both ends keep their one link.
            world.setBlockState(a, state.method_11657(RopeAnchorBlock.FACING, class_2350.field_11034).method_11657(RopeAnchorBlock.WATERLOGGED, true));
            assertEquals(1, anchorAt(world, a).getConnections().size());
            assertEquals(1, anchorAt(world, b).getConnections().size());

            // KINDS holds no ROPE_ANCHOR, so this is always a different block, and the link
            // vanishes at both ends; a then holds a new block entity with no links.
            world.setBlockState(a, ModBlocks.ROPE_ANCHOR.method_9564());
            assertEquals(List.of(), anchorAt(world, a).getConnections());
            assertEquals(List.of(), anchorAt(world, b).getConnections());

            Mod.link(player, a, b);
            // Removing b leaves no block entity there, and the link is also gone from a.
            world.setBlockState(b, class_2246.AIR.method_9564());
            assertNull(world.method_8321(b));
            assertEquals(List.of(), anchorAt(world, a).getConnections());

            // Breaking all of a's links resends the far end too, here the one that owned the link.
            Mod.place(player, kind, b, class_2350.field_11036);
            Mod.link(player, b, a);
            // Clears the marks made so far, so the check below sees only what breakAllConnections
            // marks.
            world.method_14178().marked.clear();
            anchorAt(world, a).breakAllConnections();
            assertEquals(List.of(), anchorAt(world, b).getConnections());
            assertTrue(world.method_14178().marked.contains(b));
        }
    }

    @Test
    void emptyHandUseStepsTheTinselColourOnBothEndsAndAnItemInHandActsInstead() {
        class_3218 world = new class_3218();
        class_1657 player = new class_1657(world);
        class_2338 a = new class_2338(0, 64, 0), b = new class_2338(4, 64, 0);
        Mod.place(player, ModBlocks.TINSEL_ANCHOR, a, class_2350.field_11036);
        Mod.place(player, ModBlocks.TINSEL_ANCHOR, b, class_2350.field_11036);
        // b starts the link and so owns it; a is the far end that the uses below act on.
        Mod.link(player, b, a);

        player.setStackInHand(class_1268.MAIN_HAND, class_1799.EMPTY);
        // With an empty hand, one use steps a's colour from 0 to 1 and plays a sound at pitch 1.1.
        Mod.use(player, a);
        assertEquals(1, anchorAt(world, a).preferredVariant);
        assertEquals(1.1f, world.sounds.get(0).pitch());
        player.sneaking = true;
        // Two sneak uses take the colour from 1 to 7, and their sounds play at 0.85.
        Mod.use(player, a);
        Mod.use(player, a);
        assertEquals(7, anchorAt(world, a).preferredVariant);
        assertEquals(0.85f, world.sounds.get(2).pitch());
        // The new colour reaches the link at both ends, even though a does not own it.
        assertEquals(7, anchorAt(world, a).findConnectionTo(b).variant);
        assertEquals(7, anchorAt(world, b).findConnectionTo(a).variant);

        player.sneaking = false;
        // With the rope tool in hand the use goes to the tool, so the colour stays 7 and no fourth
        // sound is played.
        player.setStackInHand(class_1268.MAIN_HAND, new class_1799(ModItems.ROPETOOL));
        assertEquals("Start anchor set", Mod.use(player, a));
        assertEquals(7, anchorAt(world, a).preferredVariant);
        assertEquals(3, world.sounds.size());
    }
}
