// Stand-in for the game (Minecraft 1.21.5), which can't be had here: a plain, working replacement.
package net.minecraft;

/** RegistryKey: the id of a value together with the id of the registry it belongs to. */
public record class_5321<T>(class_2960 registry, class_2960 id) {
    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        // New key per call; the game interns them.
        return new class_5321<>(registry.id(), id);
    }

    public static <T> class_5321<class_2378<T>> ofRegistry(String path) {
        return new class_5321<>(class_2960.method_60655("minecraft", "root"), class_2960.method_60655("minecraft", path));
    }
}
