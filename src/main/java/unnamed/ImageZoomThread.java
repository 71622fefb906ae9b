/*
 * Moves a CropCanvas's zoom level up or down by one on a separate thread and rebuilds the image it
 * shows. Each level makes the source narrower and shorter by zoomStep pixels, redraws it by
 * nearest-neighbour sampling and centres it in the canvas area. Then the crop position is clamped
 * to the new size, busy is cleared and the canvas refreshes. At either limit, 0 or maxZoom, the
 * image is left as it is, but the clamp, the flag reset and the refresh still run.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;

final class ImageZoomThread extends Thread {
	private final boolean zoomIn;
	private final CropCanvas screen;

	static {
		MultiME.classLoaded("jp");
	}

	ImageZoomThread(CropCanvas screen, boolean zoomIn){
		this.screen = screen;
		this.zoomIn = zoomIn;
	}
	public final void run(){
		boolean failed = false;
		if(zoomIn) {
			if(screen.zoomLevel < screen.maxZoom)
				screen.zoomLevel ++;
			else failed = true;
		} else {
			if(screen.zoomLevel > 0)
				screen.zoomLevel --;
			else failed = true;
		}
		if(!failed) {
			if(screen.zoomLevel == 0) {
				screen.displayImage = screen.sourceImage;
				screen.scaledWidth = screen.displayImage.getWidth();
				screen.scaledHeight = screen.displayImage.getHeight();
				screen.imageX = (screen.areaWidth - screen.scaledWidth) / 2;
				screen.imageY = screen.areaY + (screen.areaHeight - screen.scaledHeight) / 2;
			} else {
				// Example: a 200x150 source with zoomStep 20 at level 2 becomes 160x110.
				screen.scaledWidth = screen.sourceImage.getWidth() - screen.zoomLevel * screen.zoomStep;
				screen.scaledHeight = screen.sourceImage.getHeight() - screen.zoomLevel * screen.zoomStep;
				try {
					Image img = Image.createImage(screen.scaledWidth, screen.scaledHeight);
					Graphics g = img.getGraphics();
					// Nearest-neighbour scaling: draw one source pixel per target pixel through a 1x1 clip.
					for(int y = 0; y < screen.scaledHeight; y++){
						for(int x = 0; x < screen.scaledWidth; x++){
							g.setClip(x, y, 1, 1);
							// Target pixel x maps to source column x*sourceWidth/scaledWidth.
							// Drawing the source shifted by x-ox puts that column under the 1x1
							// clip. Example: x 80 of 160 taken from a width of 200 picks source
							// column 100.
							int ox = x * screen.sourceImage.getWidth() / screen.scaledWidth;
							int oy = y * screen.sourceImage.getHeight() / screen.scaledHeight;
							g.drawImage(screen.sourceImage, x - ox, y - oy, Graphics.LEFT | Graphics.TOP);
						}
					}
					screen.imageX = (screen.areaWidth - screen.scaledWidth) / 2;
					screen.imageY = screen.areaY + (screen.areaHeight - screen.scaledHeight) / 2;
					screen.displayImage = img;
				} catch (Exception e){
					
				}
			}
		}
		// Clamping keeps the crop position inside the newly sized image.
		if(screen.cropWidth > screen.scaledWidth) {
			screen.cropWidth = screen.scaledWidth;
			screen.cropX = screen.imageX;
		}
		if(screen.cropHeight > screen.scaledHeight) {
			screen.cropHeight = screen.scaledHeight;
			screen.cropY = screen.imageY;
		}
		screen.busy = false;
		screen.refresh();
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("jp");
	}

	public static void staticSuperCleaningRoutine() {}
}
