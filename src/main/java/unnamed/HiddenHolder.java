/*
 * Package-private class whose constructor takes an Owner and ignores it; it holds no state.
 */
package unnamed;

import multime.MultiME;

final class HiddenHolder {
    static {
        MultiME.classLoaded("gq");
    }

    HiddenHolder(Owner owner) {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("gq");
    }

    public static void staticSuperCleaningRoutine() {}
}
