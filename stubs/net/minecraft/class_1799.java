// Stand-in for the game's item stack.
package net.minecraft;

public record class_1799(class_1792 item, int count) {
    public static final class_1799 field_8037 = new class_1799(class_1792.AIR, 0);

    /**
     * Negative counts aren't empty here, unlike the game.
     */
    public boolean method_7960() {
        return count == 0 || item.equals(class_1792.AIR);
    }

    public class_1792 method_7909() {
        return item;
    }

    @Override
    public String toString() {
        return method_7960() ? "empty" : count + " " + item.id();
    }
}
