/*
 * Option list labelled "Skin:" whose constructor passes the width to the superclass, then adds
 * four fixed skin choices in a set order.
 */
package unnamed;

import multime.MultiME;

public final class SkinOptionList extends SelectField {

    static {
        MultiME.classLoaded("ef");
    }



    // Constructors:
    public SkinOptionList(int width) {
        super("Skin:", width);
        addOption("Putih");
        addOption("Hitam manis");
        addOption("Coklat");
        addOption("Kuning langsat");
    }



    // MultiME:
    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ef");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
