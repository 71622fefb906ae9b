/*
 * A number worked out on request; FieldSpec caches its first answer in cachedValue.
 */
package unnamed;

import multime.MultiME;

public abstract class IntSource {
    public Integer cachedValue;

    static {
        MultiME.classLoaded("km");
    }

    public abstract int getValue();

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("km");
    }

    public static void staticSuperCleaningRoutine() {}
}
