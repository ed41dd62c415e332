// Stand-in for the game (Minecraft 1.21.5), which can't be had here: a plain, working replacement.
package net.minecraft;

/** ScreenHandler: a menu. */
public abstract class class_1703 {
    private final class_3917<?> type;

    /**
     * Ignores the sync id, which the game keeps in the menu.
     */
    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
    }

    public abstract class_1799 method_7601(class_1657 player, int slot);

    public abstract boolean method_7597(class_1657 player);

    public class_3917<?> getType() {
        return type;
    }
}
