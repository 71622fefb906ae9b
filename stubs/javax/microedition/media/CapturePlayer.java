/*
 * Camera stand-in: the capture player for "capture://video" and its VideoControl, which
 * MicroEmulator 2.0.4 lacks. There is no camera behind it: getSnapshot answers the bytes of the
 * image file named by the setting camera.snapshot, and the viewfinder is left to the MIDlet's own
 * canvas. The player goes through the MMAPI states and tells its listeners when it starts, stops
 * and closes.
 */
package javax.microedition.media;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.media.control.VideoControl;

final class CapturePlayer implements Player, VideoControl {
    private final String snapshotFile;
    private int state = UNREALIZED;
    private final Vector listeners = new Vector();

    CapturePlayer(String snapshotFile) {
        this.snapshotFile = snapshotFile;
    }

    private void closedCheck() {
        if (state == CLOSED) {
            throw new IllegalStateException("the player is closed");
        }
    }

    private void tell(String event) {
        for (int i = 0; i < listeners.size(); i++) {
            ((PlayerListener) listeners.elementAt(i)).playerUpdate(this, event, null);
        }
    }

    public void realize() {
        closedCheck();
        if (state < REALIZED) {
            state = REALIZED;
        }
    }

    public void prefetch() {
        realize();
        if (state < PREFETCHED) {
            state = PREFETCHED;
        }
    }

    public void start() {
        prefetch();
        if (state < STARTED) {
            state = STARTED;
            tell(PlayerListener.STARTED);
        }
    }

    public void stop() {
        closedCheck();
        if (state == STARTED) {
            state = PREFETCHED;
            tell(PlayerListener.STOPPED);
        }
    }

    public void deallocate() {
        closedCheck();
        if (state > REALIZED) {
            state = REALIZED;
        }
    }

    public void close() {
        if (state != CLOSED) {
            state = CLOSED;
            tell(PlayerListener.CLOSED);
        }
    }

    /**
     * Answers 0 in any state and moves nothing, where MMAPI throws IllegalStateException on an
     * unrealized or closed player.
     */
    public long setMediaTime(long now) {
        return 0;
    }

    public long getMediaTime() {
        return TIME_UNKNOWN;
    }

    public int getState() {
        return state;
    }

    public long getDuration() {
        return TIME_UNKNOWN;
    }

    public String getContentType() {
        return "video/x-raw";
    }

    /**
     * The count is ignored, where MMAPI rejects 0 with IllegalArgumentException.
     */
    public void setLoopCount(int count) {
    }

    public void addPlayerListener(PlayerListener listener) {
        listeners.addElement(listener);
    }

    public void removePlayerListener(PlayerListener listener) {
        listeners.removeElement(listener);
    }

    /**
     * Given in any state here, while MMAPI throws IllegalStateException when the player is
     * unrealized or closed.
     */
    public Control[] getControls() {
        return new Control[] {this};
    }

    public Control getControl(String type) {
        return "VideoControl".equals(type) || "javax.microedition.media.control.VideoControl".equals(type) ? this : null;
    }

    public Object initDisplayMode(int mode, Object arg) {
        return null;
    }

    public void setDisplayLocation(int x, int y) {
    }

    public void setDisplaySize(int width, int height) {
    }

    public void setVisible(boolean visible) {
    }

    /**
     * imageType is ignored: the file's bytes come back in the file's own format.
     */
    public byte[] getSnapshot(String imageType) throws MediaException {
        if (state < REALIZED || state == CLOSED) {
            throw new IllegalStateException("the player is not realized");
        }
        try {
            InputStream in = new FileInputStream(snapshotFile);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toByteArray();
        } catch (IOException e) {
            throw new MediaException("no snapshot: " + e.getMessage());
        }
    }
}
