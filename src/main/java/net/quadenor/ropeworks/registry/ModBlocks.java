/*
 * Builds the ten anchor blocks and registers each under its own id, together with a matching block
 * item. The blocks are created when the class is first loaded, but they enter the block and item
 * registries only when register() is called. All ten use identical settings and differ only in
 * their block class and identity.
 */
package net.quadenor.ropeworks.registry;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7923;
import net.quadenor.ropeworks.Ropeworks;
import net.quadenor.ropeworks.block.BuntingAnchorBlock;
import net.quadenor.ropeworks.block.RopeAnchorBlock;
import net.quadenor.ropeworks.block.TinselAnchorBlock;

public class ModBlocks {

    /**
     * Every anchor uses these settings: strength 1.0, not opaque, and needing a suitable tool for
     * drops.
     */
    public static final class_2248 ROPE_ANCHOR = new RopeAnchorBlock(class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_16023)
            .method_9632(1.0f)
            .method_22488()
            .method_29292()
    );

    public static final class_2248 ROPE_ANCHOR_MEDIUM = new RopeAnchorBlock(class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_16023)
            .method_9632(1.0f)
            .method_22488()
            .method_29292()
    );

    public static final class_2248 ROPE_ANCHOR_THICK = new RopeAnchorBlock(class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_16023)
            .method_9632(1.0f)
            .method_22488()
            .method_29292()
    );

    public static final class_2248 ROPE_ANCHOR_DOUBLE = new RopeAnchorBlock(class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_16023)
            .method_9632(1.0f)
            .method_22488()
            .method_29292()
    );

    /**
     * Cable and the three chain anchors are plain RopeAnchorBlock instances, so other code can
     * tell them apart only by identity checks such as the ones in RopeToolItem.
     */
    public static final class_2248 CABLE_ANCHOR = new RopeAnchorBlock(class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_16023)
            .method_9632(1.0f)
            .method_22488()
            .method_29292()
    );

    public static final class_2248 CHAIN_ANCHOR_THIN = new RopeAnchorBlock(class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_16023)
            .method_9632(1.0f)
            .method_22488()
            .method_29292()
    );

    public static final class_2248 CHAIN_ANCHOR_MEDIUM = new RopeAnchorBlock(class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_16023)
            .method_9632(1.0f)
            .method_22488()
            .method_29292()
    );

    public static final class_2248 CHAIN_ANCHOR_THICK = new RopeAnchorBlock(class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_16023)
            .method_9632(1.0f)
            .method_22488()
            .method_29292()
    );

    /**
     * Tinsel and bunting are the only anchors with their own block classes; RopeToolItem reads
     * variants from them when linking.
     */
    public static final class_2248 TINSEL_ANCHOR = new TinselAnchorBlock(class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_16023)
            .method_9632(1.0f)
            .method_22488()
            .method_29292()
    );
    public static final class_2248 BUNTING_ANCHOR = new BuntingAnchorBlock(class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_16023)
            .method_9632(1.0f)
            .method_22488()
            .method_29292()
    );





    public static void register() {
        registerBlockWithItem("rope_anchor", ROPE_ANCHOR);
        registerBlockWithItem("rope_anchor_medium", ROPE_ANCHOR_MEDIUM);
        registerBlockWithItem("rope_anchor_thick", ROPE_ANCHOR_THICK);
        registerBlockWithItem("rope_anchor_double", ROPE_ANCHOR_DOUBLE);
        registerBlockWithItem("cable_anchor", CABLE_ANCHOR);
        registerBlockWithItem("chain_anchor_thin", CHAIN_ANCHOR_THIN);
        registerBlockWithItem("chain_anchor_medium", CHAIN_ANCHOR_MEDIUM);
        registerBlockWithItem("chain_anchor_thick", CHAIN_ANCHOR_THICK);
        registerBlockWithItem("tinsel_anchor", TINSEL_ANCHOR);
        registerBlockWithItem("bunting_anchor", BUNTING_ANCHOR);
    }




    /**
     * The same identifier is used in the block registry and the item registry, so each block gets
     * a placeable item with default item settings under its own name.
     */
    private static void registerBlockWithItem(String id, class_2248 block) {
        class_2960 key = class_2960.method_60655(Ropeworks.MOD_ID, id);
        class_2378.method_10230(class_7923.field_41175, key, block);
        class_2378.method_10230(class_7923.field_41178, key, new class_1747(block, new class_1792.class_1793()));
    }

}
