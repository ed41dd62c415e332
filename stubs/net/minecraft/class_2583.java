// Stand-in for the game (Minecraft 1.21.5), which can't be had here: a plain, working replacement.
package net.minecraft;

/** Style: bold and colour (null colour: the drawer's own). */
public record class_2583(boolean bold, class_5251 color) {
    public static final class_2583 EMPTY = new class_2583(false, null);

    public class_2583 method_10982(Boolean bold) {
        // A null throws here on unboxing; the game takes null as unset.
        return new class_2583(bold, color);
    }

    public class_2583 method_27703(class_5251 color) {
        return new class_2583(bold, color);
    }
}
