/*
 * SelectField labelled "Age:" that lists five age brackets in ascending order.
 */
package unnamed;

import multime.MultiME;

public final class AgeChoice extends SelectField {

    static {
        MultiME.classLoaded("gx");
    }

    public AgeChoice(int width) {
        super("Age:", width);
        addOption(" < 14");
        addOption("14 - 21");
        addOption("22 - 30");
        addOption("31 - 40");
        addOption(" > 41");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("gx");
    }

    public static void staticSuperCleaningRoutine() {}
}
