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

    private static boolean servers;

    /** Starts Prosody and the register plugin stand-in with scripts/servers, once. */
    public static synchronized void servers() throws Exception {
        if (!servers) {
            Process p = new ProcessBuilder("scripts/servers").inheritIO().start();
            if (p.waitFor() != 0) {
                throw new IllegalStateException("scripts/servers failed");
            }
            servers = true;
        }
    }

    /** A nickname no earlier run has used. */
    public static String newNickname(String prefix) {
        return prefix + Long.toString(System.currentTimeMillis() % 100000000L, 36) + (int) (Math.random() * 100);
    }

    /** Makes an account through the register plugin stand-in, as the register wizard does. */
    public static void register(String nickname, String password) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                "http://a.chat.example:9090/plugins/register/action").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("a=register&u=" + nickname + "&p=" + password).getBytes("UTF-8"));
        if (c.getResponseCode() != 200) {
            throw new IllegalStateException("could not register " + nickname);
        }
    }

    /** Types digits into the focused text field: * three times for digit mode, then the digits. */
    public static void typeDigits(String digits) {
        for (int i = 0; i < 3; i++) {
            code('*');
        }
        for (int i = 0; i < digits.length(); i++) {
            code(digits.charAt(i));
        }
    }

    /** A dialog's text, its wrapped lines joined again. */
    public static String text(AlertDialog dialog) {
        StringBuffer all = new StringBuffer();
        for (int i = 0; i < dialog.lines.length; i++) {
            all.append(i == 0 ? "" : " ").append(dialog.lines[i].trim());
        }
        return all.toString();
    }

    /** Waits for the answer dialog and returns it. */
    public static AlertDialog dialog() throws InterruptedException {
        waitFor("a dialog", new Check() {
            public boolean ok() {
                return screen() instanceof AlertDialog;
            }
        });
        return (AlertDialog) screen();
    }

    public interface Check {
        boolean ok();
    }

    public static void waitFor(String what, Check check) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!check.ok()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + " on " + AppMain.canvas.screen);
            }
            Thread.sleep(50);
        }
    }

    /** Opens the main menu's entry number entry (0 is Login) with UP, DOWN and FIRE. */
    public static void open(int entry) throws InterruptedException {
        MainMenu menu = mainMenu();
        while (menu.editor.selectedIndex > 0) {
            press(Canvas.UP);
        }
        for (int i = 0; i < entry; i++) {
            press(Canvas.DOWN);
        }
        press(Canvas.FIRE);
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
