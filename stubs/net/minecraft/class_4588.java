// Stand-in for the host (Minecraft): class_4588, VertexConsumer; this one records each vertex.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_4588 {
    /** Host side: the vertices emitted, in order. */
    public final List<Vertex> vertices = new ArrayList<>();

    /** Host side: a recorded vertex. */
    public static final class Vertex {
        public float x, y, z, u, v;
        public int light;
    }

    private Vertex last() { return vertices.get(vertices.size() - 1); }

    public class_4588 method_56824(class_4587.class_4665 entry, float x, float y, float z) {
        Vertex v = new Vertex();
        v.x = x;
        v.y = y;
        v.z = z;
        vertices.add(v);
        return this;
    }

    public class_4588 method_1336(int red, int green, int blue, int alpha) { return this; }

    public class_4588 method_22913(float u, float v) {
        last().u = u;
        last().v = v;
        return this;
    }

    public class_4588 method_22922(int overlay) { return this; }

    public class_4588 method_60803(int light) {
        last().light = light;
        return this;
    }

    public class_4588 method_22914(float x, float y, float z) { return this; }
}
