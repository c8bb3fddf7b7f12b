// Stand-in for the game's registries: the item registry, with air and a few ordinary items.
package net.minecraft;

import java.util.List;

public class class_7923 {
    public static final Items field_41178 = new Items();

    public static class Items {
        private final List<String> ids = List.of("minecraft:air", "minecraft:stone", "minecraft:dirt",
                "minecraft:oak_planks", "minecraft:glass", "minecraft:torch");

        public class_1792 method_63535(class_2960 id) {
            return ids.contains(id.toString()) ? new class_1792(id) : class_1792.AIR;
        }

        public class_2960 method_10221(class_1792 item) {
            return item.id();
        }
    }
}
