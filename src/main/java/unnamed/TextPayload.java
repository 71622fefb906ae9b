/*
 * Data holder with package-visible text, label and value strings and enabled and visible flags,
 * with no behaviour of its own.
 */
package unnamed;

import multime.MultiME;

public final class TextPayload {
     String text;
     boolean enabled;
     boolean visible;
     String label;
     String value;

    static {
        MultiME.classLoaded("gg");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("gg");
    }

    public static void staticSuperCleaningRoutine() {}
}
