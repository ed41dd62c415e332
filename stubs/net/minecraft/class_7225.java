// Stand-in for the game (Minecraft 1.21.5), which can't be had here: a plain, working replacement.
package net.minecraft;

/** RegistryWrapper. */
public interface class_7225 {
    /** RegistryWrapper.WrapperLookup. */
    interface class_7874 {
    }
}
