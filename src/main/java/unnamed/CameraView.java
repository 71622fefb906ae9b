/*
 * The camera viewfinder: the capture player's video shown on the canvas above a soft-key bar.
 * FIRE (or Take) starts SnapshotThread, which takes the picture and opens the crop screen on it;
 * Back returns to the Take Picture screen.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VideoControl;

import com.dream.buzzme2.AppMain;
import multime.MultiME;

public final class CameraView extends Callback implements ActionListener {
    /**
     * The capture player; Back closes it before leaving the screen.
     */
    Player mediaPlayer;
    VideoControl videoControl;
    private TitleBar titleBar;
    /**
     * Painted while not null: it stays set if starting the camera fails, and becomes a wait notice
     * while a snapshot is taken.
     */
    private String message = "Camera not available";

    static {
        MultiME.classLoaded("kt");
    }

    public CameraView() {
        titleBar = new TitleBar(width);
        titleBar.setPosition(0, height - titleBar.getHeight());
        titleBar.setLeftLabel("Back");
        titleBar.setRightLabel("Take");
        titleBar.setListener(this);
        try {
            mediaPlayer = Manager.createPlayer("capture://video");
            mediaPlayer.realize();
            videoControl = (VideoControl) mediaPlayer.getControl("VideoControl");
            // The video is drawn directly on the shared canvas and sized to the area above the
            // soft-key bar; paint itself draws only the black background, the message and the bar.
            videoControl.initDisplayMode(VideoControl.USE_DIRECT_VIDEO, AppMain.canvas);
            videoControl.setDisplayLocation(0, 0);
            videoControl.setDisplaySize(width, height - titleBar.getHeight());
            videoControl.setVisible(true);
            mediaPlayer.start();
            message = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void paint(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, width, height);
        if (message != null) {
            g.setColor(0xFFFFFF);
            g.drawString(message, width / 2, height / 2, Graphics.TOP | Graphics.HCENTER);
        }
        titleBar.paint(g);
    }

    public final void handleKey(int keyCode, int gameAction) {
        // Only a FIRE with a negative key code takes the picture directly; every other key is
        // handed to the soft-key bar.
        if (keyCode < 0 && gameAction == Canvas.FIRE) {
            onAction(null, "Take");
        } else {
            titleBar.handleKey(keyCode, gameAction);
        }
    }

    public final void onAction(Sprite source, String action) {
        if ("Back".equals(action)) {
            if (mediaPlayer != null) {
                // The player is released before the Take Picture screen replaces this one.
                mediaPlayer.close();
            }
            AppMain.setScreen(new PictureScreen());
        } else if ("Take".equals(action) && videoControl != null) {
            message = "Please wait...";
            // SnapshotThread receives this screen and does the capture outside the key-handling
            // call.
            new SnapshotThread(this).start();
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("kt");
    }

    public static void staticSuperCleaningRoutine() {}
}
