// Stand-in for the host (Minecraft): class_4587, MatrixStack; every entry is the identity here.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
    private final Deque<class_4665> entries = new ArrayDeque<>();

    public class_4587() { entries.push(new class_4665()); }

    public void method_22903() { entries.push(new class_4665()); }

    public void method_22909() { entries.pop(); }

    public class_4665 method_23760() { return entries.peek(); }

    /** Host side: how many entries are pushed. */
    public int depth() { return entries.size(); }

    /** An entry of the stack. */
    public static final class class_4665 {
    }
}
