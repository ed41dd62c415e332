// Stand-in for the game (Minecraft 1.21.5), which can't be had here: a plain, working replacement.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** HandledScreens: the screen provider registered for each menu type. */
public final class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

    private class_3929() {}

    public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
        PROVIDERS.put(type, provider);
    }

    /** Opens the client's side of a menu: its own menu from the type, and the registered screen. */
    @SuppressWarnings("unchecked")
    static <T extends class_1703> void open(class_3917<T> type, class_310 client, int syncId, class_2561 title) {
        class_3930<T, ?> provider = (class_3930<T, ?>) PROVIDERS.get(type);
        // Throws, unlike the game, which logs a warning and opens nothing.
        if (provider == null) throw new IllegalStateException("No screen registered for the menu type");
        class_1661 inventory = client.field_1724.method_31548();
        client.method_1507(provider.create(type.method_17434(syncId, inventory), inventory, title));
    }

    /** HandledScreens.Provider. */
    @FunctionalInterface
    public interface class_3930<T extends class_1703, U extends class_437> {
        U create(T handler, class_1661 inventory, class_2561 title);
    }
}
