/*
 * Breaks a string into lines that each fit a pixel width in a given Font. The public entry returns
 * the text as its only line when the width is zero or less, when the text already fits and has no
 * '\n', or when it has at most one character. Otherwise lines are collected in an ObjectList and
 * copied into a String array. Text with '\n' is first split at each break, and only pieces wider
 * than maxWidth go through wrapLine, which breaks after the last space or tab seen, or mid-word
 * when there is none.
 */
package unnamed;

import javax.microedition.lcdui.Font;

import multime.MultiME;

public final class TextWrapper {
    static {
        MultiME.classLoaded("gf");
    }

    /**
     * Lets spaces and tabs act as break points.
     */
    public static String[] wrapText(String text, Font font, int maxWidth, int nextMaxWidth) {
        return wrapText(text, font, maxWidth, nextMaxWidth, true);
    }

    /**
     * When breakAtSpaces is false, spaces and tabs are never recorded as break points, so wrapLine
     * can only break mid-word; nextMaxWidth is the width for every line after the first break of a
     * wrapped piece.
     */
    public static String[] wrapText(String text, Font font, int maxWidth, int nextMaxWidth, boolean breakAtSpaces) {
        if (maxWidth <= 0) {
            return new String[]{text};
        }
        boolean hasNewline = text.indexOf('\n') != -1;
        if ((font.stringWidth(text) <= maxWidth && !hasNewline) || text.length() <= 1) {
            return new String[]{text};
        }
        ObjectList lines = new ObjectList();
        if (!hasNewline) {
            wrapLine(text, font, maxWidth, nextMaxWidth, lines, breakAtSpaces);
        } else {
            // split at line breaks and wrap the lines that are too wide
            char[] chars = text.toCharArray();
            int lastLineBreak = 0;
            for (int i = 0; i < chars.length; i++) {
                char currentChar = chars[i];
                // The last index also closes a segment so a tail without a trailing '\n' is still
                // emitted; for "ab\ncd" the segment "ab" is cut at i=2 and "cd" at i=4.
                if (currentChar == '\n' || i == (chars.length - 1)) {
                    String line;
                    if (i == (chars.length - 1) && currentChar != '\n') {
                        // At the final index the current character belongs to the segment; a
                        // '\n' is always left out.
                        line = new String(chars, lastLineBreak, (i + 1) - lastLineBreak);
                    } else {
                        line = new String(chars, lastLineBreak, i - lastLineBreak);
                    }
                    if (font.stringWidth(line) <= maxWidth) {
                        // the line fits, add it as is
                        lines.add(line);
                    } else {
                        wrapLine(line, font, maxWidth, nextMaxWidth, lines, breakAtSpaces);
                    }
                    lastLineBreak = i + 1;
                }
            }
        }
        // ObjectList exposes its element count as the field size.
        return (String[]) lines.toArray(new String[lines.size]);
    }

    /**
     * Keeps a running pixel width of the current line and, once it reaches maxWidth, cuts at the
     * last recorded space or else right before the current character. With 10-pixel characters and
     * maxWidth 40, "ab cd" records the space at width 30, reaches 40 on 'c', emits "ab", keeps 10
     * for "c" and ends with "cd".
     */
    static void wrapLine(String text, Font font, int maxWidth, int nextMaxWidth, ObjectList lines, boolean breakAtSpaces) {
        char[] chars = text.toCharArray();
        int lineStart = 0;
        int lastSpace = -1;
        int widthAtSpace = 0;
        int lineWidth = 0;
        for (int pos = 0; pos < chars.length; pos++) {
            char c = chars[pos];
            lineWidth += font.charWidth(c);
            // An embedded newline ends the line without the newline itself, resets the width and
            // switches to the follow-on width.
            if (c == '\n') {
                lines.add(new String(chars, lineStart, pos - lineStart));
                lastSpace = -1;
                lineStart = pos + 1;
                lineWidth = 0;
                maxWidth = nextMaxWidth;
                pos = lineStart;
                continue;
            }
            // The check comes before a space is recorded, so a space whose own width overflows the
            // line is not used as the break point.
            if (lineWidth >= maxWidth) {
                if (lastSpace == -1) {
                    // no break point on this line: break right before the current character, or
                    // after it when it alone starts the line
                    if (pos > lineStart) {
                        pos--;
                    }
                    // After the decrement, pos is the index before the overflowing character, so
                    // the emitted line stops just before it and the new line starts with it; the
                    // loop's increment measures it again.
                    lines.add(new String(chars, lineStart, pos + 1 - lineStart));
                    lineStart = pos + 1;
                    lineWidth = 0;
                } else {
                    // Subtracting the width measured up to and including the space leaves only the
                    // characters carried over to the new line.
                    lineWidth -= widthAtSpace;
                    lines.add(new String(chars, lineStart, lastSpace - lineStart));
                    lineStart = lastSpace + 1;
                    lastSpace = -1;
                }
                // Every line after the first break is measured against nextMaxWidth.
                maxWidth = nextMaxWidth;
                continue;
            }
            if ((c == ' ' || c == '\t') && breakAtSpaces) {
                lastSpace = pos;
                widthAtSpace = lineWidth;
            }
        }

        // The remaining characters always form the final line, even when that leaves an empty
        // string.
        lines.add(new String(chars, lineStart, chars.length - lineStart));
    }

    /**
     * Repeats the static initializer's registration with MultiME.
     */
    public static void staticClinitSuperClone() {
        MultiME.classLoaded("gf");
    }

    public static void staticSuperCleaningRoutine() {}
}
