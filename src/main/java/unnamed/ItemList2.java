/*
 * Stacks one TextItem per string vertically, giving the list the full width and the summed height
 * of its items; layout places each item directly below the previous one and paint draws them in
 * order.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class ItemList2 extends Sprite {

    private TextItem[] items;

    public ItemList2(int width, String[] text, int[] textColors, int[] fontStyles, int[] fontSizes) {
        this.width = width;
        items = new TextItem[text.length];
        height = 0;

        for (int i = 0; i < text.length; i++) {
            // Every array must be at least as long as text.
            Font font = Font.getFont(Font.FACE_MONOSPACE, fontStyles[i], fontSizes[i]);
            items[i] = new TextItem(text[i], null, this.width, this.width, font, null, 0);
            items[i].color = textColors[i];
            height = height + items[i].getHeight();
        }
    }

    public final void setPosition(int x, int y) {
        int yOffset = y;

        for (int i = 0; i < items.length; i++) {
            items[i].setPosition(x, yOffset);
            yOffset = yOffset + items[i].getHeight();
        }
    }

    public final void paint(Graphics g) {
        for (int i = 0; i < items.length; i++) items[i].paint(g);
    }

    static {
        MultiME.classLoaded("iv");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("iv");
    }

    public static void staticSuperCleaningRoutine() {}
}
