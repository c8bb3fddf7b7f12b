// Stand-in for Brigadier's string argument type: one word, or a "double-quoted phrase".
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandDispatcher;

public class StringArgumentType {
    public static StringArgumentType string() {
        return new StringArgumentType();
    }

    public static String getString(CommandDispatcher.Context<?> context, String name) {
        return context.arguments().get(name);
    }
}
