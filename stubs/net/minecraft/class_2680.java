// Stand-in for the host (Minecraft): class_2680, BlockState, a block with a value for each of its properties.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values;

    class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("No property " + property.name + " in " + this);
        return (T) values.get(property);
    }

    /**
     * The game hands back one shared state for each combination and rejects a value the property
     * does not allow; this stub instead builds a new state, accepts any value and relies on the
     * equals below.
     */
    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("No property " + property.name + " in " + this);
        Map<class_2769<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return new class_2680(block, changed);
    }

    public class_2248 method_26204() { return block; }

    public boolean method_27852(class_2248 other) { return block == other; }

    public boolean method_28498(class_2769<?> property) { return values.containsKey(property); }

    public boolean method_26215() { return block == class_2246.AIR; }

    /** Host side: the block's outline and collision shapes for this state. */
    public class_265 outlineShape(class_1922 world, class_2338 pos) { return block.method_9530(this, world, pos, null); }

    public class_265 collisionShape(class_1922 world, class_2338 pos) { return block.method_9549(this, world, pos, null); }

    @Override
    public boolean equals(Object o) { return o instanceof class_2680 s && s.block == block && s.values.equals(values); }

    @Override
    public int hashCode() { return block.hashCode() * 31 + values.hashCode(); }

    @Override
    public String toString() { return class_7923.field_41175.getId(block) + "" + values; }
}
