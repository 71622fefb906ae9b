/*
 * A growable list of objects; size is the element count.
 */
package unnamed;

import multime.MultiME;

/**
 * Elements are kept in order in a backing array that doubles when full, and size counts the slots
 * in use.
 */
public final class ObjectList {
    public int size;
    /**
     * Starts with room for 8 elements.
     */
    private Object[] data = new Object[8];

    static {
        MultiME.classLoaded("kc");
    }

    public final void add(Object o) {
        if (size == data.length) {
            // Doubling the capacity: the ninth add grows the array from 8 to 16 and copies the
            // first 8 elements across.
            Object[] grown = new Object[size * 2];
            System.arraycopy(data, 0, grown, 0, size);
            data = grown;
        }
        data[size++] = o;
    }

    public final Object get(int index) {
        return data[index];
    }

    public final boolean contains(Object o) {
        for (int i = 0; i < size; i++) {
            // A null argument matches only null slots; any other value is compared with equals.
            if (o == null ? data[i] == null : o.equals(data[i])) {
                return true;
            }
        }
        return false;
    }

    public final Object[] toArray() {
        return toArray(new Object[size]);
    }

    /**
     * The target must hold at least size elements; any slots past size are left as they were.
     */
    public final Object[] toArray(Object[] target) {
        System.arraycopy(data, 0, target, 0, size);
        return target;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("kc");
    }

    public static void staticSuperCleaningRoutine() {}
}
