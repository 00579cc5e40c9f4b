// Stand-in for the host (Minecraft): class_238, Box, an axis-aligned box.
package net.minecraft;

public class class_238 {
    public final double field_1323, field_1322, field_1321, field_1320, field_1325, field_1324;

    public class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        field_1323 = Math.min(minX, maxX);
        field_1322 = Math.min(minY, maxY);
        field_1321 = Math.min(minZ, maxZ);
        field_1320 = Math.max(minX, maxX);
        field_1325 = Math.max(minY, maxY);
        field_1324 = Math.max(minZ, maxZ);
    }
}
