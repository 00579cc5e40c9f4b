package net.quadenor.ropeworks.api;

import net.minecraft.class_2350;
import net.minecraft.class_243;

/**
 * Implemented by anything that can provide a point for a rope to attach to
 * on the given face.
 */
public interface RopeAttachable {
    /**
     * The face argument picks which side's attach point the implementation returns.
     */
    class_243 getAttachPoint(class_2350 face);
}
