/*
 * The register wizard, shown as soon as it is built. Step 1 asks the nickname and password (Back
 * to the menu, Next); step 2 the biodata (Back to step 1, OK). OK sends them to the register
 * plugin, which makes the account; on success the answer leads on to Take Picture, otherwise
 * back to the step the wizard was on.
 */
package unnamed;

import com.dream.buzzme2.AppMain;
import multime.MultiME;

public final class RegistrationWizard extends FormScreen implements ActionListener {
    private SingleLineTextInput nicknameField;
    private SingleLineTextInput passwordField;
    private FormScreen biodata;
    private SelectField[] fields;
    private static final String[] NAMES = {"age", "status", "purpose", "location", "skin"};

    static {
        MultiME.classLoaded("kv");
    }

    public RegistrationWizard() {
        super("REGISTER", false, false, GlobalState.cyanShades);
        int w = editor.getContentWidth() - 20;
        nicknameField = new SingleLineTextInput("Nickname:", w, true, 20);
        editor.add(nicknameField);
        passwordField = new SingleLineTextInput("Password:", w, true, 20);
        passwordField.masked = true;
        editor.add(passwordField);
        titleBar.setLeftLabel("Back");
        titleBar.setRightLabel("Next");
        titleBar.setListener(this);

        biodata = new FormScreen("BIODATA", false, false, GlobalState.cyanShades);
        fields = new SelectField[] {new AgeChoice(w), new StatusChoice(w), new PurposeMenu(w), new LocationField(w), new SkinOptionList(w)};
        for (int i = 0; i < fields.length; i++) {
            biodata.editor.add(fields[i]);
        }
        biodata.titleBar.setLeftLabel("Back");
        biodata.titleBar.setRightLabel("OK");
        biodata.titleBar.setListener(this);
        AppMain.setScreen(this);
    }

    public final void onAction(Sprite source, String action) {
        boolean onBiodata = AppMain.canvas.screen == biodata;
        if ("Back".equals(action)) {
            AppMain.setScreen(onBiodata ? (Callback) this : new MainMenu());
        } else if ("Delete".equals(action)) {
            ((TextInput) editor.getItem(editor.selectedIndex)).backspace();
        } else if ("Next".equals(action)) {
            AppMain.setScreen(biodata);
        } else if ("OK".equals(action)) {
            GlobalState.login = nicknameField.getText();
            AppMain.setScreen(PleaseWaitPopup.show("Please wait. Processing..."));
            HttpRequest request = new HttpRequest("http://a.chat.example:9090/plugins/register/action", biodata);
            request.next = new PictureScreen();
            request.addParameter("u", nicknameField.getText());
            request.addParameter("p", passwordField.getText());
            request.addParameter("a", "register");
            for (int i = 0; i < fields.length; i++) {
                request.addParameter(NAMES[i], String.valueOf(fields[i].getSelectedIndex()));
            }
            request.start();
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("kv");
    }

    public static void staticSuperCleaningRoutine() {}
}
