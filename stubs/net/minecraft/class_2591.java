// Stand-in for the game (Minecraft 1.21.5), which can't be had here: a plain, working replacement.
package net.minecraft;

import java.util.Set;
import java.util.function.BiFunction;

/** BlockEntityType: makes the block entity for the blocks it belongs to. */
public final class class_2591<T extends class_2586> {
    private final BiFunction<class_2338, class_2680, ? extends T> factory;
    private final Set<class_2248> blocks;

    public class_2591(BiFunction<class_2338, class_2680, ? extends T> factory, Set<class_2248> blocks) {
        this.factory = factory;
        this.blocks = blocks;
    }

    public T method_11032(class_2338 pos, class_2680 state) {
        return blocks.contains(state.method_26204()) ? factory.apply(pos, state) : null;
    }
}
