// Stand-in for the game (Minecraft 1.21.5), which can't be had here: a plain, working replacement.
package net.minecraft;

/** ButtonWidget. */
public class class_4185 {
    public boolean field_22763 = true;
    private class_2561 message;
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final class_4241 onPress;

    private class_4185(class_2561 message, class_4241 onPress, int x, int y, int width, int height) {
        this.message = message;
        this.onPress = onPress;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(message, onPress);
    }

    public void method_25306() {
        onPress.onPress(this);
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public class_2561 getMessage() {
        return message;
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public int method_25368() {
        return width;
    }

    public int method_25364() {
        return height;
    }

    boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    /**
     * Draws two flat filled rectangles and centered text, whereas the game draws its button sprite
     * textures and scrolls any message too wide to fit.
     */
    void render(class_332 context, class_327 textRenderer) {
        context.method_25294(x, y, x + width, y + height, field_22763 ? 0xFF6F6F6F : 0xFF2C2C2C);
        context.method_25294(x + 1, y + 1, x + width - 1, y + height - 1, field_22763 ? 0xFF3A3A3A : 0xFF1E1E1E);
        int textX = x + (width - textRenderer.method_1727(message.getString())) / 2;
        int textY = y + (height - textRenderer.field_22788) / 2;
        context.method_51439(textRenderer, message, textX, textY, field_22763 ? 0xFFFFFFFF : 0xFFA0A0A0, true);
    }

    /** ButtonWidget.PressAction. */
    @FunctionalInterface
    public interface class_4241 {
        void onPress(class_4185 button);
    }

    /** ButtonWidget.Builder. */
    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x;
        private int y;
        private int width = 150;
        private int height = 20;

        class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(message, onPress, x, y, width, height);
        }
    }
}
