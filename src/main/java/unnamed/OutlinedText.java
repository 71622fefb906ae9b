/*
 * Text style that draws a string with a one-color outline. drawOutlined stamps the string eight
 * times in the outline color, offset 2px along each axis and 1px along each diagonal, then draws
 * it once in the text color on top.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class OutlinedText extends TextStyle {

    // Private:
    private int textColor;
    private int outlineColor;

    static {
        MultiME.classLoaded("eb");
    }



    // Constructor:
    public OutlinedText(int textColor, int iconColor, int outlineColor) {
        this.textColor = textColor;
        this.outlineColor = outlineColor;
    }



    // Methods:
    public final void drawString(String text, int x, int y, Graphics g) {
        g.setColor(outlineColor);
        g.drawString(text, x + 2, y, 0);
        g.drawString(text, x - 2, y, 0);
        g.drawString(text, x, y - 2, 0);
        g.drawString(text, x, y + 2, 0);
        g.drawString(text, x + 1, y - 1, 0);
        g.drawString(text, x - 1, y - 1, 0);
        g.drawString(text, x - 1, y + 1, 0);
        g.drawString(text, x + 1, y + 1, 0);
        // The text-color pass must come last so it covers the center of the outline stamps.
        g.setColor(textColor);
        g.drawString(text, x, y, 0);
    }



    // MultiME:
    public static void staticClinitSuperClone() {
        MultiME.classLoaded("eb");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
