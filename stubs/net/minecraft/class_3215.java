// Stand-in for the host (Minecraft): class_3215, ServerChunkManager, which records the positions marked for update.
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;

public class class_3215 {
    /** Host side: the positions whose block and block entity are to be resent to clients. */
    public final Set<class_2338> marked = new LinkedHashSet<>();

    public void method_14128(class_2338 pos) { marked.add(pos); }
}
