/*
 * Abstract drawable that subclasses implement to paint themselves into the rectangle given by x,
 * y, w and h on a Graphics.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public abstract class Paintable {

    public abstract void paint(Graphics g, int x, int y, int w, int h);
    
    static {
        MultiME.classLoaded("iu");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("iu");
    }

    public static void staticSuperCleaningRoutine() {}
}
