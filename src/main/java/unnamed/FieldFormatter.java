/*
 * The formatter a FieldSpec carries for its field's text.
 */
package unnamed;

import multime.MultiME;

public abstract class FieldFormatter {
    static {
        MultiME.classLoaded("kn");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("kn");
    }

    public static void staticSuperCleaningRoutine() {}
}
