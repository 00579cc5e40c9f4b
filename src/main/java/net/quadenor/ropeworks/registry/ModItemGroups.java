/*
 * Defines the mod's creative inventory tab, with the rope tool as its icon, listing the ten anchor
 * items followed by the tool. The tab is registered as soon as the class initialises its static
 * field.
 */
package net.quadenor.ropeworks.registry;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.quadenor.ropeworks.Ropeworks;

public class ModItemGroups {

    /**
     * Registration happens in this static initialiser, so registerItemGroups() only logs; calling
     * it loads the class, and that is what triggers the registration.
     */
    public static final class_1761 ROPEWORKS = class_2378.method_10230(
            class_7923.field_44687,
            class_2960.method_60655(Ropeworks.MOD_ID, "ropeworks"),
            FabricItemGroup.builder()
                    // NOTE: capital G
                    .method_47321(class_2561.method_43471("itemGroup.ropeworks"))
                    // icon item
                    .method_47320(() -> new class_1799(ModItems.ROPETOOL))
                    .method_47317((context, entries) -> {
                        // add registered blocks as items
                        entries.method_45421(ModBlocks.ROPE_ANCHOR.method_8389());
                        // Entries appear in the tab in the order they are added here, so this
                        // order sets the display order.
                        entries.method_45421(ModBlocks.ROPE_ANCHOR_MEDIUM.method_8389());
                        entries.method_45421(ModBlocks.ROPE_ANCHOR_THICK.method_8389());
                        entries.method_45421(ModBlocks.ROPE_ANCHOR_DOUBLE.method_8389());
                        entries.method_45421(ModBlocks.CABLE_ANCHOR.method_8389());
                        entries.method_45421(ModBlocks.CHAIN_ANCHOR_THIN.method_8389());
                        entries.method_45421(ModBlocks.CHAIN_ANCHOR_MEDIUM.method_8389());
                        entries.method_45421(ModBlocks.CHAIN_ANCHOR_THICK.method_8389());
                        entries.method_45421(ModBlocks.TINSEL_ANCHOR.method_8389());
                        entries.method_45421(ModBlocks.BUNTING_ANCHOR.method_8389());

                        // add tool item
                        entries.method_45421(ModItems.ROPETOOL);
                    })
                    .method_47324()
    );

    public static void registerItemGroups() {
        Ropeworks.LOGGER.info("Registering Item Groups for {}", Ropeworks.MOD_ID);
    }
}
