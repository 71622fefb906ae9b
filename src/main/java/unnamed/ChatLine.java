/*
 * One chat line: the sender prefix in its own colour, then the parts (strings and AnimatedIcon
 * emoticons) in the line's font style, size and colour, wrapped word by word to the width. A word
 * wider than the whole width is broken where it must. tickCursor steps the emoticons and says
 * whether one of them changed.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class ChatLine extends Sprite {
    /**
     * The font for the parts; the prefix uses a bold font of the same size.
     */
    Font font;
    private Font prefixFont;
    /** The laid-out runs: a String or an AnimatedIcon each, with its offset and colour. */
    ObjectList runs = new ObjectList();
    /**
     * The height of every row: the taller of the two fonts, raised to fit the tallest icon plus 2;
     * fonts of 16 and 17 with a 20-pixel icon give 22.
     */
    private int rowHeight;
    /**
     * The layout cursor, in pixels from the line's top-left; only place moves it.
     */
    private int cursorX;
    private int cursorY;

    static {
        MultiME.classLoaded("kr");
    }

    public ChatLine(int width, String prefix, int prefixColor, Object[] parts, int style, int size, int color) {
        this.width = width;
        font = Font.getFont(Font.FACE_PROPORTIONAL, style, size);
        prefixFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, size);
        rowHeight = Math.max(font.getHeight(), prefixFont.getHeight());
        for (int i = 0; i < parts.length; i++) {
            if (parts[i] instanceof AnimatedIcon) {
                // Row height is settled before any run is placed, since place steps cursorY by it.
                rowHeight = Math.max(rowHeight, ((AnimatedIcon) parts[i]).getHeight() + 2);
            }
        }
        addText(prefix, prefixFont, prefixColor);
        for (int i = 0; i < parts.length; i++) {
            if (parts[i] instanceof AnimatedIcon) {
                AnimatedIcon icon = (AnimatedIcon) parts[i];
                // Each icon takes its width plus 2 as spacing; its colour slot is not used.
                place(icon, icon.getWidth() + 2, 0);
            } else if (parts[i] != null) {
                addText(parts[i].toString(), font, color);
            }
        }
        // The line ends after the last row used.
        height = cursorY + rowHeight;
    }

    private void addText(String text, Font f, int color) {
        int start = 0;
        while (start < text.length()) {
            int end = text.indexOf(' ', start);
            // Each word keeps its trailing space: "hi there" gives "hi " and "there".
            end = end == -1 ? text.length() : end + 1;
            String word = text.substring(start, end);
            // Only a word wider than the whole width is split: the first piece fits what is left
            // of the current row and the rest fill full rows; narrower words move whole to the
            // next row.
            if (f.stringWidth(word) > width) {
                String[] pieces = TextWrapper.wrapText(word, f, width - cursorX, width, false);
                for (int i = 0; i < pieces.length; i++) {
                    place(new Object[] {pieces[i], f}, f.stringWidth(pieces[i]), color);
                }
            } else {
                place(new Object[] {word, f}, f.stringWidth(word), color);
            }
            start = end;
        }
    }

    private void place(Object content, int runWidth, int color) {
        // A run wraps only when something is already on the row, so a run at column 0 is placed
        // even if it is wider than the width.
        if (cursorX > 0 && cursorX + runWidth > width) {
            cursorX = 0;
            cursorY += rowHeight;
        }
        runs.add(new Object[] {content, new int[] {cursorX, cursorY, color}});
        cursorX += runWidth;
    }

    public final void paint(Graphics g) {
        for (int i = 0; i < runs.size; i++) {
            Object[] run = (Object[]) runs.get(i);
            int[] at = (int[]) run[1];
            if (run[0] instanceof AnimatedIcon) {
                AnimatedIcon icon = (AnimatedIcon) run[0];
                // Icons are centred in the row and text is aligned to the row's bottom, so runs of
                // different heights line up; offsets are relative to the sprite's x and y.
                icon.setPosition(x + at[0], y + at[1] + (rowHeight - icon.getHeight()) / 2);
                icon.paint(g);
            } else {
                Object[] text = (Object[]) run[0];
                Font f = (Font) text[1];
                g.setFont(f);
                g.setColor(at[2]);
                g.drawString((String) text[0], x + at[0], y + at[1] + rowHeight - f.getHeight(), Graphics.TOP | Graphics.LEFT);
            }
        }
    }

    public final boolean tickCursor() {
        boolean changed = false;
        for (int i = 0; i < runs.size; i++) {
            Object content = ((Object[]) runs.get(i))[0];
            if (content instanceof AnimatedIcon) {
                // Using |= calls advanceFrame on every icon even after one has reported a change,
                // so all of them keep stepping.
                changed |= ((AnimatedIcon) content).advanceFrame();
            }
        }
        return changed;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("kr");
    }

    public static void staticSuperCleaningRoutine() {}
}
