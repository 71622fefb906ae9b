/*
 * Presence stanza element, built either by the stream parser from parsed attributes or, through
 * the no-argument constructor, as an outgoing stanza whose from attribute is login@serverDomain.
 */
package unnamed;

import java.util.Hashtable;

import multime.MultiME;

public final class PresenceStanza extends XmlElement {

    public PresenceStanza(XmlElement parent, Hashtable attributes) {
        super(parent, attributes);
    }

    public PresenceStanza() {
        super(null, null);
        setAttribute("from", GlobalState.login+'@'+RequestListener.serverDomain);
    }

    public final String getTagName() {
        return "presence";
    }
    
    /**
     * Returns the text of the first child named status, or null when there are no children or none
     * has that name.
     */
    public final String getStatus() {
        if (children != null) {
            for (int i = 0; i < children.size(); i++) {
                XmlElement child = (XmlElement) children.elementAt(i);
                if (child.getTagName().equals("status")) {
                    return child.getText();
                }
            }
            
        }
        
        return null;
    }

    static {
        MultiME.classLoaded("it");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("it");
    }

    public static void staticSuperCleaningRoutine() {}
}
