/*
 * The base of a full screen that GameCanvas2 draws: the screen size, paint, the keys, the per-tick
 * isBusy (true when the screen wants a repaint) and show, called when the canvas is shown again.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import com.dream.buzzme2.AppMain;
import multime.MultiME;

public abstract class Callback {
    public int width;
    public int height;

    static {
        MultiME.classLoaded("kb");
    }

    public Callback() {
        width = AppMain.canvas.screenWidth;
        height = AppMain.canvas.screenHeight;
    }

    public abstract void paint(Graphics g);

    public void handleKey(int keyCode, int gameAction) {
    }

    public void handleKeyRepeat(int keyCode, int gameAction) {
    }

    public void onPointerPressed(int x, int y) {
    }

    public boolean isBusy() {
        return false;
    }

    public void show() {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("kb");
    }

    public static void staticSuperCleaningRoutine() {}
}
