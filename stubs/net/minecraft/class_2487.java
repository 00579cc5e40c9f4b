// Stand-in for the host (Minecraft): class_2487, NbtCompound, named values; a missing or mistyped key reads 0, false or "".
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 implements class_2520 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void method_10569(String key, int value) { values.put(key, value); }

    public void method_10544(String key, long value) { values.put(key, value); }

    public void method_10548(String key, float value) { values.put(key, value); }

    public void method_10556(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); }

    public void method_10582(String key, String value) { values.put(key, value); }

    public class_2520 method_10566(String key, class_2520 element) {
        Object previous = values.put(key, element);
        return previous instanceof class_2520 e ? e : null;
    }

    public boolean method_10545(String key) { return values.containsKey(key); }

    public int method_10550(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }

    public long method_10537(String key) { return values.get(key) instanceof Number n ? n.longValue() : 0L; }

    public float method_10583(String key) { return values.get(key) instanceof Number n ? n.floatValue() : 0f; }

    public boolean method_10577(String key) { return method_10550(key) != 0; }

    public String method_10558(String key) { return values.get(key) instanceof String s ? s : ""; }

    /** A list of the given element type (10 = compounds); anything else reads as an empty list. */
    public class_2499 method_10554(String key, int type) {
        if (values.get(key) instanceof class_2499 list && (list.isEmpty() || list.heldType() == type)) return list;
        return new class_2499();
    }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        values.forEach((k, v) -> copy.values.put(k, copyOf(v)));
        return copy;
    }

    public void method_10551(String key) { values.remove(key); }

    /** Host side. */
    public boolean isEmpty() { return values.isEmpty(); }

    static Object copyOf(Object value) {
        if (value instanceof class_2487 c) return c.method_10553();
        if (value instanceof class_2499 l) {
            class_2499 copy = new class_2499();
            for (class_2520 e : l) copy.add((class_2520) copyOf(e));
            return copy;
        }
        return value;
    }

    @Override
    public boolean equals(Object o) { return o instanceof class_2487 c && c.values.equals(values); }

    @Override
    public int hashCode() { return values.hashCode(); }

    /**
     * This prints Java's map form, such as {a=1}, and not the SNBT text that the game's compound
     * gives.
     */
    @Override
    public String toString() { return values.toString(); }
}
