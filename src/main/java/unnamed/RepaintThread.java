/*
 * A background loop that, every 100 ms, asks the GameCanvas2 in canvas to repaint, but only while
 * its current element reports isBusy, so idle screens are not redrawn. Every 100th pass, about
 * every ten seconds, it also requests garbage collection.
 */
package unnamed;

import multime.MultiME;

public final class RepaintThread extends Thread
{
  private boolean running = true;
  static RepaintThread instance;
  GameCanvas2 canvas;
  private int tick = 0;
  
  static {
    MultiME.classLoaded("lr");
  }
  
  RepaintThread() {
    instance = this;
  }
  
  public final void run()
  {
    while (this.running) {
      this.tick = ((this.tick + 1) % 100);
      
      if (this.tick == 0) {
        System.gc();
      }
      try {
        if ((this.canvas != null) && (this.canvas.screen != null) && (this.canvas.screen.isBusy())) {
          this.canvas.repaint();
        }
        sleep(100L);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
  
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("lr");
  }
  
  public static void staticSuperCleaningRoutine() {
    // The loop ends; the next GameCanvas2 starts a new thread.
    if (instance != null) {
      instance.running = false;
    }
    instance = null;
  }
}
