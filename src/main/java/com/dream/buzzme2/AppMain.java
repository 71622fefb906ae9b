/*
 * The MIDlet. startApp loads the saved account and sound setting, builds the one GameCanvas2 and
 * shows the splash screen on it. setScreen makes a screen the canvas's current one and shows the
 * canvas; the statics are what the screens read.
 */
package com.dream.buzzme2;

import javax.microedition.midlet.MIDlet;

import multime.FakeDisplay;
import unnamed.Callback;
import unnamed.GameCanvas2;
import unnamed.GlobalState;
import unnamed.MidiPlayer;
import unnamed.RegistrationWizard;
import unnamed.SplashScreen;

public final class AppMain extends MIDlet {
    public static AppMain midlet;
    public static GameCanvas2 canvas;
    public static MidiPlayer midiPlayer;
    public static RegistrationWizard registrationWizard;

    protected void startApp() {
        if (midlet == this) {
            return;
        }
        midlet = this;
        GlobalState.loadAccount();
        GlobalState.loadSettings();
        midiPlayer = new MidiPlayer();
        canvas = new GameCanvas2();
        setScreen(new SplashScreen());
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }

    public static void setScreen(Callback screen) {
        canvas.screen = screen;
        FakeDisplay.getDisplay(midlet).setCurrent(canvas);
        canvas.repaint();
    }
}
