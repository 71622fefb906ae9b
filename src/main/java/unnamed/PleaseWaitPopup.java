/*
 * A shared "Please Wait" box drawn over the current screen. show creates the single instance on
 * first use and replaces its scrolling message, which sits beside a bee animation in a 50-pixel
 * content band. paint draws the fade image only on the first paint after show, then the rounded
 * title bar, the footer and a filled content area. isBusy advances the marquee and the animation
 * and reports whether either changed, so a repaint loop redraws only while something moves.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;

public final class PleaseWaitPopup extends Callback
{
  private MarqueeLabel messageBox;
  private AnimatedIcon spinner;
  private int left;
  private int top;
  private Font font = Font.getDefaultFont();
  
  private int contentTop;
  
  private int contentBottom;
  private int titleX;
  private Image fadeImage;
  private static PleaseWaitPopup instance;
  private static boolean fadeNeeded;
  
  static {
    MultiME.classLoaded("lp");
    fadeNeeded = true;
  }
  
  public static PleaseWaitPopup show(String message) {
    if (instance == null) {
      instance = new PleaseWaitPopup();
    }
    // The message width leaves room for the spinner plus 15 pixels of margins, and the message is
    // centred vertically in the 50-pixel band.
    instance.messageBox = new MarqueeLabel(instance.width - instance.spinner.getWidth() - 15, message);
    instance.messageBox
      .setPosition(instance.left + instance.spinner.getWidth() + 10, instance.contentTop + (50 - instance.messageBox
      .getHeight()) / 2);
    System.currentTimeMillis();
    fadeNeeded = true;
    return instance;
  }
  
  private PleaseWaitPopup() {
    instance = this;
    // The screen's height and width are kept before they are overwritten; both are used later for
    // vertical and horizontal centring.
    int screenHeight = this.height;
    int screenWidth = this.width;
    this.width -= 30;
    // The height is 50 plus two text lines of baseline plus 12 each. For example, a baseline of 12
    // gives 50 + 48 = 98, and top = (screenHeight - 98) / 2 centres the box.
    this.height = (50 + (this.font.getBaselinePosition() + 12 << 1));
    this.left = 15;
    this.top = ((screenHeight - this.height) / 2);
    try
    {
      this.spinner = new AnimatedIcon(
        MultiME.createImage("/bee.png", "lp"), 
        2, 1, new int[] { 0, 0, 1, 1 });
      this.fadeImage = MultiME.createImage("/fade.png", "lp");
    }
    catch (IOException e) {}
    // contentTop and contentBottom keep one text line plus 10 pixels at the top and at the bottom
    // for the title and footer bars.
    this.contentTop = (this.top + 10 + (this.font.getBaselinePosition() + 2));
    this.contentBottom = (this.top + this.height - (this.font.getBaselinePosition() + 2) - 10);
    
    // The title is centred against the screen width, not against the narrowed box width.
    this.titleX = ((screenWidth - this.font.stringWidth("Please Wait")) / 2);
  }
  
  public final void paint(Graphics graphics) {
    // fadeNeeded is cleared after one draw so the fade image is not painted again on later
    // repaints until the next show.
    if (fadeNeeded) {
      graphics.drawImage(this.fadeImage, 0, 0, 0);
      fadeNeeded = false;
    }
    
    graphics.setColor(GlobalState.navyShades[0]);
    graphics.fillRoundRect(this.left - 1, this.top - 1, this.width + 2, this.height + 3, 20, 20);
    graphics.setColor(GlobalState.navyShades[1]);
    graphics.fillRoundRect(this.left + 1, this.top + 1, this.width - 2, 
      this.font.getBaselinePosition() + 2 + 20, 16, 16);
    graphics.setColor(GlobalState.navyShades[2]);
    graphics.fillRoundRect(this.left + 5, this.top + 3, this.width - 10, 10, 8, 8);
    
    graphics.setColor(GlobalState.silverShades[1]);
    graphics.fillRoundRect(this.left + 1, this.contentBottom - 10, this.width - 2, 
      this.font.getBaselinePosition() + 2 + 20, 16, 16);
    graphics.setColor(GlobalState.silverShades[2]);
    graphics.fillRoundRect(this.left + 3, this.contentBottom + 3, this.width - 6, 10, 8, 8);
    
    graphics.setColor(16777215);
    graphics.fillRect(this.left + 1, this.contentTop, this.width - 2, this.contentBottom - this.contentTop);
    
    graphics.setColor(GlobalState.navyShades[0]);
    graphics.drawLine(this.left + 1, this.contentTop, this.left + this.width - 1, this.contentTop);
    graphics.drawLine(this.left + 1, this.contentBottom, this.left + this.width - 1, this.contentBottom);
    
    graphics.setColor(16777215);
    graphics.drawString("Please Wait", this.titleX, this.top + 5, 0);
    
    if (this.messageBox != null) {
      this.messageBox.paint(graphics);
    }
    
    // The spinner is given coordinates at the left edge of the content band, centred in its
    // 50-pixel height, before it is painted.
    this.spinner.setPosition(this.left + 5, this.contentTop + (50 - this.spinner.getHeight()) / 2);
    this.spinner.paint(graphics);
  }
  
  
  public final boolean isBusy()
  {
    // Returns false when there is no message. Otherwise it steps both the marquee and the spinner
    // (the single & evaluates both) and returns true if either of them moved.
    if ((this.messageBox == null) || (
      (!this.messageBox.advance()) & (!this.spinner.advanceFrame()))) {
      return false;
    }
    return true;
  }
  
  public final void setBounds(int i, int j) {}
  
  public final void setPosition(int x, int y) {}
  
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("lp");
    fadeNeeded = true;
  }
  
  public static void staticSuperCleaningRoutine() {
    // Drops the shared instance so the next show builds a fresh one.
    instance = null;
    fadeNeeded = false;
  }
}
