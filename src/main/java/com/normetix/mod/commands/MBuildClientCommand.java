/*
 * Defines the client-side mbuild command, whose give, create and delete subcommands each take a
 * palette name and act on palettes held by PaletteConfig. Create reads the nine hotbar slots into
 * a list of item ids, give turns such a list back into stacks in those slots, and delete drops a
 * palette. Each handler returns 1 on success and 0 otherwise.
 */
package com.normetix.mod.commands;

import com.normetix.mod.config.PaletteConfig;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2873;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_7923;

public class MBuildClientCommand {

    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher) {
        // Give and delete suggest the stored palette names, while create offers none because its
        // name must not exist yet. StringArgumentType.string() means a name containing spaces has
        // to be quoted.
        dispatcher.register(ClientCommandManager.literal("mbuild")
                .then(ClientCommandManager.literal("give")
                        .then(ClientCommandManager.argument("palette", StringArgumentType.string())
                                .suggests((context, builder) -> {
                                    PaletteConfig.getPalettes().forEach(builder::suggest);
                                    return builder.buildFuture();
                                })
                                .executes(context -> handleGive(context.getSource(), StringArgumentType.getString(context, "palette")))))
                
                .then(ClientCommandManager.literal("create")
                        .then(ClientCommandManager.argument("palette", StringArgumentType.string())
                                .executes(context -> handleCreate(context.getSource(), StringArgumentType.getString(context, "palette")))))
                
                .then(ClientCommandManager.literal("delete")
                        .then(ClientCommandManager.argument("palette", StringArgumentType.string())
                                .suggests((context, builder) -> {
                                    PaletteConfig.getPalettes().forEach(builder::suggest);
                                    return builder.buildFuture();
                                })
                                .executes(context -> handleDelete(context.getSource(), StringArgumentType.getString(context, "palette"))))));
    }

    /**
     * Returns 0 with no message when there is no player or no palette of that name. Names match
     * case-insensitively because PaletteConfig lowercases them.
     */
    private static int handleGive(FabricClientCommandSource source, String paletteName) {
        class_746 player = class_310.method_1551().field_1724;

        if (player != null && PaletteConfig.hasPalette(paletteName)) {
            
            // The Creative Mode Check
            if (!player.method_31549().field_7477) {
                source.sendFeedback(class_2561.method_43470("§cYou must be in Creative Mode to use this command!"));
                return 0;
            }

            List<String> items = PaletteConfig.getPalette(paletteName);

            // All nine slots are written. Entries past the list's end, entries equal to "air", and
            // ids that fail to parse or resolve leave the slot as class_1799.field_8037, and
            // entries past the ninth are ignored. For example, ["minecraft:stone"] fills slot 0
            // with 64 of that item and sets the other eight slots to field_8037.
            for (int i = 0; i < 9; i++) {
                class_1799 newStack = class_1799.field_8037;
                
                if (i < items.size() && !items.get(i).equals("air")) {
                    try {
                        // Ids are lowercased before parsing, and any exception from parsing or
                        // lookup is caught below.
                        class_2960 id = class_2960.method_60654(items.get(i).toLowerCase());
                        class_1792 item = class_7923.field_41178.method_63535(id);
                        if (item != null) {
                            newStack = new class_1799(item, 64);
                        }
                    } catch (Exception e) {
                        newStack = class_1799.field_8037;
                    }
                }
                
                // Locally update the Hotbar Slot [0-8]
                player.method_31548().method_5447(i, newStack);
                
                // Calculate the protocol Slot ID. Hotbar is indices 36-44 in inventory screen.
                int slotId = 36 + i;
                // The same stack is also sent in a packet with the protocol slot id, so hotbar
                // index 3 goes out as 39.
                player.field_3944.method_52787(new class_2873(slotId, newStack));
            }

            source.sendFeedback(class_2561.method_43470("§aSuccessfully loaded palette: §e" + paletteName));
            return 1;
        }
        return 0;
    }

    private static int handleCreate(FabricClientCommandSource source, String paletteName) {
        class_746 player = class_310.method_1551().field_1724;
        // Returns 0 without a message rather than overwrite an existing palette.
        if (player != null && !PaletteConfig.hasPalette(paletteName)) {
            List<String> hotbar = new ArrayList<>();
            // Exactly nine entries are recorded, with "air" for empty slots, so positions line up
            // with give's indices. Stack counts are not kept, and give restores every item as 64.
            for (int i = 0; i < 9; i++) {
                class_1799 item = player.method_31548().method_5438(i);
                if (!item.method_7960()) {
                    class_2960 id = class_7923.field_41178.method_10221(item.method_7909());
                    hotbar.add(id != null ? id.toString() : "air");
                } else {
                    hotbar.add("air");
                }
            }
            // Stores the list under the lowercased name and rewrites the config file at once.
            PaletteConfig.savePalette(paletteName, hotbar);
            source.sendFeedback(class_2561.method_43470("§aPalette created!"));
            return 1;
        }
        return 0;
    }

    private static int handleDelete(FabricClientCommandSource source, String paletteName) {
        // Needs no player, unlike give and create, and returns 0 silently for an unknown name.
        if (PaletteConfig.hasPalette(paletteName)) {
            PaletteConfig.removePalette(paletteName);
            source.sendFeedback(class_2561.method_43470("§cPalette deleted."));
            return 1;
        }
        return 0;
    }
}
