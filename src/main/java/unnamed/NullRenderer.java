/*
 * Background whose paint draws nothing, so the given area keeps whatever was already drawn there.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class NullRenderer extends Paintable {

    static {
        MultiME.classLoaded("gv");
    }

    public NullRenderer() {
    }

    public final void paint(Graphics g, int x, int y, int width, int height) {
        
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("gv");
    }

    public static void staticSuperCleaningRoutine() {}
}
