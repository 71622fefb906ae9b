/*
 * Lowercases an address of the form user@host/resource and splits it into its parts. Everything
 * after the first slash becomes the resource and the rest becomes the bare address. A host
 * containing "conference" marks a group chat address.
 */
package unnamed;

import multime.MultiME;

public final class JabberId {
	// host/domain
	private String host;
	// username
	public String user = null;
	// resource
	String resource;
	// bare JID without resource
	public String bareJid;
	public boolean conference = false;

	static {
		MultiME.classLoaded("jk");
	}

	public JabberId(String jid){
		jid = jid.toLowerCase();
		int resIdx = jid.indexOf("/");
		if(resIdx != -1){
			bareJid = jid.substring(0, resIdx);
			resource = jid.substring(resIdx + 1);
		} else {
			bareJid = jid;
		}

		int hostIdx = bareJid.indexOf("@");
		if(hostIdx != -1){
			host = bareJid.substring(hostIdx + 1);
			if(host.indexOf("conference") != -1){
				conference = true;
			}

			user = bareJid.substring(0, hostIdx);
		} else if(bareJid.indexOf('.') != -1){ // no '@' found, but '.' found: user is the part before the first dot
			user = bareJid.substring(0, bareJid.indexOf('.'));
		} else user = bareJid;
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("jk");
	}

	public static void staticSuperCleaningRoutine() {}
}
