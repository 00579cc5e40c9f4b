/*
 * Builds an anchor entity's state on a fake server, then compares a text description of it after
 * each way that state can leave the server: the update packet applied to a client world, a saved
 * and reloaded tag, and the initial chunk data tag. A second test loads a tag that has an unknown
 * sag name and no other keys.
 */
package net.quadenor.ropeworks;

import static net.quadenor.ropeworks.BlockTest.anchorAt;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2622;
import net.minecraft.class_3218;
import net.minecraft.class_638;
import net.quadenor.ropeworks.block.entity.AnchorBlockEntity;
import net.quadenor.ropeworks.registry.ModBlocks;

/** Job 10: a block entity's state survives saving and reaches clients. */
class SyncTest {
    @BeforeAll
    static void start() throws Exception {
        Mod.start(null, null);
    }

    /**
     * Joins variant, bunting set and sag profile, then each connection's fields with no
     * separators, in list order; two entities match only if every field and the connection order
     * agree. An entity with default values and no connections reads 0/0/NORMAL, which the last
     * test expects.
     */
    static String describe(AnchorBlockEntity be) {
        StringBuilder s = new StringBuilder(be.preferredVariant + "/" + be.buntingSet + "/" + be.getSagProfile());
        for (AnchorBlockEntity.Connection c : be.getConnections()) {
            s.append(" ").append(c.other).append(c.ropeType).append(c.color).append(c.slack).append(c.owner).append(c.variant);
        }
        return s.toString();
    }

    @Test
    void linksVariantSetAndSagSurviveSaveLoadUpdatePacketAndChunkData() {
        class_3218 server = new class_3218();
        class_1657 player = new class_1657(server);
        class_2338 a = new class_2338(0, 64, 0), b = new class_2338(-3, 70, 2);
        Mod.place(player, ModBlocks.BUNTING_ANCHOR, a, class_2350.field_11043);
        Mod.place(player, ModBlocks.BUNTING_ANCHOR, b, class_2350.field_11036);
        Mod.link(player, a, b);
        // These two sneaking uses, with the variant and sag changes below, move the entity off its
        // fresh values, which the assertNotEquals on the new client entity relies on.
        player.sneaking = true;
        Mod.use(player, a);
        Mod.use(player, a);
        AnchorBlockEntity be = anchorAt(server, a);
        be.preferredVariant = 4;
        be.cycleSagProfile();
        String expected = describe(be);
        assertTrue(server.method_14178().marked.contains(a) && server.method_14178().marked.contains(b));

        class_638 client = new class_638();
        // Setting the same state on the client world creates a fresh entity there that has
        // received nothing yet.
        client.setBlockState(a, server.method_8320(a));
        AnchorBlockEntity onClient = anchorAt(client, a);
        assertNotEquals(expected, describe(onClient));
        ((class_2622) be.method_38235()).apply(client);
        assertEquals(expected, describe(onClient));

        AnchorBlockEntity loaded = new AnchorBlockEntity(a, server.method_8320(a));
        loaded.loadNbt(be.saveNbt().method_10553());
        assertEquals(expected, describe(loaded));
        AnchorBlockEntity fromChunk = new AnchorBlockEntity(a, server.method_8320(a));
        fromChunk.loadNbt(be.method_16887(class_2586.LOOKUP));
        assertEquals(expected, describe(fromChunk));
    }

    @Test
    void unknownSagNameAndMissingKeysReadAsDefaults() {
        class_2487 nbt = new class_2487();
        nbt.method_10582("SagProfile", "SLACK");
        AnchorBlockEntity be = new AnchorBlockEntity(new class_2338(0, 0, 0), ModBlocks.ROPE_ANCHOR.method_9564());
        be.cycleSagProfile();
        be.buntingSet = 3;
        // Loading must reset the earlier sag and bunting set rather than keep them, and an
        // unrecognised sag name must read as NORMAL.
        be.loadNbt(nbt);
        assertEquals("0/0/NORMAL", describe(be));
    }
}
