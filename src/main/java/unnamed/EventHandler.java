/*
 * Receives what an XMPP stream delivers: each top-level stanza, the stream's start and its end.
 */
package unnamed;

public interface EventHandler {
    void handleEvent(XmlElement event);

    void onStopped();

    void onStreamStart();
}
