/*
 * Lays out and paints a block of wrapped text with an optional icon. The constructor and applyFont
 * measure the font and call wrapText, which splits the text into lines and derives the height and
 * vertical text offset; layout then fixes the position, and paint draws the icon and each line,
 * through lineRenderer when one is set. Changing text or font goes through applyFont so these
 * measurements stay current.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;

public final class TextItem extends TitledItem {
    
    private Font font;
    public String text;
    public int color = 0;
    private String[] lines;
    private int lineHeight;
    private int layoutWidth;
    private int textX;
    TextStyle lineRenderer;
    // 0 = left, 1 = centered, 2 = icon above the text
    private int alignment = 0;
    private int textWidth;
    private int wrapWidth;
    public Image icon;
    private int iconWidth = 0;
    private int textOffsetY;
    private int[] lineWidths;
    private int totalWidth;

    public TextItem(String text, Image icon, int maxWidth, int totalWidth, Font font, TextStyle lineRenderer, int alignment) {
        this.text = text;
        this.icon = icon;
        this.font = font;
        
        if(this.font == null) this.font = Font.getDefaultFont();
        this.totalWidth = totalWidth;
        width = maxWidth;
        this.lineRenderer = lineRenderer;
        this.alignment = alignment;
        this.icon = icon;
        // The icon reserves its width plus 5 pixels to the left of the text, except in mode 2,
        // where it sits above the text and takes no horizontal space.
        if (this.icon != null && this.alignment != 2) iconWidth = this.icon.getWidth() + 5;
        layoutWidth = this.totalWidth - iconWidth;
        wrapWidth = width - iconWidth;
        applyFont(this.font);
    }

    public final void setPosition(int x, int y) {
        super.setPosition(x, y);
        // Lines after the first start here, shifted by the difference between layoutWidth and
        // wrapWidth; when both widths given to the constructor are equal, this is just x plus
        // iconWidth.
        textX = x + (layoutWidth - wrapWidth) + iconWidth;
    }

    public final void wrapText() {
        lines = TextWrapper.wrapText(text, font, layoutWidth, wrapWidth);
        if (alignment == 1) {
            lineWidths = new int[lines.length];
            for (int i = 0; i < lines.length; i++) lineWidths[i] = font.stringWidth(lines[i]);
        }
        
        height = lines.length * lineHeight - 2;
        textOffsetY = height;
        int iconHeight = 0;
        if (icon != null) iconHeight = icon.getHeight() + 4;
        if (alignment == 2) {
            height = height + iconHeight;
            textOffsetY = iconHeight;
        } else {
            // Otherwise the item is at least as tall as the icon and the text is centred
            // vertically: two lines with lineHeight 20 give a text height of 38, a 48-pixel icon
            // gives iconHeight 52, so height is 52 and textOffsetY is (52 - 38) / 2 = 7.
            height = height < iconHeight ? iconHeight : height;
            textOffsetY = (height - textOffsetY) / 2;
        }
    }

    public final void applyFont(Font font) {
        this.font = font;
        textWidth = this.font.stringWidth(text) + iconWidth;
        // lineHeight must be set before wrapText runs, since wrapText multiplies it by the line
        // count.
        lineHeight = this.font.getBaselinePosition() + 6;
        wrapText();
    }

    public final String getTitle() {
        return text;
    }

    public final int getContentWidth() {
        if (textWidth < width) return textWidth;
        return width;
    }

    public final void paint(Graphics g) {
        if (icon != null) {
            int iw = textWidth < width ? textWidth : width;
            int ix = x;
            if (alignment == 1) ix = x + (width - iw) / 2;
            int iy = (height - icon.getHeight()) / 2;
            if (alignment == 2) iy = 0;
            g.drawImage(icon, ix, y + iy, 0);
        }
        
        g.setFont(font);
        g.setColor(color);
        int lineX = x + iconWidth;
        int lineY = y + textOffsetY;
        for (int i = 0; i < lines.length; i++) {
            // Centred lines are placed from their widths cached by wrapText, which fills
            // lineWidths only in mode 1.
            if (alignment == 1) lineX = x + (width - lineWidths[i]) / 2 + iconWidth;
            if (lineRenderer == null) g.drawString(lines[i], lineX, lineY, 0);
            else lineRenderer.drawString(lines[i], lineX, lineY, g);
            lineY = lineY + lineHeight;
            lineX = textX;
        }
    }

    public final void setText(String text) {
        this.text = text;
        applyFont(font);
    }
    
    static {
        MultiME.classLoaded("ir");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ir");
    }

    public static void staticSuperCleaningRoutine() {}
}
