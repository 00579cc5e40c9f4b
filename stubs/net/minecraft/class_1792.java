// Stand-in for the host (Minecraft): class_1792, Item.
package net.minecraft;

import java.util.List;

public class class_1792 {
    private final int maxCount;

    public class_1792(class_1793 settings) { this.maxCount = settings.maxCount; }

    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }

    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {}

    /** Host side. */
    public int getMaxCount() { return maxCount; }

    /** Host side: "item.<namespace>.<path>" from the item's registry id. */
    public String getTranslationKey() {
        class_2960 id = class_7923.field_41178.getId(this);
        return "item." + id.namespace() + "." + id.path();
    }

    /** Host side: the item's name. */
    public class_2561 getName() { return class_2561.method_43471(getTranslationKey()); }

    /** Item settings. */
    public static class class_1793 {
        int maxCount = 64;

        public class_1793 method_7889(int count) {
            maxCount = count;
            return this;
        }
    }

    /** Tooltip context, passed through. */
    public interface class_9635 {
    }
}
