// Stand-in for the game's item, known by its id.
package net.minecraft;

public record class_1792(class_2960 id) {
    public static final class_1792 AIR = new class_1792(class_2960.method_60654("air"));
}
