// Stand-in for the game (Minecraft 1.21.5), which can't be had here: a plain, working replacement.
package net.minecraft;

/** AbstractBlock. */
public abstract class class_4970 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) {
        // Takes settings with no key; the game throws when the block id is unset.
        this.settings = settings;
    }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.PASS;
    }

    /** AbstractBlock.Settings; the stand-in has no mining, so strength and tools change nothing. */
    public static class class_2251 {
        private class_5321<class_2248> key;

        public static class_2251 method_9637() {
            return new class_2251();
        }

        public class_2251 method_9632(float strength) {
            return this;
        }

        public class_2251 method_29292() {
            return this;
        }

        public class_2251 method_63500(class_5321<class_2248> key) {
            this.key = key;
            return this;
        }

        public class_5321<class_2248> key() {
            return key;
        }
    }
}
