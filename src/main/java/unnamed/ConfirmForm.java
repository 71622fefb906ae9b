/*
 * Form item whose value is edited on a separate full-screen TextInputWidget instead of inline.
 * Navigation keys and the two soft keys go to the SingleLineTextInput handling; any other key creates the
 * editor on first use, loads the current value and shows it. OK copies the edited text back, and
 * both commands discard the editor and return to AppMain.canvas on the item's page.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

import com.dream.buzzme2.AppMain;

import multime.FakeDisplay;
import multime.MultiME;

public final class ConfirmForm extends SingleLineTextInput implements CommandListener {

    private TextInputWidget editor;
    private FormScreen page;

    static {
        MultiME.classLoaded("gr");
    }

    /**
     * editable and maxLength are not used; SingleLineTextInput gets the label, the width, true and a
     * fixed 20.
     */
    public ConfirmForm(String label, int width, boolean editable, int maxLength, FormScreen page) {
        super(label, width, true, 20);
        this.editable = false;
        this.page = page;
    }

    public final void handleKey(int keyCode, int gameAction) {
        // UP, LEFT, RIGHT and DOWN count only with negative key codes; key codes -6 and -7 always
        // go to the parent.
        if ((gameAction == Canvas.LEFT && keyCode < 0) || (gameAction == Canvas.RIGHT && keyCode < 0) || (gameAction == Canvas.UP && keyCode < 0) || (gameAction == Canvas.DOWN && keyCode < 0)
                || keyCode == -6 || keyCode == -7) {
            super.handleKey(keyCode, gameAction);
            return;
        }
        if (editor == null) {
            editor = new TextInputWidget(label, "", 20, TextField.PHONENUMBER);
            editor.addCommand(new Command("OK", Command.OK, 1));
            editor.addCommand(new Command("Back", Command.BACK, 2));
            editor.setCommandListener(this);
        }
        editor.setText(getText());
        FakeDisplay.getDisplay(AppMain.midlet).setCurrent(editor);
    }

    public final void commandAction(Command command, Displayable displayable) {
        // MultiME.previewCommandAction sees the command first, and a true result means it was
        // handled there.
        if (!MultiME.previewCommandAction(this, command, displayable)) {
            // Only OK stores the text, and Back leaves the value unchanged.
            if (command.getCommandType() == Command.OK) {
                setText(editor.getText());
            }
            // Clearing the editor makes the next key press build a new one with the current label.
            editor = null;
            FakeDisplay.getDisplay(AppMain.midlet).setCurrent(AppMain.canvas);
            AppMain.setScreen(page);
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("gr");
    }

    public static void staticSuperCleaningRoutine() {}
}
