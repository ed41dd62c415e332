// Stand-in for the game (Minecraft 1.21.5), which can't be had here: a plain, working replacement.
package net.minecraft;

/** SoundEvent. */
public record class_3414(class_2960 id) {
}
