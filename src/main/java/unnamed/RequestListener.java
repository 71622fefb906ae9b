/*
 * The XMPP session. When the server opens its stream, onStreamStart logs in with jabber:iq:auth;
 * the result marks the session connected, asks for the roster before it sends presence, starts
 * AbsenceKeepAlive and shows the chat screen, while an error gives "Login Error" back to the menu.
 * Messages go to MessageHandler, presences and the roster to App. send writes a stanza and keeps
 * the time getLastActivity reads; onStopped, the stream lost, shows a dialog back to the menu.
 */
package unnamed;

import com.dream.buzzme2.AppMain;
import multime.MultiME;

public final class RequestListener implements EventHandler {
    public static String host = "a.chat.example";
    public static int port = 5222;
    public static String serverDomain = "a.chat.example";
    public static RequestListener instance;
    public XmppConnection xmpp;
    public boolean connected;
    private long lastActivity;

    static {
        MultiME.classLoaded("kq");
    }

    public RequestListener() {
        instance = this;
    }

    public static long getLastActivity(RequestListener session) {
        return session.lastActivity;
    }

    public final void send(XmlElement stanza) {
        lastActivity = System.currentTimeMillis();
        xmpp.sendElement(stanza);
    }

    private static XmlElement child(XmlElement parent, String name, String text) {
        XmlElement element = new XmlElement(name, parent, null);
        element.appendText(text);
        parent.addChild(element);
        return element;
    }

    public final void onStreamStart() {
        IqStanza auth = new IqStanza("auth", "set", "jabber:iq:auth");
        child(auth.query, "username", GlobalState.login);
        child(auth.query, "password", GlobalState.password);
        child(auth.query, "resource", "mobile");
        send(auth);
    }

    public final void handleEvent(XmlElement event) {
        String tag = event.getTagName();
        String id = event.getAttribute("id");
        String type = event.getAttribute("type");
        if (tag.equals("message")) {
            new MessageHandler(event).start();
        } else if (tag.equals("presence")) {
            if (connected) {
                App.getInstance().setPresence(new JabberId(event.getAttribute("from")), type, ((PresenceStanza) event).getStatus());
            }
        } else if (tag.equals("iq") && id.equals("auth")) {
            if (type.equals("result")) {
                connected = true;
                App app = new App();
                send(new IqStanza("roster", "get", "jabber:iq:roster"));
                send(new PresenceStanza());
                new AbsenceKeepAlive(this, new EmptyHolder()).start();
                AppMain.setScreen(app);
            } else {
                xmpp.closeStream();
                AppMain.setScreen(new AlertDialog("Login Error", "Wrong nickname or password.", new MainMenu()));
            }
        } else if (tag.equals("iq") && id.equals("roster") && type.equals("result")) {
            App.getInstance().setRoster(event.getChild("query"));
        }
    }

    public final void onStopped() {
        connected = false;
        AppMain.setScreen(new AlertDialog("Connection Lost", "The connection to the server was lost.", new MainMenu()));
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("kq");
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
