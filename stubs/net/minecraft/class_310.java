// Stand-in for the game (Minecraft 1.21.5), which can't be had here: a plain, working replacement.
package net.minecraft;

/** MinecraftClient: the window, the player it plays as, its world and its screen. */
public class class_310 extends TaskQueue {
    private static class_310 instance;

    public class_437 field_1755;
    public class_1937 field_1687;
    public class_1657 field_1724;
    final class_327 textRenderer = new class_327();
    private final int width;
    private final int height;

    public class_310(class_1937 world, class_1657 player, int width, int height) {
        this.field_1687 = world;
        this.field_1724 = player;
        this.width = width;
        this.height = height;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public void method_1507(class_437 screen) {
        // The old screen is not told it is removed, unlike the game.
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, width, height);
    }

    /** One client tick: queued tasks first, then the screen's tick. */
    public void method_1574() {
        runTasks();
        if (field_1755 != null) field_1755.method_25393();
    }

    /** Draws the current screen into a new image of the window's size. */
    public class_332 render(int mouseX, int mouseY) {
        class_332 context = new class_332(width, height);
        if (field_1755 != null) field_1755.method_25394(context, mouseX, mouseY, 0f);
        return context;
    }
}
