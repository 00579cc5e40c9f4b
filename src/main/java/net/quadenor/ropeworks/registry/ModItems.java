/*
 * Creates and registers the rope tool item, with registration running when the class first
 * initialises. register() only logs, but calling it loads the class and so registers the tool.
 */
package net.quadenor.ropeworks.registry;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.quadenor.ropeworks.Ropeworks;
import net.quadenor.ropeworks.item.RopeToolItem;

public class ModItems {

    /**
     * A stack size of 1 means each tool stack holds exactly one tool, with its own pending start
     * anchor in its custom data.
     */
    public static final class_1792 ROPETOOL = register("ropetool", new RopeToolItem(new class_1792.class_1793().method_7889(1)));

    public static void register() {
        Ropeworks.LOGGER.info("Registering ModItems");
    }

    private static class_1792 register(String name, class_1792 item) {
        return class_2378.method_10230(
                class_7923.field_41178,
                class_2960.method_60655(Ropeworks.MOD_ID, name),
                item
        );
    }
}
