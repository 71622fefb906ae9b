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

/** Job 10: Take Picture with the camera stand-in, and the zoom and crop rules. */
public class PictureTest {
    private static byte[] image(int width, int height) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.ORANGE);
        g.fillRect(0, 0, width, height);
        g.setColor(Color.BLUE);
        g.fillOval(width / 4, height / 4, width / 2, height / 2);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    @BeforeClass
    public static void start() throws Exception {
        File snapshot = new File("target/snapshot.jpg");
        java.io.FileOutputStream out = new java.io.FileOutputStream(snapshot);
        out.write(image(320, 240));
        out.close();
        System.setProperty("camera.snapshot", snapshot.getPath());
        System.setProperty("video.snapshot.encodings", "encoding=jpeg");
        Phone.servers();
        Phone.start();
    }

    @Test
    public void takeZoomCropAndUploadAfterRegistering() throws Exception {
        String nickname = "9" + (System.currentTimeMillis() % 100000000L);
        Phone.open(1);
        Phone.typeDigits(nickname);
        Phone.press(Canvas.DOWN);
        Phone.typeDigits("1234");
        Phone.code(Phone.RIGHT_SOFT);
        Phone.code(Phone.RIGHT_SOFT);
        Phone.dialog();
        Phone.press(Canvas.FIRE);
        assertTrue(Phone.screen() instanceof PictureScreen);
        Phone.code(Phone.RIGHT_SOFT);
        assertTrue(Phone.screen() instanceof CameraView);
        Phone.press(Canvas.FIRE);
        Phone.waitFor("the crop screen", new Phone.Check() {
            public boolean ok() {
                return Phone.screen() instanceof CropCanvas;
            }
        });
        final CropCanvas crop = (CropCanvas) Phone.screen();
        assertTrue("fitted to the area", crop.scaledWidth <= crop.areaWidth && crop.scaledHeight <= crop.areaHeight);
        int level = crop.zoomLevel;
        Phone.code('3');
        Phone.waitFor("the zoom", new Phone.Check() {
            public boolean ok() {
                return !crop.busy;
            }
        });
        assertEquals(level - 1, crop.zoomLevel);
        Phone.press(Canvas.FIRE);
        Phone.waitFor("the preview", new Phone.Check() {
            public boolean ok() {
                return crop.cropConfirmed;
            }
        });
        Phone.code(Phone.RIGHT_SOFT);
        Phone.press(Canvas.DOWN);
        Phone.press(Canvas.FIRE);
        AlertDialog answer = Phone.dialog();
        assertEquals("Picture of " + nickname + " saved: " + crop.sourceWidth + " x " + crop.sourceHeight + " pixels.", Phone.text(answer));
        assertTrue(new File(".prosody/pictures/" + nickname + ".png").exists());
    }

    @Test
    public void zoomKeepsToItsLimitsAndClampsTheCropFrame() throws Exception {
        CropCanvas crop = new CropCanvas(image(200, 150));
        while (crop.zoomLevel > 0) {
            new ImageZoomThread(crop, false).run();
        }
        assertEquals(200, crop.scaledWidth);
        assertEquals(150, crop.scaledHeight);
        new ImageZoomThread(crop, false).run();
        assertEquals("no zoom below 0", 0, crop.zoomLevel);
        crop.zoomLevel = crop.maxZoom - 1;
        new ImageZoomThread(crop, true).run();
        assertEquals(200 - crop.maxZoom * crop.zoomStep, crop.scaledWidth);
        assertEquals(150 - crop.maxZoom * crop.zoomStep, crop.scaledHeight);
        crop.cropWidth = 500;
        new ImageZoomThread(crop, true).run();
        assertEquals("no zoom past the limit", crop.maxZoom, crop.zoomLevel);
        assertEquals("the crop frame is clamped", crop.scaledWidth, crop.cropWidth);
        assertEquals(crop.imageX, crop.cropX);
    }

    @Test
    public void cropperScalesTheLongerSideTo120AndMapsBackToTheSource() throws Exception {
        CropCanvas crop = new CropCanvas(image(200, 150));
        while (crop.zoomLevel > 0) {
            new ImageZoomThread(crop, false).run();
        }
        crop.zoomLevel = 5;
        new ImageZoomThread(crop, false).run();
        int shown = crop.scaledWidth;
        crop.cropX = crop.imageX + 20;
        crop.cropY = crop.imageY + 10;
        crop.cropWidth = 100;
        crop.cropHeight = 50;
        new ImageCropper(crop).run();
        assertEquals(120, crop.displayImage.getWidth());
        assertEquals(60, crop.displayImage.getHeight());
        assertEquals(20 * 200 / shown, crop.sourceX);
        assertEquals(100 * 200 / shown, crop.sourceWidth);
        assertTrue(crop.cropConfirmed);
    }
}
