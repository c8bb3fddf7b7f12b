// Stand-in for the game's creative-inventory slot packet.
package net.minecraft;

public record class_2873(int slot, class_1799 stack) {
}
