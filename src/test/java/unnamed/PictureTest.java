/*
 * Checks the picture flow end to end, and the zoom and crop classes on their own. start writes a
 * 640x480 JPEG, orange with a blue oval in the middle, and sets the camera.snapshot property to
 * its path before the phone starts. The end-to-end test registers an account, snaps, zooms once,
 * crops and saves, then reads the stored PNG back to check its size and colours. The other two
 * tests call run() directly on ImageZoomThread and ImageCropper for a CropCanvas built from a
 * 160x120 image, so they work synchronously and use no screens.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

/** Take Picture with the camera stand-in, and the zoom and crop rules. */
public class PictureTest {
    private static byte[] image(int width, int height) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.ORANGE);
        g.fillRect(0, 0, width, height);
        g.setColor(Color.BLUE);
        // The oval spans width/4 to 3*width/4, so the centre pixel is blue and the corners stay
        // orange.
        g.fillOval(width / 4, height / 4, width / 2, height / 2);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG is lossy, so the checks below compare colour channels instead of exact pixel
        // values.
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    @BeforeClass
    public static void start() throws Exception {
        // The target directory must already exist, or the FileOutputStream fails.
        File snapshot = new File("target/snapshot.jpg");
        java.io.FileOutputStream out = new java.io.FileOutputStream(snapshot);
        out.write(image(640, 480));
        out.close();
        // Both properties are set before Phone.start, and the servers are needed for registration
        // and the upload.
        System.setProperty("camera.snapshot", snapshot.getPath());
        System.setProperty("video.snapshot.encodings", "encoding=jpeg");
        Phone.servers();
        Phone.start();
    }

    @Test
    public void takeZoomCropAndUploadAfterRegistering() throws Exception {
        // The nickname is "9" followed by up to eight clock digits, so typeDigits can enter it;
        // RegisterTest uses "8" to keep the two apart.
        String nickname = "9" + (System.currentTimeMillis() % 100000000L);
        // Entry 1 is Register. The first right soft press moves to the biodata step and the second
        // sends.
        Phone.open(1);
        Phone.typeDigits(nickname);
        Phone.press(Canvas.DOWN);
        Phone.typeDigits("1234");
        Phone.code(Phone.RIGHT_SOFT);
        Phone.code(Phone.RIGHT_SOFT);
        // Waits for the registration answer; FIRE dismisses it and leads to the Take Picture
        // screen.
        Phone.dialog();
        Phone.press(Canvas.FIRE);
        assertTrue(Phone.screen() instanceof PictureScreen);
        Phone.code(Phone.RIGHT_SOFT);
        assertTrue(Phone.screen() instanceof CameraView);
        // FIRE takes the snapshot; the crop screen appears asynchronously, hence the wait.
        Phone.press(Canvas.FIRE);
        Phone.waitFor("the crop screen", new Phone.Check() {
            public boolean ok() {
                return Phone.screen() instanceof CropCanvas;
            }
        });
        final CropCanvas crop = (CropCanvas) Phone.screen();
        assertTrue("fitted to the area", crop.scaledWidth <= crop.areaWidth && crop.scaledHeight <= crop.areaHeight);
        // 640/480 is about 1.333; the 0.05 tolerance covers rounding in the scaled sizes.
        assertEquals("4:3 as the snapshot", 4.0 / 3, (double) crop.scaledWidth / crop.scaledHeight, 0.05);
        int level = crop.zoomLevel;
        // Key 1 zooms in one level on a worker that sets busy, so the level is read only after
        // busy clears.
        Phone.code('1');
        Phone.waitFor("the zoom", new Phone.Check() {
            public boolean ok() {
                return !crop.busy;
            }
        });
        assertEquals(level + 1, crop.zoomLevel);
        // FIRE confirms the crop asynchronously; cropConfirmed marks the preview as ready.
        Phone.press(Canvas.FIRE);
        Phone.waitFor("the preview", new Phone.Check() {
            public boolean ok() {
                return crop.cropConfirmed;
            }
        });
        Phone.code(Phone.RIGHT_SOFT);
        Phone.press(Canvas.DOWN);
        Phone.press(Canvas.FIRE);
        assertTrue(Phone.text(Phone.dialog()).startsWith("Picture of " + nickname + " saved"));
        // The frame shown over the middle half of the image is the middle half of the 640x480 snapshot.
        BufferedImage saved = ImageIO.read(new File(".prosody/pictures/" + nickname + ".png"));
        // The frame's screen size maps back to the source by 640/scaledWidth; for example, a
        // 60-pixel frame over a 120-pixel-wide image is 320 source pixels, within 4 for rounding.
        assertEquals(crop.cropWidth * 640 / crop.scaledWidth, saved.getWidth(), 4);
        assertEquals(crop.cropHeight * 480 / crop.scaledHeight, saved.getHeight(), 4);
        // getRGB packs 0xRRGGBB, so "& 255" is blue and ">> 16 & 255" is red. Blue above red means
        // the oval, and red above blue means the orange background.
        int middle = saved.getRGB(saved.getWidth() / 2, saved.getHeight() / 2);
        int corner = saved.getRGB(2, 2);
        assertTrue("the oval in the middle", (middle & 255) > (middle >> 16 & 255));
        assertTrue("the background at the corner", (corner & 255) < (corner >> 16 & 255));
    }

    @Test
    public void zoomKeepsToItsLimitsAndClampsTheCropFrame() throws Exception {
        CropCanvas crop = new CropCanvas(image(160, 120));
        // Zooming in once makes sure the loop runs at least one zoom-out, which recomputes the
        // scaled size.
        new ImageZoomThread(crop, true).run();
        while (crop.zoomLevel > 0) {
            new ImageZoomThread(crop, false).run();
        }
        // At level 0 the scaled size equals the 160x120 source.
        assertEquals(160, crop.scaledWidth);
        assertEquals(120, crop.scaledHeight);
        new ImageZoomThread(crop, false).run();
        assertEquals("no zoom below 0", 0, crop.zoomLevel);
        // One zoom-in from maxZoom - 1 reaches the limit; each level takes zoomStep off both
        // sides.
        crop.zoomLevel = crop.maxZoom - 1;
        new ImageZoomThread(crop, true).run();
        assertEquals(160 - crop.maxZoom * crop.zoomStep, crop.scaledWidth);
        assertEquals(120 - crop.maxZoom * crop.zoomStep, crop.scaledHeight);
        // An oversized frame is clamped to the scaled width, and its x is snapped to imageX, even
        // when the zoom itself is refused at the limit.
        crop.cropWidth = 500;
        new ImageZoomThread(crop, true).run();
        assertEquals("no zoom past the limit", crop.maxZoom, crop.zoomLevel);
        assertEquals("the crop frame is clamped", crop.scaledWidth, crop.cropWidth);
        assertEquals(crop.imageX, crop.cropX);
    }

    @Test
    public void cropperScalesTheLongerSideTo120AndMapsBackToTheSource() throws Exception {
        CropCanvas crop = new CropCanvas(image(160, 120));
        while (crop.zoomLevel > 0) {
            new ImageZoomThread(crop, false).run();
        }
        // Zooming out from level 5 leaves a known scaled size, which is recorded as shown.
        crop.zoomLevel = 5;
        new ImageZoomThread(crop, false).run();
        int shown = crop.scaledWidth;
        // A 100x50 frame starting 20 and 10 pixels inside the displayed image.
        crop.cropX = crop.imageX + 20;
        crop.cropY = crop.imageY + 10;
        crop.cropWidth = 100;
        crop.cropHeight = 50;
        new ImageCropper(crop).run();
        // The longer side, 100, is scaled to 120 and the other side keeps the 2:1 ratio, giving
        // 60.
        assertEquals(120, crop.displayImage.getWidth());
        assertEquals(60, crop.displayImage.getHeight());
        // Offsets map back by 160/shown with integer division; if shown were 140, sourceX would be
        // 3200/140 = 22 and sourceWidth 16000/140 = 114.
        assertEquals(20 * 160 / shown, crop.sourceX);
        assertEquals(100 * 160 / shown, crop.sourceWidth);
        assertTrue(crop.cropConfirmed);
    }
}
