// Stand-in for the game (Minecraft 1.21.5), which can't be had here: a plain, working replacement.
package net.minecraft;

/** BlockEntityProvider: a block that has a block entity. */
public interface class_2343 {
    class_2586 method_10123(class_2338 pos, class_2680 state);
}
