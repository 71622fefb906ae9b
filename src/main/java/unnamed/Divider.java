/*
 * Draws a filled bar in the inherited step colour over its bounds. When extended is set, the bar
 * reaches 20 pixels past each side, so it is 40 pixels wider overall.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class Divider extends ProgressBar {

    private boolean extended = true;

    static {
        MultiME.classLoaded("ij");
     }
    
    public Divider(int x, int y, boolean extended) {
        super(x, y, 0, 0);
        this.extended = extended;
    }

    public final void paint(Graphics g) {
        g.setColor(step);
        if (extended) {
            g.fillRect(x - 20, y, width + 40, height);
        } else {
            g.fillRect(x, y, width, height);
        }
    }
    
	public static void staticClinitSuperClone() {
		MultiME.classLoaded("ij");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
