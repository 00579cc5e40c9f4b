// Stand-in for the host (Minecraft): class_2689, StateManager, a block's properties and its default state.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class class_2689<O, S> {
    private final S defaultState;

    private class_2689(S defaultState) { this.defaultState = defaultState; }

    public S method_11664() { return defaultState; }

    /** The builder a block adds its properties to. */
    public static class class_2690<O, S> {
        private final List<class_2769<?>> properties = new ArrayList<>();

        public class_2690<O, S> method_11667(class_2769<?>... added) {
            properties.addAll(List.of(added));
            return this;
        }

        /** Host side: the manager whose default state holds each property's first value. */
        class_2689<O, S> build(Function<Map<class_2769<?>, Comparable<?>>, S> stateFactory) {
            Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();
            for (class_2769<?> property : properties) values.put(property, property.values.get(0));
            return new class_2689<>(stateFactory.apply(values));
        }
    }
}
