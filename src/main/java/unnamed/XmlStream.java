/*
 * The events XmlParser sends while it reads a document.
 */
package unnamed;

import java.util.Hashtable;

public interface XmlStream {
    void startElement(String tagName, Hashtable attributes);

    void appendText(String data);

    void endElement();
}
