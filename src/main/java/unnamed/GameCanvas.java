/*
 * Full-screen MIDP canvas base that forwards key events to MultiME's global handlers and draws
 * nothing in paint itself. Full-screen mode is set at construction and again on each showNotify.
 * run releases the back buffer, pixel array, screen, display and saved displayable references,
 * then asks for garbage collection, ignoring any exception.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.FakeDisplay;
import multime.MultiME;
import multime.misc.PublicKeys;

public abstract class GameCanvas extends Canvas implements Runnable, PublicKeys {

    // Fields:
    private FakeDisplay display;
    protected Container screen;
    private Image backBuffer;
    private int[] pixels;
    private Displayable savedDisplayable;

    static {
        MultiME.classLoaded("ee");
    }



    // Constructors:
    public GameCanvas() {
        setFullScreenMode(true);
    }



    // Polymorphic:
    public final void paint(Graphics g) {
        // paint() does nothing
    }

    public void showNotify() {
        setFullScreenMode(true);
    }

    public void hideNotify() {
    }

    public void sizeChanged(int width, int height) {
    }

    public void keyRepeated(int keyCode) {
        // Key events go to MultiME with this canvas as the source; the underscored key methods
        // below stay empty.
        MultiME.globalKeyRepeated(this, keyCode);
    }

    public void keyReleased(int keyCode) {
        MultiME.globalKeyReleased(this, keyCode);
    }

    public void keyPressed(int keyCode) {
        MultiME.globalKeyPressed(this, keyCode);
    }



    // Runnable:
    public void run() {
        try {
            this.backBuffer = null;
            this.pixels = null;
            this.screen = null;
            this.display = null;
            this.savedDisplayable = null;
            // The references are nulled before gc is requested so their objects can be reclaimed.
            System.gc();
        } catch (Exception ex) {
        }
    }



    // MultiME:
    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ee");
    }



    // Empty:
    public void __keyPressed(int keyCode) {
    }

    public void __keyRepeated(int keyCode) {
    }

    public void __keyReleased(int keyCode) {
    }

    public static void staticSuperCleaningRoutine() {
    }
}
