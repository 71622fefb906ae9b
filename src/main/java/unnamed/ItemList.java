/*
 * The scrolling list of elements in a FormScreen, on a white ground. Items stand one under the other, centred, with
 * GlobalState.gap between them; the selected one is focused, selected and highlighted and is kept
 * in view. UP and DOWN move the selection; any other key, and UP or DOWN while the item is expanded
 * or is a focused text input, goes to the item, and FIRE then toggles it. With allowEscape the
 * selection may leave both ends, so that no item is selected.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public class ItemList extends Sprite {
    public ObjectList items = new ObjectList();
    public int selectedIndex = 0;
    private boolean allowEscape;
    private int scrollY = 0;

    static {
        MultiME.classLoaded("ke");
    }

    public ItemList(int width, int height) {
        this(width, height, false);
    }

    public ItemList(int width, int height, boolean allowEscape) {
        this.width = width;
        this.height = height;
        this.allowEscape = allowEscape;
    }

    public final int getContentWidth() {
        return width - 2 * GlobalState.margin;
    }

    public final void add(Sprite item) {
        items.add(item);
        if (item instanceof TextInput) {
            ((TextInput) item).setParent(this);
        }
        if (items.size - 1 == selectedIndex) {
            setCurrent(item, true);
        }
        dirty = true;
    }

    public final Sprite getItem(int index) {
        return (Sprite) items.get(index);
    }

    public final int size() {
        return items.size;
    }

    private void setCurrent(Sprite item, boolean on) {
        item.focused = on;
        item.selected = on;
        item.highlighted = on;
        if (item instanceof TextInput) {
            ((TextInput) item).cursorVisible = on;
        }
        item.dirty = true;
    }

    public void handleKey(int keyCode, int gameAction) {
        if (items.size == 0) {
            return;
        }
        dirty = true;
        Sprite item = selectedIndex < 0 ? null : getItem(selectedIndex);
        boolean move = keyCode < 0 && (gameAction == Canvas.UP || gameAction == Canvas.DOWN);
        if (item != null && (!move || item.expanded || (item.focused && item instanceof TextInput))) {
            item.handleKey(keyCode, gameAction);
            if (keyCode < 0 && gameAction == Canvas.FIRE) {
                item.toggleFocus();
            }
            return;
        }
        if (!move) {
            return;
        }
        int next = selectedIndex + (gameAction == Canvas.UP ? -1 : 1);
        if (next < 0 || next >= items.size) {
            if (!allowEscape) {
                return;
            }
            next = -1;
        }
        if (item != null) {
            setCurrent(item, false);
        }
        selectedIndex = next;
        if (next >= 0) {
            setCurrent(getItem(next), true);
        }
    }

    public final boolean tickCursor() {
        boolean busy = dirty;
        for (int i = 0; i < items.size; i++) {
            Sprite item = getItem(i);
            busy |= item.tickCursor() | item.dirty;
        }
        return busy;
    }

    public final void setItemColor(int index, int color) {
        ((TextItem) items.get(index)).color = color;
    }

    public void paint(Graphics g) {
        int gap = GlobalState.gap;
        // Keep the selected item inside the list's height.
        if (selectedIndex >= 0 && selectedIndex < items.size) {
            int top = gap;
            for (int i = 0; i < selectedIndex; i++) {
                top += getItem(i).getHeight() + gap;
            }
            int bottom = top + getItem(selectedIndex).getHeight() + gap;
            if (top - gap < scrollY) {
                scrollY = top - gap;
            } else if (bottom - scrollY > height) {
                scrollY = bottom - height;
            }
        }
        int clipX = g.getClipX();
        int clipY = g.getClipY();
        int clipW = g.getClipWidth();
        int clipH = g.getClipHeight();
        g.clipRect(x, y, width, height);
        g.setColor(0xFFFFFF);
        g.fillRect(x, y, width, height);
        int itemY = y + gap - scrollY;
        for (int i = 0; i < items.size; i++) {
            Sprite item = getItem(i);
            item.setPosition(x + (width - item.width) / 2, itemY);
            item.paint(g);
            item.dirty = false;
            itemY += item.getHeight() + gap;
        }
        g.setClip(clipX, clipY, clipW, clipH);
        dirty = false;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ke");
    }

    public static void staticSuperCleaningRoutine() {}
}
