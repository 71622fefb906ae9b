/*
 * Checks the rules that the menu screens' widgets and GlobalState persistence rely on, by building
 * each object directly instead of navigating menus. It covers SelectField index fallback,
 * SliderBar range and scaling, and what saveSettings and saveAccount keep in the account store. It
 * also covers keypad entry and caret placement, ListMenu wrapping and its visible window, icon
 * layout, and TextWrapper line breaking. Private fields are read through MenuScreensTest.field,
 * and Phone.start runs first so the display and record stores are available.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

/** The rules the menu screens rest on. */
public class UiRulesTest {
    @BeforeClass
    public static void start() throws Exception {
        Phone.start();
    }

    @Test
    public void selectFieldFallsBackToTheFirstOption() {
        SelectField field = new SelectField("Sound Setting:", 100);
        field.addOption("Sound On");
        field.addOption("Sound Off");
        field.setSelectedIndex(1);
        assertEquals(1, field.getSelectedIndex());
        // With two options, index 2 is out of range and falls back to 0; -1 does the same.
        field.setSelectedIndex(2);
        assertEquals(0, field.getSelectedIndex());
        field.setSelectedIndex(-1);
        assertEquals(0, field.getSelectedIndex());
    }

    @Test
    public void sliderStaysWithinOneToTenAndSetLevelDividesByTen() {
        SliderBar slider = new SliderBar(104);
        // LEFT from the starting level stops at 1 and goes no lower.
        slider.handleKey(-3, Canvas.LEFT);
        assertEquals(1, slider.level);
        // Twelve RIGHT presses are more than enough to reach the top, which stops at 10.
        for (int i = 0; i < 12; i++) {
            slider.handleKey(-4, Canvas.RIGHT);
        }
        assertEquals(10, slider.level);
        // setLevel divides by ten and clamps to 1..10: 57 gives 5, 5 gives 0 then 1, and 150 gives
        // 15 then 10.
        slider.setLevel(57);
        assertEquals(5, slider.level);
        slider.setLevel(5);
        assertEquals(1, slider.level);
        slider.setLevel(150);
        assertEquals(10, slider.level);
    }

    @Test
    public void saveSettingsWritesRecordFourOnlyWhenTheAccountHasFourRecords() throws Exception {
        try {
            // The failure is ignored so the test starts with no store, whether or not one existed.
            RecordStore.deleteRecordStore("account");
        } catch (Exception e) {
        }
        // With no store, the fields change but nothing is kept, so reloading leaves true in place.
        GlobalState.saveSettings(false, 30);
        assertFalse(GlobalState.soundEnabled);
        assertEquals(30, GlobalState.volume);
        GlobalState.soundEnabled = true;
        GlobalState.loadSettings();
        assertTrue("no store: nothing was kept", GlobalState.soundEnabled);

        // After saveAccount creates the store's records, the setting goes into record 4 as the
        // text "false".
        GlobalState.saveAccount();
        GlobalState.saveSettings(false, 40);
        GlobalState.soundEnabled = true;
        GlobalState.loadSettings();
        assertFalse(GlobalState.soundEnabled);
        RecordStore store = RecordStore.openRecordStore("account", false);
        assertEquals(4, store.getNumRecords());
        assertEquals("false", new String(store.getRecord(4)));
        store.closeRecordStore();
    }

    @Test
    public void saveAccountClosesTheStoreAndKeepsThePasswordOnlyWhenRemembered() throws Exception {
        try {
            RecordStore.deleteRecordStore("account");
        } catch (Exception e) {
        }
        GlobalState.login = "budi";
        GlobalState.password = "rahasia";
        GlobalState.rememberMe = false;
        GlobalState.saveAccount();
        // deleting fails while the store is still open
        RecordStore.deleteRecordStore("account");
        GlobalState.saveAccount();
        RecordStore store = RecordStore.openRecordStore("account", false);
        assertEquals("budi", new String(store.getRecord(1)));
        // Without remember-me, record 2 is written empty.
        assertEquals("no password without remember-me", 0, store.getRecordSize(2));
        store.closeRecordStore();
        GlobalState.rememberMe = true;
        // With remember-me, the password is stored and loadAccount brings it back over the cleared
        // field.
        GlobalState.saveAccount();
        GlobalState.password = "";
        GlobalState.loadAccount();
        assertEquals("rahasia", GlobalState.password);
    }

    @Test
    public void keypadFieldsTypeAgainAfterADeleteAndKeepTheCaretOnItsLine() throws Exception {
        SingleLineTextInput nickname = new SingleLineTextInput("Nickname:", 100, true, 20);
        // Key 2 types "a". After backspace, the next press of the same key starts a new character
        // instead of carrying on from the deleted one.
        nickname.handleKey('2', 0);
        nickname.backspace();
        nickname.handleKey('2', 0);
        assertEquals("a press right after a delete types anew", "a", nickname.getText());

        MultiLineTextInput message = new MultiLineTextInput("Message:", 100, 3, 200);
        message.setPosition(0, 0);
        // Three stars switch to digit mode, as in Phone.typeDigits.
        for (int i = 0; i < 3; i++) {
            message.handleKey('*', 0);
        }
        // Sixty digits wrap onto more lines than the three visible ones, which forces scrolling;
        // the caret is checked after each key.
        for (int i = 0; i < 60; i++) {
            message.handleKey('0' + i % 10, 0);
            assertCaretOnItsLine(message);
        }
        while (((Integer) MenuScreensTest.field(message, "currentLine")).intValue() > 0) {
            message.handleKey(-1, Canvas.UP);
            assertCaretOnItsLine(message);
        }
    }

    private static void assertCaretOnItsLine(MultiLineTextInput message) throws Exception {
        // The expected caret y is scrollY + lineHeight * currentLine + topPadding; for example,
        // -20 + 15 * 3 + 2 = 27.
        int lineY = ((Integer) MenuScreensTest.field(message, "scrollY")).intValue()
                + ((Integer) MenuScreensTest.field(message, "lineHeight")).intValue() * ((Integer) MenuScreensTest.field(message, "currentLine")).intValue()
                + ((Integer) MenuScreensTest.field(message, "topPadding")).intValue();
        assertEquals("the caret moves with the scrolled text", lineY, ((Integer) MenuScreensTest.field(message, "caretY")).intValue());
    }

    @Test
    public void listMenuWrapsAroundAndKeepsItsWindowOnTheSelection() throws Exception {
        ListMenu menu = new ListMenu(100, false);
        // Five visible rows over eight items, so the window has to move.
        menu.setVisibleRows(false, 5);
        for (int i = 0; i < 8; i++) {
            menu.addItem("item " + i, null);
        }
        // UP at index 0 wraps to 7, and the window top moves to 3 so that rows 3 to 7 show.
        menu.handleKey(0, Canvas.UP);
        assertEquals(7, menu.selectedIndex);
        assertEquals(3, MenuScreensTest.field(menu, "topIndex"));
        // DOWN at the last item wraps to 0 and brings the window back to the top.
        menu.handleKey(0, Canvas.DOWN);
        assertEquals(0, menu.selectedIndex);
        assertEquals(0, MenuScreensTest.field(menu, "topIndex"));
        // Six DOWN presses reach index 6; the window top 2 shows rows 2 to 6.
        for (int i = 0; i < 6; i++) {
            menu.handleKey(0, Canvas.DOWN);
        }
        assertEquals(2, MenuScreensTest.field(menu, "topIndex"));

        // a strip of three frames whose width is no multiple of three; only the second row has it
        AnimatedIcon icon = new AnimatedIcon(Image.createImage(50, 10), 3, 1, new int[] {0, 1, 2});
        ListMenu icons = new ListMenu(100, false);
        icons.addItem("plain", null);
        icons.addItem("with icon", icon);
        icons.addItem("plain", null);
        // Painting lays out the rows, which sets the icon's frame offset.
        icons.paint(Image.createImage(100, 100).getGraphics());
        assertTrue("the icon is on its own row", icon.frames.offsetY > 26);
    }

    @Test
    public void textWrapperBreaksAtSpacesNewlinesOrMidWord() {
        Font font = Font.getDefaultFont();
        int w = font.stringWidth("abcd");
        // With a width of a hundred "abcd" widths, the text stays on one line.
        assertArrayEquals(new String[] {"ab cd"}, TextWrapper.wrapText("ab cd", font, 100 * w, 100 * w));
        // A newline forces a break even when the width would fit both words.
        assertArrayEquals(new String[] {"ab", "cd"}, TextWrapper.wrapText("ab\ncd", font, 100 * w, 100 * w));
        // The width fits "mmmm mmm" but not "mmmm mmmm", so each word ends up on a line of its
        // own.
        int max = font.stringWidth("mmmm mmm");
        assertArrayEquals(new String[] {"mmmm", "mmmm", "mmmm"}, TextWrapper.wrapText("mmmm mmmm mmmm", font, max, max));
        // The trailing false allows breaks inside a word; the lines must each fit the width of
        // "abcd" and rejoin to the whole word.
        String[] midWord = TextWrapper.wrapText("abcdefgh", font, w, w, false);
        assertTrue(midWord.length >= 2);
        StringBuffer joined = new StringBuffer();
        for (int i = 0; i < midWord.length; i++) {
            assertTrue("each line fits", font.stringWidth(midWord[i]) <= w);
            joined.append(midWord[i]);
        }
        assertEquals("abcdefgh", joined.toString());
        // A width of 1 is narrower than any character, yet each "m" still gets its own line.
        String[] narrow = TextWrapper.wrapText("mm", font, 1, 1, false);
        assertEquals("a character wider than the line stands alone", "m", narrow[0]);
        assertEquals("m", narrow[1]);
    }
}
