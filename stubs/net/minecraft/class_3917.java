// Stand-in for the game (Minecraft 1.21.5), which can't be had here: a plain, working replacement.
package net.minecraft;

/** ScreenHandlerType: makes the client's menu of this type. */
public final class class_3917<T extends class_1703> {
    private final class_3918<T> factory;

    public class_3917(class_3918<T> factory, class_7701 features) {
        // The feature set is ignored; the game keeps it.
        this.factory = factory;
    }

    public T method_17434(int syncId, class_1661 playerInventory) {
        return factory.create(syncId, playerInventory);
    }

    /** ScreenHandlerType.Factory. */
    @FunctionalInterface
    public interface class_3918<T extends class_1703> {
        T create(int syncId, class_1661 playerInventory);
    }
}
