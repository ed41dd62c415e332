// Stand-in for the game (Minecraft 1.21.5), which can't be had here: a plain, working replacement.
package net.minecraft;

/** ItemGroup (a creative tab); only its entries are used. */
public final class class_1761 {
    private class_1761() {}

    @FunctionalInterface
    public interface class_7704 {
        void method_45421(class_1792 item);
    }
}
