// Stand-in for the game (Minecraft 1.21.5), which can't be had here: a plain, working replacement.
package net.minecraft;

/** Formatting: the chat colours the project names. */
public enum class_124 {
    field_1065(0xFFAA00),
    field_1080(0xAAAAAA),
    field_1054(0xFFFF55);

    private final int rgb;

    class_124(int rgb) {
        this.rgb = rgb;
    }

    public int rgb() {
        return rgb;
    }
}
