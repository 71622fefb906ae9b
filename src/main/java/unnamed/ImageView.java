/*
 * Fixed 80x80 box that shows a spinning placeholder until setImage is called. After that it shows
 * either the picture, at the picture's own size, or a centered "Image not Found" message. update
 * advances the spinner each tick and loads a bundled fallback picture after 30 ticks with no
 * image. setPosition centers the spinner in the box. paint draws whichever state applies and
 * clears dirty.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;

public final class ImageView extends Sprite {

    // Private:
    private AnimatedIcon spinner;
    private String[] messageLines;
    private int[] lineOffsets;
    private int lineY;
    private Font messageFont;
    private Image image;
    private boolean imageLoaded = false;
    private int tickCount = 0;

    static {
        MultiME.classLoaded("ed");
    }



    // Constructors:
    public ImageView() {
        try {
            // The spinner image is cut into six frames that play in sequence 0 to 5.
            spinner = new AnimatedIcon(MultiME.createImage("/muter.png", "ed"), 6, 1, new int[] { 0, 1, 2, 3, 4, 5 });
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        width = 80;
        height = 80;
        messageFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    }



    // Public:
    public final void setPosition(int x, int y) {
        super.setPosition(x, y);
        if (!imageLoaded) {
            // The spinner is centered only before an image arrives. For example, a 20px icon in
            // the 80px box sits 30px in from x and y.
            spinner.setPosition(x + (width - spinner.getWidth()) / 2, y + (height - spinner.getHeight()) / 2);
        }
    }

    public final void setImage(Image image) {
        imageLoaded = true;
        this.image = image;
        if (image == null) {
            // A null image keeps the 80x80 size. It precomputes the wrapped lines, each line's x
            // offset for horizontal centering, and a top offset that centers the block at baseline
            // plus 2px per line.
            messageLines = TextWrapper.wrapText("Image not Found", messageFont, width - 10, width - 10);
            lineOffsets = new int[messageLines.length];
            for (int i = 0; i < messageLines.length; i++) {
                lineOffsets[i] = (width - messageFont.stringWidth(messageLines[i])) / 2;
            }
            lineY = (height - (messageFont.getBaselinePosition() + 2) * messageLines.length) / 2;
        } else {
            width = image.getWidth();
            height = image.getHeight();
        }
        // The spinner is dropped once any image state is set, so only the unloaded branches use
        // it.
        spinner = null;
        dirty = true;
    }

    public final boolean update() {
        if (!imageLoaded) {
            tickCount++;
            // fall back to a placeholder picture after 30 ticks without an image
            if (tickCount == 30) {
                try {
                    setImage(MultiME.createImage("/miss2.jpg", "ed"));
                    // Returns false right after the fallback is set; the dirty raised by
                    // setImage makes the next update return true.
                    return false;
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            // The non-short-circuit | advances the frame even when a repaint is already pending.
            return spinner.advanceFrame() | dirty;
        } else {
            return false | dirty;
        }
    }

    public final void paint(Graphics g) {
        if (!imageLoaded || (imageLoaded && image == null)) {
            g.setColor(0x00FFFFFF);
            g.fillRoundRect(x, y, width, height, 10, 10);
            // An orange border marks selection, black otherwise, with a dotted border inset 2px
            // inside it.
            if (selected) {
                g.setColor(0x00FF7200);
            } else {
                g.setColor(0x00000000);
            }
            g.drawRoundRect(x, y, width, height, 10, 10);
            g.setStrokeStyle(Graphics.DOTTED);
            g.drawRoundRect(x + 2, y + 2, width - 4, height - 4, 10, 10);
            g.setStrokeStyle(Graphics.SOLID);
            if (!imageLoaded) {
                spinner.paint(g);
            } else {
                int lineY = this.lineY;
                g.setFont(messageFont);
                g.setColor(0x00909090);
                for (int i = 0; i < messageLines.length; i++) {
                    g.drawString(messageLines[i], x + lineOffsets[i], y + lineY, 0);
                    // Each following line moves down by the font baseline plus 2px, matching the
                    // spacing used to compute lineY.
                    lineY += messageFont.getBaselinePosition() + 2;
                }
            }
        } else {
            g.drawImage(image, x, y, 0);
            if (selected) {
                g.setColor(0x00FF7200);
                g.drawRect(x, y, width, height);
            }
        }
        if (dirty) {
            dirty = false;
        }
    }



    // MultiME:
    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ed");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
