/*
 * Text item that splits its string into lines during layout and draws them with a color and font.
 * layout fills the lines array and the content size from the text, a first-line width and a second
 * width for later lines; paint then walks that array, so layout must run after text is set and
 * before paint. setText drops cached lines on null and calls refresh. applyStyle pulls color and
 * font from a FieldSpec.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public class TextLabel extends ViewBounds {

    // Protected:
    protected String text;
    protected int color;
    protected Font font;



    // Private:
    private String[] lines;

    static {
        MultiME.classLoaded("ea");
    }



    // Constructors:
    public TextLabel(String label, String text, FieldSpec spec) {
        // This overload passes zero disable flags.
        this(label, text, 0, spec);
    }

    public TextLabel(String label, String text, int disableFlags, FieldSpec spec) {
        super(label, 0, disableFlags, spec);
        this.text = text;
    }



    // Methods:
    public final String getText() {
        return text;
    }

    public final void setText(String text) {
        this.text = text;
        // Only a null text clears lines at once; otherwise the old lines stay until the next
        // layout replaces them.
        if (text == null) {
            lines = null;
        }
        refresh();
    }

    public final Font getFont() {
        // The font is resolved lazily in this order: the cached field, then the spec's font, then
        // the platform default, and whichever is found is cached.
        if (this.font == null) {
            if (this.spec != null) {
                this.font = spec.font;
            }
            if (this.font == null) {
                this.font = Font.getDefaultFont();
            }
        }
        return this.font;
    }



    // Polymorphic:
    public void paint(int x, int y, int left, int right, Graphics g) {
        if (this.text != null) {
            g.setFont(font);
            g.setColor(color);
            int height = getFont().getHeight();
            // The vertical step per line is the font height plus the inherited lineSpacing.
            int spacing = height + lineSpacing;
            int center = 0;
            if (centered) {
                center = left + (right - left) / 2;
            }
            for (int i = 0; i < lines.length; i++) {
                int ax = x;
                int anchor;
                // Right or centered alignment moves the reference x to the right edge or the
                // midpoint.
                if (rightAligned) {
                    anchor = Graphics.TOP | Graphics.RIGHT;
                    ax = right;
                } else if (centered) {
                    anchor = Graphics.TOP | Graphics.HCENTER;
                    ax = center;
                } else {
                    anchor = Graphics.TOP | Graphics.LEFT;
                }
                g.drawString(lines[i], ax, y, anchor);
                // lines after the first start at the left edge
                x = left;
                y += spacing;
            }
        }
    }

    protected void layout(int width, int nextWidth) {
        if (this.text != null && this.font == null) {
            this.font = Font.getDefaultFont();
        }
        if (this.text == null) {
            this.contentHeight = 0;
            this.contentWidth = 0;
            this.lines = null;
        } else {
            int maxWidth = width;
            int maxNextWidth = nextWidth;

            String[] lines;
            boolean newLines = text.indexOf('\n') != -1;

            // Wrapping runs only when both widths are positive and the text is wider than the
            // first width or contains a newline; otherwise the whole text becomes a single line.
            if ((maxWidth > 0 && maxNextWidth > 0)
                    && (font.stringWidth(text) > maxWidth || newLines)) {
                ObjectList list = new ObjectList();

                if (newLines) {
                    char[] chars = text.toCharArray();
                    int line = 0;
                    int length = 0;

                    char c = ' ';

                    for (int i = 0; i < chars.length; i++) {
                        c = chars[i];
                        // A CR directly followed by LF counts as one break: the CR ends the line
                        // and the LF is skipped below.
                        boolean crlf = (c == '\r' && i < chars.length - 1 && chars[i + 1] == '\n');
                        if (c == '\n' || i == chars.length - 1 || crlf) {
                            line++;
                            String s = null;
                            // At the last char the slice includes that char, since no break
                            // follows it; at a break the break char is excluded. Example: in
                            // "ab\ncd" index 2 yields "ab" and index 4 yields "cd".
                            if (i == chars.length - 1) {
                                s = new String(chars, length, i + 1 - length);
                            } else {
                                s = new String(chars, length, i - length);
                            }
                            // A piece that fits the current width is kept whole; a wider one goes
                            // to TextWrapper.wrapLine with both widths, which appends its pieces to list.
                            if (font.stringWidth(s) <= maxWidth) {
                                list.add(s);
                            } else {
                                TextWrapper.wrapLine(s, font, maxWidth, maxNextWidth, list, true);
                            }
                            if (crlf) {
                                // Skips the LF of a CRLF pair so the next piece starts after both
                                // chars.
                                i++;
                            }
                            length = i + 1;
                            // lines after the first wrap to the second width
                            maxWidth = maxNextWidth;
                        }
                    }
                    if (line > 1 && c == '\n') {
                        list.add("");
                    }

                } else {
                    TextWrapper.wrapLine(text, font, maxWidth, maxNextWidth, list, true);
                }

                lines = (String[]) list.toArray(new String[list.size]);
            } else {
                lines = new String[] { text };
            }

            // Spacing is counted only between lines, not after the last. Three lines of a 12px
            // font with lineSpacing 2 give 3*14-2 = 40.
            this.contentHeight = lines.length * (getFont().getHeight() + lineSpacing) - lineSpacing;
            int maxLineWidth = 0;

            // The content width is the widest produced line, so it can be narrower than the width
            // passed in.
            for (int i = 0; i < lines.length; i++) {
                String line = lines[i];
                int lineWidth;

                if ((lineWidth = getFont().stringWidth(line)) > maxLineWidth) {
                    maxLineWidth = lineWidth;
                }
            }

            this.contentWidth = maxLineWidth;
            this.lines = lines;
        }
    }

    // Polymorphic:
    public void applyStyle(FieldSpec spec) {
        super.applyStyle(spec);
        // The color is taken from spec.getLength(). The font may be null here and is resolved
        // later by getFont or layout.
        color = spec.getLength();
        font = spec.font;
    }



    // MultiME:
    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ea");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
