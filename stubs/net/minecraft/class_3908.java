// Stand-in for the game (Minecraft 1.21.5), which can't be had here: a plain, working replacement.
package net.minecraft;

/** NamedScreenHandlerFactory. */
public interface class_3908 {
    class_2561 method_5476();

    class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player);
}
