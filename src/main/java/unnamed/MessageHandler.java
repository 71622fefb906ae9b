/*
 * Turns one received message element into a chat line on its own thread and passes it to
 * App.addMessage. run first picks the sender name to display. A message with no body becomes a
 * subject-change notice; otherwise the body becomes a styled line whose text parseSmileys splits
 * into plain strings and emoticon animations. A one-to-one message the user sent is filed under
 * the recipient, and other incoming messages may play a sound.
 */
package unnamed;

import javax.microedition.lcdui.Font;

import com.dream.buzzme2.AppMain;
import multime.MultiME;

public final class MessageHandler extends Thread {
	private XmlElement message;
	
	static {
		MultiME.classLoaded("jl");
	}
	
	MessageHandler(XmlElement message){
		this.message = message;
	}
	public synchronized void run(){
		int screenWidth = AppMain.canvas.screenWidth;
		
		JabberId from, to = null;
		String type, sender, subject;
		ChatLine line = null;
		type = message.getAttribute("type");
		from = new JabberId(message.getAttribute("from"));
		// In a group chat the room's address carries the speaker's nickname as its resource. When
		// there is no resource, the room itself is shown as [room].
		if("groupchat".equals(type)){
			if(from.conference){
				sender = from.resource;
				if(sender == null) sender = "[" + from.user + "]";
			} else sender = from.user;
		} else {
			sender = from.user;
		}
		XmlElement data = message.getChild("body");
		if(data == null){
			data = message.getChild("subject");
			if(data != null){
				subject = data.getText();
				// Subject notices are italic, and the new subject is also stored on the App for that
				// room.
				line = new ChatLine(screenWidth - 20, "[" + from.user + "]: ", 255, new Object[]{sender + " has changed the subject to: " + subject}, Font.STYLE_ITALIC, Font.SIZE_MEDIUM, 0);
				App.getInstance().setRoomSubject(from.bareJid, subject);
			}

		} else if (data != null){
			if(GlobalState.login.equals(sender) && from.conference){ // own message echoed back by the room without an "x" child, discard
				if(message.getChild("x") == null) return;
			}
			int fontStyle = Font.STYLE_PLAIN;
			int size = Font.SIZE_MEDIUM;
			int color = 0;
			String innerHtml = data.getText();
			XmlElement span;
			span = data.getChild("span");// inline style of the message body
			if(span != null){
				String style = span.getAttribute("style");
				// Reads the span's style attribute as name:value pairs, each ended by ';'. A last
				// pair with no trailing ';' is not read. Example: "font-weight: bold; color:
				// #ff0000;" gives a bold fontStyle and color 0xFF0000.
				int i = 0, c = -1;
				while((c = style.indexOf(';', i)) != -1) {
					String declaration = style.substring(i, c);
					int colon = declaration.indexOf(':');
					if(colon != -1){
						String left = declaration.substring(0, colon).trim();
						String right = declaration.substring(colon + 1).trim();
						if(left.equals("font-weight")){
							if(right.equals("bold")) fontStyle = Font.STYLE_BOLD;
							else if(right.equals("plain")) fontStyle = Font.STYLE_PLAIN;
							else if(right.equals("italic")) fontStyle = Font.STYLE_ITALIC;
							else if(right.equals("underline")) fontStyle = Font.STYLE_UNDERLINED;
						} else if(left.equals("color")){
							try {
								color = Integer.parseInt(right.charAt(0) != '#' ? right : right.substring(1), 16);
							} catch (NumberFormatException ex) {
								ex.printStackTrace();
							}
						} else if(left.equals("font-size")){
							// A pt size below 10 maps to small, exactly 10 to medium and anything
							// above to large. A value without "pt" keeps the default 9 and so
							// maps to small.
							int pointSize = 9;
							if(right.indexOf("pt") != -1)
								try {
									pointSize = Integer.parseInt(right.substring(0, right.length() - 2));
								} catch (NumberFormatException ex) {
									ex.printStackTrace();
								}
							if(pointSize < 10){
								size = Font.SIZE_SMALL;
							} else if(pointSize == 10){
								size = Font.SIZE_MEDIUM;
							} else {
								size = Font.SIZE_LARGE;
							}
						}
					}
					i = c + 1;
				}
				// The span's own text is appended after the body's text.
				innerHtml += span.getText();
			}
            MultiME.out.println("MSG: " + from.bareJid);
            line = new ChatLine(screenWidth - 20, sender + ": ", 255, parseSmileys(innerHtml), fontStyle, size, color);
			// An echo of the user's own one-to-one message is filed under its recipient. Any other
			// message is filed under the sender, and the inbox sound plays when soundEnabled is set.
			if(from.user.equals(GlobalState.login) && !from.conference){
				to = new JabberId(message.getAttribute("to"));
			} else {
				if(GlobalState.soundEnabled){
					AppMain.midiPlayer.play(MultiME.getResourceAsStream(AppMain.midiPlayer.getClass(), "/inbox.mid", "jl"), false);
				}
			}
		}
		if(line != null){
			if(to == null) to = from;
			App.getInstance().addMessage(to, line);
		}
		
	}
	
	/** Splits the text into text parts and emoticon animations. */
	private Object[] parseSmileys(String data){
		// First pass: every occurrence of each emoticon code is replaced by \b, the code's index
		// and \t, working through the codes in array order. Example: if code 3 is ":)", then "hi
		// :)" becomes "hi \b3\t".
		for(int i = 0; i < GlobalState.emoticonCodes.length; i++){
			int idx = 0, idx2 = 0;
			StringBuffer newdata = new StringBuffer();
			while((idx2 = data.indexOf(GlobalState.emoticonCodes[i], idx)) != -1){
				newdata.append(data.substring(idx, idx2));
				newdata.append('\b');
				newdata.append(i);
				newdata.append('\t');
				idx = idx2 + GlobalState.emoticonCodes[i].length();
			}
			newdata.append(data.substring(idx));
			data = newdata.toString();
		}
		int idx = 0, idx2 = 0;
		ObjectList parts = new ObjectList();
		// Second pass: text before each \b is added as a string, and the digits up to the next \t
		// pick an animation; a tab in the text itself, with no \b open, stays text. If loading that
		// animation fails, the code's own text is added instead. Trailing text is kept only if it is
		// not blank.
		for(int i = 0; i < data.length(); i++){
			char c = data.charAt(i);
			if(c == '\b'){
				if(i != 0)
				parts.add(data.substring(idx, i));
				idx2 = i + 1;
			} else if(c == '\t' && idx2 > idx){
				idx = i + 1;
				int num = Integer.parseInt(data.substring(idx2, i));
				try {
					parts.add(GlobalState.loadAnimation(num));
				} catch (Exception e){
					parts.add(GlobalState.emoticonCodes[num]);
				}
			}
		}
		if(data.substring(idx).trim().length() > 0) parts.add(data.substring(idx));
		return parts.toArray();
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("jl");
	}

	public static void staticSuperCleaningRoutine() {}
}
