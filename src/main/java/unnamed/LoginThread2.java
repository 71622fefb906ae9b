/*
 * Connects to the server on its own thread: run builds an XmppConnection over a socket to
 * RequestListener's static host and port, stores it on the owner, and routes its stream events to
 * RequestListener.instance. Any exception shows an error dialog that returns to MainMenu.
 */
package unnamed;

import com.dream.buzzme2.AppMain;

import multime.MultiME;

final class LoginThread2 extends Thread {
  private final RequestListener owner;
  
  static {
    MultiME.classLoaded("lk");
  }
  
  public LoginThread2(RequestListener owner) {
    this.owner = owner;
  }
  
  public final void run() {
    try {
      this.owner.xmpp = 
        new XmppConnection(new SocketConnection(RequestListener.host, RequestListener.port));
      this.owner.xmpp.dispatcher.listener = RequestListener.instance;
      return;
    } catch (Exception e) {
      AppMain.setScreen(new AlertDialog("Login Error", 
        "Could not connect to server. Please check your internet connection, or signal strength.", 
        new MainMenu()));
    }
  }
  
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("lk");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
