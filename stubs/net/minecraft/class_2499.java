// Stand-in for the host (Minecraft): class_2499, NbtList.
package net.minecraft;

import java.util.ArrayList;

public class class_2499 extends ArrayList<class_2520> implements class_2520 {
    public class_2487 method_10602(int index) {
        return index >= 0 && index < size() && get(index) instanceof class_2487 c ? c : new class_2487();
    }

    /**
     * An empty list throws here; Minecraft gives 0 for it.
     */
    int heldType() { return get(0) instanceof class_2487 ? 10 : 9; }
}
