// Stand-in for the game (Minecraft 1.21.5), which can't be had here: a plain, working replacement.
package net.minecraft;

/** BlockHitResult: the block a use points at. */
public record class_3965(class_2338 pos) {
}
