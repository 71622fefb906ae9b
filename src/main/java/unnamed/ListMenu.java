/*
 * A vertical list widget with optional animated icons, keeping item strings and icons in two
 * ObjectList lists filled by addItem. handleKey takes the game action: UP and DOWN move the
 * selection, and FIRE reports the selected string to the listener. When fitAll is false, only
 * visibleRows rows starting at topIndex are painted, and handleKey moves topIndex so the
 * selection stays in view. advance steps every icon and reports whether any of them changed.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public class ListMenu extends Sprite {

    private int backgroundColor = 0xffffff;

    private int borderColor = 0x2e3089;

    private ObjectList items = new ObjectList();

    private String currentItem;

    private ObjectList icons = null;

    private AnimatedIcon currentIcon;

    public int selectedIndex = 0;

    private int textInset = 4;

    private boolean rounded = false;

    private int visibleRows = 5;

    private boolean fitAll = true;

    private int topIndex = 0;

    private Font font;

    private int rowHeight;

    private int textColor = 0xff7f00;
    
    private int selectedTextColor = 0xffffff;

    private int selectionColor = 0xff7f00;

    static {
        MultiME.classLoaded("ih");
     }
    
    public ListMenu(int width, boolean rounded) {
        this.width = width;
        this.rounded = rounded;
        font = Font.getDefaultFont();
        // Row height is the font baseline plus 4 pixels of padding above and below; addItem raises
        // it to at least 26 once any icon is added.
        rowHeight = 4 + font.getBaselinePosition() + 4;
    }

    public final void setVisibleRows(boolean fitAll, int rows) {
        this.fitAll = fitAll;
        this.visibleRows = rows;
    }

    public final void addItem(String item, AnimatedIcon icon) {
        items.add(item);
        // Once any item has an icon, icons holds one entry per item, null for an item without one.
        if (icon != null) {
            if (icons == null) {
                icons = new ObjectList();
                while (icons.size < items.size - 1) {
                    icons.add(null);
                }
            }
            icons.add(icon);
            icon.getHeight();
            if (rowHeight<26) {
                rowHeight = 26;
            }
        } else if (icons != null) {
            icons.add(null);
        }
        // Height grows by one row per item until it covers visibleRows rows, unless fitAll is set.
        // Example: rowHeight 20 and 5 rows gives 20, 40 up to 100, then stops.
        if (height < rowHeight*visibleRows || fitAll) {
            this.height += rowHeight;
        }
    }

    /**
     * Adds the same padding that paint draws around the rows: 7 pixels for rounded lists and 3
     * otherwise.
     */
    public final int getOuterHeight() {
        return rounded ? height + 7 : height + 3;
    }

    public final void paint(Graphics g) {
        int ax = x;
        int ay = y;
        if (rounded) {
            // For rounded lists y is the bottom edge, so the list is drawn upward from it.
            ay = ay - height;
            ay+=4;
        } else {
            ay+=2;
        }
        g.setColor(backgroundColor);
        if (rounded) {
            g.fillRoundRect(ax, ay - 4, width, height + 7, 10, 10);
        } else {
            g.fillRect(ax, ay - 2, width, height + 3);
        }
        int top = 0;
        int end = 0;
        // Only a scrolled window of visibleRows items is painted when the list is limited and has
        // more items than rows.
        if (!fitAll && items.size > visibleRows) {
            end = visibleRows;
            top = topIndex;
        } else {
            end = items.size;
            top = topIndex;
        }
        int k = top;
        for (int i = 0; i < end; i++) {
            int offsetX = 0;
            if (icons != null) {
                currentIcon = (AnimatedIcon) icons.get(k);
                offsetX = currentIcon == null ? 0 : currentIcon.getWidth() + 4;
            }
            currentItem = (String) items.get(k);
            g.setFont(font);
            if (selectedIndex - topIndex == i) {
                g.setColor(selectionColor);
                g.fillRect(ax + 2, ay + i * rowHeight, width - 3, rowHeight);
                g.setColor(selectedTextColor);
                // Centres the text block of baseline plus 4 pixels in the row; for example,
                // rowHeight 26 and baseline 12 give an offset of (26-16)/2 = 5.
                g.drawString(currentItem, offsetX + ax + textInset, ay + i * rowHeight + (rowHeight - (font.getBaselinePosition() + 4)) / 2, 0);
            } else {
                g.setColor(textColor);
                g.drawString(currentItem, offsetX + ax + 3, ay + i * rowHeight + (rowHeight - (font.getBaselinePosition() + 4)) / 2, 0);
            }
            if (currentIcon != null) {
                // The icon receives the row's inset x and a y centred on its height plus 2 before
                // it paints.
                currentIcon.setPosition(ax + textInset, ay + i * rowHeight + (rowHeight - (currentIcon.getHeight() + 2)) / 2);
                currentIcon.paint(g);
            }
            k++;
        }
        g.setColor(borderColor);
        if (!rounded) {
            g.drawRect(ax, ay - 2, width, height + 3);
        } else {
            g.drawRoundRect(ax, ay - 3, width, height + 5, 10, 10);
            g.drawRoundRect(ax - 1, ay - 4, width + 2, height + 7, 10, 10);
        }
    }

    public final void handleKey(int keyCode, int gameAction) {
        switch (gameAction) {
            case Canvas.UP:
                // Moving up from the first item wraps to the last one and scrolls the window to
                // show the final visibleRows rows. Example: with 8 items and 5 rows, selectedIndex
                // becomes 7 and topIndex becomes 3.
                selectedIndex--;
                if (selectedIndex < 0) {
                    selectedIndex = items.size - 1;
                    if (!fitAll && visibleRows <= selectedIndex) {
                        topIndex = selectedIndex - visibleRows + 1;
                    }
                }
                if (selectedIndex < topIndex && !fitAll) {
                    topIndex = selectedIndex;
                }
                break;
            case Canvas.DOWN:
                // Moving down past the last item wraps to the first and resets the window.
                // Otherwise, once the selection passes the visible rows, it becomes the bottom
                // row.
                selectedIndex++;
                if (selectedIndex > items.size - 1) {
                    selectedIndex = 0;
                    topIndex = 0;
                } else {
                    if (selectedIndex >= visibleRows && !fitAll) {
                        topIndex = selectedIndex - visibleRows + 1;
                    }
                }
                break;
            case Canvas.FIRE:
                //user selected me
                if (listener != null) {
                    listener.onAction(this, (String) items.get(selectedIndex));
                }
                break;
        }
    }

    public final String getItem(int index) {
        return (String) items.get(index);
    }

    public final int getItemCount() {
        return items.size;
    }
    
    /**
     * Steps every icon's animation and returns true if any of them reported a change, so the
     * caller knows a repaint is needed.
     */
    public final boolean advance() {
        boolean changed = false;
        if (icons != null) {
            for (int i = 0; i < icons.size; i++) {
                if (icons.get(i) != null) {
                    changed|=((AnimatedIcon)icons.get(i)).advanceFrame();
                }
            }
        }
        return changed;
    }
    
	public static void staticClinitSuperClone() {
		MultiME.classLoaded("ih");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
