/*
 * A screen with a title text item at the top, a list of items below it and a title bar along the
 * bottom edge. The list gets the height left between the other two. Keys go to the list first and
 * then always to the title bar.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public class FormScreen extends Callback {
   public TitleBar titleBar;
   private IconTextItem textArea;
   public ItemList editor;
   private int offset = 0;
   private int gap = 0;

   static {
      MultiME.classLoaded("jc");
   }

   public FormScreen( String titleBarText, boolean useScrollingItemList, boolean allowDeselect ) {
      this( titleBarText, useScrollingItemList, allowDeselect, GlobalState.darkShades);
   }

   public FormScreen( String title, boolean autoScroll ) {
      this( title, true, false );
   }

   /**
    * usePopupList selects a SelectableList; otherwise an ItemList is built that takes allowEscape.
    */
   public FormScreen( String titleBarText, boolean usePopupList, boolean allowEscape, int[] colours ) {
      this.titleBar = new TitleBar( this.width);
      this.textArea = new IconTextItem(titleBarText, null, this.width, 1, colours);
      this.textArea.setPosition(0, 0);
      // The bar sits flush with the bottom, at screen height minus its own height.
      this.titleBar.setPosition(0, this.height - this.titleBar.getHeight());
      if(usePopupList) {
         this.editor = new SelectableList(this.width, this.height - this.textArea.getHeight() - this.titleBar.getHeight());
      } else {
         this.editor = new ItemList(this.width, this.height - this.textArea.getHeight() - this.titleBar.getHeight(), allowEscape);
      }

      this.editor.setParent(this);
      this.titleBar.setParent(this);
      this.editor.setPosition(0, this.textArea.getHeight());
   }

   public final boolean isBusy() {
      return this.editor == null?false:this.editor.tickCursor();
   }

   public final void paint( Graphics g ) {
      // When the title bar is hidden, the text item and list are not painted, but the bar itself
      // always is.
      if(!this.titleBar.hidden) {
         this.textArea.paint(g);
         if(this.editor != null) {
            this.editor.paint(g);
         }
      }

      this.titleBar.paint(g);
   }

   public final void handleKey( int keyCode, int gameAction ) {
      if(!this.titleBar.hidden && this.editor != null) {
         this.editor.handleKey(keyCode, gameAction);
      }

      this.titleBar.handleKey(keyCode, gameAction);
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("jc");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
