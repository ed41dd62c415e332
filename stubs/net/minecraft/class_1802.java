// Stand-in for the game (Minecraft 1.21.5), which can't be had here: a plain, working replacement.
package net.minecraft;

/** Items. */
public final class class_1802 {
    public static final class_1792 field_8687 = new class_1792(new class_1792.class_1793()
            .method_63686(class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("minecraft", "emerald"))));

    private class_1802() {}
}
