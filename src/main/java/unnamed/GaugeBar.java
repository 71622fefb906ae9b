/*
 * Draws a panel with the inherited colour fields: a max rectangle filling the bounds, a 5-pixel
 * min strip along the bottom, and a step rounded rectangle inset 4 pixels whose height is offset.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class GaugeBar extends ProgressBar {

    static {
        MultiME.classLoaded("ii");
     }
    
    public GaugeBar(int width, int height, int value, int margin) {
        super(width, height, value, margin);
    }
    
    public final void paint(Graphics g) {
        g.setColor(max);
        g.fillRect(x, y, width, height);
        g.setColor(min);
        g.fillRect(x, y + height - 5, width, 5);
        g.setColor(step);
        g.fillRoundRect(x + 4, y + 4, width - 8, offset, 10, 10);
    }
    
	public static void staticClinitSuperClone() {
		MultiME.classLoaded("ii");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
