/*
 * Screen that asks the user for a photo. Its message and soft keys depend on whether the device
 * reports the video.snapshot.encodings property. It sets GameConfig.isDirty on entry. Back clears
 * that flag and returns to the main menu; any other command opens the camera view.
 */
package unnamed;

import com.dream.buzzme2.AppMain;

import multime.MultiME;

public final class PictureScreen extends FormScreen implements ActionListener {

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
        editor.add(new TextItem(message, null, editor.getWidth() - 20, editor.getWidth() - 20, null, null, 0));

        titleBar.setLeftLabel("Back");
        if (snapshotSupported) {
            titleBar.setRightLabel("Next");
        } else {
            titleBar.setRightLabel("");
        }

        titleBar.setListener(this);
    }



    // Public:
    public final void onAction(Sprite button, String command) {
        if ("Back".equals(command)) {
            GameConfig.isDirty = false;
            AppMain.setScreen(new MainMenu());
        } else {
            // Every command other than Back, Next included, leads to the camera view.
            AppMain.setScreen(new CameraView());
        }
    }



    // MultiME:
    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ec");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
