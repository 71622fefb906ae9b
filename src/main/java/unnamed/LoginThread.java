/*
 * Opens the game server connection on a separate thread. run builds a socket to the host and port
 * held statically on GameClient, wraps it in a Session stored on the client, and routes that
 * session's dispatcher events to the shared GameClient instance.
 */
package unnamed;

import com.dream.buzzme2.Navigator;

import multime.MultiME;

final class LoginThread extends Thread {

    // Private:
    private final GameClient client;

    static {
        MultiME.classLoaded("dy");
    }



    // Constructors:
    public LoginThread(GameClient client) {
        this.client = client;
    }



    // Polymorphic:
    public final void run() {
        try {
            SocketConnection connection = new SocketConnection(GameClient.host, GameClient.port);
            this.client.session = new Session(connection);
            this.client.session.dispatcher.listener = GameClient.instance;
        } catch (Exception ex) {
            // Any failure in connecting or in session setup shows an error screen instead of
            // propagating from run.
            Navigator.show(new ErrorScreen("Login Error", "Could not connect to server. Please check your internet connection, or signal strength.", new ReturnCallback()));
        }
    }



    // MultiME:
    public static void staticClinitSuperClone() {
        MultiME.classLoaded("dy");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
