// Stand-in for the host (Minecraft): class_2338, BlockPos, an integer block position.
package net.minecraft;

public record class_2338(int method_10263, int method_10264, int method_10260) {
    public long method_10063() {
        return ((long) method_10263 & 0x3FFFFFFL) << 38 | ((long) method_10260 & 0x3FFFFFFL) << 12 | ((long) method_10264 & 0xFFFL);
    }

    public static class_2338 method_10092(long packed) {
        return new class_2338((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
    }

    /**
     * Subtracts as int before widening, so coordinates more than 2^31 apart wrap, unlike
     * Minecraft, which subtracts in double.
     */
    public double method_10262(class_2338 other) {
        double dx = method_10263 - other.method_10263, dy = method_10264 - other.method_10264, dz = method_10260 - other.method_10260;
        return dx * dx + dy * dy + dz * dz;
    }

    public static class_2338 method_49638(class_243 v) { return method_49637(v.field_1352, v.field_1351, v.field_1350); }

    public static class_2338 method_49637(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** Host side: the neighbouring position one step toward the given direction. */
    public class_2338 offset(class_2350 d) { return new class_2338(method_10263 + d.dx, method_10264 + d.dy, method_10260 + d.dz); }
}
