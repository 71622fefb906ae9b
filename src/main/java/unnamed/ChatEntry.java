/*
 * Holds one row of a chat list: display name, bare address, icon, unread count and whether the row
 * is a group chat. The constructor takes type and group status from the JabberId's conference
 * flag, and keeps the autojoin request only for group chats.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import multime.MultiME;

public final class ChatEntry {
	String name;
	public String jid;
	public String type;
	Image icon;
	int unreadCount;
	public boolean isGroupChat;
	public boolean flagged;
	public boolean autoJoin = false;
	
	static {
		MultiME.classLoaded("ji");
	}
	
	ChatEntry(App model, String name, JabberId jid, Image icon, int unreadCount, boolean autojoin) {
		this.name = name;
		this.jid = jid.bareJid;
		this.icon = icon;
		this.unreadCount = unreadCount;
		isGroupChat = jid.conference;
		type = isGroupChat?"groupchat":"chat";
		if(jid.conference){
			autoJoin = autojoin;
		} else {
			autoJoin = false;
		}
		
	}
	
	public static void staticClinitSuperClone() {
		MultiME.classLoaded("ji");
	}

	public static void staticSuperCleaningRoutine() {}
}
