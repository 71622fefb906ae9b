/*
 * Camera stand-in: takes the place of MicroEmulator 2.0.4's javax.microedition.media.Manager (it
 * must come before microemu-midp on the classpath) to add the device MicroEmulator lacks: while the
 * setting camera.snapshot names an image file, "capture://video" gives a CapturePlayer whose
 * snapshot is that file. MIDI and sampled audio are made as MicroEmulator makes them; any other
 * locator gives null, as there.
 */
package javax.microedition.media;

import java.io.IOException;
import java.io.InputStream;

import org.microemu.MIDletBridge;

public final class Manager {
    public static Player createPlayer(String locator) throws IOException, MediaException {
        String snapshot = System.getProperty("camera.snapshot");
        if ("capture://video".equals(locator) && snapshot != null) {
            return new CapturePlayer(snapshot);
        }
        return null;
    }

    public static Player createPlayer(InputStream stream, String type) throws IOException, MediaException {
        if ("audio/x-wav".equals(type) || "audio/basic".equals(type) || "audio/mpeg".equals(type)) {
            SampledAudioPlayer player = new SampledAudioPlayer();
            player.open(stream, type);
            MIDletBridge.addMediaPlayer(player);
            return player;
        }
        if ("audio/midi".equals(type)) {
            MidiAudioPlayer player = new MidiAudioPlayer();
            player.open(stream, type);
            MIDletBridge.addMediaPlayer(player);
            return player;
        }
        return null;
    }
}
