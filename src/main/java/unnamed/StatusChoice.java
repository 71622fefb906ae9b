/*
 * SelectField labelled "Status:" that adds two fixed options in order.
 */
package unnamed;

import multime.MultiME;

public final class StatusChoice extends SelectField {

    static {
        MultiME.classLoaded("gl");
    }

    public StatusChoice(int width) {
        super("Status:", width);
        addOption("Single");
        addOption("Berpasangan");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("gl");
    }

    public static void staticSuperCleaningRoutine() {}
}
