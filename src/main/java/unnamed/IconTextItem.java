/*
 * A list item that shows text with an icon over a coloured background, in three styles. Style 1
 * uses a GaugeBar background and outlined text; the other styles use a RoundedBox, and style 2
 * adds a 5-pixel inset above and below. Style 0 draws no background unless focused, and its
 * reported height then shrinks to the label alone. The colors array needs at least three entries.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;

public final class IconTextItem extends TitledItem
{
  private int style;
  private TextItem label;
  private ProgressBar background;
  private int inset;
  
  static {
    MultiME.classLoaded("lu");
  }
  
  public IconTextItem(String text, Image icon, int width, int style, int[] colors)
  {
    this.width = width;
    this.style = style;
    OutlinedText outline = null;
    if (style == 1)
    {
      outline = new OutlinedText(16777215, colors[1], colors[0]);
      this.background = new GaugeBar(this.width, this.height, 4, 4);
    }
    else {
      this.background = new RoundedBox(this.width, this.height, 4, 4);
      if (style == 2)
        this.inset = 5;
    }
    this.label = new TextItem(text, icon, this.width - 8, this.width - 8, 
      Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM), outline, 0);
    
    // The height is the label plus 10 pixels of padding plus the inset on both sides. For example,
    // a 20-pixel label in style 2 gives 20 + 10 + 10 = 40.
    this.height = (this.label.getHeight() + 10 + 2 * this.inset);
    
    this.background.setHeight(this.label.getHeight() + 10);
    this.background
      .setRange(colors[0], colors[1], colors[2]);
    if (style == 0) {
      this.label.color = 0;
    } else {
      this.label.color = 16777215;
    }
  }
  
  public final void setPosition(int x, int y) {
    super.setPosition(x, y);
    this.background.setPosition(x, y + this.inset);
    // The label sits 4 pixels in from the left and 3 pixels down inside the background.
    this.label.setPosition(x + 4, y + this.inset + 3);
  }
  
  public final void paint(Graphics graphics) {
    if (this.focused) {
      this.label.applyFont(
        Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE));
      if (this.style != 0) {
        graphics.setColor(GlobalState.navyShades[1]);
        graphics.fillRoundRect(this.x - 3, this.y, this.width + 6, this.height, 20, 20);
      }
    } else {
      this.label.applyFont(
        Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
    }
    if ((this.style != 0) || (this.focused)) {
      this.background.paint(graphics);
    }
    this.label.paint(graphics);
  }
  
  public final String getTitle() {
    return this.label.text;
  }
  
  public final int getHeight() {
    if ((this.style == 0) && (!this.focused)) {
      return this.label.getHeight();
    }
    return this.height;
  }
  
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("lu");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
