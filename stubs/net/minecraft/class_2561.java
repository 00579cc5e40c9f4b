// Stand-in for the host (Minecraft): class_2561, Text, a literal or a translatable key resolved from en_us.json.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class class_2561 {
    private static final Map<String, Map<String, String>> LANGUAGES = new HashMap<>();

    private final String literal;
    private final String key;
    private class_124 formatting;

    private class_2561(String literal, String key) {
        this.literal = literal;
        this.key = key;
    }

    public static class_2561 method_43470(String literal) { return new class_2561(literal, null); }

    public static class_2561 method_43471(String key) { return new class_2561(null, key); }

    public class_2561 method_27692(class_124 formatting) {
        this.formatting = formatting;
        return this;
    }

    /** Host side: the formatting set on this text, or null. */
    public class_124 getFormatting() { return formatting; }

    /** Host side: the shown string; a key with no translation shows as itself. */
    public String getString() {
        if (literal != null) return literal;
        String[] parts = key.split("\\.");
        String namespace = parts.length > 1 ? parts[1] : "minecraft";
        return LANGUAGES.computeIfAbsent(namespace, class_2561::load).getOrDefault(key, key);
    }

    private static Map<String, String> load(String namespace) {
        try (InputStream in = class_2561.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
            if (in == null) return Map.of();
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() {}.getType());
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
