/*
 * Defines rope sag presets, each pairing a sag multiplier with a segment count, and lets callers
 * cycle through them in declaration order.
 */
package net.quadenor.ropeworks.rope;

public enum SagProfile {
    WIRE(0.25f, 18),
    NORMAL(1.0f, 12),
    HEAVY(1.75f, 14);

    public final float sagMult;
    public final int segments;

    SagProfile(float sagMult, int segments) {
        this.sagMult = sagMult;
        this.segments = segments;
    }

    public SagProfile next() {
        SagProfile[] cycle = values();
        // The modulo wraps the last preset back to the first, so HEAVY (ordinal 2) returns WIRE
        // (ordinal 0).
        return cycle[(ordinal() + 1) % cycle.length];
    }
}
