// Stand-in for the host (Minecraft): class_2591, BlockEntityType, here the set of blocks it serves.
package net.minecraft;

import java.util.Set;

public class class_2591<T extends class_2586> {
    private final Set<class_2248> blocks;

    public class_2591(Set<class_2248> blocks) { this.blocks = blocks; }

    /** Host side: whether this type serves the block. */
    public boolean supports(class_2248 block) { return blocks.contains(block); }
}
