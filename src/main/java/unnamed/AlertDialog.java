/*
 * A message screen: a title over the text, wrapped to the screen, that UP and DOWN scroll when it
 * is longer than the box. Its soft key, or FIRE, returns to the back screen.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import com.dream.buzzme2.AppMain;
import multime.MultiME;

public final class AlertDialog extends Callback {
    String title;
    String[] lines;
    private Callback back;
    private Font font = Font.getDefaultFont();
    private int lineHeight;
    private int firstLine = 0;
    private int visibleLines;
    private boolean changed = true;

    static {
        MultiME.classLoaded("kg");
    }

    public AlertDialog(String title, String text, Callback back) {
        this.title = title;
        this.back = back;
        // The text is wrapped to width - 30 for the first and every later line, which keeps it
        // inside the white box that runs from x 10 to width - 10 with text starting at x 15.
        lines = TextWrapper.wrapText(text, font, width - 30, width - 30);
        lineHeight = font.getHeight();
        // Rows that fit under the title and margins; for example, height 320 and lineHeight 16
        // give (320 - 48 - 30) / 16 = 15.
        visibleLines = (height - 3 * lineHeight - 30) / lineHeight;
    }

    public final void paint(Graphics g) {
        g.setColor(GlobalState.navyShades[0]);
        g.fillRect(0, 0, width, height);
        g.setColor(GlobalState.navyShades[1]);
        g.fillRoundRect(5, 5, width - 10, height - 10 - lineHeight, 16, 16);
        g.setColor(0xFFFFFF);
        g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        g.drawString(title, width / 2, 10, Graphics.TOP | Graphics.HCENTER);
        g.fillRect(10, 15 + lineHeight, width - 20, visibleLines * lineHeight + 10);
        g.setFont(font);
        g.setColor(0);
        for (int i = 0; i < visibleLines && firstLine + i < lines.length; i++) {
            g.drawString(lines[firstLine + i], 15, 20 + lineHeight + i * lineHeight, Graphics.TOP | Graphics.LEFT);
        }
        g.setColor(0xFFFFFF);
        // The ellipsis appears only while lines remain below the last visible row.
        if (firstLine + visibleLines < lines.length) {
            g.drawString("...", width - 12, 15 + lineHeight + visibleLines * lineHeight, Graphics.TOP | Graphics.RIGHT);
        }
        g.drawString("OK", width - 3, height - 2, Graphics.BOTTOM | Graphics.RIGHT);
        // Clearing the flag makes isBusy false until a scroll sets it again, so each change costs
        // one repaint.
        changed = false;
    }

    public final void handleKey(int keyCode, int gameAction) {
        // Key codes -6 and -7 and FIRE all leave; the back screen is handed to setScreen as it is,
        // not rebuilt.
        if (keyCode == -6 || keyCode == -7 || gameAction == Canvas.FIRE) {
            AppMain.setScreen(back);
        } else if (gameAction == Canvas.DOWN && firstLine + visibleLines < lines.length) {
            firstLine++;
            changed = true;
        } else if (gameAction == Canvas.UP && firstLine > 0) {
            firstLine--;
            changed = true;
        }
    }

    public final boolean isBusy() {
        return changed;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("kg");
    }

    public static void staticSuperCleaningRoutine() {}
}
