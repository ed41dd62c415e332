// Stand-in for the game (Minecraft 1.21.5), which can't be had here: a plain, working replacement.
package net.minecraft;

/** FeatureFlags: the stand-in has one feature set, the vanilla one. */
public final class class_7701 {
    public static final class_7701 field_40182 = new class_7701();

    private class_7701() {}
}
