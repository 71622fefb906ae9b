/*
 * Opens the game server connection on a separate thread. run builds a socket to the host and port
 * held statically on RequestListener, wraps it in an XmppConnection stored on the client, and routes that
 * session's dispatcher events to the shared RequestListener instance.
 */
package unnamed;

import com.dream.buzzme2.AppMain;

import multime.MultiME;

final class LoginThread extends Thread {

    // Private:
    private final RequestListener client;

    static {
        MultiME.classLoaded("dy");
    }



    // Constructors:
    public LoginThread(RequestListener client) {
        this.client = client;
    }



    // Polymorphic:
    public final void run() {
        try {
            SocketConnection connection = new SocketConnection(RequestListener.host, RequestListener.port);
            this.client.xmpp = new XmppConnection(connection);
            this.client.xmpp.dispatcher.listener = RequestListener.instance;
        } catch (Exception ex) {
            // Any failure in connecting or in session setup shows an error screen instead of
            // propagating from run.
            AppMain.setScreen(new AlertDialog("Login Error", "Could not connect to server. Please check your internet connection, or signal strength.", new MainMenu()));
        }
    }



    // MultiME:
    public static void staticClinitSuperClone() {
        MultiME.classLoaded("dy");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
