// Stand-in for the host (Minecraft): class_6880, RegistryEntry, whose comp_349 is its value.
package net.minecraft;

public record class_6880<T>(T comp_349) {
}
