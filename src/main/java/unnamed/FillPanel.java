/*
 * Fills its area with one colour taken from the inherited step field, widened by 20 pixels on each
 * side while expanded.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class FillPanel extends ProgressBar {
	private boolean expanded;

	static {
		MultiME.classLoaded("em");
	}

	public FillPanel(int variableColorIndex, int firstColor, boolean pulsing) {
		// Only variableColorIndex is passed on, and firstColor and pulsing are ignored.
		super(variableColorIndex, 0, 0, 0);
		// Nothing in this class sets it to false, so paint always takes the widened branch.
		this.expanded = true;
	}

	public final void paint(Graphics g)
	{
		g.setColor(this.step);
		if (this.expanded) {
			g.fillRect(this.x - 20, this.y, this.width + 40, this.height);
		} else {
			g.fillRect(this.x, this.y, this.width, this.height);
		}
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("em");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
