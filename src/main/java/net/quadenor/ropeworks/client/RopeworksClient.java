/*
 * Runs once when the client starts: it pairs each of the two anchor block-entity types with its
 * renderer constructor, then gives nine anchor blocks one shared class_1921 render layer. The
 * block-entity fields are filled by shared registry code, so that code has to run before this
 * method for spans to get a renderer.
 */
package net.quadenor.ropeworks.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.minecraft.class_1921;
import net.minecraft.class_5616;
import net.quadenor.ropeworks.Ropeworks;
import net.quadenor.ropeworks.client.render.AnchorRenderer;
import net.quadenor.ropeworks.client.render.BuntingAnchorRenderer;
import net.quadenor.ropeworks.registry.ModBlockEntities;
import net.quadenor.ropeworks.registry.ModBlocks;

public class RopeworksClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Guard in case the shared registry fields are still null (shouldn’t be, but let’s be safe)
        if (ModBlockEntities.ANCHOR_BE == null) {
            // Only a warning is logged. The renderer for this type is not registered, and
            // initialization carries on with the remaining steps.
            Ropeworks.LOGGER.warn("ANCHOR_BE is null during client init; did common init run?");
        } else {
            // AnchorRenderer::new matches the renderer's constructor, which takes the single
            // context argument and keeps nothing from it.
            class_5616.method_32144(ModBlockEntities.ANCHOR_BE, AnchorRenderer::new);
        }

        if (ModBlockEntities.BUNTING_ANCHOR_BE == null) {
            Ropeworks.LOGGER.warn("BUNTING_ANCHOR_BE is null during client init; did common init run?");
        } else {
            class_5616.method_32144(ModBlockEntities.BUNTING_ANCHOR_BE, BuntingAnchorRenderer::new);
        }

        // Each listed block gets the layer from the same call, so a new anchor block that should
        // share it has to be added to this list.
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.ROPE_ANCHOR,           class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.ROPE_ANCHOR_MEDIUM,    class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.ROPE_ANCHOR_THICK,     class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.ROPE_ANCHOR_DOUBLE,    class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.TINSEL_ANCHOR,         class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.CHAIN_ANCHOR_THIN,     class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.CHAIN_ANCHOR_MEDIUM,   class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.CHAIN_ANCHOR_THICK,    class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.BUNTING_ANCHOR,        class_1921.method_23581());
    }
}
