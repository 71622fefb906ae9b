/*
 * Abstract widget whose subclasses must supply a title string through getTitle.
 */
package unnamed;

import multime.MultiME;

public abstract class TitledItem extends Sprite {

    static {
        MultiME.classLoaded("gu");
    }

    public abstract String getTitle();

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("gu");
    }

    public static void staticSuperCleaningRoutine() {}
}
