/*
 * Accumulates the union of rectangles. It starts empty, with minimums at Integer.MAX_VALUE and
 * maximums at Integer.MIN_VALUE, so the first include sets all four edges. Every include sets
 * dirty, and nothing in this class clears it.
 */
package unnamed;

import multime.MultiME;

public final class BoundingBox {
    int minX;
    int minY;
    int maxX;
    int maxY;
    boolean dirty;

    static {
        MultiME.classLoaded("gy");
    }

    public BoundingBox() {
        minX = Integer.MAX_VALUE;
        minY = Integer.MAX_VALUE;
        maxX = Integer.MIN_VALUE;
        maxY = Integer.MIN_VALUE;
    }

    /**
     * After include(10, 5, 20, 8) and include(0, 0, 4, 4) the box spans 0 to 30 across and 0 to 13
     * down.
     */
    public final void include(int x, int y, int width, int height) {
        if (x < minX) {
            minX = x;
        }
        if (y < minY) {
            minY = y;
        }
        if (x + width > maxX) {
            maxX = x + width;
        }
        if (y + height > maxY) {
            maxY = y + height;
        }
        dirty = true;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("gy");
    }

    public static void staticSuperCleaningRoutine() {}
}
