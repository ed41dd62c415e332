// Stand-in for the game (Minecraft 1.21.5), which can't be had here: a plain, working replacement.
package net.minecraft;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;
import javax.imageio.ImageIO;

/** DrawContext: draws into an image, blending ARGB colours over what is there. */
public class class_332 {
    private final BufferedImage image;
    private final Graphics2D graphics;
    private final MatrixStack matrices = new MatrixStack();

    public class_332(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        graphics = image.createGraphics();
        graphics.setComposite(AlphaComposite.SrcOver);
        graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        graphics.setColor(new Color(argb, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /** Draws the text in the given colour, or in its style's colour with the given alpha. */
    public void method_51439(class_327 textRenderer, class_2561 text, int x, int y, int argb, boolean shadow) {
        class_2583 style = text.getStyle();
        int color = style.color() == null ? argb : (argb & 0xFF000000) | style.color().rgb();
        graphics.setFont(style.bold() ? textRenderer.font.deriveFont(Font.BOLD) : textRenderer.font);
        int baseline = y + textRenderer.ascent();
        if (shadow) {
            graphics.setColor(new Color((color & 0xFF000000) | ((color & 0xFCFCFC) >> 2), true));
            graphics.drawString(text.getString(), x + 1, baseline + 1);
        }
        graphics.setColor(new Color(color, true));
        graphics.drawString(text.getString(), x, baseline);
    }

    public MatrixStack method_51448() {
        return matrices;
    }

    public void save(File file) throws IOException {
        ImageIO.write(image, "png", file);
    }

    /** The pose stack: push, scale and pop apply to what is drawn after. */
    public class MatrixStack {
        private final Deque<AffineTransform> saved = new ArrayDeque<>();

        public void method_22903() {
            saved.push(graphics.getTransform());
        }

        public void method_22905(float x, float y, float z) {
            // Z is dropped, unlike the game's stack, which scales all three axes.
            graphics.scale(x, y);
        }

        public void method_22909() {
            graphics.setTransform(saved.pop());
        }
    }
}
