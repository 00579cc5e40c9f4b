// Stand-in for the host (Minecraft): class_2378, Registry, entries by id in registration order.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        if (registry.entries.putIfAbsent(id, entry) != null) throw new IllegalStateException("Duplicate registration for " + id);
        return entry;
    }

    /** Host side: the entry under an id, or null. */
    public T get(class_2960 id) { return entries.get(id); }

    /** Host side: the id an entry was registered under, or null. */
    public class_2960 getId(Object entry) {
        for (Map.Entry<class_2960, T> e : entries.entrySet()) if (e.getValue() == entry) return e.getKey();
        return null;
    }
}
