/*
 * A submenu: a list of menu entries that takes keys and the frame time like an entry does.
 */
package unnamed;

import multime.MultiME;

public abstract class SubmenuBase {
    static {
        MultiME.classLoaded("kl");
    }

    public abstract boolean handleKeyPress(int keyCode, int gameAction);

    public abstract boolean handleKeyRelease(int keyCode, int gameAction);

    public abstract void updateTime(long frameTime, BoundingBox bounds);

    public abstract int size();

    public abstract Object get(int index);

    public abstract void clear();

    public abstract void insert(Object entry, int index);

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("kl");
    }

    public static void staticSuperCleaningRoutine() {}
}
