/*
 * Takes a JPEG snapshot from the camera view's video control on a separate thread, then closes and
 * clears the player. It opens a crop screen on the image unless the App screen is current. A media
 * failure only prints the stack trace.
 */
package unnamed;

import javax.microedition.media.MediaException;

import com.dream.buzzme2.AppMain;
import multime.MultiME;

final class SnapshotThread extends Thread {
	private final CameraView camera;
	
	static {
		MultiME.classLoaded("jm");
	}
	
	SnapshotThread(CameraView camera){
		this.camera = camera;
	}
	
	public final void run(){
		try {
			byte[] snapshot = camera.videoControl.getSnapshot("encoding=jpeg");
			camera.mediaPlayer.close();
			camera.mediaPlayer = null;
			camera.videoControl = null;
			if(AppMain.canvas.screen != App.getInstance())
			AppMain.setScreen(new CropCanvas(snapshot));
			
		} catch (MediaException e){
			e.printStackTrace();
		}
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("jm");
	}

	public static void staticSuperCleaningRoutine() {}
}
