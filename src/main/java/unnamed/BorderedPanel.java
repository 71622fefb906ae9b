/*
 * Draws a panel as a full-area fill, a 5-pixel strip along the bottom and an inset rounded box,
 * taking all three colours and the box height from inherited ProgressBar fields.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class BorderedPanel extends ProgressBar
{
	static
	{
		MultiME.classLoaded("el");
	}

	public BorderedPanel(int x, int y, int width, int height)
	{
		// width and height are ignored, and the superclass always receives 4 and 4.
		super(x, y, 4, 4);
	}

	public final void paint(Graphics g)
	{
		g.setColor(this.max);
		g.fillRect(this.x, this.y, this.width, this.height);
		g.setColor(this.min);
		g.fillRect(this.x, this.y + this.height - 5, this.width, 5);
		g.setColor(this.step);
		g.fillRoundRect(this.x + 4, this.y + 4, this.width - 8, this.offset, 10, 10);
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("el");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
