// Stand-in for the host (Minecraft): class_9331, ComponentType, the key of a data component.
package net.minecraft;

public final class class_9331<T> {
}
