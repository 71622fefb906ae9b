/*
 * A selection field labelled "Purpose:" that offers four fixed options in the order they are
 * added.
 */
package unnamed;

import multime.MultiME;

public final class PurposeMenu extends SelectField {
	
	static {
		MultiME.classLoaded("js");
	}
	
	public PurposeMenu(int w) {
		super("Purpose:",w);
		addOption("Cari temen");
		addOption("Cari pasangan");
		addOption("Just 4 Fun");
		addOption("Lainnya");
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("js");
	}

	public static void staticSuperCleaningRoutine() {}
}
