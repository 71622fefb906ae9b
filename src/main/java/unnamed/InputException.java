/*
 * A checked exception type that only registers its class when loaded.
 */
package unnamed;

import multime.MultiME;

public final class InputException extends Exception {
   static {
      MultiME.classLoaded("iz");
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("iz");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
