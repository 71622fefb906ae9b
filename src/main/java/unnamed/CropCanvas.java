/*
 * The crop screen for a snapshot. The source image is the snapshot shrunk in proportion to fit the
 * area above the soft-key bar; the crop frame is moved with the arrow keys and sized with 4/6
 * (narrower/wider) and 2/8 (shorter/taller); 1 and 3 zoom in and out through ImageZoomThread;
 * FIRE confirms, and ImageCropper crops and scales the frame into a preview. The preview's Back
 * returns to the camera, Reset crops the same snapshot again and Next uploads it with the crop
 * rectangle in the snapshot's pixels.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.dream.buzzme2.AppMain;
import multime.MultiME;

public final class CropCanvas extends Callback implements ActionListener {
    /**
     * The snapshot's encoded bytes, kept to rebuild this screen on Reset and to upload on Next.
     */
    private byte[] snapshot;
    private int snapshotWidth;
    private int snapshotHeight;
    /**
     * The fitted copy in whose pixels the crop frame and the source rectangle are measured.
     */
    Image sourceImage;
    Image displayImage;
    int zoomLevel;
    int maxZoom;
    int zoomStep;
    int scaledWidth;
    int scaledHeight;
    /**
     * The top-left of the shown image, which centres it in the area.
     */
    int imageX;
    int imageY;
    int areaY = 0;
    int areaWidth;
    int areaHeight;
    int cropX;
    int cropY;
    int cropWidth;
    int cropHeight;
    /**
     * While set, handleKey routes keys to the bar and preview instead of moving the frame or
     * starting another zoom.
     */
    boolean busy;
    /**
     * True while the frame is being placed; false once the cropped preview is shown.
     */
    boolean selecting = true;
    boolean cropConfirmed;
    /**
     * The rectangle in sourceImage pixels that Next scales up to the snapshot's pixels.
     */
    int sourceX;
    int sourceY;
    int sourceWidth;
    int sourceHeight;
    ItemList preview;
    TitleBar titleBar;
    int[] theme = GlobalState.darkShades;
    private boolean changed = true;

    static {
        MultiME.classLoaded("ku");
    }

    public CropCanvas(byte[] snapshot) {
        this.snapshot = snapshot;
        titleBar = new TitleBar(width);
        titleBar.setPosition(0, height - titleBar.getHeight());
        titleBar.setListener(this);
        areaWidth = width;
        areaHeight = height - titleBar.getHeight();
        Image snapshotImage = Image.createImage(snapshot, 0, snapshot.length);
        snapshotWidth = snapshotImage.getWidth();
        snapshotHeight = snapshotImage.getHeight();
        // The whole snapshot, shrunk in proportion by nearest-neighbour sampling until it fits the area.
        int fitWidth = Math.min(snapshotWidth, Math.min(areaWidth, snapshotWidth * areaHeight / snapshotHeight));
        int fitHeight = snapshotHeight * fitWidth / snapshotWidth;
        sourceImage = Image.createImage(fitWidth, fitHeight);
        Graphics g = sourceImage.getGraphics();
        for (int y = 0; y < fitHeight; y++) {
            for (int x = 0; x < fitWidth; x++) {
                // Each target pixel is clipped to 1x1 and the snapshot is drawn shifted so that
                // source pixel (x*sw/fw, y*sh/fh) lands on it; for 640 to 240, x 1 takes source
                // column 2.
                g.setClip(x, y, 1, 1);
                g.drawImage(snapshotImage, x - x * snapshotWidth / fitWidth, y - y * snapshotHeight / fitHeight, Graphics.TOP | Graphics.LEFT);
            }
        }
        displayImage = sourceImage;
        int side = Math.min(sourceImage.getWidth(), sourceImage.getHeight());
        // Zoom moves in steps of a twentieth of the shorter side, at least 1: side 180 gives step
        // 9 and maxZoom 179 / 9 = 19.
        zoomStep = Math.max(1, side / 20);
        maxZoom = (side - 1) / zoomStep;
        scaledWidth = sourceImage.getWidth();
        scaledHeight = sourceImage.getHeight();
        // Centring 240x180 in 240x290 gives imageX 0 and imageY 55.
        imageX = (areaWidth - scaledWidth) / 2;
        imageY = areaY + (areaHeight - scaledHeight) / 2;
        updateLayout();
    }

    /** Puts the crop frame over the middle half of the image and sets the soft keys. */
    final void updateLayout() {
        if (selecting) {
            // For example, an image of 240x180 at (0, 55) gives a 120x90 frame at (60, 100).
            cropWidth = scaledWidth / 2;
            cropHeight = scaledHeight / 2;
            cropX = imageX + scaledWidth / 4;
            cropY = imageY + scaledHeight / 4;
            titleBar.clear();
            titleBar.setLeftLabel("Back");
            titleBar.setRightLabel("Crop");
        } else {
            // preview must already be set here, since it is dereferenced without a check.
            preview.setPosition(0, areaY);
        }
        changed = true;
    }

    final void refresh() {
        changed = true;
    }

    public final void paint(Graphics g) {
        g.setColor(theme[0]);
        g.fillRect(0, 0, width, height);
        if (selecting) {
            g.drawImage(displayImage, imageX, imageY, Graphics.TOP | Graphics.LEFT);
            g.setColor(0xFFFFFF);
            // A white frame is drawn inside an orange one that is one pixel larger on each side.
            g.drawRect(cropX, cropY, cropWidth, cropHeight);
            g.setColor(0xFF7F00);
            g.drawRect(cropX - 1, cropY - 1, cropWidth + 2, cropHeight + 2);
        } else {
            preview.paint(g);
        }
        titleBar.paint(g);
        changed = false;
    }

    public final boolean isBusy() {
        // The preview is ticked only while it is shown, and a dirty soft-key bar also asks for a
        // repaint.
        return changed || (preview != null && !selecting && preview.tickCursor()) || titleBar.dirty;
    }

    public final void handleKey(int keyCode, int gameAction) {
        // Every key marks the screen changed, even one that moves nothing.
        changed = true;
        // While previewing, during a zoom or crop, on soft keys or with the bar hidden, keys go to
        // the bar, and to the preview when it is shown and the bar is visible.
        if (!selecting || busy || keyCode == -6 || keyCode == -7 || titleBar.hidden) {
            if (!selecting && !titleBar.hidden) {
                preview.handleKey(keyCode, gameAction);
            }
            titleBar.handleKey(keyCode, gameAction);
            return;
        }
        if (keyCode == Canvas.KEY_NUM1 || keyCode == Canvas.KEY_NUM3) {
            busy = true;
            // busy is set before the thread starts; the flag passed is true for 1.
            new ImageZoomThread(this, keyCode == Canvas.KEY_NUM1).start();
        } else if (keyCode == Canvas.KEY_NUM4 && cropWidth > 10) {
            // Sizes change by 5: shrinking stops once a side is 10 or less, and growing goes ahead
            // only while the far edge stays inside the image.
            cropWidth -= 5;
        } else if (keyCode == Canvas.KEY_NUM6 && cropX + cropWidth + 5 <= imageX + scaledWidth) {
            cropWidth += 5;
        } else if (keyCode == Canvas.KEY_NUM2 && cropHeight > 10) {
            cropHeight -= 5;
        } else if (keyCode == Canvas.KEY_NUM8 && cropY + cropHeight + 5 <= imageY + scaledHeight) {
            cropHeight += 5;
        } else if (gameAction == Canvas.LEFT) {
            // Moves clamp the frame to the image bounds.
            cropX = Math.max(imageX, cropX - 5);
        } else if (gameAction == Canvas.RIGHT) {
            cropX = Math.min(imageX + scaledWidth - cropWidth, cropX + 5);
        } else if (gameAction == Canvas.UP) {
            cropY = Math.max(imageY, cropY - 5);
        } else if (gameAction == Canvas.DOWN) {
            cropY = Math.min(imageY + scaledHeight - cropHeight, cropY + 5);
        } else if (gameAction == Canvas.FIRE) {
            onAction(null, "Crop");
        }
    }

    public final void onAction(Sprite source, String action) {
        changed = true;
        // Crop acts only while selecting, so a confirm from the preview does nothing.
        if ("Crop".equals(action) && selecting) {
            busy = true;
            new ImageCropper(this).start();
        } else if ("Back".equals(action)) {
            // Back builds a new CameraView, which starts a fresh capture player.
            AppMain.setScreen(new CameraView());
        } else if ("Reset".equals(action)) {
            AppMain.setScreen(new CropCanvas(snapshot));
        } else if ("Next".equals(action)) {
            AppMain.setScreen(PleaseWaitPopup.show("Uploading picture..."));
            // The request's back screen is a new MainMenu and next is not set, so the resulting
            // dialog returns there on success or failure.
            HttpRequest request = new HttpRequest("http://a.chat.example:9090/plugins/register/action", new MainMenu());
            request.addParameter("u", GlobalState.login);
            request.addParameter("a", "picture");
            // Source values are scaled by the snapshot size over the fitted size: sourceX 60 with
            // 640 over 240 becomes 160.
            request.addParameter("x", String.valueOf(sourceX * snapshotWidth / sourceImage.getWidth()));
            request.addParameter("y", String.valueOf(sourceY * snapshotHeight / sourceImage.getHeight()));
            request.addParameter("w", String.valueOf(sourceWidth * snapshotWidth / sourceImage.getWidth()));
            request.addParameter("h", String.valueOf(sourceHeight * snapshotHeight / sourceImage.getHeight()));
            // The whole encoded snapshot is sent as hex, two characters per byte.
            request.addParameter("image", hex(snapshot));
            request.start();
        }
    }

    private static String hex(byte[] data) {
        StringBuffer out = new StringBuffer(data.length * 2);
        for (int i = 0; i < data.length; i++) {
            // The & 15 after the shift drops sign extension, so byte -1 gives "ff" and not a
            // negative index.
            out.append("0123456789abcdef".charAt((data[i] >> 4) & 15)).append("0123456789abcdef".charAt(data[i] & 15));
        }
        return out.toString();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ku");
    }

    public static void staticSuperCleaningRoutine() {}
}
