/*
 * Menu entry bound to an LCDUI Command. It shows the command's label through LabeledItem with
 * style 3 and records a parent item. The press and release handlers branch on submenuOpen: while
 * it is open, keys go to the submenu and digits 1 to 9 pick an entry. While it is closed, a FIRE
 * release with any key other than 5 sends the command to the container's dispatchCommand.
 * applyStyle sizes the item and line heights from the font.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class SubmenuItem extends LabeledItem {

    // Private:
    private Command command;
    private boolean submenuOpen;
    private int itemHeight = 5;
    private int lineHeight = 5;

    static {
        MultiME.classLoaded("eg");
    }



    // Constructors:
    public SubmenuItem(Command command, ViewBounds parent, FieldSpec spec) {
        super(null, command.getLabel(), null, spec);

        // Style 3 is assigned after the super call, so it replaces whatever value the constructor
        // chain left.
        this.style = 3;
        this.command = command;
        this.parent = parent;
    }

    // Polymorphic:
    protected final void layout(int width, int nextWidth) {
        super.layout(width, nextWidth);
    }

    public final void paint(int x, int y, int left, int right, Graphics g) {
        super.paint(x, y, left, right, g);
    }

    protected final boolean handleKeyPress(int keyCode, int gameAction) {
        if (submenuOpen) {
            // While the submenu is open, LEFT with any key other than 4 closes it, and the press is
            // still reported as consumed.
            if (gameAction == Canvas.LEFT && keyCode != Canvas.KEY_NUM4) {
                closeSubmenu();
            } else {

                if (!((SubmenuBase) null).handleKeyPress(keyCode, gameAction)) {

                    // Keys 1 to 9 map to indexes 0 to 8; for example, key 4 picks index 3.
                    int index;

                    // digit keys 1-9 pick an entry directly
                    if (keyCode >= Canvas.KEY_NUM1 && keyCode <= Canvas.KEY_NUM9 && (index = keyCode - Canvas.KEY_NUM1) <= ((SubmenuBase) null).size()) {
                        return ((SubmenuItem) ((SubmenuBase) null).get(index)).closeSubmenu();
                    }
                    closeSubmenu();
                }
            }
            return true;
        }
        // While closed, a FIRE press with a key other than 5 on a non-zero style goes to
        // closeSubmenu instead of the base handler.
        if (gameAction == Canvas.FIRE && keyCode != Canvas.KEY_NUM5 && this.style != 0) {
            return closeSubmenu();
        }
        return super.handleKeyPress(keyCode, gameAction);
    }

    protected final boolean handleKeyRelease(int keyCode, int gameAction) {
        // Releases go straight to the base class unless the item is active or its submenu is open.
        if (!this.active && !this.submenuOpen) {
            return super.handleKeyRelease(keyCode, gameAction);
        }
        if (this.submenuOpen) {
            // LEFT with a key other than 4 skips the routing and falls through to closing the
            // submenu and deactivating.
            if (gameAction != Canvas.LEFT || keyCode == Canvas.KEY_NUM4) {
                if (((SubmenuBase) null).handleKeyRelease(keyCode, gameAction)) {
                    return true;
                }
                if (keyCode >= Canvas.KEY_NUM1 && keyCode <= Canvas.KEY_NUM9) {
                    int index;
                    SubmenuItem item;

                    if ((index = keyCode - Canvas.KEY_NUM1) <= ((SubmenuBase) null).size() && (item = (SubmenuItem) ((SubmenuBase) null).get(index)).style != 0) {

                        // A digit release on an entry with non-zero style deactivates that entry
                        // and replays a FIRE release on it, which fires its command.
                        item.deactivate();
                        item.handleKeyRelease(0, Canvas.FIRE);

                        return true;
                    }
                    return false;
                }
                // UP and DOWN return false without closing the submenu.
                if (gameAction == Canvas.UP || gameAction == Canvas.DOWN) {

                    return false;
                }
            }
            setSubmenuOpen(false);
            deactivate();

            return true;

        } else {
            // Closed and active: the same rule as on press (FIRE, key other than 5, non-zero
            // style) deactivates the item first, then sends its command to the container.
            if (gameAction == Canvas.FIRE && keyCode != Canvas.KEY_NUM5 && this.style != 0) {
                deactivate();
                getContainer().dispatchCommand(this.command);
                return true;
            }
        }
        return super.handleKeyRelease(keyCode, gameAction);
    }

    /**
     * Opening clears the submenu and inserts the current menu at index 0; closing only resets the
     * flag.
     */
    private void setSubmenuOpen(boolean opened) {
        this.submenuOpen = opened;
        if (opened) {
            ((SubmenuBase) null).clear();
            ((SubmenuBase) null).insert(getMenu(), 0);
        }
    }

    public final void applyStyle(FieldSpec spec) {
        super.applyStyle(spec);
        if (this.font == null) {
            this.font = Font.getDefaultFont();
        }
        // The item and line heights both follow the resolved font height, replacing their initial
        // value of 5.
        this.itemHeight = this.font.getHeight();
        this.lineHeight = this.itemHeight;
    }

    public final void updateTime(long frameTime, BoundingBox bounds) {
        super.updateTime(frameTime, bounds);
        // The submenu's time is advanced only while it is open and this item is focused.
        if (this.submenuOpen && focused) {
            ((SubmenuBase) null).updateTime(frameTime, bounds);
        }
    }



    // Polymorphic:
    protected final void resetState() {
        super.resetState();
    }



    // MultiME:
    public static void staticClinitSuperClone() {
        MultiME.classLoaded("eg");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
