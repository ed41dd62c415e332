// Stand-in for the game (Minecraft 1.21.5), which can't be had here: a plain, working replacement.
package net.minecraft;

/** Block. */
public class class_2248 extends class_4970 {
    private final class_2680 defaultState = new class_2680(this);

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    /** The name the game shows, from the block's registry key. */
    public class_2561 getName() {
        class_2960 id = settings.key().id();
        return class_2561.method_43471("block." + id.namespace() + "." + id.path());
    }
}
