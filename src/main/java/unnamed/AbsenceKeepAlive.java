/*
 * Background thread that, while its session stays connected, checks every ten seconds how long the
 * session has been idle and sends an absence query stanza once the gap reaches two minutes.
 */
package unnamed;

import multime.MultiME;

final class AbsenceKeepAlive extends Thread {
    
    private final RequestListener session;

    static {
        MultiME.classLoaded("iq");
    }
    
    private AbsenceKeepAlive(RequestListener session) {
        this.session = session;
    }
    
    public final void run() {
        IqStanza iq;
        // The loop exits only after session.connected turns false; while the idle gap stays at two
        // minutes or more, a query goes out on every ten-second pass, and an interrupted sleep is
        // logged and the loop carries on.
        while (session.connected) {
            // after two idle minutes, query the absence service
            if (System.currentTimeMillis() - RequestListener.getLastActivity(session) >= 120000L) {
                iq = new IqStanza("xxxx", "get", "tykom:iq:absence");
                iq.setAttribute("to", "absence." + RequestListener.serverDomain);
                session.send(iq);
            }
            
            try {
                Thread.sleep(10000L);
            } catch (InterruptedException ie) {
                ie.printStackTrace();
            }
        }
    }
    
    AbsenceKeepAlive(RequestListener session, EmptyHolder uc) {
        this(session);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("iq");
    }

    public static void staticSuperCleaningRoutine() {}
}
