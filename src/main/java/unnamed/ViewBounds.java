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
    protected int contentHeight;
    protected int lineSpacing;
    protected boolean centered;
    protected boolean rightAligned;
    protected FieldSpec spec;

    static {
        MultiME.classLoaded("gi");
    }

    protected ViewBounds(String label, int style, int disableFlags, FieldSpec spec) {
        if (spec != null) {
            applyStyle(spec);
        }
    }

    public void applyStyle(FieldSpec spec) {
        this.spec = spec;
        copyFrom(spec);
    }

    protected abstract void layout(int width, int nextWidth);

    /** Lays the content out again at the spec's width. */
    protected void refresh() {
        if (spec != null) {
            layout(spec.w, spec.w);
        }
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
