// Stand-in for the host (Minecraft): class_7225, RegistryWrapper, with class_7874 its WrapperLookup.
package net.minecraft;

public interface class_7225 {
    interface class_7874 {
    }
}
