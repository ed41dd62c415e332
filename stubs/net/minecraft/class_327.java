// Stand-in for the game (Minecraft 1.21.5), which can't be had here: a plain, working replacement.
package net.minecraft;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

/** TextRenderer: measures with a real font. */
public class class_327 {
    final Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 8);
    private final FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics().getFontMetrics(font);
    /**
     * From the AWT font, not the game's fixed 9.
     */
    public final int field_22788 = metrics.getHeight();

    public int method_1727(String text) {
        return metrics.stringWidth(text);
    }

    int ascent() {
        return metrics.getAscent();
    }
}
