/*
 * Screen that asks the user for a photo. Its message and soft keys depend on whether the device
 * reports the video.snapshot.encodings property. It sets GameConfig.isDirty on entry. Back clears
 * that flag and returns to the main menu; any other command opens the home screen.
 */
package unnamed;

import com.dream.buzzme2.Navigator;

import multime.MultiME;

public final class PictureScreen extends BaseScreen implements CommandListener {

    // Private:
    private boolean snapshotSupported;

    static {
        MultiME.classLoaded("ec");
    }



    // Constructors:
    public PictureScreen() {
        super("Take Picture", false, false);

        GameConfig.isDirty = true;

        String encodings = System.getProperty("video.snapshot.encodings");
        // A null property means snapshots are unavailable. The screen then shows the alternative
        // message and hides Next behind an empty right label.
        snapshotSupported = (encodings != null);

        String message;

        if (snapshotSupported) {
            message = "Silahkan buka tutup kamera anda. dan pencet Next";
        } else {
            message = "Silahkan mengunjungi web http://203.0.113.10:81 untuk mengupload foto kamu.";
        }

        // The message block is 20px narrower than the content area for both line widths.
        content.add(new TextBlock(message, null, content.getWidth() - 20, content.getWidth() - 20, null, null, 0));

        softKeys.setLeftLabel("Back");
        if (snapshotSupported) {
            softKeys.setRightLabel("Next");
        } else {
            softKeys.setRightLabel("");
        }

        softKeys.setListener(this);
    }



    // Public:
    public final void onCommand(Widget button, String command) {
        if ("Back".equals(command)) {
            GameConfig.isDirty = false;
            Navigator.show(ScreenFactory.mainMenu());
        } else {
            // Every command other than Back, Next included, leads to the home screen.
            Navigator.show(new HomeScreen());
        }
    }



    // MultiME:
    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ec");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
