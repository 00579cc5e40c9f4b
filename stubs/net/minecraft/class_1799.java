// Stand-in for the host (Minecraft): class_1799, ItemStack, an item with its data components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 EMPTY = new class_1799(null);

    private final class_1792 item;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item) { this.item = item; }

    /**
     * Only a null item is empty here; Minecraft also counts air and zero-count stacks.
     */
    public boolean method_7960() { return item == null; }

    @SuppressWarnings("unchecked")
    public <T> T method_57825(class_9331<? extends T> type, T fallback) {
        return components.containsKey(type) ? (T) components.get(type) : fallback;
    }

    /** Host side. */
    public class_1792 getItem() { return item; }

    <T> void set(class_9331<T> type, T value) {
        if (value == null) components.remove(type);
        else components.put(type, value);
    }
}
