/*
 * Horizontal slider with levels 1 to 10, drawn as a thin track with a small handle and the labels
 * 1, 5 and 10 beneath. The width left after padding is split into ten equal steps and the handle
 * sits at step level. LEFT and RIGHT game actions move it one step within 1 to 10 and set dirty;
 * setLevel maps a 0 to 100 value by integer division by 10, kept within 1 to 10.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class SliderBar extends Sprite {
    public int level;
    private Font font;
    private int padding;
    private int stepWidth;
    private int trackWidth;

    static {
        MultiME.classLoaded("gs");
    }

    public SliderBar(int width) {
        level = 1;
        padding = 2;
        this.width = width;
        // Width 104 with padding 2 gives stepWidth 10 and trackWidth 100; any remainder of the
        // division is dropped.
        stepWidth = (this.width - (2 * padding)) / 10;
        trackWidth = stepWidth * 10;
        font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        // Height is the font height plus padding on both sides plus 10 for the track and handle
        // above the labels.
        height = font.getHeight() + (2 * padding) + 10;
    }

    public final void setLevel(int value) {
        // The level stays within 1 to 10, so 57 gives 5, 5 gives 1 and 150 gives 10.
        level = Math.max(1, Math.min(10, value / 10));
    }

    public final void paint(Graphics g) {
        // highlighted adds a dotted frame and blue tints; focused colours the handle orange with a
        // red outline.
        if (highlighted) {
            g.setColor(0x949494);
            g.setStrokeStyle(Graphics.DOTTED);
            g.drawRect(x, y, width, height);
        }
        g.setStrokeStyle(Graphics.SOLID);
        g.setColor(0x4A4A4A);
        if (highlighted) {
            g.setColor(0x2A3FAA);
        }
        g.drawRect(x + padding, y + 2 + padding, trackWidth, 4);
        g.setColor(0x818181);
        if (highlighted) {
            g.setColor(0x5F81AA);
        }
        g.drawLine(x + padding, y + 5 + padding, x + trackWidth + 1, y + 5 + padding);
        // The -2 centres the 5-pixel handle on the step mark; at x 0, padding 2, stepWidth 10 and
        // level 5 the handle starts at 50.
        int handleX = x + (stepWidth * level) - 2 + padding;
        g.setColor(0x929292);
        if (focused) {
            g.setColor(0xFF5F00);
        }
        g.fillRect(handleX, y + padding, 5, 8);
        g.setColor(0x000000);
        if (focused) {
            g.setColor(0xD40000);
        }
        g.drawRect(handleX, y + padding, 5, 8);
        g.setFont(font);
        g.drawChar('1', x + padding + stepWidth, y + 10 + padding, 0);
        g.drawChar('5', x + (stepWidth * 5) + padding - 2, y + 10 + padding,
                0);
        // "10" is right-aligned to the end of the track.
        g.drawString("10", (x + trackWidth) - font.stringWidth("10") + padding, y + 10 + padding, 0);
    }

    public final void handleKey(int keyCode, int gameAction) {
        if (gameAction == Canvas.RIGHT) {
            level = (level == 10) ? level : level + 1;
        } else if (gameAction == Canvas.LEFT) {
            level = (level == 1) ? level : level - 1;
        }
        // changed is set for every key, including ones that do not move the handle.
        dirty = true;
    }

    public final void toggleFocus() {
        focused = !focused;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("gs");
    }

    public static void staticSuperCleaningRoutine() {}
}
