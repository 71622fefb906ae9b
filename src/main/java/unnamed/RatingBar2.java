/*
 * A rating selector that starts at 1 and stays between 0 and 5. handleKey lowers or raises the
 * rating for two game actions, rewrites the label text and passes the new value to setRating.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class RatingBar2 extends RatingBar
{
  public int rating = 1;
  
  static {
    MultiME.classLoaded("lv");
  }
  
  public RatingBar2() {
    super(1, 1);
    this.expanded = true;
  }
  
  public final void paint(Graphics graphics) {
    super.paint(graphics);
    // dirty is cleared after each paint, so only a later rating change marks the bar for redraw.
    this.dirty = false;
  }
  
  public final void handleKey(int keyCode, int gameAction)
  {
    if (gameAction == Canvas.LEFT) {
      if (this.rating > 0) {
        this.rating -= 1;
        this.ratingLabel.setText(new StringBuffer().append("Rating: ").append(this.rating).toString());
        this.dirty = true;
        setRating(this.rating, 1);
      }
    }
    else if ((gameAction == Canvas.RIGHT) && (this.rating < 5)) {
      this.rating += 1;
      this.ratingLabel.setText(new StringBuffer().append("Rating: ").append(this.rating).toString());
      this.dirty = true;
      setRating(this.rating, 1);
    }
  }
  
  
  public final void toggleFocus() {
    this.expanded = (!this.expanded);
  }
  
  public final int measureHeight() {
    // The height is the fill image plus the label plus a 5-pixel gap.
    return GlobalState.getFillImage().getHeight() + this.ratingLabel.getHeight() + 5;
  }
  
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("lv");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
