/*
 * Abstract base holding a position, scroll offsets and content width. copyFrom takes the scroll
 * offsets and content width from a FieldSpec but leaves x and y as they are.
 */
package unnamed;

import multime.MultiME;

public abstract class ViewBounds {
    protected int x;
    protected int y;
    protected int scrollX;
    protected int scrollY;
    protected int contentWidth;

    static {
        MultiME.classLoaded("gi");
    }

    protected void copyFrom(FieldSpec spec) {
        scrollY = spec.scrollY;
        scrollX = spec.scrollX;
        contentWidth = spec.contentWidth;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("gi");
    }

    public static void staticSuperCleaningRoutine() {}
}
