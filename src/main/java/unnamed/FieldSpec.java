/*
 * Describes one field: geometry, scroll offsets and content width, a font, a formatter and parser,
 * cursor state and a table of tagged values. Values are looked up by tag in the parallel arrays
 * tags and values; an IntSource found there is evaluated once and its Integer cached on the
 * source. getLength prefers a live IntSource over the stored length.
 */
package unnamed;

import javax.microedition.lcdui.Font;

import multime.MultiME;

public final class FieldSpec {

    /**
     * Set to Boolean.FALSE both in the static initializer and in staticClinitSuperClone.
     */
    public static Boolean FALSE_FLAG;
    public int mode;
    private IntSource lengthProvider;
    public int type;
    public int x;
    public int y;
    public int w;
    public int scrollX;
    public int scrollY;
    public int contentWidth;
    public int index;
    public Font font;
    public FieldFormatter formatter;
    public BaseValue parser;
    public int count;
    public int cursor;
    private int length;
    /**
     * tags[j] labels values[j]; lookups scan from index 0 and the first matching tag wins, so
     * later duplicates are never returned.
     */
    private short[] tags;
    private Object[] values;

    static {
        MultiME.classLoaded("gn");
        FALSE_FLAG = Boolean.FALSE;
    }

    public FieldSpec() {
        // Defaults: type, y, x, w and both scroll offsets 1, contentWidth 20, length 0 and all
        // references null.
        this(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 20, 0, null, null, null, null, null, null);
    }

    /**
     * The leading i, j, k and l arguments are not stored.
     */
    public FieldSpec(int i, int j, int k, int l, int type, int y, int x, int w, int scrollx, int scrolly, int contentWidth, int length, IntSource lengthProvider, Font font, BaseValue parser, FieldFormatter formatter, short[] tags, Object[] values) {
        mode = 0;
        count = 0;
        index = 0;
        cursor = 0;
        this.type = type;
        this.y = y;
        this.x = x;
        this.w = w;
        scrollX = scrollx;
        scrollY = scrolly;
        this.contentWidth = contentWidth;
        this.length = length;
        this.lengthProvider = lengthProvider;
        this.font = font;
        this.parser = parser;
        this.formatter = formatter;
        this.values = values;
        this.tags = tags;
    }

    /**
     * The argument is not used; the result is the toString of the first value tagged 5, or null
     * when there is no table, no such tag or a null value.
     */
    public final String getStringValue(int i) {
        if (tags == null) {
            return null;
        }
        for (int j = 0; j < tags.length; j++) {
            if (tags[j] == 5) {
                // values must be at least as long as tags, or this index throws.
                Object obj = values[j];
                if (obj != null) {
                    return obj.toString();
                } else {
                    return null;
                }
            }
        }

        return null;
    }

    /**
     * Like getStringValue but for tag 1, returning the stored object itself.
     */
    public final Object getObjectValue(int i) {
        if (tags == null) {
            return null;
        }
        for (int j = 0; j < tags.length; j++) {
            if (tags[j] == 1) {
                return values[j];
            }
        }

        return null;
    }

    /**
     * A value under the tag must be an Integer or an IntSource, otherwise the cast throws
     * ClassCastException.
     */
    public final Integer getIntegerValue(int tag) {
        if (tags == null) {
            return null;
        }
        for (int i = 0; i < tags.length; i++) {
            if (tags[i] == tag) {
                Object obj = values[i];
                if (obj instanceof IntSource) {
                    IntSource source = (IntSource) obj;
                    // The first call stores getValue() in cachedValue, and later calls return that
                    // Integer even if the source would now give another number.
                    if (source.cachedValue == null) {
                        source.cachedValue = new Integer(source.getValue());
                    }
                    return source.cachedValue;
                } else {
                    return (Integer) obj;
                }
            }
        }

        return null;
    }

    /**
     * Unlike getIntegerValue, a provider here is asked again on every call.
     */
    public final int getLength() {
        if (lengthProvider != null) {
            return lengthProvider.getValue();
        } else {
            return length;
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("gn");
        FALSE_FLAG = Boolean.FALSE;
    }

    public static void staticSuperCleaningRoutine() {}
}
