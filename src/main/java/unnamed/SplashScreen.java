/*
 * Loads the image once in the constructor. isBusy counts its calls and switches the screen when
 * the count reaches 20, and it always returns false.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.dream.buzzme2.AppMain;
import multime.MultiME;

/** Displays the splash image, then switches to the main menu
 * on a pointer press or after 20 ticks.
 */
public final class SplashScreen extends Callback {
	private Image splashImage;
	private int elapsed = 0;

	static {
		MultiME.classLoaded("jn");
	}

	public SplashScreen(){
		try {
			// If loading fails, the exception is printed and splashImage stays null.
			splashImage = MultiME.createImage("/Splash.jpg", "jn");
		} catch (IOException ex) {
            ex.printStackTrace();
		}
	}
	public final void paint(Graphics g){
		g.drawImage(splashImage, 0, 0, 0);
		g.setColor(0xFFFFFF);
	}
	public final void onPointerPressed(int pointerX, int pointerY) {
		AppMain.setScreen(new MainMenu());
	}
	
	public final boolean isBusy() {
		elapsed++;
		// Because the test is equality rather than >=, the switch happens only once even if more
		// ticks arrive before the screen changes.
		if(elapsed == 20){
			AppMain.setScreen(new MainMenu());
		}
		return false;
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("jn");
	}

	public static void staticSuperCleaningRoutine() {}
}
