/*
 * Drives the rope tool through Mod.use on anchors at A, B and C, each case in a fresh server
 * world, and checks the messages it sends. It covers how two uses make a link owned by the start,
 * which mistakes end a selection, and that the tool only swings on a client. It also covers how
 * the link's variant and style name follow the two blocks, and how sneak-use cycles bunting sets
 * and sag profiles.
 */
package net.quadenor.ropeworks;

import static net.quadenor.ropeworks.BlockTest.anchorAt;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3218;
import net.minecraft.class_638;
import net.quadenor.ropeworks.block.entity.AnchorBlockEntity;
import net.quadenor.ropeworks.registry.ModBlocks;
import net.quadenor.ropeworks.registry.ModItems;
import net.quadenor.ropeworks.rope.SagProfile;

/** Jobs 5 and 6: linking with the rope tool, its mistakes, and sneak-use. */
class RopeToolTest {
    /**
     * B lies 5 blocks from A along x and C 5 along z, each within the default maximum rope length.
     */
    static final class_2338 A = new class_2338(0, 64, 0), B = new class_2338(5, 64, 0), C = new class_2338(0, 64, 5);

    @BeforeAll
    static void start() throws Exception {
        Mod.start(null, null);
    }

    /** A server world with anchors of the given blocks at A, B and C, and a player in it. */
    static class_1657 playerWithAnchors(class_2248... blocks) {
        class_1657 player = new class_1657(new class_3218());
        class_2338[] at = {A, B, C};
        // Only as many anchors as blocks given are placed, starting at A.
        for (int i = 0; i < blocks.length; i++) Mod.place(player, blocks[i], at[i], class_2350.field_11036);
        // The tool is put in hand after placing, since each Mod.place swaps the held item.
        player.setStackInHand(class_1268.MAIN_HAND, new class_1799(ModItems.ROPETOOL));
        return player;
    }

    @Test
    void twoUsesLinkTwoAnchorsWithTheStartAsOwner() {
        class_1657 player = playerWithAnchors(ModBlocks.ROPE_ANCHOR, ModBlocks.ROPE_ANCHOR);
        assertEquals("Start anchor set", Mod.use(player, A));
        assertEquals("Anchors linked (rope)", Mod.use(player, B));

        AnchorBlockEntity.Connection start = anchorAt(player.world(), A).findConnectionTo(B);
        AnchorBlockEntity.Connection end = anchorAt(player.world(), B).findConnectionTo(A);
        // The anchor used first owns the link; the other end keeps a copy marked not owned.
        assertTrue(start.owner);
        assertFalse(end.owner);
        assertEquals(0, start.variant);
        // A holds exactly one connection, the owned one.
        assertEquals(List.of(start), anchorAt(player.world(), A).getConnections());
        assertEquals("Start anchor set", Mod.use(player, A), "the selection ends with the link");
    }

    @Test
    void mistakesAreRefusedAndEndTheSelection() {
        class_1657 player = playerWithAnchors(ModBlocks.ROPE_ANCHOR, ModBlocks.ROPE_ANCHOR);
        class_2338 ground = new class_2338(9, 64, 9);

        // With no start selected, a use off an anchor is refused.
        assertEquals("Use on an anchor block.", Mod.use(player, ground));
        Mod.use(player, A);
        assertEquals("Target is not a valid anchor.", Mod.use(player, ground));

        Mod.use(player, A);
        player.world().setBlockState(A, class_2246.AIR.method_9564());
        // The start was removed after it was selected, so the second use fails on it.
        assertEquals("Start is not a valid anchor.", Mod.use(player, B));

        Mod.use(player, B);
        int said = player.messages.size();
        Mod.use(player, B);
        // Using B twice sends no new message, makes no link and clears the start, so the next use
        // on B selects it again.
        assertEquals(said, player.messages.size(), "the same anchor twice ends the selection silently");
        assertEquals(List.of(), anchorAt(player.world(), B).getConnections());
        assertEquals("Start anchor set", Mod.use(player, B));
    }

    @Test
    void onTheClientTheToolOnlySwings() {
        class_638 client = new class_638();
        class_1657 player = new class_1657(client);
        Mod.place(player, ModBlocks.ROPE_ANCHOR, A, class_2350.field_11036);
        player.setStackInHand(class_1268.MAIN_HAND, new class_1799(ModItems.ROPETOOL));
        Mod.use(player, A);
        Mod.use(player, A);
        // On the client both uses only swing, and no messages are sent.
        assertEquals(2, player.swings);
        assertEquals(List.of(), player.messages);
    }

    @Test
    void linkVariantComesFromBuntingThenTinselEndStartFirst() {
        class_1657 player = playerWithAnchors(ModBlocks.TINSEL_ANCHOR, ModBlocks.BUNTING_ANCHOR, ModBlocks.TINSEL_ANCHOR);
        anchorAt(player.world(), A).preferredVariant = 3;
        anchorAt(player.world(), B).buntingSet = 5;
        anchorAt(player.world(), C).preferredVariant = 6;

        Mod.use(player, A);
        assertEquals("Anchors linked (bunting)", Mod.use(player, B));
        // The order is the target's bunting set first, then the start's tinsel colour, then the
        // target's.
        assertEquals(5, anchorAt(player.world(), A).findConnectionTo(B).variant, "target bunting set beats start tinsel");
        assertEquals(5, anchorAt(player.world(), B).findConnectionTo(A).variant);
        Mod.use(player, C);
        assertEquals("Anchors linked (tinsel)", Mod.use(player, A));
        assertEquals(6, anchorAt(player.world(), C).findConnectionTo(A).variant, "start tinsel beats target tinsel");
    }

    @Test
    void styleNameTakesTheFirstKindInItsOrder() {
        // Each pair links A to B, and the expected name below follows from the kinds of the two
        // blocks.
        class_2248[][] pairs = {
                {ModBlocks.CHAIN_ANCHOR_THICK, ModBlocks.BUNTING_ANCHOR}, {ModBlocks.TINSEL_ANCHOR, ModBlocks.CHAIN_ANCHOR_THIN},
                {ModBlocks.CABLE_ANCHOR, ModBlocks.TINSEL_ANCHOR}, {ModBlocks.ROPE_ANCHOR_DOUBLE, ModBlocks.CABLE_ANCHOR},
                {ModBlocks.ROPE_ANCHOR_THICK, ModBlocks.ROPE_ANCHOR_MEDIUM}, {ModBlocks.ROPE_ANCHOR_DOUBLE, ModBlocks.ROPE_ANCHOR_THICK}};
        String[] names = {"bunting", "chain (thin)", "tinsel", "cable", "rope (medium)", "rope (thick)"};
        for (int i = 0; i < pairs.length; i++) {
            assertEquals("Anchors linked (" + names[i] + ")", Mod.link(playerWithAnchors(pairs[i]), A, B));
        }
    }

    @Test
    void sneakUseCyclesSagOrBuntingSetAndElsewhereClearsTheStart() {
        class_1657 player = playerWithAnchors(ModBlocks.BUNTING_ANCHOR, ModBlocks.BUNTING_ANCHOR, ModBlocks.CABLE_ANCHOR);
        Mod.link(player, A, B);
        player.sneaking = true;

        // Sneak-using the bunting steps its set 1, 2, ..., 6 and then 0, so there are seven sets;
        // the next use wraps back to 1.
        for (int set = 1; set <= 7; set++) assertEquals("Bunting set: " + set % 7, Mod.use(player, A));
        assertEquals("Bunting set: 1", Mod.use(player, A));
        // The new set reaches the link's variant at both ends.
        assertEquals(1, anchorAt(player.world(), A).findConnectionTo(B).variant);
        assertEquals(1, anchorAt(player.world(), B).findConnectionTo(A).variant);

        // Sneak-using the cable anchor cycles its sag from normal to heavy to wire and back to
        // normal.
        assertEquals("Sag: heavy", Mod.use(player, C));
        assertEquals("Sag: wire (taut)", Mod.use(player, C));
        assertEquals("Sag: normal", Mod.use(player, C));
        assertEquals(SagProfile.NORMAL, anchorAt(player.world(), C).getSagProfile());

        player.sneaking = false;
        Mod.use(player, C);
        player.sneaking = true;
        // A sneak-use off any anchor clears the start that the plain use on C selected, so the use
        // on A that follows sets a new start instead of linking.
        assertEquals("Start anchor cleared", Mod.use(player, new class_2338(9, 64, 9)));
        player.sneaking = false;
        assertEquals("Start anchor set", Mod.use(player, A));
    }
}
