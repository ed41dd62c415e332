// Stand-in for the game (Minecraft 1.21.5), which can't be had here: a plain, working replacement.
package net.minecraft;

/** SoundEvents: the sounds the project plays, named after their fields. */
public final class class_3417 {
    public static final class_3414 field_14561 = sound("field_14561");
    public static final class_3414 field_15008 = sound("field_15008");
    public static final class_3414 field_14627 = sound("field_14627");
    public static final class_3414 field_15195 = sound("field_15195");
    public static final Entry<class_3414> field_15015 = new Entry<>(sound("field_15015"));
    public static final Entry<class_3414> field_14622 = new Entry<>(sound("field_14622"));
    public static final Entry<class_3414> field_15204 = new Entry<>(sound("field_15204"));
    public static final Entry<class_3414> field_14624 = new Entry<>(sound("field_14624"));

    private class_3417() {}

    /** A registry entry holding a sound. */
    public record Entry<T>(T comp_349) {}

    private static class_3414 sound(String name) {
        return new class_3414(class_2960.method_60655("minecraft", name));
    }
}
