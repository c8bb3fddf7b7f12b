// Stand-in for the game's client player: its abilities, its hotbar and its connection to the server.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class class_746 {
    private final Abilities abilities = new Abilities();
    private final Inventory inventory = new Inventory();
    public final Connection field_3944 = new Connection();

    public Abilities method_31549() {
        return abilities;
    }

    public Inventory method_31548() {
        return inventory;
    }

    public static class Abilities {
        public boolean field_7477;
    }

    public static class Inventory {
        private final class_1799[] hotbar = new class_1799[9];

        Inventory() {
            Arrays.fill(hotbar, class_1799.field_8037);
        }

        public class_1799 method_5438(int slot) {
            return hotbar[slot];
        }

        public void method_5447(int slot, class_1799 stack) {
            hotbar[slot] = stack;
        }
    }

    public static class Connection {
        public final List<class_2873> sent = new ArrayList<>();

        public void method_52787(class_2873 packet) {
            // Prints and records each packet, where the game's connection sends it to the server.
            System.out.println(packet);
            sent.add(packet);
        }
    }
}
