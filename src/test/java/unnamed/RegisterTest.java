/*
 * Walks the two-step registration wizard with the keypad, then logs in with the new account. The
 * register helper fills nickname and password on step one, picks the second Age option on the
 * biodata step and sends. The test runs it twice with the same nickname: first for the success
 * path, which leads to Take Picture, then for the taken-nickname refusal. After that it backs out
 * of the wizard and logs in from the main menu.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

/** The register wizard, then login with the new account. */
public class RegisterTest {
    @BeforeClass
    public static void start() throws Exception {
        Phone.servers();
        Phone.start();
    }

    /** Fills step 1 with digits, goes to step 2, picks the second Age and sends. */
    private static FormScreen register(String nickname, String password) throws InterruptedException {
        // Entry 1 is Register. Nickname and password are digits only, because typeDigits switches
        // the field to digit mode.
        Phone.open(1);
        RegistrationWizard wizard = (RegistrationWizard) Phone.screen();
        Phone.typeDigits(nickname);
        Phone.press(Canvas.DOWN);
        Phone.typeDigits(password);
        // The right soft key moves to the biodata step, a different FormScreen with five items.
        Phone.code(Phone.RIGHT_SOFT);
        FormScreen biodata = (FormScreen) Phone.screen();
        assertTrue(biodata != wizard);
        assertEquals(5, biodata.editor.size());
        // FIRE expands the first select, DOWN moves to the second option, and FIRE picks it.
        Phone.press(Canvas.FIRE);
        Phone.press(Canvas.DOWN);
        Phone.press(Canvas.FIRE);
        assertEquals(1, ((SelectField) biodata.editor.getItem(0)).getSelectedIndex());
        // Sends; the answer dialog arrives asynchronously, so callers wait for it with
        // Phone.dialog.
        Phone.code(Phone.RIGHT_SOFT);
        return biodata;
    }

    @Test
    public void registerThenLogInWithTheNewAccountAndATakenNicknameIsRefused() throws Exception {
        String nickname = "8" + (System.currentTimeMillis() % 100000000L);
        register(nickname, "2468");
        AlertDialog answer = Phone.dialog();
        assertEquals("Info", answer.title);
        assertTrue(Phone.text(answer).startsWith("Registration of " + nickname + " succeeded"));
        Phone.press(Canvas.FIRE);
        assertTrue("Take Picture follows", Phone.screen() instanceof PictureScreen);
        // isDirty is true on the picture step and false once the left soft key has left it.
        assertTrue(GameConfig.isDirty);
        Phone.code(Phone.RIGHT_SOFT);
        assertTrue("without a camera there is no Next", Phone.screen() instanceof PictureScreen);
        Phone.code(Phone.LEFT_SOFT);
        assertFalse(GameConfig.isDirty);

        Phone.mainMenu();
        FormScreen biodata = register(nickname, "1357");
        answer = Phone.dialog();
        assertEquals("Error", answer.title);
        assertEquals("The nickname " + nickname + " is already taken.", Phone.text(answer));
        Phone.press(Canvas.FIRE);
        // After the refusal, FIRE returns to the biodata step that sent the request.
        assertSame("the wizard stays where it was", biodata, Phone.screen());
        // Back to step one, then UP to the nickname field. Each left soft press deletes one
        // character until the field is empty, and one more leaves the wizard, so length + 1
        // presses are enough; the loop stops as soon as the wizard is gone.
        Phone.code(Phone.LEFT_SOFT);
        Phone.press(Canvas.UP);
        for (int i = 0; i <= nickname.length() && Phone.screen() instanceof RegistrationWizard; i++) {
            Phone.code(Phone.LEFT_SOFT);
        }

        // Clears any remembered password so the login uses the digits typed here.
        GlobalState.password = "";
        Phone.open(0);
        // The login field is prefilled with the nickname just registered.
        assertEquals(nickname, ((TextInput) ((LoginForm) Phone.screen()).editor.getItem(0)).getText());
        Phone.press(Canvas.DOWN);
        Phone.typeDigits("2468");
        Phone.code(Phone.RIGHT_SOFT);
        // A successful login shows the App chat screen asynchronously.
        Phone.waitFor("the chat screen", new Phone.Check() {
            public boolean ok() {
                return Phone.screen() instanceof App;
            }
        });
    }

}
