/*
 * The chat screen after login: one row a roster contact or room (its name, its status or the
 * room's subject, and its unread count). Rooms marked autojoin (roster group "autojoin") are
 * joined. FIRE or Open shows a conversation, its ChatLines above a MultiLineTextInput; Send sends
 * the text as a message and shows the own line, and Delete erases the character before the cursor.
 * addMessage files a received line under its conversation and counts it unread while that one is
 * not open.
 */
package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Font;

import com.dream.buzzme2.AppMain;
import multime.MultiME;

public final class App extends FormScreen implements ActionListener {
    private static App instance;
    /**
     * The rows in display order; a row's index here is its index in the SelectableList built by
     * showRows, which onAction relies on to open the selected row.
     */
    private ObjectList entries = new ObjectList();
    /**
     * Each row's ChatLine history as an ObjectList keyed by the row's jid; add creates the list,
     * so addMessage and showConversation always find one.
     */
    private Hashtable lines = new Hashtable();
    /**
     * Status text per bare jid for contacts and the subject per room, shown as each row's
     * subtitle.
     */
    private Hashtable statuses = new Hashtable();
    /**
     * The row whose conversation is on screen, or null while the list is shown.
     */
    private ChatEntry open;
    private FormScreen conversation;
    /**
     * One input shared by every conversation, created on the first open, so unsent text carries
     * over when another row is opened.
     */
    private MultiLineTextInput input;

    static {
        MultiME.classLoaded("ks");
    }

    public App() {
        super("CHAT", true, false, GlobalState.darkShades);
        instance = this;
        titleBar.setLeftLabel("Logout");
        titleBar.setRightLabel("Open");
        titleBar.setListener(this);
        editor.listener = this;
    }

    public static App getInstance() {
        return instance;
    }

    private ChatEntry find(String jid) {
        for (int i = 0; i < entries.size; i++) {
            ChatEntry entry = (ChatEntry) entries.get(i);
            if (entry.jid.equals(jid)) {
                return entry;
            }
        }
        return null;
    }

    private ChatEntry add(JabberId jid, String name, boolean autojoin) {
        ChatEntry entry = new ChatEntry(this, name, jid, null, 0, autojoin);
        entries.add(entry);
        lines.put(entry.jid, new ObjectList());
        if (entry.autoJoin) {
            PresenceStanza join = new PresenceStanza();
            // Joining a room sends presence to room/nick, with the login as the nick and an x
            // child in the MUC namespace.
            join.setAttribute("to", entry.jid + "/" + GlobalState.login);
            XmlElement x = new XmlElement("x", join, null);
            x.setAttribute("xmlns", "http://jabber.org/protocol/muc");
            join.addChild(x);
            RequestListener.instance.send(join);
        }
        return entry;
    }

    /** Makes one row a roster item of the jabber:iq:roster result. */
    public final synchronized void setRoster(XmlElement query) {
        for (int i = 0; query != null && query.children != null && i < query.children.size(); i++) {
            XmlElement item = (XmlElement) query.children.elementAt(i);
            JabberId jid = new JabberId(item.getAttribute("jid"));
            String name = item.getAttribute("name");
            XmlElement group = item.getChild("group");
            // Items that already have a row are skipped, so a repeated roster result adds no
            // duplicates; an empty name falls back to the jid's user part.
            if (find(jid.bareJid) == null) {
                add(jid, name.length() > 0 ? name : jid.user, group != null && group.getText().equals("autojoin"));
            }
        }
        showRows();
    }

    public final synchronized void setPresence(JabberId from, String type, String status) {
        // Presence from conference occupants and from senders without a row is ignored;
        // unavailable shows as offline, and a missing status as online.
        if (find(from.bareJid) != null && !from.conference) {
            statuses.put(from.bareJid, "unavailable".equals(type) ? "offline" : status != null ? status : "online");
            showRows();
        }
    }

    public final synchronized void setRoomSubject(String room, String subject) {
        statuses.put(room, subject);
        showRows();
    }

    public final synchronized void addMessage(JabberId to, ChatLine line) {
        ChatEntry entry = find(to.bareJid);
        if (entry == null) {
            // A message from a sender with no row creates one, named by its user part and not
            // autojoined.
            entry = add(to, to.user, false);
        }
        ((ObjectList) lines.get(entry.jid)).add(line);
        // A line for the open conversation rebuilds that screen at once; otherwise it raises the
        // unread count shown in the list.
        if (entry == open) {
            showConversation();
        } else {
            entry.unreadCount++;
            showRows();
        }
    }

    private void showRows() {
        int selected = editor.selectedIndex;
        // The list is rebuilt from scratch on each call, and the selection is kept only while it
        // still names a row: selected 3 with 2 rows falls back to 0.
        editor = new SelectableList(editor.width, editor.height);
        editor.setPosition(0, height - titleBar.getHeight() - editor.height);
        editor.setParent(this);
        editor.listener = this;
        editor.selectedIndex = selected < entries.size ? selected : 0;
        RoundedBox box = new RoundedBox(editor.getContentWidth() - 10, 0, 5, 5);
        box.setRange(GlobalState.goldShades);
        for (int i = 0; i < entries.size; i++) {
            ChatEntry entry = (ChatEntry) entries.get(i);
            String status = (String) statuses.get(entry.jid);
            // Example: status away with 2 unread gives "away (2 new)"; no status and nothing
            // unread gives an empty subtitle.
            String subtitle = (status == null ? "" : status) + (entry.unreadCount > 0 ? " (" + entry.unreadCount + " new)" : "");
            editor.add(new TitledItem2(entry.name, subtitle, null, box, null, editor.getContentWidth() - 20));
        }
    }

    private void showConversation() {
        ObjectList shown = (ObjectList) lines.get(open.jid);
        // A new FormScreen is built on every call, holding all lines so far and then the shared
        // input.
        conversation = new FormScreen(open.name, false, false, GlobalState.darkShades);
        // Index shown.size is where the input lands after the lines, so with 4 lines the input at
        // index 4 starts selected.
        conversation.editor.selectedIndex = shown.size;
        for (int i = 0; i < shown.size; i++) {
            conversation.editor.add((ChatLine) shown.get(i));
        }
        conversation.editor.add(input);
        conversation.titleBar.setLeftLabel("Back");
        conversation.titleBar.setRightLabel("Send");
        conversation.titleBar.setListener(this);
        AppMain.setScreen(conversation);
    }

    public final synchronized void onAction(Sprite source, String action) {
        if ("Logout".equals(action)) {
            RequestListener.instance.connected = false;
            RequestListener.instance.xmpp.closeStream();
            AppMain.setScreen(new MainMenu());
        } else if ("Back".equals(action)) {
            // Clearing open makes later messages for this row count as unread again.
            open = null;
            AppMain.setScreen(this);
        } else if ("Delete".equals(action)) {
            input.backspace();
        } else if ("Send".equals(action)) {
            String text = input.getText();
            // Empty text sends nothing and leaves the screen as it is.
            if (text.length() > 0) {
                XmlMessage message = new XmlMessage();
                message.setAttribute("to", open.jid);
                message.setAttribute("type", open.type);
                XmlElement body = new XmlElement("body", message, null);
                body.appendText(text);
                message.addChild(body);
                RequestListener.instance.send(message);
                input.setText("");
                ((ObjectList) lines.get(open.jid)).add(new ChatLine(width - 20, GlobalState.login + ": ", 255, new Object[] {text}, Font.STYLE_PLAIN, Font.SIZE_MEDIUM, 0));
                showConversation();
            }
        } else if (entries.size > 0 && editor.selectedIndex >= 0) {
            open = (ChatEntry) entries.get(editor.selectedIndex);
            open.unreadCount = 0;
            showRows();
            input = input == null ? new MultiLineTextInput("Message:", width - 30, 3, 200) : input;
            showConversation();
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ks");
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
