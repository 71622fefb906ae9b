/*
 * The native TextField on a Container; the FieldSpec is not used by a native field.
 */
package unnamed;

import javax.microedition.lcdui.TextField;

import multime.MultiME;

public final class InputField extends TextField {
    static {
        MultiME.classLoaded("ki");
    }

    public InputField(String label, String text, int maxSize, int constraints, FieldSpec spec) {
        super(label, text, maxSize, constraints);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ki");
    }

    public static void staticSuperCleaningRoutine() {}
}
