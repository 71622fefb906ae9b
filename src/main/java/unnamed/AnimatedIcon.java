/*
 * Widget that shows one frame at a time from a horizontal strip image through a FrameSequence.
 * Frame width is the image width divided by frameCount, and values lists the order in which frame
 * indices are shown. advanceFrame steps to the next entry at most once every 100 ms and reports
 * whether the shown frame changed, which tells callers when a repaint is needed.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;

public final class AnimatedIcon extends Widget {
    FrameSequence frames;
    private long lastTick;

    static {
        MultiME.classLoaded("gt");
    }

    /**
     * repeatCount is not used.
     */
    public AnimatedIcon(Image img, int frameCount, int repeatCount, int[] values) {
        width = img.getWidth() / frameCount;
        height = img.getHeight();
        frames = new FrameSequence(img, width, height);
        frames.sequence = values;
    }

    public final void onPointer(int x, int y) {
        frames.setPosition(x, y);
    }

    public final void paint(Graphics g) {
        // Transform 0 draws the frame unrotated, and anchor 20 is TOP|LEFT at the sequence
        // position set through onPointer.
        g.drawRegion(frames.image, frames.frameX[frames.sequence[frames.index]], frames.frameY[frames.sequence[frames.index]], frames.frameWidth, frames.frameHeight, 0, frames.x, frames.y, 20);
    }

    public final boolean advanceFrame() {
        if (System.currentTimeMillis() - lastTick < 100L) {
            return false;
        }
        lastTick = System.currentTimeMillis();
        FrameSequence sequence = frames;
        int frame = sequence.sequence[sequence.index];
        sequence.index = (sequence.index + 1) % sequence.sequence.length;
        // Adjacent equal entries report no change; for {0, 0, 1} the first step returns false and
        // the second true, and {0} always returns false.
        if (frame == sequence.sequence[sequence.index]) {
            return false;
        }
        return true;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("gt");
    }

    public static void staticSuperCleaningRoutine() {}
}
