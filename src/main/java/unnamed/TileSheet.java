/*
 * Cuts an image into a grid of equal tiles and records the top-left corner of each tile, row by
 * row, so tile n is drawn from (tileXs[n], tileYs[n]). The offset and frame fields are public
 * state that callers set and read.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import multime.MultiME;

public final class TileSheet {
	public int[] frameIndices;
	public int frameIndex;
	public int offsetX;
	public int offsetY;
	public int[] tileXs, tileYs;
	public int tileWidth, tileHeight;
	public Image image;

	static {
		MultiME.classLoaded("jj");
	}

	public TileSheet(Image image, int tileWidth, int tileHeight){
		this.image = image;
		this.tileWidth = tileWidth;
		this.tileHeight = tileHeight;
		computeTiles();
	}

	public final void setOffset(int offsetX, int offsetY){
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	private void computeTiles(){
		int w = image.getWidth(), h = image.getHeight();
		// Example: a 64x32 image with 16x16 tiles gives 4 columns times 2 rows, so 8 entries
		// numbered left to right and then top to bottom; a part tile at the right or bottom edge
		// is left out.
		int count = (w / tileWidth) * (h / tileHeight);
		tileXs = new int[count];
		tileYs = new int[count];

		int y = 0;
		int tile = 0;

		while(y + tileHeight <= h){
			int x = 0;
			while(x + tileWidth <= w){
				tileXs[tile] = x;
				tileYs[tile] = y;
				tile++;
				x += tileWidth;
			}
			y += tileHeight;
		}
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("jj");
	}

	public static void staticSuperCleaningRoutine() {}
}
