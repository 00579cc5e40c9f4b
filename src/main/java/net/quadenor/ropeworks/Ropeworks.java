/*
 * Mod entry point that registers blocks, items, block entities and item groups, in that order,
 * then registers the COMMON config spec under MOD_ID and logs a message when done.
 */
package net.quadenor.ropeworks;

import fuzs.forgeconfigapiport.fabric.api.neoforge.v4.NeoForgeConfigRegistry;
import net.fabricmc.api.ModInitializer;
import net.neoforged.fml.config.ModConfig;
import net.quadenor.ropeworks.config.RopeworksConfig;
import net.quadenor.ropeworks.registry.ModBlockEntities;
import net.quadenor.ropeworks.registry.ModBlocks;
import net.quadenor.ropeworks.registry.ModItemGroups;
import net.quadenor.ropeworks.registry.ModItems;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mod entry point.
 */
public class Ropeworks implements ModInitializer {
	public static final String MOD_ID = "ropeworks";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		// Register blocks, items, block entities and item groups
		ModBlocks.register();
		ModItems.register();
		ModBlockEntities.register();
		ModItemGroups.registerItemGroups();
		// The config is registered through the Forge Config API Port's NeoForge-style registry, so
		// RopeworksConfig.SPEC is handled as a COMMON-type config for the "ropeworks" id.
		NeoForgeConfigRegistry.INSTANCE.register(MOD_ID, ModConfig.Type.COMMON, RopeworksConfig.SPEC);

		LOGGER.info("RopeWorks Initialised");
	}
}
