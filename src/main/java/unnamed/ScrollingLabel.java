/*
 * Draws a one-line label that scrolls its text leftward inside a fixed-width box. advance is meant
 * to be called once per tick: it waits briefly after each setText, then moves the text and says
 * whether a repaint is needed. paint draws the text clipped to the box.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class ScrollingLabel extends Sprite {
	private String text = "";

	private Font font;

	private int textWidth;

	/**
	 * The constructor's call to setText replaces this with x, and setPosition resets it again.
	 */
	private int textX = 99999;

	private int scrollStep;

	private boolean pausing;

	private int backgroundColor;

	static {
		MultiME.classLoaded("ei");
	}

	public ScrollingLabel(int width, String text, int backgroundColor) {
		this.width = width;
		this.font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
		// The widget is exactly one font line tall.
		this.height = this.font.getHeight();
		setText(text);
		this.backgroundColor = backgroundColor;
	}

	public ScrollingLabel(int width, String text) {
		this(width, text, 16777215);
	}

	public final void setPosition(int x, int y) {
		super.setPosition(x, y);
		this.textX = x;
	}

	public final void setText(String text) {
		this.text = text;
		this.textWidth = this.font.stringWidth(text);
		// Any new text restarts the cycle: it is placed at the left edge and the pause counter
		// starts from zero.
		this.textX = this.x;
		this.scrollStep = 0;
		this.pausing = true;
	}

	public final boolean advance() {
		if (this.pausing) {
			// Post-increment means the check passes when the counter was 10, so eleven calls
			// return false before scrolling begins.
			if (this.scrollStep++ == 10) {
				this.pausing = false;
				this.scrollStep = 0;
			}
			return false;
		}
		// The counter toggles between 1 and 0, so the text moves 8 pixels on every second call.
		this.scrollStep = ((1 + this.scrollStep) % 2);
		if (this.scrollStep == 0) {
			this.textX -= 8;
			// Wraps once the text's right end has passed the left edge. With x 0 and textWidth
			// 150, textX reaches -152 after 19 moves, and since 0 > -2 it jumps to x + width.
			if (this.x > this.textX + this.textWidth)
				this.textX = (this.x + this.width);
			this.dirty = true;
			if (this.scrollStep == 100)
				this.scrollStep = 0;
			return true;
		}
		return false;
	}

	public final void paint(Graphics g) {
		g.setColor(this.backgroundColor);
		g.fillRect(this.x, this.y, this.width, this.height);
		int clipWidth = g.getClipWidth();
		int clipHeight = g.getClipHeight();
		int clipX = g.getClipX();
		int clipY = g.getClipY();
		g.setClip(this.x, this.y, this.width, this.height);
		g.setColor(0);
		g.setFont(this.font);
		g.drawString(this.text, this.textX, this.y, 0);
		// Restores the caller's clip so later drawing on the same Graphics is not confined to this
		// label.
		g.setClip(clipX, clipY, clipWidth, clipHeight);
		this.dirty = false;
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("ei");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
