// Stand-in for the game (Minecraft 1.21.5), which can't be had here: a plain, working replacement.
package net.minecraft;

/** ItemGroups: the key of the "Functional Blocks" tab. */
public final class class_7706 {
    public static final class_5321<class_1761> field_40197 = class_5321.method_29179(class_5321.<class_1761>ofRegistry("item_group"), class_2960.method_60655("minecraft", "functional_blocks"));

    private class_7706() {}
}
