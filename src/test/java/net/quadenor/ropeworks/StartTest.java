/*
 * Starts the mod once for the whole class and checks what that startup leaves in the shared
 * registries and maps: the ten anchor blocks with their items, the rope tool, the creative tab,
 * the two block entity types, the config file, the client renderers and cutout layers, and an
 * empty data generation folder. The tests share only the temporary folder and the config path that
 * start sets.
 */
package net.quadenor.ropeworks;

import static net.quadenor.ropeworks.Mod.id;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.minecraft.class_1792;
import net.minecraft.class_1921;
import net.minecraft.class_2248;
import net.minecraft.class_2591;
import net.minecraft.class_5616;
import net.minecraft.class_7923;
import net.quadenor.ropeworks.client.render.AnchorRenderer;
import net.quadenor.ropeworks.client.render.BuntingAnchorRenderer;
import net.quadenor.ropeworks.config.RopeworksConfig;
import net.quadenor.ropeworks.item.RopeToolItem;
import net.quadenor.ropeworks.registry.ModBlockEntities;
import net.quadenor.ropeworks.registry.ModBlocks;

class StartTest {
    /**
     * The order matters: the tab check expects the items in this order, and the first nine are
     * checked against the shared anchor type while bunting_anchor, last, has its own type.
     */
    static final String[] ANCHORS = {"rope_anchor", "rope_anchor_medium", "rope_anchor_thick", "rope_anchor_double",
            "cable_anchor", "chain_anchor_thin", "chain_anchor_medium", "chain_anchor_thick", "tinsel_anchor", "bunting_anchor"};

    @TempDir
    static Path datagenOutput;
    static Path configFile;

    @BeforeAll
    static void start() throws Exception {
        // Mod.start gets the temporary folder as its data generation output and returns the path
        // of the config file that the first test reads.
        configFile = Mod.start(null, datagenOutput);
    }

    @Test
    void mainEntrypointRegistersAnchorsToolTypesGroupAndConfig() throws Exception {
        List<class_1792> expected = new ArrayList<>();
        for (String anchor : ANCHORS) {
            class_2248 block = class_7923.field_41175.get(id(anchor));
            assertNotNull(block, anchor);
            assertSame(block.method_8389(), class_7923.field_41178.get(id(anchor)), anchor);
            expected.add(block.method_8389());
        }
        class_1792 tool = class_7923.field_41178.get(id("ropetool"));
        assertInstanceOf(RopeToolItem.class, tool);
        assertEquals(1, tool.getMaxCount());
        expected.add(tool);
        // This is exact list equality: the tab must hold the ten anchor items in ANCHORS order and
        // then the tool, eleven entries in all, with nothing extra or reordered.
        assertEquals(expected, class_7923.field_44687.get(id("ropeworks")).getEntries());

        class_2591<?> anchorType = class_7923.field_41181.get(id("anchor"));
        class_2591<?> buntingType = class_7923.field_41181.get(id("bunting_anchor"));
        assertSame(ModBlockEntities.ANCHOR_BE, anchorType);
        assertSame(ModBlockEntities.BUNTING_ANCHOR_BE, buntingType);
        // Indices 0 to 8 skip bunting_anchor, the tenth entry, which the next two lines check
        // against its own type instead.
        for (int i = 0; i < 9; i++) assertTrue(anchorType.supports(class_7923.field_41175.get(id(ANCHORS[i]))), ANCHORS[i]);
        assertTrue(buntingType.supports(ModBlocks.BUNTING_ANCHOR));
        assertFalse(anchorType.supports(ModBlocks.BUNTING_ANCHOR));

        // The config spec is registered: its file is written with the default and its comment.
        assertEquals(60, RopeworksConfig.MAX_ROPE_LENGTH.get());
        String config = Files.readString(configFile);
        assertTrue(config.contains("maxRopeLength = 60") && config.contains("# Maximum distance in blocks"), config);
    }

    @Test
    void clientEntrypointRegistersRenderersAndCutoutLayers() {
        assertInstanceOf(AnchorRenderer.class, class_5616.createRenderer(ModBlockEntities.ANCHOR_BE));
        assertInstanceOf(BuntingAnchorRenderer.class, class_5616.createRenderer(ModBlockEntities.BUNTING_ANCHOR_BE));
        // Nine blocks; cable_anchor is not among them, so its layer is not checked.
        for (class_2248 block : List.of(ModBlocks.ROPE_ANCHOR, ModBlocks.ROPE_ANCHOR_MEDIUM, ModBlocks.ROPE_ANCHOR_THICK,
                ModBlocks.ROPE_ANCHOR_DOUBLE, ModBlocks.TINSEL_ANCHOR, ModBlocks.CHAIN_ANCHOR_THIN,
                ModBlocks.CHAIN_ANCHOR_MEDIUM, ModBlocks.CHAIN_ANCHOR_THICK, ModBlocks.BUNTING_ANCHOR)) {
            // A new cutout layer is built on each call, so this compares by record value, not
            // identity.
            assertEquals(class_1921.method_23581(), BlockRenderLayerMap.INSTANCE.get(block));
        }
    }

    @Test
    void dataGenerationEmitsNothing() throws Exception {
        try (var files = Files.walk(datagenOutput)) {
            // Files.walk lists the root itself, so a one-element list holding only the root means
            // nothing was written.
            assertEquals(List.of(datagenOutput), files.toList());
        }
    }
}
