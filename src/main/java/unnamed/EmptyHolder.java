/*
 * Package-private class with no fields or members beyond registering its load with MultiME.
 */
package unnamed;

import multime.MultiME;

final class EmptyHolder
{
    static {
        MultiME.classLoaded("gj");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("gj");
    }

    public static void staticSuperCleaningRoutine() {}
}
