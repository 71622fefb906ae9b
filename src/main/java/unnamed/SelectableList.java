/*
 * An ItemList that exposes the text of its items. On one game action it reports the current item's
 * text to the listener; every other key goes to ItemList.
 */
package unnamed;

import multime.MultiME;

public final class SelectableList extends ItemList
{
  static {
    MultiME.classLoaded("lx");
  }
  
  public SelectableList(int i, int j)
  {
    super(i, j);
  }
  
  public final String getSelectedText()
  {
    return getTextAt(this.currentIndex);
  }
  
  public final String getTextAt(int index)
  {
    // Out-of-range indices, and items whose getText throws, give null instead of an exception.
    if ((index < 0) || (index >= this.items.count)) {
      return null;
    }
    try
    {
      return ((Item)this.items.get(index)).getText();
    } catch (Exception e) {}
    return null;
  }
  
  public final void handleKey(int keyCode, int gameAction)
  {
    // An empty list ignores every key, navigation included.
    if (this.items.count == 0) {
      return;
    }
    Item item = (Item)this.items.get(this.currentIndex);
    if (gameAction == 8)
    {
      if (this.listener != null)
        this.listener.onAction(this, item.getText());
    } else {
      super.handleKey(keyCode, gameAction);
    }
  }
  
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("lx");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
