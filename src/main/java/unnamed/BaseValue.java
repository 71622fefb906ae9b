/*
 * Abstract base holding a single public int value that starts at zero for its subclasses.
 */
package unnamed;

import multime.MultiME;

public abstract class BaseValue {

    // Fields:
    public int value = 0;

    static {
        MultiME.classLoaded("dz");
    }



    // MultiME:
    public static void staticClinitSuperClone() {
        MultiME.classLoaded("dz");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
