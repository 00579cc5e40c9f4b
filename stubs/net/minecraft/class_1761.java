// Stand-in for the host (Minecraft): class_1761, ItemGroup, a creative tab with a name, an icon and its entries.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    private final class_2561 displayName;
    private final Supplier<class_1799> icon;
    private final class_7914 entryCollector;

    private class_1761(class_7913 builder) {
        this.displayName = builder.displayName;
        this.icon = builder.icon;
        this.entryCollector = builder.entryCollector;
    }

    /** Host side. */
    public class_2561 getDisplayName() { return displayName; }

    public class_1799 getIcon() { return icon.get(); }

    /** Host side: the items the tab lists, in the order its collector adds them. */
    public List<class_1792> getEntries() {
        List<class_1792> entries = new ArrayList<>();
        entryCollector.accept(new class_8128(), entries::add);
        return entries;
    }

    /** Builder. */
    public static class class_7913 {
        private class_2561 displayName;
        private Supplier<class_1799> icon;
        private class_7914 entryCollector;

        public class_7913 method_47321(class_2561 name) {
            displayName = name;
            return this;
        }

        public class_7913 method_47320(Supplier<class_1799> iconSupplier) {
            icon = iconSupplier;
            return this;
        }

        public class_7913 method_47317(class_7914 collector) {
            entryCollector = collector;
            return this;
        }

        public class_1761 method_47324() { return new class_1761(this); }
    }

    /** EntryCollector. */
    @FunctionalInterface
    public interface class_7914 {
        void accept(class_8128 displayContext, class_7704 entries);
    }

    /** Entries. */
    @FunctionalInterface
    public interface class_7704 {
        void method_45421(class_1792 item);
    }

    /** DisplayContext, passed through. */
    public record class_8128() {
    }
}
