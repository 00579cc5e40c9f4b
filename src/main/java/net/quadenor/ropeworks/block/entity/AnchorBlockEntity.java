/*
 * Holds one anchor's rope links as a list of Connection entries, together with the anchor's
 * preferred variant, bunting set and sag profile, and writes all of them to a compound tag and
 * reads them back. A link is recorded on both anchors, each side's Connection pointing at its
 * partner through other, so breakAllConnections, removeAllConnectionsMirrored and
 * applyBuntingSetToConnections also edit the partner's entity. After a change the code calls
 * method_5431 and then either syncToClient or direct method_14128 and method_8413 calls, and the
 * update tag it sends is the full saved data.
 */
package net.quadenor.ropeworks.block.entity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_7225;
import net.quadenor.ropeworks.block.BuntingAnchorBlock;
import net.quadenor.ropeworks.block.RopeAnchorBlock;
import net.quadenor.ropeworks.block.TinselAnchorBlock;
import net.quadenor.ropeworks.registry.ModBlockEntities;
import net.quadenor.ropeworks.registry.ModBlocks;
import net.quadenor.ropeworks.rope.SagProfile;

public class AnchorBlockEntity extends class_2586 {
    /**
     * Equality and hashCode use only the partner position, so contains in addConnection treats any
     * second link to the same position as a duplicate, whatever its type, color, slack, owner or
     * variant.
     */
    public static class Connection {
        public class_2338 other;
        public int ropeType;
        public int color;
        public float slack;
        public boolean owner;
        public int variant;

        public Connection(class_2338 other, int ropeType, int color, float slack, boolean owner) {
            this.other = other;
            this.ropeType = ropeType;
            this.color = color;
            this.slack = slack;
            this.owner = owner;
            // The five-argument form starts at variant 0; loading uses it and then sets variant
            // separately.
            this.variant = 0;
        }
        public Connection(class_2338 other, int ropeType, int color, float slack, boolean owner, int variant) {
            this(other, ropeType, color, slack, owner);
            this.variant = variant;
        }

        @Override public boolean equals(Object o) {
            return (o instanceof Connection c) && Objects.equals(other, c.other);
        }
        @Override public int hashCode() { return Objects.hash(other); }
    }

    /**
     * getConnections returns this list itself, so callers such as the tinsel block's use handler
     * edit Connection fields in place.
     */
    private final List<Connection> connections = new ArrayList<>();
    public int preferredVariant = 0;

    public int buntingSet = 0;
    private SagProfile sagProfile = SagProfile.NORMAL;

    /** Constructor that picks the right BE type for regular vs bunting anchors. */
    public AnchorBlockEntity(class_2338 pos, class_2680 state) {
        // The entity type depends on the block: ModBlocks.BUNTING_ANCHOR gets BUNTING_ANCHOR_BE,
        // and every other block gets ANCHOR_BE.
        super(state.method_27852(ModBlocks.BUNTING_ANCHOR) ? ModBlockEntities.BUNTING_ANCHOR_BE : ModBlockEntities.ANCHOR_BE, pos, state);
    }

    public List<Connection> getConnections() { return connections; }

    public Connection findConnectionTo(class_2338 otherPos) {
        // Skips entries whose other is null and returns the first match, or null when there is
        // none.
        for (Connection c : connections) if (c.other != null && c.other.equals(otherPos)) return c;
        return null;
    }

    public void addConnection(Connection c) {
        // A link to a position that is already linked is ignored, and the existing entry's fields
        // stay as they were.
        if (!connections.contains(c)) {
            connections.add(c);
            method_5431();
            syncToClient();
        }
    }

    public boolean removeConnectionTo(class_2338 target) {
        // Marks the entity dirty but does not resend it; breakAllConnections follows with
        // syncToClient, and removeAllConnectionsMirrored follows with method_14128.
        boolean changed = connections.removeIf(c -> c.other.equals(target));
        if (changed) method_5431();
        return changed;
    }

    public void breakAllConnections() {
        if (field_11863 == null || field_11863.field_9236) return;
        // Each partner loses its back link and is resent, and then this side is emptied.
        for (Connection c : new ArrayList<>(connections)) {
            class_2586 be = field_11863.method_8321(c.other);
            if (be instanceof AnchorBlockEntity other) {
                other.removeConnectionTo(method_11016());
                other.syncToClient();
            }
        }
        connections.clear();
        method_5431();
        syncToClient();
    }

    public void applyBuntingSetToConnections() {
        if (field_11863 == null) return;
        for (Connection c : getConnections()) {
            // Sets the variant of every link on both ends to buntingSet; a partner with no back
            // link is left unchanged.
            c.variant = this.buntingSet;

            if (field_11863.method_8321(c.other) instanceof AnchorBlockEntity other) {
                Connection back = other.findConnectionTo(this.field_11867);
                if (back != null) {
                    back.variant = this.buntingSet;
                    other.method_5431();

                    field_11863.method_8413(other.field_11867, other.method_11010(), other.method_11010(), 3);
                }
            }
        }
        method_5431();
        field_11863.method_8413(this.field_11867, method_11010(), method_11010(), 3);
    }

    public void cycleBuntingSetAndApply(int maxSets) {
        // Cycles first, so the apply step copies the new set value.
        cycleBuntingSet(maxSets);
        applyBuntingSetToConnections();
    }

    public void cycleBuntingSet(int maxSets) {
        // A non-positive maxSets is treated as 1, which pins buntingSet at 0; with maxSets 3, the
        // set runs 0, 1, 2, 0.
        if (maxSets <= 0) maxSets = 1;
        this.buntingSet = (this.buntingSet + 1) % maxSets;
        method_5431();
        if (field_11863 != null) {
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
        }
    }

    public SagProfile getSagProfile() { return sagProfile; }

    public void cycleSagProfile() {
        // Moves to whatever SagProfile.next returns and resends the entity.
        sagProfile = sagProfile.next();
        method_5431();
        syncToClient();
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 lookup) {
        super.method_11007(nbt, lookup);
        // Writes the keys that method_11014 reads back; each connection becomes a compound in
        // "conns" holding its position packed to a long by method_10063.
        nbt.method_10569("PreferredVariant", preferredVariant);
        nbt.method_10569("BuntingSet", buntingSet);
        nbt.method_10582("SagProfile", sagProfile.name());

        class_2499 list = new class_2499();
        for (Connection c : connections) {
            class_2487 t = new class_2487();
            t.method_10544("other", c.other.method_10063());
            t.method_10569("type",   c.ropeType);
            t.method_10569("color",  c.color);
            t.method_10548("slack", c.slack);
            t.method_10556("owner", c.owner);
            t.method_10569("variant", c.variant);
            list.add(t);
        }
        nbt.method_10566("conns", list);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 lookup) {
        super.method_11014(nbt, lookup);

        // A missing key falls back to 0.
        preferredVariant = nbt.method_10545("PreferredVariant") ? nbt.method_10550("PreferredVariant") : 0;
        buntingSet       = nbt.method_10545("BuntingSet")       ? nbt.method_10550("BuntingSet")       : 0;

        if (nbt.method_10545("SagProfile")) {
            // An unknown profile name falls back to NORMAL instead of failing the load.
            try { sagProfile = SagProfile.valueOf(nbt.method_10558("SagProfile")); }
            catch (IllegalArgumentException ignored) { sagProfile = SagProfile.NORMAL; }
        } else {
            sagProfile = SagProfile.NORMAL;
        }

        // Cleared first so the list matches the tag exactly, with no leftover entries.
        connections.clear();
        // 10 is the compound tag type, matching the entries written in method_11007.
        class_2499 list = nbt.method_10554("conns", 10);
        for (int i = 0; i < list.size(); i++) {
            class_2487 t = list.method_10602(i);
            Connection c = new Connection(
                class_2338.method_10092(t.method_10537("other")),
                t.method_10550("type"),
                t.method_10550("color"),
                t.method_10583("slack"),
                t.method_10577("owner")
            );
            // A missing variant loads as 0.
            c.variant  = t.method_10545("variant") ? t.method_10550("variant") : 0;
            connections.add(c);
        }
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registryLookup) {
        class_2487 tag = new class_2487();
        // The update tag is the full save output, so clients receive the connections as well.
        method_11007(tag, registryLookup);
        return tag;
    }

    @Override
    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }

    public void syncToClient() {
        if (field_11863 == null) return;
        // The server world cast happens only off the client; on a client world, only method_8413
        // runs.
        if (!field_11863.field_9236) ((class_3218) field_11863).method_14178().method_14128(method_11016());
        field_11863.method_8413(method_11016(), method_11010(), method_11010(), 3);
    }

    public void serverTick() {
        // Drops links whose far position no longer holds any of the three anchor block types,
        // without touching the far entity.
        if (field_11863 == null || field_11863.field_9236) return;
        boolean changed = false;

        // Uses an explicit iterator so entries can be removed while walking the list.
        for (Iterator<Connection> it = connections.iterator(); it.hasNext();) {
            Connection c = it.next();
            class_2680 s = field_11863.method_8320(c.other);
            if (!isAnyAnchorBlock(s.method_26204())) {
                it.remove();
                changed = true;
            }
        }
        if (changed) {
            method_5431();
            class_2680 state = field_11863.method_8320(field_11867);
            field_11863.method_8413(field_11867, state, state, 3);
        }
    }

    public void removeAllConnectionsMirrored() {
        if (field_11863 == null || field_11863.field_9236) return;

        // Partners are dirtied and passed to method_14128 but get no method_8413 call, and this
        // side gets none either.
        for (Connection c : new ArrayList<>(connections)) {
            class_2338 otherPos = c.other;
            class_2586 be = field_11863.method_8321(otherPos);
            if (be instanceof AnchorBlockEntity other) {
                other.removeConnectionTo(field_11867);
                other.method_5431();
                if (field_11863 instanceof class_3218 sw) sw.method_14178().method_14128(otherPos);
            }
        }

        connections.clear();
        method_5431();
        if (field_11863 instanceof class_3218 sw) sw.method_14178().method_14128(field_11867);
    }

    private static boolean isAnyAnchorBlock(class_2248 b) {
        // The three block classes that count as an anchor end.
        return b instanceof RopeAnchorBlock
            || b instanceof TinselAnchorBlock
            || b instanceof BuntingAnchorBlock;
    }
}
