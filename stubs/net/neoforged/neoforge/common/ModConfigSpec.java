// Stand-in for the host (NeoForge's config classes): ModConfigSpec, integer settings in range, read from a TOML config.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;

import com.electronwill.nightconfig.core.CommentedConfig;

/**
 * Builds integer settings under pushed path sections and, on load, keeps each in-range whole
 * number or writes back its default; only integer ranges exist here, unlike NeoForge's spec, which
 * also defines boolean, double, enum and list values.
 */
public class ModConfigSpec {
    private final List<IntValue> values;

    private ModConfigSpec(List<IntValue> values) { this.values = values; }

    /**
     * Host side: reads each value from the config. A value that is missing, no whole number or out
     * of its range is replaced by its default; returns whether anything was replaced.
     */
    public boolean load(CommentedConfig config) {
        boolean corrected = false;
        for (IntValue value : values) {
            Object raw = config.get(value.path);
            if (raw instanceof Integer i && i >= value.min && i <= value.max) {
                value.value = i;
            } else {
                value.value = value.defaultValue;
                config.set(value.path, value.defaultValue);
                corrected = true;
            }
            if (value.comment.length > 0) config.setComment(value.path, " " + String.join("\n ", value.comment));
        }
        return corrected;
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<IntValue> values = new ArrayList<>();
        private String[] comment = new String[0];

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public Builder comment(String... lines) {
            comment = lines;
            return this;
        }

        public IntValue defineInRange(String key, int defaultValue, int min, int max) {
            List<String> valuePath = new ArrayList<>(path);
            valuePath.add(key);
            IntValue value = new IntValue(valuePath, comment, defaultValue, min, max);
            values.add(value);
            comment = new String[0];
            return value;
        }

        public ModConfigSpec build() { return new ModConfigSpec(List.copyOf(values)); }
    }

    public static class IntValue {
        private final List<String> path;
        private final String[] comment;
        private final int defaultValue, min, max;
        private Integer value;

        private IntValue(List<String> path, String[] comment, int defaultValue, int min, int max) {
            this.path = path;
            this.comment = comment;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
        }

        public Integer get() {
            if (value == null) throw new IllegalStateException("Cannot get config value " + path + " before the config is loaded");
            return value;
        }
    }
}
