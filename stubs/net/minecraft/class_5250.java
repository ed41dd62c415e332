// Stand-in for the game (Minecraft 1.21.5), which can't be had here: a plain, working replacement.
package net.minecraft;

import java.util.function.UnaryOperator;

/** MutableText. */
public final class class_5250 extends class_2561 {
    private final String content;
    private final boolean translatable;
    private class_2583 style = class_2583.EMPTY;

    class_5250(String content, boolean translatable) {
        this.content = content;
        this.translatable = translatable;
    }

    @Override
    public String getString() {
        return translatable ? translate(content) : content;
    }

    @Override
    public class_2583 getStyle() {
        return style;
    }

    public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) {
        style = styleUpdater.apply(style);
        return this;
    }

    /**
     * Only a color is set here, whereas the game's formatting step also applies bold, italic and
     * other non-color formattings.
     */
    public class_5250 method_27692(class_124 formatting) {
        style = style.method_27703(class_5251.method_27717(formatting.rgb()));
        return this;
    }
}
