/*
 * Checks with JUnit the XML parser and writer, Jabber ID splitting and the handling of incoming
 * messages. A Recorder flattens every parser event into one string, so a single assertEquals
 * checks both their order and their content. The message test builds stanzas with the message
 * helper, runs MessageHandler directly and reads the newest ChatLine from the App's private lines
 * table.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.util.Hashtable;

import javax.microedition.lcdui.Font;

import org.junit.BeforeClass;
import org.junit.Test;

/** The rules login and chat rest on: XML in and out, addresses and message styles. */
public class XmppRulesTest {
    @BeforeClass
    public static void start() throws Exception {
        Phone.start();
    }

    /** Records what the parser reports. */
    static final class Recorder implements XmlStream {
        /**
         * A start adds '<', the tag and the attribute table, text adds itself trimmed, and an end
         * adds '/'; so <br/> shows as '<br/' (null attributes) and <br /> as '<br{}/' (an empty
         * table).
         */
        final StringBuffer events = new StringBuffer();

        public void startElement(String tagName, Hashtable attributes) {
            events.append("<").append(tagName).append(attributes == null ? "" : attributes.toString());
        }

        public void appendText(String data) {
            events.append(data.trim());
        }

        public void endElement() {
            events.append("/");
        }
    }

    @Test
    public void parserDecodesEntitiesQuotesAndSelfClosingTagsAndStopsAtTheRoot() throws Exception {
        Recorder recorder = new Recorder();
        new XmlParser(recorder).parse(new StringReader("<?xml version='1.0'?><stream:stream>"
                + "<message to='a b'><body>1 &lt; 2 &amp;&#65; it's</body><br/><br /></message></stream:stream><after>"));
        // The declaration gives no event, the entities decode to '1 < 2 &A it's', the final three
        // '/' close br, message and the stream, and <after> past the root gives nothing.
        assertEquals("the root closing ends the parse", "<stream:stream<message{to=a b}<body1 < 2 &A it's/<br/<br{}///", recorder.events.toString());
    }

    @Test
    public void elementsWriteEscapedTextAttributesAndChildren() {
        XmlMessage message = new XmlMessage();
        message.setAttribute("to", "a&b");
        XmlElement body = new XmlElement("body", message, null);
        body.appendText("x<y \"'");
        message.addChild(body);
        // Text and attribute values are escaped alike, with &, <, " and ' each turned into its
        // entity, and attributes are written in double quotes.
        assertEquals("<message to=\"a&amp;b\"><body>x&lt;y &quot;&apos;</body></message>", message.toString());
        // A missing attribute reads as the empty string, while a missing child reads as null.
        assertEquals("", message.getAttribute("from"));
        assertNull(message.getChild("subject"));
        IqStanza iq = new IqStanza("auth", "set", "jabber:iq:auth");
        assertEquals("jabber:iq:auth", iq.getChild("query").getAttribute("xmlns"));
    }

    @Test
    public void jabberIdsSplitIntoUserHostAndResource() {
        // The bare JID and the resource come out lower-cased, and this conference host marks the
        // address as a room.
        JabberId room = new JabberId("Lobby@Conference.a.chat.example/Budi");
        assertEquals("lobby@conference.a.chat.example", room.bareJid);
        assertEquals("lobby", room.user);
        assertEquals("budi", room.resource);
        assertTrue(room.conference);
        JabberId server = new JabberId("absence.a.chat.example");
        assertEquals("absence", server.user);
        assertFalse(server.conference);
        assertNull(new JabberId("bob").resource);
    }

    /**
     * Builds <message from type><body>text</body></message>, with a styled span placed inside body
     * after the text when style is not null.
     */
    private static XmlElement message(String from, String type, String body, String style) {
        Hashtable attributes = new Hashtable();
        attributes.put("from", from);
        attributes.put("type", type);
        XmlMessage message = new XmlMessage(null, attributes);
        XmlElement text = new XmlElement("body", message, null);
        text.appendText(body);
        message.addChild(text);
        if (style != null) {
            XmlElement span = new XmlElement("span", text, null);
            span.setAttribute("style", style);
            text.addChild(span);
        }
        return message;
    }

    private static ChatLine lastLine(App app, String jid) throws Exception {
        // The field helper of MenuScreensTest reads App's private lines table, keyed by bare JID;
        // a missing list or an empty one gives null.
        ObjectList lines = (ObjectList) ((Hashtable) MenuScreensTest.field(app, "lines")).get(jid);
        return lines == null || lines.size == 0 ? null : (ChatLine) lines.get(lines.size - 1);
    }

    @Test
    public void messagesGetTheirStyleSizeColourAndEmoticonsAndTheRoomEchoIsDropped() throws Exception {
        // The login 'me' matches the resource of the groupchat sender further down, whose line is
        // then dropped as the room's echo.
        GlobalState.login = "me";
        GlobalState.soundEnabled = false;
        App app = new App();
        // 12pt gives SIZE_LARGE, ':))' and ':((' give the two icons counted below, and italic is
        // never read because its pair has no closing ';'.
        new MessageHandler(message("bob@a.chat.example/x", "chat", "hi :)) :(( ok", "font-size: 12pt; color: #ff0000; font-weight: italic")).run();
        ChatLine line = lastLine(app, "bob@a.chat.example");
        assertEquals(Font.SIZE_LARGE, line.font.getSize());
        assertEquals("a last pair without ';' is not read", Font.STYLE_PLAIN, line.font.getStyle());
        int icons = 0;
        for (int i = 0; i < line.runs.size; i++) {
            Object[] run = (Object[]) line.runs.get(i);
            if (run[0] instanceof AnimatedIcon) {
                icons++;
            } else if (i > 0) {
                // Each text run after the first carries an int array at index 1 whose third entry
                // is the colour taken from the style.
                assertEquals(0xFF0000, ((int[]) run[1])[2]);
            }
        }
        assertEquals(2, icons);

        new MessageHandler(message("bob@a.chat.example/x", "chat", "kecil", "font-size: 8pt;")).run();
        assertEquals(Font.SIZE_SMALL, lastLine(app, "bob@a.chat.example").font.getSize());

        new MessageHandler(message("lobby@conference.a.chat.example/me", "groupchat", "my own line", null)).run();
        assertNull("the room's echo of one's own line is dropped", lastLine(app, "lobby@conference.a.chat.example"));
    }
}
