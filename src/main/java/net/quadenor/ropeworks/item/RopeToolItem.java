/*
 * Lets a player link two anchor blocks with a two-click selection stored on the tool stack itself.
 * The first use on an anchor saves its packed position in the stack's custom data. The next use on
 * another anchor clears that selection, checks both ends and the configured length limit, then
 * adds a pair of mirrored Connection records, one to each anchor's block entity. Sneak-use on an
 * anchor cycles its bunting set or sag profile, and sneak-use elsewhere drops the saved start. On
 * the client the item only swings the hand; all reads and writes of state happen on the server.
 */
package net.quadenor.ropeworks.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.quadenor.ropeworks.block.BuntingAnchorBlock;
import net.quadenor.ropeworks.block.RopeAnchorBlock;
import net.quadenor.ropeworks.block.TinselAnchorBlock;
import net.quadenor.ropeworks.block.entity.AnchorBlockEntity;
import net.quadenor.ropeworks.config.RopeworksConfig;
import net.quadenor.ropeworks.registry.ModBlocks;

public class RopeToolItem extends class_1792 {
    /**
     * Key in the stack's custom-data compound whose presence marks a pending start; its value is
     * the start position packed into a long.
     */
    private static final String KEY_START = "StartPos";

    /**
     * Every link made by this tool gets these same type, colour and slack values; the anchor kinds
     * only affect the variant chosen further down.
     */
    private static final int ROPE_TYPE  = 0;
    private static final int ROPE_COLOR = 0xFFCC9966;
    private static final float ROPE_SLACK = 0.35f;

    public RopeToolItem(class_1792.class_1793 props) {
        super(props);
    }

    @Override
    public class_1269 method_7884(class_1838 ctx) {
        class_1937 world = ctx.method_8045();
        class_1657 player = ctx.method_8036();
        class_2338 clicked = ctx.method_8037();
        // Without a player there is nobody to message, so the use passes and nothing is stored.
        if (player == null) return class_1269.field_5811;

        class_1799 stack = ctx.method_8041();

        // client swing
        if (world.field_9236) {
            // The client returns early, so the stored start and the anchor connections are changed
            // only by the server-side call.
            player.method_6104(ctx.method_20287());
            return class_1269.field_5812;
        }

        // Computed once and reused by every branch below, including as the check on the target
        // during the second click.
        boolean isAnchor = isAnchorWithBE(world, clicked);

        // Shift on an anchor cycles its bunting set or sag profile
        if (player.method_5715() && isAnchor) {
            // The cast holds because isAnchor has already required an AnchorBlockEntity at this
            // position.
            AnchorBlockEntity be = (AnchorBlockEntity) world.method_8321(clicked);
            if (be != null) {

                // Bunting anchors cycle through their sets; every other anchor kind cycles its sag
                // profile instead. This branch leaves any pending start untouched.
                if (world.method_8320(clicked).method_27852(ModBlocks.BUNTING_ANCHOR)) {
                    be.cycleBuntingSetAndApply(BuntingAnchorBlock.BUNTING_SET_COUNT);
                    player.method_7353(class_2561.method_43470("Bunting set: " + be.buntingSet), true);
                } else {
                    be.cycleSagProfile();
                    player.method_7353(class_2561.method_43470("Sag: " + sagName(be)), true);
                }
            }
            return class_1269.field_5812;
        }


        // Shift on non-anchor -> clear stored start
        if (player.method_5715() && !isAnchor) {
            // Also reports success when no start was stored, so sneak-using any non-anchor block
            // works as a reset.
            clearStart(stack);
            player.method_7353(class_2561.method_43470("Start anchor cleared"), true);
            return class_1269.field_5812;
        }

        // No start stored -> store if anchor
        if (!hasStart(stack)) {
            if (!isAnchor) {
                player.method_7353(class_2561.method_43470("Use on an anchor block."), true);
                // Passing rather than succeeding leaves the use unconsumed when nothing was
                // selected.
                return class_1269.field_5811;
            }
            setStart(stack, clicked);
            player.method_7353(class_2561.method_43470("Start anchor set"), true);
            return class_1269.field_5812;
        }

        // Second click -> finalize
        class_2338 start = getStart(stack);
        // Cleared before any check, so each failure below also drops the selection and the player
        // must pick a start again.
        clearStart(stack); // one-shot selection

        // Using the start anchor a second time just cancels the selection, with no message.
        if (start == null || start.equals(clicked)) {
            return class_1269.field_5812;
        }
        // The start is only a stored position, so the block there may have been broken or replaced
        // since the first click.
        if (!isAnchorWithBE(world, start)) {
            player.method_7353(class_2561.method_43470("Start is not a valid anchor."), true);
            return class_1269.field_5811;
        }
        if (!isAnchor) {
            player.method_7353(class_2561.method_43470("Target is not a valid anchor."), true);
            return class_1269.field_5811;
        }

        AnchorBlockEntity a = (AnchorBlockEntity) world.method_8321(start);
        AnchorBlockEntity b = (AnchorBlockEntity) world.method_8321(clicked);
        if (a == null || b == null) return class_1269.field_5811;

        // Straight-line limit in blocks from the config (rope.maxRopeLength), and the check is
        // strictly greater-than. With the default 60, anchors 36 and 48 blocks apart on two axes
        // are sqrt(1296 + 2304) = 60 apart, so they still link.
        double dist = Math.sqrt(start.method_10262(clicked));
        if (dist > RopeworksConfig.MAX_ROPE_LENGTH.get()) {
            // The cast to int truncates, so a distance of 60.8 with a limit of 60 reads "Too far:
            // 60 > 60 blocks". This rejection still returns success.
            player.method_7353(class_2561.method_43470(
                    "Too far: " + (int)dist + " > " + RopeworksConfig.MAX_ROPE_LENGTH.get() + " blocks"), true);
            return class_1269.field_5812;
        }

        // The start side's record gets true and the target side's gets false, so exactly one
        // record of each pair carries the flag.
        boolean owner = true;

        // same variant on both ends
        // same bunting set on both ends if possible
        int variant = 0;
        boolean startBunting  = world.method_8320(start).method_27852(ModBlocks.BUNTING_ANCHOR);
        boolean targetBunting = world.method_8320(clicked).method_27852(ModBlocks.BUNTING_ANCHOR);

        boolean startTinsel  = world.method_8320(start).method_27852(ModBlocks.TINSEL_ANCHOR);
        boolean targetTinsel = world.method_8320(clicked).method_27852(ModBlocks.TINSEL_ANCHOR);


        // Priority is start bunting set, then target bunting set, then start tinsel preference,
        // then target tinsel preference, else 0. For a plain rope start and a bunting target with
        // set 3, both records get variant 3.
        if (startBunting) {
            variant = a.buntingSet;

        } else if (targetBunting) {
            variant = b.buntingSet;

        } else if (startTinsel) {
            variant = a.preferredVariant;

        } else if (targetTinsel) {
            variant = b.preferredVariant;

        }


        // Each record stores the opposite end: the start's record points at the clicked anchor,
        // and the target's record points back at the start.
        AnchorBlockEntity.Connection ca = new AnchorBlockEntity.Connection(
                clicked, ROPE_TYPE, ROPE_COLOR, ROPE_SLACK, owner, variant);
        AnchorBlockEntity.Connection cb = new AnchorBlockEntity.Connection(
                start,   ROPE_TYPE, ROPE_COLOR, ROPE_SLACK, !owner, variant);

        a.addConnection(ca);
        b.addConnection(cb);

        // Used only for the chat text; the stored records do not depend on it.
        String style = inferStyleName(world.method_8320(start), world.method_8320(clicked));
        player.method_7353(class_2561.method_43470("Anchors linked (" + style + ")"), true);
        return class_1269.field_5812;
    }

    // Tooltip (translatable)
    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 ctx, List<class_2561> tooltip, class_1836 flag) {
        tooltip.add(class_2561.method_43471("item.ropeworks.ropetool.desc").method_27692(class_124.field_1080));
        // An empty literal line works as a spacer between the description and the three usage
        // lines.
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43471("item.ropeworks.ropetool.use1").method_27692(class_124.field_1063));
        tooltip.add(class_2561.method_43471("item.ropeworks.ropetool.use2").method_27692(class_124.field_1063));
        tooltip.add(class_2561.method_43471("item.ropeworks.ropetool.use3").method_27692(class_124.field_1063));
    }

    /* ========== helpers ========== */

    private static class_2487 getCustomDataCopy(class_1799 stack) {
        // Falls back to the empty default when the stack has no custom data. The compound is
        // copied, so edits reach the stack only through setCustomData.
        class_9279 data = stack.method_57825(class_9334.field_49628, class_9279.field_49302);
        return data.method_57463().method_10553();
    }

    private static void setCustomData(class_1799 stack, class_2487 tag) {
        // Writes the whole edited compound back as the stack's custom-data component.
        class_9279.method_57453(class_9334.field_49628, stack, tag);
    }

    private static boolean hasStart(class_1799 stack) {
        class_2487 tag = getCustomDataCopy(stack);
        return tag.method_10545(KEY_START);
    }

    private static class_2338 getStart(class_1799 stack) {
        class_2487 tag = getCustomDataCopy(stack);
        if (!tag.method_10545(KEY_START)) return null;
        // Reverses the packing done in setStart, turning the stored long back into a block
        // position.
        return class_2338.method_10092(tag.method_10537(KEY_START));
    }

    private static void setStart(class_1799 stack, class_2338 pos) {
        class_2487 tag = getCustomDataCopy(stack);
        tag.method_10544(KEY_START, pos.method_10063());
        setCustomData(stack, tag);
    }

    private static void clearStart(class_1799 stack) {
        class_2487 tag = getCustomDataCopy(stack);
        // Removing a key that is absent leaves the compound unchanged, but it is still written
        // back.
        tag.method_10551(KEY_START);
        setCustomData(stack, tag);
    }

    private static boolean isAnchorWithBE(class_1937 world, class_2338 pos) {
        // Both checks must pass: an AnchorBlockEntity under a block of another class does not
        // count.
        return (world.method_8321(pos) instanceof AnchorBlockEntity)
                && isAnyAnchorBlock(world.method_8320(pos).method_26204());
    }



    private static String sagName(AnchorBlockEntity be) {
        // The switch expression has no default, so adding a sag profile constant without a case
        // here stops compilation.
        return switch (be.getSagProfile()) {
            case NORMAL -> "normal";
            case WIRE -> "wire (taut)";
            case HEAVY -> "heavy";
        };
    }

        private static boolean isAnyAnchorBlock(class_2248 b) {
            // RopeAnchorBlock covers the rope, cable and chain anchors, since ModBlocks creates
            // all eight of them from that class.
            return b instanceof RopeAnchorBlock
                    || b instanceof TinselAnchorBlock
                    || b instanceof BuntingAnchorBlock || b == ModBlocks.BUNTING_ANCHOR;
        }

    private static String inferStyleName(class_2680 s0,
                                         class_2680 s1) {
        boolean bunting  = s0.method_27852(ModBlocks.BUNTING_ANCHOR)  || s1.method_27852(ModBlocks.BUNTING_ANCHOR);
        boolean tinsel   = s0.method_27852(ModBlocks.TINSEL_ANCHOR)   || s1.method_27852(ModBlocks.TINSEL_ANCHOR);
        boolean cable    = s0.method_27852(ModBlocks.CABLE_ANCHOR)    || s1.method_27852(ModBlocks.CABLE_ANCHOR);
        boolean chThick  = s0.method_27852(ModBlocks.CHAIN_ANCHOR_THICK)  || s1.method_27852(ModBlocks.CHAIN_ANCHOR_THICK);
        boolean chMed    = s0.method_27852(ModBlocks.CHAIN_ANCHOR_MEDIUM) || s1.method_27852(ModBlocks.CHAIN_ANCHOR_MEDIUM);
        boolean chThin   = s0.method_27852(ModBlocks.CHAIN_ANCHOR_THIN)   || s1.method_27852(ModBlocks.CHAIN_ANCHOR_THIN);
        boolean ropeMed  = s0.method_27852(ModBlocks.ROPE_ANCHOR_MEDIUM)  || s1.method_27852(ModBlocks.ROPE_ANCHOR_MEDIUM);
        boolean ropeThk  = s0.method_27852(ModBlocks.ROPE_ANCHOR_THICK)   || s1.method_27852(ModBlocks.ROPE_ANCHOR_THICK);
        boolean ropeDbl  = s0.method_27852(ModBlocks.ROPE_ANCHOR_DOUBLE)  || s1.method_27852(ModBlocks.ROPE_ANCHOR_DOUBLE);

        // Either end matching is enough, and earlier checks win. A thin chain anchor linked to a
        // thick rope anchor reads "chain (thin)"; two plain rope anchors fall through to "rope".
        if (bunting) return "bunting";
        if (chThick)  return "chain (thick)";
        if (chMed)    return "chain (medium)";
        if (chThin)   return "chain (thin)";
        if (tinsel)   return "tinsel";
        if (cable)    return "cable";
        if (ropeMed)  return "rope (medium)";
        if (ropeThk)  return "rope (thick)";
        if (ropeDbl)  return "rope (double)";
        return "rope";
    }
}
