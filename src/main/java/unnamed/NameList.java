/*
 * Collects names into an ObjectList and skips any name already present. text, enabled and limit
 * are plain fields with defaults; limit starts at 30.
 */
package unnamed;

import multime.MultiME;

final class NameList
{
  ObjectList items = new ObjectList();
  String text = "";
  boolean enabled = false;
  
  int limit = 30;
  
  static {
    MultiME.classLoaded("ls");
  }
  
  NameList(MessageRouter owner) {}
  
  public final void addName(String name, boolean flag) {
    if (!items.contains(name)) {
      items.add(name);
    }
  }
  
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("ls");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
