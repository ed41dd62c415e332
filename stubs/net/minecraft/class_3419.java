// Stand-in for the game (Minecraft 1.21.5), which can't be had here: a plain, working replacement.
package net.minecraft;

/** SoundCategory. */
public enum class_3419 {
    field_15248
}
