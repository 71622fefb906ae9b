/*
 * Worker thread that finishes a crop on a CropCanvas. It clamps the crop rectangle to the
 * displayed image, copies that region, scales it so its longer side is 120 pixels and shows it in
 * a new ItemList preview with a size caption. It then replaces the screen's commands with Back,
 * Reset and Next, marks the crop confirmed and maps the crop rectangle back into sourceImage
 * coordinates. All its work reads and writes fields of the target directly.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;

final class ImageCropper extends Thread {
    private final CropCanvas target;

    static {
        MultiME.classLoaded("gm");
    }

    ImageCropper(CropCanvas target) {
        this.target = target;
    }

    public final void run() {
        // A crop wider than the displayed image is cut to that width and its left edge moved to
        // the image's left edge; the height check below does the same vertically.
        if (target.cropWidth > target.scaledWidth) {
            target.cropWidth = target.scaledWidth;
            target.cropX = target.imageX;
        }
        if (target.cropHeight > target.scaledHeight) {
            target.cropHeight = target.scaledHeight;
            target.cropY = target.imageY;
        }
        // From here on cropX and cropY are offsets inside the displayed image, which both the copy
        // below and the source mapping at the end rely on.
        target.cropX -= target.imageX;
        target.cropY -= target.imageY;
        Image region = Image.createImage(target.cropWidth, target.cropHeight);
        Graphics regionGraphics = region.getGraphics();
        // Drawing at the negated offsets puts the wanted part of displayImage at the origin of
        // region.
        regionGraphics.drawImage(target.displayImage, -target.cropX, -target.cropY, 0);
        // For a 200 x 100 crop, side is 200 and the scaled image is 120 x 60.
        int side = target.cropWidth > target.cropHeight ? target.cropWidth : target.cropHeight;
        // scale the cropped region so that its longer side is 120 pixels
        int croppedWidth = 120 * target.cropWidth / side;
        int croppedHeight = 120 * target.cropHeight / side;
        Image cropped = Image.createImage(croppedWidth, croppedHeight);
        Graphics croppedGraphics = cropped.getGraphics();
        // Each destination pixel is clipped to 1x1 and region is drawn shifted so that source
        // pixel col*cropWidth/croppedWidth lands on it; with cropWidth 200 and croppedWidth 120,
        // column 60 takes source x 100 by drawing at 60-100 = -40.
        for (int row = 0; row < croppedHeight; row++) {
            for (int col = 0; col < croppedWidth; col++) {
                croppedGraphics.setClip(col, row, 1, 1);
                croppedGraphics.drawImage(region, col - (col * target.cropWidth) / croppedWidth, row - (row * target.cropHeight) / croppedHeight, Graphics.TOP | Graphics.LEFT);
            }
        }
        target.preview = new ItemList(target.width, target.height, true);
        TextItem picture = new TextItem("", cropped, target.width - 20, target.width - 20, null, null, 1);
        target.preview.add(picture);
        TextItem caption = new TextItem((new StringBuffer()).append("This cropped image has been resize to ").append(croppedWidth).append(" x ").append(croppedHeight).toString(), null, target.width - 20, target.width - 20, null, null, 0);
        target.preview.add(caption);
        // Only the first preview item, the picture, gets the theme colour.
        target.preview.setItemColor(0, target.theme[0]);
        target.preview.setListener(target);
        target.titleBar.clear();
        target.titleBar.addBack("Back");
        target.titleBar.addItem("Reset", null);
        target.titleBar.addItem("Next", null);
        target.selecting = false;
        target.updateLayout();
        target.cropConfirmed = true;
        // Scales crop coordinates by source size over display size; cropX 30 on a 120-pixel-wide
        // display of a 480-pixel source gives sourceX 120.
        target.sourceX = (target.cropX * target.sourceImage.getWidth()) / target.scaledWidth;
        target.sourceY = (target.cropY * target.sourceImage.getHeight()) / target.scaledHeight;
        target.sourceWidth = (target.cropWidth * target.sourceImage.getWidth()) / target.scaledWidth;
        target.sourceHeight = (target.cropHeight * target.sourceImage.getHeight()) / target.scaledHeight;
        // The scaled crop becomes the displayed image only after the source rectangle has been
        // computed from the earlier display size.
        target.displayImage = cropped;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("gm");
    }

    public static void staticSuperCleaningRoutine() {}
}
