/*
 * Background thread, started by its constructor, that takes XmlElement objects from the front of
 * queue in arrival order and passes each to listener. When the queue is empty it polls every 200
 * ms. Clearing running, as onException does before calling listener.onStopped, ends the thread at
 * its next poll, and no event is passed on after it.
 */
package unnamed;

import java.util.Vector;

import multime.MultiME;

public final class EventDispatchThread extends Thread {
    public EventHandler listener = null;
    Vector queue = new Vector();
    public boolean running;

    static {
        MultiME.classLoaded("gh");
    }

    public EventDispatchThread() {
        // The thread runs from construction on, so events taken while listener is still null are
        // removed and dropped.
        start();
    }

    public final void run() {
        running = true;
        while (running) {
            while (queue.size() == 0 && running) {
                try {
                    sleep(200L);
                } catch (InterruptedException e) {
                }
            }
            if (!running) {
                break;
            }
            XmlElement event = (XmlElement) queue.elementAt(0);
            queue.removeElementAt(0);
            if (listener != null) {
                listener.handleEvent(event);
            }
        }
    }

    public final void onException(Exception e) {
        running = false;
        if (listener != null) {
            listener.onStopped();
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("gh");
    }

    public static void staticSuperCleaningRoutine() {}
}
