/*
 * Logs a second account into the XMPP server over a raw socket, so chat tests can send stanzas and
 * wait for what arrives. The constructor opens the stream, sends a jabber:iq:auth login, and
 * blocks in await until the auth result arrives. send writes raw XML. await appends everything
 * received to one buffer that is never cleared, so a later pattern can also match traffic that
 * came earlier.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/** A second XMPP account for the chat tests: a plain socket client with legacy login. */
public final class Peer {
    private final Socket socket;
    private final OutputStream out;
    private final InputStream in;
    /**
     * Everything received since connecting; await searches all of it every time.
     */
    private final StringBuffer seen = new StringBuffer();
    public final String jid;

    public Peer(String nickname, String password) throws Exception {
        jid = nickname + "@a.chat.example";
        socket = new Socket("127.0.0.1", 5222);
        // The short read timeout lets await check its deadline instead of blocking in read.
        socket.setSoTimeout(200);
        out = socket.getOutputStream();
        in = socket.getInputStream();
        send("<stream:stream to='a.chat.example' xmlns='jabber:client' xmlns:stream='http://etherx.jabber.org/streams'>");
        send("<iq type='set' id='auth'><query xmlns='jabber:iq:auth'><username>" + nickname + "</username><password>"
                + password + "</password><resource>peer</resource></query></iq>");
        // Accepts the id and type attributes of the result in either order.
        await("<iq[^>]*(id='auth'[^>]*type='result'|type='result'[^>]*id='auth')");
    }

    public void send(String xml) throws Exception {
        out.write(xml.getBytes("UTF-8"));
        out.flush();
    }

    /** Waits until text matching the pattern has come from the server and returns all that came. */
    public String await(String pattern) throws Exception {
        java.util.regex.Pattern text = java.util.regex.Pattern.compile(pattern);
        // Twenty-second deadline, the same as Phone.waitFor.
        long end = System.currentTimeMillis() + 20000;
        byte[] buffer = new byte[4096];
        // Matching against the whole buffer also finds text that arrived split across two reads.
        while (!text.matcher(seen).find()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the peer did not get " + text + " in " + seen);
            }
            try {
                // A return of -1 at end of stream appends nothing, so a closed connection keeps
                // looping until the deadline.
                int n = in.read(buffer);
                if (n > 0) {
                    seen.append(new String(buffer, 0, n, "UTF-8"));
                }
            } catch (java.net.SocketTimeoutException e) {
            }
        }
        return seen.toString();
    }

    public void close() throws Exception {
        socket.close();
    }
}
