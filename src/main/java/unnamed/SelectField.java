/*
 * A labelled drop-down: it draws a label, then a box with the selected text and an arrow square at
 * its right, and, when expanded, a ListMenu of options below the box. Options come from addOption,
 * which creates the menu on first use and makes the first option the selected text. While
 * expanded, keys go to the menu and the item it selects becomes the shown text.
 * toggleFocus flips the expanded state, and getHeight grows by the menu's height so the parent can
 * make room.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public class SelectField extends Sprite
{
  private ListMenu options;
  private String selectedText;
  private int arrowSize;
  private Font font;
  private String label;
  
  static {
    MultiME.classLoaded("ll");
  }
  
  public SelectField(String label, int width)
  {
    this.label = label;
    this.width = width;
    this.font = Font.getDefaultFont();
    // The box height is one text line (baseline plus 2) plus 4 pixels of padding. The arrow square
    // uses the same size, so it stays square.
    this.arrowSize = (this.font.getBaselinePosition() + 2 + 4);
  }
  
  public final void handleKey(int code, int action)
  {
    if (this.expanded)
    {
      this.options.handleKey(code, action);
      // selectedIndex is read after the menu has handled the pointer, so the shown text follows
      // whatever the menu just selected.
      this.selectedText = this.options.getItem(this.options.selectedIndex);
      this.dirty = true;
    }
  }
  
  
  public final void toggleFocus()
  {
    this.expanded = (!this.expanded);
    this.dirty = true;
  }
  
  public final void paint(Graphics graphics)
  {
    graphics.setFont(this.font);
    graphics.setColor(7829367);
    graphics.drawString(this.label, this.x, this.y, 0);
    // The top of the box: below the label line (baseline plus 2), with a 2-pixel gap.
    int boxY = this.y + (this.font.getBaselinePosition() + 2) + 2;
    if ((this.focused) && (!this.expanded)) {
      graphics.setColor(13500415);
    } else {
      graphics.setColor(16777215);
    }
    graphics.fillRect(this.x, boxY, this.width, this.arrowSize);
    graphics.setColor(395346);
    graphics.fillRect(this.x + this.width - this.arrowSize, boxY, this.arrowSize, this.arrowSize);
    graphics.setColor(16777215);
    if (!this.expanded) {
      // When collapsed the triangle has its base at the top and its tip at the bottom; when
      // expanded the two are swapped.
      graphics.fillTriangle(this.x + this.width - this.arrowSize + 4, boxY + 4, this.x + this.width - 4, boxY + 4, this.x + 
        this.width - this.arrowSize / 2, boxY + this.arrowSize - 4);
    } else {
      graphics.fillTriangle(this.x + this.width - this.arrowSize + 4, boxY + this.arrowSize - 4, this.x + 
        this.width - 4, boxY + this.arrowSize - 4, this.x + this.width - this.arrowSize / 2, boxY + 4);
    }
    graphics.setColor(0);
    if (this.focused) {
      graphics.setColor(255);
    }
    graphics.drawRect(this.x, boxY, this.width, this.arrowSize);
    graphics.setColor(9737364);
    if (this.focused) {
      graphics.setColor(10658815);
    }
    graphics.drawLine(this.x + 1, boxY + 1, this.x + 1, boxY + this.arrowSize - 1);
    graphics.drawLine(this.x + 1, boxY + 1, this.x + this.width - this.arrowSize - 1, boxY + 1);
    graphics.setColor(13453312);
    graphics.drawString(this.selectedText, this.x + 5, boxY + 2, 0);
    if (this.expanded)
    {
      // The menu is repositioned on every paint to sit 1 pixel under the box, so it follows the
      // field if the field moves.
      this.options.setPosition(this.x, boxY + this.arrowSize + 1);
      this.options.paint(graphics);
    }
  }
  
  
  public final int getHeight()
  {
    if (this.expanded) {
      return this.arrowSize + this.options.getHeight() + (this.font.getBaselinePosition() + 2) + 4;
    }
    return this.arrowSize + (this.font.getBaselinePosition() + 2) + 4;
  }
  
  public final void addOption(String option)
  {
    if (this.options == null)
    {
      this.options = new ListMenu(this.width, false);
      this.options.setVisibleRows(false, 3);
      this.selectedText = option;
    }
    this.options.addItem(option, null);
  }
  
  public final void setSelectedIndex(int index)
  {
    // Out-of-range indices fall back to 0. Options must already exist, because getItemCount is
    // called on the menu.
    if ((index < 0) || (index > this.options.getItemCount() - 1)) {
      index = 0;
    }
    this.options.selectedIndex = index;
    this.selectedText = this.options.getItem(index);
  }
  
  public final int getSelectedIndex()
  {
    return this.options.selectedIndex;
  }
  
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("ll");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
