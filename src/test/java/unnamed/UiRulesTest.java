package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

/** The rules the menu jobs rest on. */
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
        field.setSelectedIndex(2);
        assertEquals(0, field.getSelectedIndex());
        field.setSelectedIndex(-1);
        assertEquals(0, field.getSelectedIndex());
    }

    @Test
    public void sliderStaysWithinOneToTenAndSetLevelDividesByTen() {
        SliderBar slider = new SliderBar(104);
        slider.handleKey(-3, Canvas.LEFT);
        assertEquals(1, slider.level);
        for (int i = 0; i < 12; i++) {
            slider.handleKey(-4, Canvas.RIGHT);
        }
        assertEquals(10, slider.level);
        slider.setLevel(57);
        assertEquals(5, slider.level);
    }

    @Test
    public void saveAutoLoginWritesRecordFourOnlyWhenTheAccountHasFourRecords() throws Exception {
        try {
            RecordStore.deleteRecordStore("account");
        } catch (Exception e) {
        }
        GlobalState.saveAutoLogin(false, 30);
        assertFalse(GlobalState.autoLogin);
        assertEquals(30, GlobalState.tickDelay);
        GlobalState.autoLogin = true;
        GlobalState.loadAutoLogin();
        assertTrue("no store: nothing was kept", GlobalState.autoLogin);

        GlobalState.saveAccount();
        GlobalState.saveAutoLogin(false, 40);
        GlobalState.autoLogin = true;
        GlobalState.loadAutoLogin();
        assertFalse(GlobalState.autoLogin);
        RecordStore store = RecordStore.openRecordStore("account", false);
        assertEquals(4, store.getNumRecords());
        assertEquals("false", new String(store.getRecord(4)));
        store.closeRecordStore();
    }

    @Test
    public void listMenuWrapsAroundAndKeepsItsWindowOnTheSelection() throws Exception {
        ListMenu menu = new ListMenu(100, false);
        menu.setVisibleRows(false, 5);
        for (int i = 0; i < 8; i++) {
            menu.addItem("item " + i, null);
        }
        menu.handleKey(0, Canvas.UP);
        assertEquals(7, menu.selectedIndex);
        assertEquals(3, MenuJobsTest.field(menu, "topIndex"));
        menu.handleKey(0, Canvas.DOWN);
        assertEquals(0, menu.selectedIndex);
        assertEquals(0, MenuJobsTest.field(menu, "topIndex"));
        for (int i = 0; i < 6; i++) {
            menu.handleKey(0, Canvas.DOWN);
        }
        assertEquals(2, MenuJobsTest.field(menu, "topIndex"));
    }

    @Test
    public void textWrapperBreaksAtSpacesNewlinesOrMidWord() {
        Font font = Font.getDefaultFont();
        int w = font.stringWidth("abcd");
        assertArrayEquals(new String[] {"ab cd"}, TextWrapper.wrapText("ab cd", font, 100 * w, 100 * w));
        assertArrayEquals(new String[] {"ab", "cd"}, TextWrapper.wrapText("ab\ncd", font, 100 * w, 100 * w));
        int max = font.stringWidth("mmmm mmm");
        assertArrayEquals(new String[] {"mmmm", "mmmm", "mmmm"}, TextWrapper.wrapText("mmmm mmmm mmmm", font, max, max));
        String[] midWord = TextWrapper.wrapText("abcdefgh", font, w, w, false);
        assertTrue(midWord.length >= 2);
        assertEquals("abcdefgh", midWord[0] + midWord[1] + (midWord.length > 2 ? midWord[2] : ""));
    }
}
