/*
 * A way of drawing one line of text, used by TextItem in place of Graphics.drawString.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public abstract class TextStyle {
    static {
        MultiME.classLoaded("kd");
    }

    public abstract void drawString(String text, int x, int y, Graphics g);

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("kd");
    }

    public static void staticSuperCleaningRoutine() {}
}
