/*
 * Package-private class whose constructor takes an XmlParser and ignores it; it holds no state.
 */
package unnamed;

import multime.MultiME;

final class HiddenHolder {
    static {
        MultiME.classLoaded("gq");
    }

    HiddenHolder(XmlParser owner) {
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("gq");
    }

    public static void staticSuperCleaningRoutine() {}
}
