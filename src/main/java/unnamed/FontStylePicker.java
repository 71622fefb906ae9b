/*
 * ChoiceList offering four text styles, each shown with an icon of the letter A drawn in that
 * style in the medium proportional font. createIcon draws the glyph into a mutable image sized to
 * the letter and wraps it as a single-frame AnimatedIcon, so the icon never changes frame.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;

public final class FontStylePicker extends ChoiceList {

    static {
        MultiME.classLoaded("gw");
    }

    /**
     * type and true are passed to ChoiceList unchanged.
     */
    public FontStylePicker(int type) {
        super(type, true);
        addItem("Plain", createIcon(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM)));
        addItem("Bold", createIcon(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM)));
        addItem("Italic", createIcon(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_ITALIC, Font.SIZE_MEDIUM)));
        addItem("Underlined", createIcon(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_UNDERLINED, Font.SIZE_MEDIUM)));
    }

    private static AnimatedIcon createIcon(Font font) {
        // The image is exactly one glyph wide and one font line high, so the letter fills the
        // icon.
        Image image = Image.createImage(font.charWidth('A'), font.getHeight());
        Graphics graphics = image.getGraphics();
        graphics.setFont(font);
        graphics.drawChar('A', 0, 0, 0);
        return new AnimatedIcon(image, 1, 1, new int[] {0});
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("gw");
    }

    public static void staticSuperCleaningRoutine() {}
}
