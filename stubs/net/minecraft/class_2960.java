// Stand-in for the game's identifier, namespace:path.
package net.minecraft;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public record class_2960(String namespace, String path) {
    private static final Pattern ID = Pattern.compile("(?:([a-z0-9_.-]+):)?([a-z0-9_./-]+)");

    public static class_2960 method_60654(String id) {
        Matcher m = ID.matcher(id);
        // Throws IllegalArgumentException, where the game throws InvalidIdentifierException.
        if (!m.matches()) throw new IllegalArgumentException("Invalid identifier: " + id);
        return new class_2960(m.group(1) == null ? "minecraft" : m.group(1), m.group(2));
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
