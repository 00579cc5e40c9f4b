// Stand-in for the host (Minecraft): class_243, Vec3d, an immutable 3D vector.
package net.minecraft;

/**
 * Unlike the game's Vec3d, this stub does not override equals or hashCode, so two vectors with the
 * same coordinates are equal only when they are the same object.
 */
public class class_243 {
    public static final class_243 field_1353 = new class_243(0, 0, 0);

    public final double field_1352;
    public final double field_1351;
    public final double field_1350;

    public class_243(double x, double y, double z) {
        this.field_1352 = x;
        this.field_1351 = y;
        this.field_1350 = z;
    }

    public static class_243 method_24953(class_2338 pos) {
        return new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5);
    }

    public class_243 method_1019(class_243 v) { return method_1031(v.field_1352, v.field_1351, v.field_1350); }

    public class_243 method_1031(double x, double y, double z) {
        return new class_243(field_1352 + x, field_1351 + y, field_1350 + z);
    }

    public class_243 method_1020(class_243 v) { return method_1023(v.field_1352, v.field_1351, v.field_1350); }

    public class_243 method_1023(double x, double y, double z) { return method_1031(-x, -y, -z); }

    public class_243 method_1021(double f) { return new class_243(field_1352 * f, field_1351 * f, field_1350 * f); }

    public double method_1027() { return field_1352 * field_1352 + field_1351 * field_1351 + field_1350 * field_1350; }

    public double method_1033() { return Math.sqrt(method_1027()); }

    public class_243 method_1029() {
        double length = method_1033();
        return length < 1.0E-5 ? field_1353 : method_1021(1.0 / length);
    }

    public double method_1022(class_243 v) { return method_1020(v).method_1033(); }

    public class_243 method_1036(class_243 v) {
        return new class_243(field_1351 * v.field_1350 - field_1350 * v.field_1351,
                field_1350 * v.field_1352 - field_1352 * v.field_1350,
                field_1352 * v.field_1351 - field_1351 * v.field_1352);
    }

    public class_243 method_35590(class_243 to, double t) { return method_1019(to.method_1020(this).method_1021(t)); }

    @Override
    public String toString() { return "(" + field_1352 + ", " + field_1351 + ", " + field_1350 + ")"; }
}
