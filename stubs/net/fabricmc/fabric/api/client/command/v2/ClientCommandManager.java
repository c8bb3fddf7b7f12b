// Stand-in for Fabric API's client command builders.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.CommandDispatcher.Node;

/**
 * Returns finished nodes, not Fabric API's builders.
 */
public class ClientCommandManager {
    public static Node<FabricClientCommandSource> literal(String name) {
        return new Node<>(name, null);
    }

    public static Node<FabricClientCommandSource> argument(String name, Object type) {
        return new Node<>(name, type);
    }
}
