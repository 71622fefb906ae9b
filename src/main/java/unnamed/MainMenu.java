/*
 * Start menu screen listing eight icon entries and acting as the listener for its own title bar,
 * its list and every sub-screen it builds. onAction routes on the action string: entry labels open
 * login-style forms, registration, settings, invite or help, while title-bar commands handle exit,
 * selection, saving settings and sending an invite request. Sub-screens reuse this listener, so
 * their Back, Save, OK and Delete commands come back here and rely on fields set when those
 * screens were created.
 */
package unnamed;

import java.io.IOException;

import com.dream.buzzme2.AppMain;
import multime.MultiME;

public final class MainMenu extends FormScreen implements ActionListener {
    private SingleLineTextInput phoneField;
    private SliderBar volumeField;
    private SelectField soundChoice;
    private TextInput nicknameField;
    private FormScreen inviteScreen;
    
    MainMenu() {
        super("i-room", true);
        
        try {
            // Each entry is 20 pixels narrower than the list content; an image load failure stops
            // adding entries at that point but still lets the title bar be set up below.
            editor.add(new IconTextItem("Login", MultiME.createImage("/login.png",  "ix"), editor.getContentWidth() - 20, 2, GlobalState.goldShades));
            editor.add(new IconTextItem("Register", MultiME.createImage("/register.png",  "ix"), editor.getContentWidth() - 20, 2, GlobalState.cyanShades));
            editor.add(new IconTextItem("Aktifasi", MultiME.createImage("/aktifasi.png",  "ix"), editor.getContentWidth() - 20, 2, GlobalState.purpleShades));
            editor.add(new IconTextItem("Tambah Point", MultiME.createImage("/tambahpoint.png",  "ix"), editor.getContentWidth() - 20, 2, GlobalState.indigoShades));
            editor.add(new IconTextItem("Reg. Nomor Hp", MultiME.createImage("/upgrade.png",  "ix"), editor.getContentWidth() - 20, 2, GlobalState.blueShades));
            editor.add(new IconTextItem("Invite", MultiME.createImage("/invitefriend.png",  "ix"), editor.getContentWidth() - 20, 2, GlobalState.greenShades));
            editor.add(new IconTextItem("Setting", MultiME.createImage("/setting.png",  "ix"), editor.getContentWidth() - 20, 2, GlobalState.redShades));
            editor.add(new IconTextItem("Help", MultiME.createImage("/help.png",  "ix"), editor.getContentWidth() - 20, 2, GlobalState.greyShades));
        } catch (IOException e) {
            e.printStackTrace();
        }
        titleBar.setLeftLabel("Exit");
        titleBar.setRightLabel("Select");
        titleBar.setListener(this);

        editor.listener = this;
    }


    public final void onAction(Sprite screen, String action) {
        if ("Exit".equals(action)) {
            AppMain.midlet.notifyDestroyed();
        } else if ("Select".equals(action)) {
            // Select re-dispatches with the label of the highlighted entry, so choosing the Login
            // entry runs the same branch as a Login action; labels must match the strings tested
            // below exactly.
            this.onAction(this.editor, ((SelectableList)this.editor).getTextAt(this.editor.selectedIndex));
        } else if ("Login".equals(action)) {
            new LoginForm("LOGIN", 0, GlobalState.goldShades);
        } else if ("Register".equals(action)) {
            AppMain.registrationWizard = new RegistrationWizard();
        } else if ("Aktifasi".equals(action)) {
            new LoginForm("AKTIFASI", 1, GlobalState.purpleShades);
        } else if ("Tambah Point".equals(action)) {
            new LoginForm("TAMBAH POINT", 2, GlobalState.indigoShades);
        } else if ("Reg. Nomor Hp".equals(action)) {
            new LoginForm("Reg. Nomor Hp", 3, GlobalState.blueShades);
        } else if ("Setting".equals(action)) {
            FormScreen menu = new FormScreen("SETTING", false, false, GlobalState.redShades);
            soundChoice = new SelectField("Sound Setting:", menu.editor.getContentWidth() - 20);
            soundChoice.addOption("Sound On");
            soundChoice.addOption("Sound Off");
            menu.editor.add(soundChoice);

            volumeField = new SliderBar(menu.editor.getContentWidth() - 20);
            // The slider starts from GlobalState.volume; Save stores the chosen level
            // multiplied by 10 together with whether the first sound option is selected.
            volumeField.setLevel(GlobalState.volume);
            menu.editor.add(volumeField);

            menu.titleBar.setListener(this);
            menu.titleBar.setLeftLabel("Save");
            AppMain.setScreen(menu);
        } else if ("Help".equals(action)) {
            new HelpMenu(this, this);
        } else if ("Back".equals(action)) {
            AppMain.setScreen(this);
        } else if ("Save".equals(action)) {
            // Save needs soundChoice and volumeField, which exist only after the Setting screen
            // has been built at least once.
            GlobalState.saveSettings(soundChoice.getSelectedIndex() == 0, volumeField.level * 10);
            AppMain.setScreen(this);
        } else if("Invite".equals(action)) {
            inviteScreen = new FormScreen("Invite", false, false);
            nicknameField = new SingleLineTextInput("Nickname:", inviteScreen.editor.getContentWidth() - 20, true, 20);
            nicknameField.setText(GlobalState.login);
            inviteScreen.editor.add(nicknameField);
            phoneField = new ConfirmForm("No hp temen:", inviteScreen.editor.getContentWidth() - 20, true, 20, inviteScreen);
            inviteScreen.editor.add(phoneField);
            // Back returns to this menu and OK submits the two invite fields.
            inviteScreen.titleBar.setLeftLabel("Back");
            inviteScreen.titleBar.setRightLabel("OK");
            inviteScreen.titleBar.setListener(this);
            AppMain.setScreen(inviteScreen);
        } else if ("OK".equals(action)) {
            // A waiting popup is shown, then the nickname, phone number and a fixed action
            // parameter are sent as a request with this menu passed as its listener; OK relies on
            // the fields built by Invite.
            AppMain.setScreen(PleaseWaitPopup.show("Please wait. Processing..."));
            HttpRequest request = new HttpRequest("http://a.chat.example:9090/plugins/register/action", this);
            request.addParameter("u", nicknameField.getText());
            request.addParameter("p", phoneField.getText());
            request.addParameter("a", "i");
            request.start();
        }  else if ("Delete".equals(action)) {
            // Delete erases one character from the selected invite field and does nothing if that
            // item is not a TextInput; it assumes the Invite screen has been built.
            int index = inviteScreen.editor.selectedIndex;
            if (inviteScreen.editor.getItem(index) instanceof TextInput ) {
                ((TextInput) inviteScreen.editor.getItem(index)).backspace();
            }
        }
        
    }

    static {
        MultiME.classLoaded("ix");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ix");
    }

    public static void staticSuperCleaningRoutine() {}
}
