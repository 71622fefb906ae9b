/*
 * Carries one player event from the media thread to the MidiPlayer, run through callSerially.
 */
package unnamed;

import javax.microedition.media.Player;

import multime.MultiME;

/**
 * Holds a player, its event name and the MidiPlayer that should hear it, so that run can hand them
 * over later on another thread.
 */
final class PlayerStarter implements Runnable {
    private final MidiPlayer owner;
    private final Player source;
    private final String event;

    static {
        MultiME.classLoaded("kj");
    }

    PlayerStarter(MidiPlayer owner, Player source, String event, Object data) {
        this.owner = owner;
        this.source = source;
        this.event = event;
    }

    /**
     * Passes the stored player and event string unchanged to the owner's handler.
     */
    public final void run() {
        owner.onPlayerEvent(source, event);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("kj");
    }

    public static void staticSuperCleaningRoutine() {}
}
