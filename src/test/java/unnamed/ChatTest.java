/*
 * Drives the app through a simulated phone against the chat server. Before any test, two fresh
 * accounts are registered, and the first one's roster gets the second as "Friend" plus a room
 * entry in the autojoin group. The subscription is then approved from the other side, and only
 * after that does the phone start. Each test logs in through the main menu by key presses. One
 * checks the wrong-password dialog. The other checks the roster rows, presence status, unread
 * counts, styled and UTF-8 messages, a typed reply, a room subject and the lost-stream dialog.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;

import org.junit.BeforeClass;
import org.junit.Test;

/** Login over XMPP and chat with a second account. */
public class ChatTest {
    /**
     * Set once in start and shared by both tests.
     */
    private static String me;
    private static String friend;
    private static String room;

    @BeforeClass
    public static void start() throws Exception {
        Phone.servers();
        me = Phone.newNickname("me");
        friend = Phone.newNickname("fr");
        room = Phone.newNickname("room");
        Phone.register(me, "1234");
        Phone.register(friend, "5678");
        Peer mine = new Peer(me, "1234");
        mine.send("<iq type='set' id='r1'><query xmlns='jabber:iq:roster'><item jid='" + friend + "@a.chat.example' name='Friend'/></query></iq>");
        // The room's entry is in the autojoin group; the chat test later waits for the app's
        // presence in that room.
        mine.send("<iq type='set' id='r2'><query xmlns='jabber:iq:roster'><item jid='" + room
                + "@conference.a.chat.example' name='Room'><group>autojoin</group></item></query></iq>");
        mine.send("<presence to='" + friend + "@a.chat.example' type='subscribe'/>");
        // Waits for the reply to the second roster set before closing, so both roster items are
        // stored.
        mine.await("<iq[^>]*id='r2'");
        mine.close();
        Peer theirs = new Peer(friend, "5678");
        theirs.send("<presence to='" + me + "@a.chat.example' type='subscribed'/>");
        theirs.send("<iq type='get' id='g'><query xmlns='jabber:iq:roster'/></iq>");
        // The friend's roster must show subscription='from' for the first account, proving the
        // approval took effect before the phone starts.
        theirs.await("subscription='from'");
        theirs.close();
        Phone.start();
    }

    /** Logs in from the main menu with the typed digits as password. */
    private static void login(String nickname, String password) throws InterruptedException {
        GlobalState.login = nickname;
        // With the stored password emptied, the password field holds exactly the typed digits.
        GlobalState.password = "";
        Phone.open(0);
        // DOWN moves the selection from the nickname field to the password field.
        Phone.press(Canvas.DOWN);
        Phone.typeDigits(password);
        // The right soft key is labelled OK on the login form.
        Phone.code(Phone.RIGHT_SOFT);
    }

    @Test
    public void aWrongPasswordGivesLoginError() throws Exception {
        // 9999 is not the account's password (1234), so the auth result is an error and the login
        // error dialog appears; FIRE dismisses it.
        login(me, "9999");
        AlertDialog error = Phone.dialog();
        assertEquals("Login Error", error.title);
        assertEquals("Wrong nickname or password.", Phone.text(error));
        Phone.press(Canvas.FIRE);
        Phone.mainMenu();
    }

    @Test
    public void loginShowsTheRosterAndChatGoesBothWays() throws Exception {
        Peer peer = new Peer(friend, "5678");
        // The friend sets a status and joins the room before the login, so the app has to pick up
        // presence that was sent earlier.
        peer.send("<presence><status>Di kantor</status></presence>");
        peer.send("<presence to='" + room + "@conference.a.chat.example/" + friend + "'><x xmlns='http://jabber.org/protocol/muc'/></presence>");
        login(me, "1234");
        Phone.waitFor("the chat screen", new Phone.Check() {
            public boolean ok() {
                return Phone.screen() instanceof App && ((App) Phone.screen()).editor.size() == 2;
            }
        });
        App app = (App) Phone.screen();
        // Roster rows may come in either order, so the friend's row is found by its title and the
        // room takes the other.
        final int friendRow = "Friend".equals(((TitledItem2) app.editor.getItem(0)).getTitle()) ? 0 : 1;
        final int roomRow = 1 - friendRow;
        assertEquals("Room", ((TitledItem2) app.editor.getItem(roomRow)).getTitle());
        Phone.waitFor("the status sent before the login", new Phone.Check() {
            public boolean ok() {
                return subtitleOf(friendRow).equals("Di kantor");
            }
        });
        peer.await("from='" + room + "@conference.a.chat.example/" + me + "'");
        // A directed presence with a new status should replace the old one in the friend's
        // subtitle.
        peer.send("<presence to='" + me + "@a.chat.example'><status>Makan siang</status></presence>");

        peer.send("<message to='" + me + "@a.chat.example' type='chat'><body>halo\tkopi caf\u00e9 :D</body></message>");
        peer.send("<message to='" + me + "@a.chat.example' type='chat'><body>apa kabar <span style='font-weight: bold; color: #0000ff;'>:P</span></body></message>");
        Phone.waitFor("the unread count", new Phone.Check() {
            public boolean ok() {
                // After two messages the subtitle reads the status followed by the unread count,
                // as in "Makan siang (2 new)".
                return subtitleOf(friendRow).equals("Makan siang (2 new)");
            }
        });
        // DOWN is needed only when the friend is the second row; FIRE then opens the conversation.
        if (friendRow == 1) {
            Phone.press(Canvas.DOWN);
        }
        Phone.press(Canvas.FIRE);
        FormScreen conversation = (FormScreen) Phone.screen();
        assertEquals(3, conversation.editor.size());
        // Each message runs its own MessageHandler thread, so the two lines may come in either order.
        ChatLine styled = (ChatLine) conversation.editor.getItem(0);
        if (styled.font.getStyle() != Font.STYLE_BOLD) {
            styled = (ChatLine) conversation.editor.getItem(1);
        }
        assertEquals(Font.STYLE_BOLD, styled.font.getStyle());
        ChatLine plain = (ChatLine) conversation.editor.getItem(styled == conversation.editor.getItem(0) ? 1 : 0);
        // The third run of the plain line must hold "café " with the é intact.
        assertEquals("read as UTF-8, whatever the phone's own charset", "caf\u00e9 ", ((Object[]) ((Object[]) plain.runs.get(2))[0])[0]);
        Object[] words = (Object[]) styled.runs.get(2);
        assertEquals("kabar ", ((Object[]) words[0])[0]);
        // Element 2 of the word's style array carries the span's colour.
        assertEquals("the span's colour", 0x0000FF, ((int[]) words[1])[2]);
        assertTrue("the emoticon is an animated icon", ((Object[]) styled.runs.get(3))[0] instanceof AnimatedIcon);

        Phone.typeDigits("421");
        // After "421" the left key reads Delete, since the input has a character before its
        // cursor, so it erases the 1; the right key then sends "42".
        Phone.code(Phone.LEFT_SOFT);
        Phone.code(Phone.RIGHT_SOFT);
        peer.await("<body>42</body>");
        assertEquals("the own line shows", 4, ((FormScreen) Phone.screen()).editor.size());

        peer.send("<message to='" + room + "@conference.a.chat.example' type='groupchat'><subject>Kopi darat</subject></message>");
        Phone.waitFor("the subject notice", new Phone.Check() {
            public boolean ok() {
                // Passes only once a FormScreen is showing and the room row's subtitle begins with
                // the new subject.
                return Phone.screen() instanceof FormScreen && subtitleOf(roomRow).startsWith("Kopi darat");
            }
        });
        peer.close();

        // Closing the XMPP input stream ends the session from the client side, which should bring
        // up the Connection Lost dialog.
        RequestListener.instance.xmpp.input.close();
        assertEquals("a lost stream shows a dialog", "Connection Lost", Phone.dialog().title);
        Phone.press(Canvas.FIRE);
        Phone.mainMenu();
    }

    static String subtitleOf(int row) {
        App app = App.getInstance();
        // Yields "" when there is no App, too few rows or no subtitle, so waitFor checks can poll
        // before the chat screen is filled without throwing.
        String s = app == null || app.editor.size() <= row ? null : ((TitledItem2) app.editor.getItem(row)).getSubtitle();
        return s == null ? "" : s;
    }
}
