/*
 * Checks the first run of the MIDlet: the splash screen, the main menu's labels and focus, moving
 * with the keys, opening entries with FIRE and with the right soft key, and Exit. It asserts the
 * splash right after Phone.start, so it holds only while nothing in the JVM has moved past the
 * splash. The final left soft press on the main menu is Exit, and the test waits until the
 * emulator no longer reports this MIDlet as current.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

import com.dream.buzzme2.AppMain;

/** The splash, the main menu, its keys and Exit. */
public class StartTest {
    @Test
    public void splashGivesWayToMenuWhoseKeysOpenEntriesAndExitEnds() throws Exception {
        Phone.start();
        assertTrue(Phone.screen() instanceof SplashScreen);
        // A pointer press anywhere, here at (10, 10), switches from the splash at once, without
        // waiting.
        AppMain.canvas.pointerPressed(10, 10);
        assertTrue("a pointer press skips the splash", Phone.screen() instanceof MainMenu);
        MainMenu menu = Phone.mainMenu();
        assertEquals(8, menu.editor.size());
        String[] labels = {"Login", "Register", "Aktifasi", "Tambah Point", "Reg. Nomor Hp", "Invite", "Setting", "Help"};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], ((SelectableList) menu.editor).getTextAt(i));
        }
        assertTrue(menu.editor.getItem(0).focused);

        Phone.press(Canvas.DOWN);
        assertEquals(1, menu.editor.selectedIndex);
        assertTrue(menu.editor.getItem(1).focused);
        // UP at index 0 stays at 0; this menu does not wrap, unlike the ListMenu in UiRulesTest.
        Phone.press(Canvas.UP);
        Phone.press(Canvas.UP);
        assertEquals("the list stops at its top", 0, menu.editor.selectedIndex);

        Phone.press(Canvas.DOWN);
        Phone.press(Canvas.FIRE);
        assertTrue(Phone.screen() instanceof RegistrationWizard);
        // Register opens the one wizard instance held by AppMain.
        assertSame(AppMain.registrationWizard, Phone.screen());

        Phone.code(Phone.LEFT_SOFT);
        menu = Phone.mainMenu();
        // Seven DOWN presses from index 0 reach Help at index 7.
        for (int i = 0; i < 7; i++) {
            Phone.press(Canvas.DOWN);
        }
        Phone.code(Phone.RIGHT_SOFT);
        assertTrue("Select opens the highlighted entry", Phone.screen() instanceof HelpMenu);

        Phone.code(Phone.LEFT_SOFT);
        Phone.mainMenu();
        // The MIDlet is recorded before Exit, so its replacement as current can be detected.
        Object midlet = MIDletBridge.getCurrentMIDlet();
        assertSame(AppMain.midlet, midlet);
        Phone.code(Phone.LEFT_SOFT);
        Phone.waitFor("the MIDlet to end", new Phone.Check() {
            public boolean ok() {
                return MIDletBridge.getCurrentMIDlet() != AppMain.midlet;
            }
        });
        assertNotSame(AppMain.midlet, MIDletBridge.getCurrentMIDlet());
    }
}
