/*
 * The base of every element drawn on the canvas: its bounds, the flags a list sets on it (focused,
 * selected, highlighted, expanded) and the one "repaint me" flag, dirty. setPosition places it,
 * paint draws it, handleKey takes a key with its game action, toggleFocus is what FIRE does to it
 * in a list and tickCursor is its per-tick step, true when it needs a repaint.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public abstract class Sprite {
    public int x;
    public int y;
    public int width;
    public int height;
    public boolean focused;
    public boolean selected;
    public boolean highlighted;
    public boolean expanded;
    public boolean dirty;
    public ActionListener listener;
    /** The screen that holds this element. */
    public Callback screen;

    static {
        MultiME.classLoaded("ka");
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public abstract void paint(Graphics g);

    public void handleKey(int keyCode, int gameAction) {
    }

    public void toggleFocus() {
        focused = !focused;
    }

    public boolean tickCursor() {
        return false;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public final void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public final void setParent(Callback screen) {
        this.screen = screen;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ka");
    }

    public static void staticSuperCleaningRoutine() {}
}
