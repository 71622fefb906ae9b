/*
 * A one-line label of fixed width whose text scrolls leftward inside its bounds. advance drives
 * the motion: after a pause it shifts the text 8 pixels every second call and marks the label
 * dirty. Once the text has fully left the left edge, it restarts from the right edge. paint fills
 * the background, clips to the label, draws the text at the scroll position and restores the
 * caller's clip.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class MarqueeLabel extends Sprite {

    private String text = "";

    private Font font;

    private int textWidth;

    /**
     * The x coordinate where the text is drawn; setPosition and setText reset it to the label's
     * left edge.
     */
    private int scrollX = 99999;
    
    private int tick;
    
    private boolean pausing;
    
    private int backgroundColor;
    
    static {
        MultiME.classLoaded("ig");
     }
    
    public MarqueeLabel(int width, String text) {
        this(width, text, 0xffffff);
    }

    public MarqueeLabel(int width, String text, int color) {
        this.width = width;
        font = Font.getDefaultFont();
        // The label is exactly one default-font line high.
        height = font.getHeight();
        setText(text);
        backgroundColor = color;
    }

    public final void setPosition(int x, int y) {
        super.setPosition(x, y);
        scrollX = x;
    }

    public final void setText(String text) {
        this.text = text;
        textWidth = font.stringWidth(text);
        scrollX = x;
        tick = 0;
        pausing = true;
    }

    /**
     * Returns true only on calls that moved the text. The pause check compares before
     * incrementing, so it lasts 11 calls (tick 0 to 10). Example: x=0, width=100, textWidth=50.
     * The text moves to -8, -16 and so on; at -56, 0 > -6 holds and it jumps to 100.
     */
    public final boolean advance() {
        if (pausing) {
            if (tick++ == 10) {
                pausing = false;
                tick = 0;
            }
            return false;
        }
        tick=(tick+1)%2;
        if (tick == 0) {
            scrollX-=8;
            if (x > scrollX + textWidth) {
                scrollX = x + width;
            }
            dirty = true;
            if (tick == 100) {
                tick = 0;
            }
            return true;
        }
        return false;
    }

    public final void paint(Graphics g) {
        g.setColor(backgroundColor);
        g.fillRect(x, y, width, height);
        //clip drawing to the label bounds while the text scrolls
        int clipWidth = g.getClipWidth();
        int clipHeight = g.getClipHeight();
        int clipX = g.getClipX();
        int clipY = g.getClipY();
        g.setClip(x, y, width, height);
        g.setColor(0);
        g.setFont(font);
        g.drawString(text, scrollX, y, 0);
        // Restores the clip saved above so later painting by the caller is not confined to the
        // label.
        g.setClip(clipX, clipY, clipWidth, clipHeight);
        dirty = false;
    }
    
	public static void staticClinitSuperClone() {
		MultiME.classLoaded("ig");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
