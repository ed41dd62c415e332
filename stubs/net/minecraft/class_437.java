// Stand-in for the game (Minecraft 1.21.5), which can't be had here: a plain, working replacement.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Screen: a size, a text renderer and the buttons it holds. */
public abstract class class_437 {
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    private final class_2561 title;
    private final List<class_4185> buttons = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.title = title;
    }

    public class_2561 getTitle() {
        return title;
    }

    public List<class_4185> buttons() {
        return List.copyOf(buttons);
    }

    public final void method_25423(class_310 client, int width, int height) {
        this.field_22789 = width;
        this.field_22790 = height;
        this.field_22793 = client.textRenderer;
        method_25426();
    }

    protected void method_25426() {
    }

    protected void method_37067() {
        buttons.clear();
    }

    protected <T extends class_4185> T method_37063(T button) {
        buttons.add(button);
        return button;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4185 button : buttons) button.render(context, field_22793);
    }

    public void method_25393() {
    }

    /** Presses the active button under the point; a click on an inactive one does nothing. */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_4185 widget : buttons) {
            if (widget.isMouseOver(mouseX, mouseY)) {
                if (!widget.field_22763) return false;
                widget.method_25306();
                return true;
            }
        }
        return false;
    }
}
