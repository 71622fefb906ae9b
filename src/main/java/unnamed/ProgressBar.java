/*
 * Abstract widget holding a current value, a min, max and step range and a margin fixed at
 * construction. Changing the height or the range recomputes offset as half of height minus margin,
 * minus one.
 */
package unnamed;

import multime.MultiME;

public abstract class ProgressBar extends Sprite {

    public int value;
    public int min;
    public int max;
    public int step;
    public int offset;
    private int margin;

    static {
        MultiME.classLoaded("gk");
    }

    public ProgressBar(int width, int height, int value, int margin) {
        this.width = width;
        this.height = height;
        this.value = value;
        this.margin = margin;
    }

    public final void setHeight(int height) {
        this.height = height;
        // With height 20 and margin 4, offset is (20-4)/2-1 = 7.
        offset = ((this.height - margin) / 2) - 1;
    }

    public final void setRange(int min, int max, int step) {
        this.min = min;
        this.max = max;
        this.step = step;
        offset = ((height - margin) / 2) - 1;
    }

    /**
     * Expects at least three entries, in the order min, max, step.
     */
    public final void setRange(int[] range) {
        setRange(range[0], range[1], range[2]);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("gk");
    }

    public static void staticSuperCleaningRoutine() {}
}
