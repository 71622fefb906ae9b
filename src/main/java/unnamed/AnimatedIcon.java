/*
 * Sprite that shows one frame at a time from a horizontal strip image through a TileSheet.
 * Frame width is the image width divided by frameCount, and values lists the order in which frame
 * indices are shown. advanceFrame steps to the next entry at most once every 100 ms and reports
 * whether the shown frame changed, which tells callers when a repaint is needed.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;

public final class AnimatedIcon extends Sprite {
    TileSheet frames;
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
        frames = new TileSheet(img, width, height);
        frames.frameIndices = values;
    }

    public final void setPosition(int x, int y) {
        frames.setOffset(x, y);
    }

    public final void paint(Graphics g) {
        // Transform 0 draws the frame unrotated, anchored at its top left at the sequence position
        // set through setPosition.
        g.drawRegion(frames.image, frames.tileXs[frames.frameIndices[frames.frameIndex]], frames.tileYs[frames.frameIndices[frames.frameIndex]], frames.tileWidth, frames.tileHeight, 0, frames.offsetX, frames.offsetY, Graphics.TOP | Graphics.LEFT);
    }

    public final boolean advanceFrame() {
        if (System.currentTimeMillis() - lastTick < 100L) {
            return false;
        }
        lastTick = System.currentTimeMillis();
        int frame = frames.frameIndices[frames.frameIndex];
        frames.frameIndex = (frames.frameIndex + 1) % frames.frameIndices.length;
        // Adjacent equal entries report no change; for {0, 0, 1} the first step returns false and
        // the second true, and {0} always returns false.
        if (frame == frames.frameIndices[frames.frameIndex]) {
            return false;
        }
        return true;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("gt");
    }

    public static void staticSuperCleaningRoutine() {}
}
