/*
 * A full-screen canvas that paints the current screen object and forwards keys to it. Raw key
 * events go to MultiME, while the double-underscore methods turn a key code into its game action
 * and pass both to the screen, if one is set. Showing the canvas starts the shared repaint thread
 * the first time and points it at this canvas.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import multime.MultiME;
import multime.misc.PublicKeys;

public final class GameCanvas2 extends Canvas implements PublicKeys {
   public Callback screen;
   public int screenWidth;
   int screenHeight;

   static {
      MultiME.classLoaded("jg");
   }

   public GameCanvas2() {
      this.setFullScreenMode(true);
      // These sizes are fixed values, not read from the canvas.
      screenWidth = 176;
      screenHeight = 220;
   }

   protected final void paint( Graphics g ) {
	   if(screen!=null)
		   screen.paint(g);
	   else{
	      // Without a screen, a fixed text is drawn instead.
	      g.setColor(0xFFFFFF);
	      g.drawString("meg_greato",20,20,0);
	   }
   }

   protected final void showNotify() {
      // Only one repaint thread is ever created; later shows just point it back at this canvas.
      if( RepaintThread.instance == null ) {
         (RepaintThread.instance = new RepaintThread()).start();
      }
      RepaintThread.instance.canvas = this;
      if(screen!=null)
	      screen.show();
   }

   protected final void hideNotify() {
   }

   public void keyPressed( int keyCode ) {
	   MultiME.globalKeyPressed(this, keyCode);
   }

   public void keyRepeated(int keyCode){
	   MultiME.globalKeyRepeated(this, keyCode);
   }

   protected final void pointerPressed( int x, int y ) {
	   if(screen!=null)
		   screen.onPointerPressed(x, y);
   }

   protected final void pointerDragged( int x, int y ) {
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("jg");
   }

   public void __keyPressed( int keyCode ) {
	   if(screen!=null)
		   screen.handleKey(keyCode, this.getGameAction(keyCode));
   }

   public void __keyRepeated( int keyCode ) {
	   if(screen!=null)
		   screen.handleKeyRepeat(keyCode, this.getGameAction(keyCode));
   }
   
   public void keyReleased( int keyCode ) {
	   MultiME.globalKeyReleased(this, keyCode);
   }
   
   public void __keyReleased( int keyCode ) {
   }

   public static void staticSuperCleaningRoutine() {
   }
}
