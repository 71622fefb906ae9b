/*
 * Drives the Help, Setting and Please Wait screens on the emulated phone through Phone's key
 * presses, and checks screen types and widget state after each step. Help must open topic dialogs
 * and come back with the selection kept. Setting must write the sound choice and slider level into
 * GlobalState and the account store. Please Wait must keep its marquee moving on its own. The
 * field helper reads private fields by reflection, and UiRulesTest uses it too.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

import com.dream.buzzme2.AppMain;

/** Help, Setting and Please Wait, each run from the main menu with its keys. */
public class MenuScreensTest {
    @BeforeClass
    public static void start() throws Exception {
        Phone.start();
    }

    @Test
    public void helpShowsTheSelectedTopicAndReturnsToTheList() throws Exception {
        // Entry 7 is Help, the last of the eight main menu labels listed in StartTest.
        Phone.open(7);
        HelpMenu help = (HelpMenu) Phone.screen();
        assertEquals(8, help.editor.size());
        // DOWN selects topic 1, and the right soft key opens it as an AlertDialog.
        Phone.press(Canvas.DOWN);
        Phone.code(Phone.RIGHT_SOFT);
        AlertDialog dialog = (AlertDialog) Phone.screen();
        assertEquals("Sistem Poin", dialog.title);
        assertTrue(dialog.lines.length > 3);
        assertTrue(dialog.lines[0].startsWith("Dengan Rp. 5000"));
        // FIRE closes the dialog and shows the same HelpMenu instance again, not a new one.
        Phone.press(Canvas.FIRE);
        assertTrue(Phone.screen() == help);
        assertEquals("the selection is kept", 1, help.editor.selectedIndex);
        Phone.press(Canvas.DOWN);
        Phone.press(Canvas.FIRE);
        assertEquals("Invite", ((AlertDialog) Phone.screen()).title);
        // The first left soft press closes the Invite dialog, and the second leaves Help for the
        // main menu.
        Phone.code(Phone.LEFT_SOFT);
        Phone.code(Phone.LEFT_SOFT);
        Phone.mainMenu();
    }

    @Test
    public void settingSavesSoundAndVolume() throws Exception {
        // The account store must already hold its records, or saveSettings keeps nothing, as
        // UiRulesTest shows.
        GlobalState.saveAccount();
        Phone.open(6);
        FormScreen setting = (FormScreen) Phone.screen();
        SelectField sound = (SelectField) setting.editor.getItem(0);
        SliderBar volume = (SliderBar) setting.editor.getItem(1);
        // The slider level is the stored volume divided by ten, so 57 would show as 5.
        assertEquals(GlobalState.volume / 10, volume.level);
        // FIRE expands the sound select, DOWN moves to the second option, and FIRE picks it and
        // collapses the list.
        Phone.press(Canvas.FIRE);
        assertTrue(sound.expanded);
        Phone.press(Canvas.DOWN);
        Phone.press(Canvas.FIRE);
        assertFalse(sound.expanded);
        assertEquals(1, sound.getSelectedIndex());
        // DOWN moves focus to the slider; two RIGHT and one LEFT leave it one step above its
        // start, so 6 here means it began at 5.
        Phone.press(Canvas.DOWN);
        Phone.press(Canvas.RIGHT);
        Phone.press(Canvas.RIGHT);
        Phone.press(Canvas.LEFT);
        assertEquals(6, volume.level);
        // Leaving Setting with the left soft key stores the level times ten, so level 6 gives 60.
        Phone.code(Phone.LEFT_SOFT);
        Phone.mainMenu();
        assertEquals(60, GlobalState.volume);
        assertFalse(GlobalState.soundEnabled);
        // Setting the field to true before reloading proves that the false value comes from the
        // store.
        GlobalState.soundEnabled = true;
        GlobalState.loadSettings();
        assertFalse("record 4 holds Sound Off for the next start", GlobalState.soundEnabled);
    }

    @Test
    public void pleaseWaitRepaintsWhileItsMessageMoves() throws Exception {
        Phone.mainMenu();
        // The popup is shown directly rather than reached through a menu entry.
        AppMain.setScreen(PleaseWaitPopup.show("Please wait. Processing..."));
        MarqueeLabel message = (MarqueeLabel) field(Phone.screen(), "messageBox");
        // scrollX is read before and after two idle seconds, so a change can only come from the
        // popup's own repainting.
        int before = ((Integer) field(message, "scrollX")).intValue();
        Thread.sleep(2000);
        assertNotEquals("the repaint thread moves the message", before, ((Integer) field(message, "scrollX")).intValue());
        // Puts a main menu back so that later tests find one.
        AppMain.setScreen(new MainMenu());
    }

    /**
     * getDeclaredField sees only fields declared on the object's own class, not inherited ones.
     * Primitive fields come back boxed, which is why callers cast to Integer.
     */
    static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
