/*
 * Stand-in for the MultiME container's per-MIDlet display (not the real product): it hands
 * setCurrent and callSerially on to the MIDlet's own javax.microedition.lcdui.Display.
 */
package multime;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public final class FakeDisplay {
    private final Display display;

    private FakeDisplay(Display display) {
        this.display = display;
    }

    public static FakeDisplay getDisplay(MIDlet midlet) {
        return new FakeDisplay(Display.getDisplay(midlet));
    }

    public void setCurrent(Displayable next) {
        display.setCurrent(next);
    }

    public void callSerially(Runnable task) {
        display.callSerially(task);
    }
}
