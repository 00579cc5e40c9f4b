// Stand-in for the host (Fabric API): the data generator handed to a datagen entrypoint; it writes only what providers add, and none can be added here.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;

public final class FabricDataGenerator {
    private final Path output;

    public FabricDataGenerator(Path output) { this.output = output; }

    /** Host side: where generated files would go. */
    public Path getOutput() { return output; }
}
