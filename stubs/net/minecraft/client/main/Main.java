// Stand-in for the game's start: runs the mod's entrypoints and commands, with standard input as the chat box.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_7923;

public class Main {
    public static void main(String[] args) throws Exception {
        JsonObject mod = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json")))
                .getAsJsonObject().getAsJsonObject("entrypoints");
        for (JsonElement name : mod.getAsJsonArray("main")) ((ModInitializer) create(name)).onInitialize();
        for (JsonElement name : mod.getAsJsonArray("client")) ((ClientModInitializer) create(name)).onInitializeClient();
        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        ClientCommandRegistrationCallback.EVENT.forEach(listener -> listener.register(dispatcher, null));

        class_746 player = new class_746();
        List<String> items = new ArrayList<>(List.of(args));
        // Arguments fill the hotbar with stacks of 64, and --survival turns creative off, which
        // the game's own start does not take.
        player.method_31549().field_7477 = !items.remove("--survival");
        for (int i = 0; i < Math.min(items.size(), 9); i++) {
            player.method_31548().method_5447(i, new class_1799(class_7923.field_41178.method_63535(class_2960.method_60654(items.get(i))), 64));
        }
        class_310.method_1551().field_1724 = player;

        FabricClientCommandSource source = text -> System.out.println(text.getString());
        BufferedReader chat = new BufferedReader(new InputStreamReader(System.in));
        // Commands come from standard input instead of the chat screen: a slash line runs, and one
        // ending in a tab prints suggestions.
        for (String line; (line = chat.readLine()) != null; ) {
            if (!line.startsWith("/")) continue;
            try {
                if (line.endsWith("\t")) {
                    System.out.println(dispatcher.getCompletionSuggestions(line.substring(1, line.length() - 1), source));
                } else {
                    dispatcher.execute(line.substring(1), source);
                }
            } catch (RuntimeException e) {
                System.out.println(e.getMessage());
            }
        }
    }

    private static Object create(JsonElement name) throws ReflectiveOperationException {
        return Class.forName(name.getAsString()).getConstructor().newInstance();
    }
}
