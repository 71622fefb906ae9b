package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class StartTest {
    @Test
    public void splashGivesWayToMainMenu() throws Exception {
        Phone.start();
        Phone.waitFor("main menu", new Phone.Check() {
            public boolean ok() {
                return Phone.screen() instanceof MainMenu;
            }
        });
        MainMenu menu = (MainMenu) Phone.screen();
        assertEquals(8, menu.editor.size());
        assertEquals(0, menu.editor.selectedIndex);
        Phone.press(Canvas.DOWN);
        assertEquals(1, menu.editor.selectedIndex);
        assertTrue(menu.editor.getItem(1).focused);
    }
}
