package unnamed;

import javax.microedition.lcdui.Canvas;

import com.dream.buzzme2.AppMain;

/** Starts the MIDlet the way MicroEmulator's headless start does and presses its keys. */
public final class Phone {
    private static boolean started;

    public static synchronized void start() throws Exception {
        if (!started) {
            System.setProperty("java.awt.headless", "true");
            org.microemu.app.Headless.main(new String[] {"--appclassloader", "system", "com.dream.buzzme2.AppMain"});
            started = true;
        }
        waitFor("the canvas", new Check() {
            public boolean ok() {
                return AppMain.canvas != null && AppMain.canvas.screen != null;
            }
        });
    }

    public interface Check {
        boolean ok();
    }

    public static void waitFor(String what, Check check) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!check.ok()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(50);
        }
    }

    /** Waits for the main menu and returns it. */
    public static MainMenu mainMenu() throws InterruptedException {
        waitFor("the main menu", new Check() {
            public boolean ok() {
                return screen() instanceof MainMenu;
            }
        });
        return (MainMenu) screen();
    }

    public static Callback screen() {
        return AppMain.canvas.screen;
    }

    /** Presses the key of a game action (Canvas.UP, DOWN, LEFT, RIGHT, FIRE). */
    public static void press(int gameAction) {
        code(AppMain.canvas.getKeyCode(gameAction));
    }

    /** Presses a key by its code: -6 and -7 are the soft keys, '0'..'9', '*', '#' the keypad. */
    public static void code(int keyCode) {
        AppMain.canvas.keyPressed(keyCode);
        AppMain.canvas.keyReleased(keyCode);
    }

    public static void type(String keys) throws InterruptedException {
        for (int i = 0; i < keys.length(); i++) {
            code(keys.charAt(i));
            Thread.sleep(1100);
        }
    }

    public static final int LEFT_SOFT = -6;
    public static final int RIGHT_SOFT = -7;
    public static final int FIRE = Canvas.FIRE;
}
