/*
 * Runs the mod's mbuild client commands on a fresh dispatcher and player, checking palettes loaded
 * from config/mbuild_palettes.json, tab suggestions, feedback, the hotbar and the slot packets
 * sent. start writes that file and reruns the main initializer, after which PaletteConfig is
 * expected to reflect it, so rewriting the file with its own contents checks what a command saved.
 * The client initializer runs once per class load, and the instance block registers every
 * collected listener on each test's dispatcher and makes a creative-mode player the client's
 * current one.
 */
package com.normetix.mod;

import com.normetix.mod.config.PaletteConfig;
import com.mojang.brigadier.CommandDispatcher;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class MBuildTest {
    final Path file = Path.of("config/mbuild_palettes.json");
    final CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
    final List<String> feedback = new ArrayList<>();
    final class_746 player = new class_746();

    static {
        new MosheClientMod().onInitializeClient();
    }

    {
        ClientCommandRegistrationCallback.EVENT.forEach(listener -> listener.register(dispatcher, null));
        player.method_31549().field_7477 = true;
        class_310.method_1551().field_1724 = player;
    }

    void start(String json) throws Exception {
        Files.createDirectories(file.getParent());
        Files.writeString(file, json);
        new MosheMod().onInitialize();
    }

    int run(String command) {
        // Each feedback message lands in feedback as plain text, and the command's int result is
        // returned.
        return dispatcher.execute(command, text -> feedback.add(text.getString()));
    }

    String hotbar() {
        String slots = "";
        // Empty slots print as "empty" and others as count and full id, e.g. "64 minecraft:dirt,".
        for (int i = 0; i < 9; i++) slots += player.method_31548().method_5438(i) + ",";
        return slots;
    }

    @Test
    void loadsAndSuggests() throws Exception {
        // A truncated file must not make start throw, and the valid file written after it must
        // still load.
        start("{\"tools\": [");
        start("{\"tools\": [\"stone\"]}");
        assertEquals(List.of("stone"), PaletteConfig.getPalette("tools"));
        assertEquals(List.of("tools"), dispatcher.getCompletionSuggestions("mbuild give ", null));
        assertEquals(List.of("tools"), dispatcher.getCompletionSuggestions("mbuild delete ", null));
    }

    @Test
    void createsOnce() throws Exception {
        start("{}");
        player.method_31548().method_5447(1, new class_1799(class_7923.field_41178.method_63535(class_2960.method_60654("torch")), 5));
        assertEquals(1, run("mbuild create \"My Set\""));
        start(Files.readString(file));
        // Empty slots are saved as "air" and the short "torch" as its full id, and the count of 5
        // is not kept.
        List<String> saved = List.of("air", "minecraft:torch", "air", "air", "air", "air", "air", "air", "air");
        assertEquals(saved, PaletteConfig.getPalette("my set"));
        player.method_31548().method_5447(1, class_1799.field_8037);
        // The slot was cleared, so the palette staying the same shows that the differently cased
        // name was refused rather than overwritten.
        assertEquals(0, run("mbuild create \"MY SET\""));
        assertEquals(saved, PaletteConfig.getPalette("my set"));
    }

    @Test
    void givesInCreativeOnly() throws Exception {
        start("{\"tools\": [\"minecraft:torch\", \"air\", \"Bad Id!\", \"minecraft:nope\", \"dirt\"]}");
        player.method_31549().field_7477 = false;
        assertEquals(0, run("mbuild give tools"));
        assertEquals(List.of("§cYou must be in Creative Mode to use this command!"), feedback);
        assertEquals("empty,".repeat(9), hotbar());
        player.method_31549().field_7477 = true;
        assertEquals(1, run("mbuild give tools"));
        // Only ids found in the registry fill slots, with 64 each, while "Bad Id!" and the unknown
        // id leave their slots empty.
        assertEquals("64 minecraft:torch,empty,empty,empty,64 minecraft:dirt," + "empty,".repeat(4), hotbar());
        // All nine slots are sent, with hotbar slot i sent as 36 + i.
        assertEquals("[36, 37, 38, 39, 40, 41, 42, 43, 44]", player.field_3944.sent.stream().map(p -> p.slot()).toList().toString());
        assertEquals("§aSuccessfully loaded palette: §etools", feedback.get(1));
        assertEquals(0, run("mbuild give nope"));
    }

    @Test
    void deletes() throws Exception {
        start("{\"tools\": [], \"wood\": []}");
        assertEquals(1, run("mbuild delete Tools"));
        start(Files.readString(file));
        assertEquals(List.of("wood"), dispatcher.getCompletionSuggestions("mbuild give ", null));
        assertEquals(0, run("mbuild delete tools"));
    }
}
