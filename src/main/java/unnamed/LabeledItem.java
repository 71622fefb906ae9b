/*
 * A TextLabel that is one entry of a menu: it has a style (0 is plain), the item it belongs to, an
 * active state and the Container whose commands it fires. Keys it does not take are not handled.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import multime.MultiME;

public class LabeledItem extends TextLabel {
    protected int style;
    protected ViewBounds parent;
    protected boolean active;
    protected boolean focused;
    protected Container container;

    static {
        MultiME.classLoaded("kk");
    }

    public LabeledItem(String label, String text, Image icon, FieldSpec spec) {
        super(label, text, 0, spec);
    }

    protected boolean handleKeyPress(int keyCode, int gameAction) {
        return false;
    }

    protected boolean handleKeyRelease(int keyCode, int gameAction) {
        return false;
    }

    protected final void deactivate() {
        active = false;
    }

    /** Ends the item's active state; true, as the key that did it is used up. */
    protected final boolean closeSubmenu() {
        deactivate();
        return true;
    }

    protected final Container getContainer() {
        if (container == null && parent instanceof LabeledItem) {
            return ((LabeledItem) parent).getContainer();
        }
        return container;
    }

    protected final ViewBounds getMenu() {
        return parent;
    }

    public void updateTime(long frameTime, BoundingBox bounds) {
        if (active) {
            bounds.include(x, y, contentWidth, contentHeight);
        }
    }

    protected void resetState() {
        active = false;
        focused = false;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("kk");
    }

    public static void staticSuperCleaningRoutine() {}
}
