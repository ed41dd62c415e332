// Stand-in for the game (Minecraft 1.21.5), which can't be had here: a plain, working replacement.
package net.minecraft;

/** BlockEntity. */
public abstract class class_2586 {
    private final class_2591<?> type;
    protected class_1937 field_11863;
    protected final class_2338 field_11867;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        // The state is dropped; the game keeps it as the cached state.
        this.field_11867 = pos;
    }

    /** Marks the block entity as changed; the stand-in's world has no chunks to save. */
    public void method_5431() {
    }

    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
    }

    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
    }

    public void method_31662(class_1937 world) {
        this.field_11863 = world;
    }

    public class_2591<?> method_11017() {
        return type;
    }

    public class_2487 method_38244(class_7225.class_7874 registryLookup) {
        class_2487 nbt = new class_2487();
        method_11007(nbt, registryLookup);
        return nbt;
    }

    public void method_58690(class_2487 nbt, class_7225.class_7874 registryLookup) {
        method_11014(nbt, registryLookup);
    }
}
