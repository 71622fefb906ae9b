/*
 * An ItemList that exposes the text of its items. On one game action it reports the current item's
 * text to the listener; every other key goes to ItemList.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;

import multime.MultiME;

public final class SelectableList extends ItemList
{
  static {
    MultiME.classLoaded("lx");
  }
  
  public SelectableList(int width, int height)
  {
    super(width, height);
  }
  
  public final String getSelectedText()
  {
    return getTextAt(this.selectedIndex);
  }
  
  public final String getTextAt(int index)
  {
    // Out-of-range indices, and items whose getTitle throws, give null instead of an exception.
    if ((index < 0) || (index >= this.items.size)) {
      return null;
    }
    try
    {
      return ((TitledItem)this.items.get(index)).getTitle();
    } catch (Exception e) {}
    return null;
  }
  
  public final void handleKey(int keyCode, int gameAction)
  {
    // An empty list ignores every key, navigation included.
    if (this.items.size == 0) {
      return;
    }
    TitledItem item = (TitledItem)this.items.get(this.selectedIndex);
    if (gameAction == Canvas.FIRE)
    {
      if (this.listener != null)
        this.listener.onAction(this, item.getTitle());
    } else {
      super.handleKey(keyCode, gameAction);
    }
  }
  
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("lx");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
