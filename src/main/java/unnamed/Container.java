/*
 * A native LCDUI screen: a Form whose command listener is kept, so that dispatchCommand can hand
 * it a command as if the user had chosen it.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;

import multime.MultiME;

public class Container extends Form {
    private CommandListener commandListener;

    static {
        MultiME.classLoaded("kh");
    }

    public Container(String title, Item[] items, boolean fullScreen) {
        super(title, items);
    }

    public void setCommandListener(CommandListener listener) {
        super.setCommandListener(listener);
        commandListener = listener;
    }

    public final void dispatchCommand(Command command) {
        if (commandListener != null) {
            commandListener.commandAction(command, this);
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("kh");
    }

    public static void staticSuperCleaningRoutine() {}
}
