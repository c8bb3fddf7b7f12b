/*
 * Loads the saved palettes from the config file when the mod initializes.
 */
package com.normetix.mod;

import com.normetix.mod.config.PaletteConfig;

import net.fabricmc.api.ModInitializer;

public class MosheMod implements ModInitializer {

	@Override
	public void onInitialize() {
		PaletteConfig.loadConfig();
	}
}
