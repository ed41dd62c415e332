// Stand-in for the game (Minecraft 1.21.5), which can't be had here: a plain, working replacement.
package net.minecraft;

import java.util.function.Consumer;

/** Item. */
public class class_1792 {
    private final class_5321<class_1792> key;
    private final int maxCount;

    public class_1792(class_1793 settings) {
        this.key = settings.key;
        this.maxCount = settings.maxCount;
    }

    public void method_67187(class_1799 stack, class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
    }

    public boolean method_7886(class_1799 stack) {
        // Always false, unlike the game, which gives enchanted stacks a glint.
        return false;
    }

    public int getMaxCount() {
        return maxCount;
    }

    /** The name the game shows, from the item's registry key. */
    public class_2561 getName() {
        return class_2561.method_43471("item." + key.id().namespace() + "." + key.id().path());
    }

    /** Item.Settings. */
    public static class class_1793 {
        private class_5321<class_1792> key;
        private int maxCount = 64;

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.key = key;
            return this;
        }

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }
    }

    /** Item.TooltipContext. */
    public interface class_9635 {
    }
}
