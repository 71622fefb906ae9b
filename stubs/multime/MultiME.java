/*
 * Stand-in for the MultiME container that hosted this MIDlet (not the real product). It keeps only
 * the calls the MIDlet makes and hands each on to plain MIDP: images, record stores and resources
 * load directly, keys go straight to the canvas's __key methods, and no command is previewed.
 */
package multime;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import multime.misc.PublicKeys;

public final class MultiME {
    /** Where the MIDlet's log lines go. */
    public static PrintStream out = System.out;

    /** The container counted loaded classes by tag; a lone MIDlet has nothing to count. */
    public static void classLoaded(String tag) {
    }

    public static Image createImage(String name, String tag) throws IOException {
        return Image.createImage(name);
    }

    public static RecordStore openRecordStore(String name, boolean create, String tag) throws RecordStoreException {
        return RecordStore.openRecordStore(name, create);
    }

    public static InputStream getResourceAsStream(Class owner, String name, String tag) {
        return owner.getResourceAsStream(name);
    }

    public static void globalKeyPressed(PublicKeys canvas, int keyCode) {
        canvas.__keyPressed(keyCode);
    }

    public static void globalKeyRepeated(PublicKeys canvas, int keyCode) {
        canvas.__keyRepeated(keyCode);
    }

    public static void globalKeyReleased(PublicKeys canvas, int keyCode) {
        canvas.__keyReleased(keyCode);
    }

    /** The container had its own commands to see first; alone there are none, so nothing is taken. */
    public static boolean previewCommandAction(Object listener, Command command, Object displayable) {
        return false;
    }
}
