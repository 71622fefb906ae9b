/*
 * Routes a text message to the NameList registered under a name in handlers and appends it to that
 * list's items; messages for names with no entry are silently dropped.
 */
package unnamed;

import java.util.Hashtable;

import multime.MultiME;

public final class MessageRouter {
    
    Hashtable handlers = new Hashtable();

    static {
        MultiME.classLoaded("ip");
    }
    
    public final void dispatch(String name, String message) {
        if (!handlers.containsKey(name)) return;
        NameList handler = (NameList) handlers.get(name);
        if (handler != null) handler.items.add(message);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ip");
    }

    public static void staticSuperCleaningRoutine() {}
}
