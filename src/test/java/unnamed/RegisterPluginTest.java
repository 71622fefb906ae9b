/*
 * Exercises the menu entries that post to the registration web plugin: Invite at entry 5, and the
 * LoginForm modes at entries 2 to 4, against the servers from Phone.servers. Each step opens an
 * entry from the main menu, fills fields by keys or through the native editor, and sends with the
 * right soft key. It then checks the title and joined text of the answer dialog and returns to the
 * main menu, where the next step starts. One check builds an HttpRequest directly to a port other
 * than the plugin's, to see the unreachable-server message.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;

import org.junit.BeforeClass;
import org.junit.Test;

import com.dream.buzzme2.AppMain;

/** Invite, Aktifasi, Tambah Point and Reg. Nomor Hp against the register plugin stand-in. */
public class RegisterPluginTest {
    @BeforeClass
    public static void start() throws Exception {
        Phone.servers();
        Phone.start();
    }

    /** Opens the phone field's native editor, types there and presses OK. */
    private static void phoneNumber(String number) throws Exception {
        // DOWN moves to the phone field and FIRE opens the native editor, which becomes the
        // Display's current screen asynchronously.
        Phone.press(Canvas.DOWN);
        Phone.press(Canvas.FIRE);
        Phone.waitFor("the native editor", new Phone.Check() {
            public boolean ok() {
                return Display.getDisplay(AppMain.midlet).getCurrent() instanceof TextInputWidget;
            }
        });
        TextInputWidget editor = (TextInputWidget) Display.getDisplay(AppMain.midlet).getCurrent();
        // Dispatching an OK command as if pressed puts the text into the form and returns to it.
        editor.setText(number);
        editor.dispatchCommand(new Command("OK", Command.OK, 1));
    }

    @Test
    public void inviteSendsTheNicknameAndPhoneAndShowsTheAnswer() throws Exception {
        // The nickname field is prefilled from GlobalState.login, so login is set before the entry
        // opens.
        GlobalState.login = "sender";
        Phone.open(5);
        FormScreen invite = (FormScreen) Phone.screen();
        assertEquals("sender", ((TextInput) invite.editor.getItem(0)).getText());
        phoneNumber("0812345678");
        assertSame(invite, Phone.screen());
        assertEquals("0812345678", ((TextInput) invite.editor.getItem(1)).getText());
        Phone.code(Phone.RIGHT_SOFT);
        AlertDialog answer = Phone.dialog();
        assertEquals("Info", answer.title);
        assertTrue(Phone.text(answer).startsWith("Invitation from sender to"));
        Phone.press(Canvas.FIRE);
        Phone.mainMenu();
    }

    /**
     * Set by modeAction so the caller can build the expected answer text.
     */
    private static String lastNickname;

    /** Runs a LoginForm mode (entry 2 to 4 of the menu) for a new account and returns the answer. */
    private static AlertDialog modeAction(int entry, String password, String typed) throws Exception {
        // A fresh nickname is registered over HTTP each time, so the points and password checks
        // start from a new account.
        String nick = Phone.newNickname("m");
        Phone.register(nick, password);
        GlobalState.login = nick;
        Phone.open(entry);
        LoginForm form = (LoginForm) Phone.screen();
        // DOWN moves to the second field; its digits are typed and sent with the right soft key.
        Phone.press(Canvas.DOWN);
        Phone.typeDigits(typed);
        Phone.code(Phone.RIGHT_SOFT);
        AlertDialog answer = Phone.dialog();
        // FIRE closes the answer and returns to the same form; UP moves focus back to the first
        // field before the left soft key leaves.
        Phone.press(Canvas.FIRE);
        assertSame(form, Phone.screen());
        Phone.press(Canvas.UP);
        Phone.code(Phone.LEFT_SOFT);
        Phone.mainMenu();
        lastNickname = nick;
        return answer;
    }

    @Test
    public void tambahPointAddsPointsToTheAccount() throws Exception {
        // The typed digits match the registered password, so the request succeeds and adds 500
        // points to the new account.
        AlertDialog answer = modeAction(3, "4321", "4321");
        assertEquals("Info", answer.title);
        assertEquals("500 points added: " + lastNickname + " now has 500 points.", Phone.text(answer));
    }

    @Test
    public void refusalsAndASilentServerShowWhy() throws Exception {
        // The typed digits differ from the registered password, so the plugin refuses.
        AlertDialog answer = modeAction(2, "1111", "2222");
        assertEquals("Error", answer.title);
        assertEquals("Wrong nickname or password.", Phone.text(answer));

        // Sending Invite with the phone field left empty brings an error asking for the number.
        Phone.open(5);
        Phone.code(Phone.RIGHT_SOFT);
        answer = Phone.dialog();
        assertEquals("Error", answer.title);
        assertTrue(Phone.text(answer).startsWith("Please fill in your friend's phone number"));
        Phone.press(Canvas.FIRE);

        GlobalState.login = "sender";
        Phone.open(5);
        FormScreen invite = (FormScreen) Phone.screen();
        // Two RIGHT presses put the cursor after "se"; the left soft key deletes the "e" to give
        // "snder", and then the "s" to give "nder".
        Phone.press(Canvas.RIGHT);
        Phone.press(Canvas.RIGHT);
        Phone.code(Phone.LEFT_SOFT);
        assertEquals("Delete erases the character before the cursor", "snder", ((TextInput) invite.editor.getItem(0)).getText());
        Phone.code(Phone.LEFT_SOFT);
        assertEquals("nder", ((TextInput) invite.editor.getItem(0)).getText());
        assertSame(invite, Phone.screen());

        HttpRequest silent = new HttpRequest("http://a.chat.example:9099/plugins/register/action", invite);
        silent.addParameter("a", "i");
        silent.start();
        answer = Phone.dialog();
        assertEquals("Error", answer.title);
        assertTrue(Phone.text(answer).startsWith("Could not reach the server"));
        Phone.press(Canvas.FIRE);
        assertSame(invite, Phone.screen());
        Phone.code(Phone.LEFT_SOFT);
        Phone.mainMenu();
    }

}
