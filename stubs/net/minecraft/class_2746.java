// Stand-in for the host (Minecraft): class_2746, BooleanProperty.
package net.minecraft;

import java.util.List;

public class class_2746 extends class_2769<Boolean> {
    class_2746(String name) { super(name, List.of(true, false)); }
}
