/*
 * Opens an XML stream over a transport and parses incoming data on its own thread. The constructor
 * writes the opening stream tag and starts run, which feeds the input to an XmlParser that calls
 * back startElement, appendText and endElement; these build a tree of elements and push each
 * finished top-level stanza onto dispatcher.queue. Outgoing stanzas are serialised and written
 * through sendBytes, and both close methods end with dispatcher.running set to false.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Hashtable;

import multime.MultiME;

public final class XmppConnection implements XmlStream, Runnable {

    public OutputStream output;
    public InputStream input;
    public EventDispatchThread dispatcher = new EventDispatchThread();
    private XmlElement currentElement;

    static {
        MultiME.classLoaded("is");
    }

    public XmppConnection(Connection transport) throws IOException {
        this(transport, RequestListener.instance);
    }
    
    private XmppConnection(Connection transport, RequestListener listener) throws IOException {
        dispatcher.listener = listener;
        if (listener != null) listener.xmpp = this;
        output = transport.openOutput();
        input = transport.openInput();

        StringBuffer buf = new StringBuffer("<stream:stream to=\"");
        buf.append(transport.getName())
                .append("\" ");
        buf.append("xmlns=\"jabber:client\" ");
        buf.append("xmlns:stream=\"http://etherx.jabber.org/streams\">");

        // The header is ASCII; sendElement encodes every later element as UTF-8, the stream's
        // encoding, which run also reads.
        output.write(buf.toString().getBytes());
        output.flush();
        
        new Thread(this).start();
    }

    public final void run() {
        try {
            InputStreamReader reader = new InputStreamReader(input, "UTF-8");
            XmlParser parser = new XmlParser(this);
            parser.parse(reader);
            // The stream ended: the server closed it or the input ran out.
            dispatcher.onException(new IOException("stream closed"));
        } catch (IOException e) {
            MultiME.out.println("Connect lagi yuks");
            e.printStackTrace();
            // A read failure ends parsing for good and is reported through dispatcher.onException,
            // the same path sendBytes uses for write failures.
            dispatcher.onException(e);
        }
    }
    
    public final void closeStream() {
        // The listener is cleared first so no further stream-start callback reaches it; failures
        // while sending the closing tag are ignored, and the streams are closed and running is
        // cleared in finally either way.
        dispatcher.listener = null;
        try {
            sendBytes("</stream:stream>".getBytes());
            output.flush();
        } catch(Exception e) {
           
        } finally {
            closeQuietly();
        }
    }

    public final void closeQuietly() {
        try {
            input.close();
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            dispatcher.running = false;
        }
    }
    

    public final void sendBytes(byte[] bytes) {
        try {
            output.write(bytes);
            output.flush();
        } catch (IOException e) {
            e.printStackTrace();
            dispatcher.onException(e);
        }
    }


    public final void sendElement(XmlElement element) {
        try {
            sendBytes(element.toString().getBytes("UTF-8"));
        } catch (IOException e) {
            dispatcher.onException(e);
        }
    }

    public final void startElement(String tagName, Hashtable attributes) {
        // The root stream tag creates no element and only notifies the listener, so currentElement
        // stays null beneath it and stanzas directly inside the stream get a null parent.
        if (tagName.equals("stream:stream")) {
            if (dispatcher.listener != null) dispatcher.listener.onStreamStart();
        } else if (tagName.equals("message")) currentElement = new XmlMessage(currentElement, attributes);
        else if (tagName.equals("iq")) currentElement = new IqStanza(currentElement, attributes);
        else if (tagName.equals("presence")) currentElement = new PresenceStanza(currentElement, attributes);
        else currentElement = new XmlElement(tagName, currentElement, attributes);
    }

    public final void appendText(String data) {
        if (currentElement != null) currentElement.appendText(data);
    }

    public final void endElement() {
        // A null currentElement here means the closing root stream tag, which has nothing to
        // finish.
        if (currentElement == null) return;
        XmlElement parent = currentElement.getParent();
        
        // top-level elements are queued, nested ones attached to their parent
        if (parent == null) dispatcher.queue.addElement(currentElement);
        else parent.addChild(currentElement);
        
        currentElement = parent;
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("is");
    }

    public static void staticSuperCleaningRoutine() {}
}
