/*
 * Registers the mbuild client commands from MBuildClientCommand each time the client command
 * registration event fires, using the dispatcher that event supplies.
 */
package com.normetix.mod;

import com.normetix.mod.commands.MBuildClientCommand;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;

public class MosheClientMod implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            MBuildClientCommand.register(dispatcher);
        });
    }
}
