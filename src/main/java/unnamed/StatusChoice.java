/*
 * ChoiceField labelled "Status:" that adds two fixed options in order.
 */
package unnamed;

import multime.MultiME;

public final class StatusChoice extends SelectField {

    static {
        MultiME.classLoaded("gl");
    }

    /**
     * i is passed to ChoiceField unchanged.
     */
    public StatusChoice(int i) {
        super("Status:", i);
        addOption("Single");
        addOption("Berpasangan");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("gl");
    }

    public static void staticSuperCleaningRoutine() {}
}
