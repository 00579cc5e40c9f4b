// Stand-in for the host (DataFixerUpper): MapCodec, a type only.
package com.mojang.serialization;

public abstract class MapCodec<A> {
}
