/*
 * Draws a progress-bar area as three nested rounded rectangles: an outer border, a rim, and a
 * body in the inherited max value. A fourth rounded bar in the step value is drawn inside them,
 * with its vertical offset taken from the inherited value field and its height from offset.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class RoundedBox extends ProgressBar
{
  static {
    MultiME.classLoaded("lq");
  }
  
  public RoundedBox(int width, int height, int value, int margin)
  {
    super(width, height, value, margin);
  }
  
  public final void paint(Graphics graphics)
  {
    graphics.setColor(10459781);
    graphics.fillRoundRect(this.x, this.y, this.width, this.height, 16, 16);
    graphics.setColor(16777215);
    graphics.fillRoundRect(this.x + 1, this.y + 1, this.width - 2, this.height - 2, 12, 12);
    graphics.setColor(this.max);
    graphics.fillRoundRect(this.x + 3, this.y + 3, this.width - 6, this.height - 6, 8, 8);
    graphics.setColor(this.step);
    graphics.fillRoundRect(this.x + 5, this.y + this.value, this.width - 10, this.offset, 12, 12);
  }
  
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("lq");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
