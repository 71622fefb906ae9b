/*
 * A rating bar with a text label below it: a border image, then a fill image clipped to a width in
 * proportion to the rating.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public class RatingBar extends Sprite {
   private int barWidth;
   TextItem ratingLabel;

   static {
      MultiME.classLoaded("jf");
   }

   public RatingBar( int rating, int maxRating ) {
      this.width = GlobalState.getBorderImage().getWidth();
      this.ratingLabel = new TextItem("Rating: " + rating , null, 128, 128, null, null, 0);
      this.ratingLabel.color = 16747008;
      this.height = GlobalState.getFillImage().getHeight() + this.ratingLabel.getHeight() + 5;
      this.setRating(rating, maxRating);
   }

   public final void setRating( int rating, int maxRating ) {
      // This is an integer pixel width, so rating 3 with maxRating 1 on a 100-pixel bar gives 300
      // / 5 = 60. A maxRating of 0 throws ArithmeticException.
      this.barWidth = rating * this.width / (maxRating * 5);
   }

   public final void setPosition( int x, int y ) {
      super.setPosition(x, y);
      // The label sits 5 pixels in and 5 pixels below the border image.
      this.ratingLabel.setPosition(x + 5, y + 5 + GlobalState.getBorderImage().getHeight());
   }

   public void paint( Graphics g ) {
      g.drawImage(GlobalState.getBorderImage(), this.x, this.y, 0);
      int clipX = g.getClipX();
      int clipY = g.getClipY();
      int clipW = g.getClipWidth();
      int clipH = g.getClipHeight();
      this.ratingLabel.paint(g);
      // the fill image is clipped to the rated width
      g.clipRect(this.x, this.y, this.barWidth, GlobalState.getBorderImage().getHeight());
      g.drawImage(GlobalState.getFillImage(), this.x, this.y, 0);
      g.setClip(clipX, clipY, clipW, clipH);
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("jf");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
