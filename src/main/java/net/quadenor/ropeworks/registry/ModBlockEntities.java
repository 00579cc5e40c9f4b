/*
 * Creates and registers the block entity types for the anchor blocks. The nine rope, cable, chain
 * and tinsel anchors share one type, and the bunting anchor gets a type of its own. Both types
 * build entities with the AnchorBlockEntity constructor.
 */
package net.quadenor.ropeworks.registry;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.quadenor.ropeworks.Ropeworks;
import net.quadenor.ropeworks.block.entity.AnchorBlockEntity;

public class ModBlockEntities {
    /**
     * Null until register() runs, so any block or code that reads these fields needs register() to
     * have been called first.
     */
    public static class_2591<AnchorBlockEntity> ANCHOR_BE;
    public static class_2591<AnchorBlockEntity> BUNTING_ANCHOR_BE;

    private static class_2960 id(String path) {
        return class_2960.method_60655(Ropeworks.MOD_ID, path);
    }

    public static void register() {
        // Reading the ModBlocks fields here runs that class's static initialiser, so the block
        // instances exist even if ModBlocks.register() has not run yet.
        ANCHOR_BE = class_2378.method_10230(
                class_7923.field_41181,
                id("anchor"),
                FabricBlockEntityTypeBuilder
                        .create(AnchorBlockEntity::new,
                                ModBlocks.ROPE_ANCHOR,
                                ModBlocks.ROPE_ANCHOR_MEDIUM,
                                ModBlocks.ROPE_ANCHOR_THICK,
                                ModBlocks.ROPE_ANCHOR_DOUBLE,
                                ModBlocks.CABLE_ANCHOR,
                                ModBlocks.CHAIN_ANCHOR_THIN,
                                ModBlocks.CHAIN_ANCHOR_MEDIUM,
                                ModBlocks.CHAIN_ANCHOR_THICK,
                                ModBlocks.TINSEL_ANCHOR)
                        .build(null)
        );

        BUNTING_ANCHOR_BE = class_2378.method_10230(
                class_7923.field_41181,
                id("bunting_anchor"),
                FabricBlockEntityTypeBuilder
                        .create(AnchorBlockEntity::new, ModBlocks.BUNTING_ANCHOR)
                        .build(null)
        );

        Ropeworks.LOGGER.info("Registered block entities for {}", Ropeworks.MOD_ID);
    }
}
