/*
 * The soft-key bar along the bottom of a screen: a left and a right label, and the listener that
 * gets a label's text when its soft key (-6 left, -7 right) is pressed; an empty label does
 * nothing. Back turns into Delete while the selected field has text before its cursor. Items
 * added with addItem go into a rounded ListMenu that the right key, then named "Menu", opens
 * above the bar; while it is open the bar is hidden from the screen's own content, UP and DOWN
 * move in the menu and FIRE closes it and reports the chosen item.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class TitleBar extends Sprite {
    private String leftLabel = "";
    private String rightLabel = "";
    private ListMenu menu;
    public boolean hidden;
    private Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);

    static {
        MultiME.classLoaded("kf");
    }

    public TitleBar(int width) {
        this.width = width;
        this.height = font.getHeight() + 6;
    }

    public final void setLeftLabel(String label) {
        leftLabel = label;
    }

    public final void setRightLabel(String label) {
        rightLabel = label;
    }

    /**
     * Back reads Delete while the selected field of the screen's list has a character before its
     * cursor, which Delete erases.
     */
    private String left() {
        if ("Back".equals(leftLabel) && screen instanceof FormScreen) {
            ItemList list = ((FormScreen) screen).editor;
            Sprite item = list.selectedIndex >= 0 && list.selectedIndex < list.size() ? list.getItem(list.selectedIndex) : null;
            if (item instanceof TextInput && ((TextInput) item).cursor > 0) {
                return "Delete";
            }
        }
        return leftLabel;
    }

    public final void addBack(String label) {
        setLeftLabel(label);
    }

    public final void addItem(String item, AnimatedIcon icon) {
        if (menu == null) {
            menu = new ListMenu(width / 2, true);
            setRightLabel("Menu");
        }
        menu.addItem(item, icon);
    }

    public final void clear() {
        menu = null;
        hidden = false;
        leftLabel = "";
        rightLabel = "";
    }

    public final void handleKey(int keyCode, int gameAction) {
        if (hidden) {
            if (keyCode == -7 || keyCode == -6) {
                hidden = false;
            } else if (gameAction == Canvas.FIRE) {
                hidden = false;
                menu.listener = listener;
                menu.handleKey(keyCode, gameAction);
            } else {
                menu.handleKey(keyCode, gameAction);
            }
            dirty = true;
            return;
        }
        String action = keyCode == -6 ? left() : keyCode == -7 ? rightLabel : "";
        if (keyCode == -7 && menu != null) {
            hidden = true;
            dirty = true;
        } else if (action.length() > 0 && listener != null) {
            listener.onAction(this, action);
        }
    }

    public final void paint(Graphics g) {
        if (hidden) {
            menu.setPosition(width - menu.width - 2, y - 2);
            menu.paint(g);
        }
        g.setColor(GlobalState.darkShades[0]);
        g.fillRect(x, y, width, height);
        g.setColor(GlobalState.darkShades[2]);
        g.drawLine(x, y, x + width, y);
        g.setFont(font);
        g.setColor(0xFFFFFF);
        g.drawString(left(), x + 3, y + 3, Graphics.TOP | Graphics.LEFT);
        g.drawString(hidden ? "Close" : rightLabel, x + width - 3, y + 3, Graphics.TOP | Graphics.RIGHT);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("kf");
    }

    public static void staticSuperCleaningRoutine() {}
}
