/*
 * The nickname and password form, shown as soon as it is built. Mode 0 logs in over XMPP (with
 * remember-me); modes 1 to 3 (Aktifasi, Tambah Point, Reg. Nomor Hp) send the nickname, password
 * and the mode's action to the register plugin. Back returns to the main menu.
 */
package unnamed;

import com.dream.buzzme2.AppMain;
import multime.MultiME;

/**
 * Builds the form's fields into the inherited editor list, registers itself as the title bar's
 * listener and shows itself. onAction then branches on the soft-key label. In mode 0, OK stores
 * the typed nickname, password and remember choice in GlobalState, saves them, shows a wait popup
 * and starts LoginThread2 with a fresh RequestListener. In the other modes it posts the nickname,
 * password and the mode's action as an HttpRequest, with this form handed to the request.
 */
public final class LoginForm extends FormScreen implements ActionListener {
    /** The register plugin's action for each mode; mode 0 does not use it. */
    private static final String[] ACTIONS = {"", "activate", "points", "phone"};
    private final int mode;
    private SingleLineTextInput nicknameField;
    private SingleLineTextInput passwordField;
    private SelectField rememberField;

    static {
        MultiME.classLoaded("kp");
    }

    public LoginForm(String title, int mode, int[] colours) {
        super(title, false, false, colours);
        this.mode = mode;
        // Each field is 20 pixels narrower than the list's content width, which is the list width
        // less a margin on each side.
        int w = editor.getContentWidth() - 20;
        nicknameField = new SingleLineTextInput("Nickname:", w, true, 20);
        // The nickname is prefilled from GlobalState.login in every mode.
        nicknameField.setText(GlobalState.login);
        editor.add(nicknameField);
        passwordField = new SingleLineTextInput("Password:", w, true, 20);
        passwordField.masked = true;
        // The saved password is filled in only for login with remember-me on; otherwise the field
        // starts empty.
        if (mode == 0 && GlobalState.rememberMe) {
            passwordField.setText(GlobalState.password);
        }
        editor.add(passwordField);
        if (mode == 0) {
            // Only login mode has this field; in modes 1 to 3 it stays null, and OK reads it only
            // when mode is 0.
            rememberField = new SelectField("Remember me:", w);
            rememberField.addOption("Yes");
            rememberField.addOption("No");
            // Option 0 is Yes and option 1 is No, which is also how OK turns the index back into
            // rememberMe.
            rememberField.setSelectedIndex(GlobalState.rememberMe ? 0 : 1);
            editor.add(rememberField);
        }
        titleBar.setLeftLabel("Back");
        titleBar.setRightLabel("OK");
        titleBar.setListener(this);
        // The form shows itself only after every field and the listener are in place.
        AppMain.setScreen(this);
    }

    public final void onAction(Sprite source, String action) {
        if ("Back".equals(action)) {
            AppMain.setScreen(new MainMenu());
        } else if ("Delete".equals(action)) {
            ((TextInput) editor.getItem(editor.selectedIndex)).backspace();
        } else if ("OK".equals(action)) {
            if (mode == 0) {
                GlobalState.login = nicknameField.getText();
                GlobalState.password = passwordField.getText();
                // GlobalState is updated before saveAccount, so what is saved is what was just
                // typed.
                GlobalState.rememberMe = rememberField.getSelectedIndex() == 0;
                GlobalState.saveAccount();
                // The wait popup goes up before the login thread starts, so the thread's own
                // screen changes replace it.
                AppMain.setScreen(PleaseWaitPopup.show("Connecting to server..."));
                new LoginThread2(new RequestListener()).start();
            } else {
                AppMain.setScreen(PleaseWaitPopup.show("Please wait. Processing..."));
                HttpRequest request = new HttpRequest("http://a.chat.example:9090/plugins/register/action", this);
                request.addParameter("u", nicknameField.getText());
                request.addParameter("p", passwordField.getText());
                // The mode picks the action word from ACTIONS.
                request.addParameter("a", ACTIONS[mode]);
                request.start();
            }
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("kp");
    }

    public static void staticSuperCleaningRoutine() {}
}
