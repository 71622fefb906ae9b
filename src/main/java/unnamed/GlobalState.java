/*
 * Holds application-wide static state: saved account credentials and flags, layout spacing, colour
 * tables, emoticon codes, and lazily loaded images and emoticon animations. Account data lives in
 * a record store named "account" with four records in a fixed order: 1 login, 2 password, 3
 * remember-me flag, 4 sound-on flag. Each is stored as string bytes, and the flags are stored as
 * "true" or "false". saveAccount is the only method that opens the store with creation allowed, so
 * it must run before the load methods or saveSettings can find anything. Those methods act only
 * when exactly four records exist. staticClinitSuperClone re-applies the declared defaults, and
 * staticSuperCleaningRoutine clears a subset of fields to null, false or zero.
 */
package unnamed;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import multime.MultiME;

public final class GlobalState {
	
    /**
     * Cache of emoticon animations indexed by emotion number 0 to 8, filled one slot at a time by
     * loadAnimation; it has the same length as emoticonCodes.
     */
    private static AnimatedIcon[] animations = new AnimatedIcon[9];
    
    /**
     * Defaults to true and is persisted as record 4; loadSettings and saveSettings overwrite it.
     */
    public static boolean soundEnabled = true;
    
    /**
     * Ten colour ints, the same count as colorNames.
     */
    public static int[] colorValues = new int[]{
        0x000000, 0xff0000, 0x008000, 0x808000,
        0x0000ff, 0x800080, 0x008080, 0xff8000,
        0xff0080, 0x808080
    };
    
    public static String[] colorNames = new String[]{
        "Black", "Red", "Green", "Olive",
        "Blue", "Purple", "Teal", "Orange",
        "Pink", "Dark"
    };
    
    public static String[] emoticonCodes = new String[]{
        ":))", ":((", "X(", "=)",
        ":*", ":(", ":O", ":D",
        ":P"
    };
    
    /**
     * Persisted as record 2 when rememberMe is set; loadAccount restores it only when record 3 reads
     * "true", otherwise the current value is kept.
     */
    public static String password = "";
    
    /**
     * Persisted as record 1.
     */
    public static String login = "";
    
    public static String text = "";
    
    /**
     * Persisted as record 3 as the string "true" or "false".
     */
    public static boolean rememberMe = false;
    
    /**
     * The three images stay null until their getter first succeeds, so a failed load is retried on
     * the next call.
     */
    private static Image fillImage;
    
    private static Image borderImage;
    
    private static Image fadeImage;
    
    public static int gap = 5;
    
    public static int margin = 5;
    
    /**
     * Each shade table holds exactly three colour ints.
     */
    public static int[] pinkShades = new int[]{0xdc5bb5, 0xffa9e0, 0xffbae6};
    
    public static int[] cyanShades = new int[]{0x0099cb, 0x11c0dd, 0x41cde4};
    
    public static int[] greenShades = new int[]{0x669934, 0x99cc33, 0xadd65c};
    
    public static int[] blueShades = new int[]{0x2292dc, 0x9fcfff, 0xb2d9ff};
    
    public static int[] redShades = new int[]{0xbe0000, 0xff4000, 0xff6634};
    
    public static int[] purpleShades = new int[]{0x8c2eb0, 0xe399ff, 0xe9adff};
    
    public static int[] indigoShades = new int[]{0x7373eb, 0x9a99ff, 0xaeadff};
    
    public static int[] darkShades = new int[]{0x060852, 0x080b74, 0x212483};

    public static int[] silverShades = new int[]{792935, 15198183, 16316664};
    
    public static int[] yellowShades = new int[]{0xed7500, 0xffbe00, 0xffd266};
    
    public static int[] goldShades = new int[]{15561984, 16760320, 16765542};
    
    public static int[] navyShades = new int[]{395346, 527220, 2172035};
    
    public static int[] greyShades = new int[]{792936, 4806813, 7240113};
    
    /**
     * Default 50; replaced by the level argument of saveSettings whether or not the record write
     * succeeds.
     */
    public static int volume = 50;
    
    public static boolean ready = false;
    
    static {
        // Reports the class to MultiME under the same tag that every MultiME call in this class
        // passes.
        MultiME.classLoaded("if");
        new Hashtable();
    }
    
    /**
     * Builds and caches the animation for one emotion index on first request, then returns the
     * cached object. Each is made from a sprite image, a frame count, the value 1 and a
     * frame-order array. The count is always one more than the largest value in its array, for
     * example 8 for angry, whose array peaks at 7. An index outside 0 to 8 throws at the array
     * access before the try block is entered.
     */
    public static AnimatedIcon loadAnimation(int emotion) {
        if (animations[emotion] == null) {
            try {
                switch (emotion) {
                    case 0 : {
                        animations[0] = new AnimatedIcon(MultiME.createImage("/laughing.png", "if"), 3, 1, new int[]{0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 2, 2, 2, 2, 2, 2});
                        break;
                    }
                    case 1 : {
                        animations[1] = new AnimatedIcon(MultiME.createImage("/crying.png", "if"), 3, 1, new int[]{0, 0, 1, 1, 2, 2, 1, 1});
                        break;
                    }
                    case 2 : {
                        animations[2] = new AnimatedIcon(MultiME.createImage("/angry.png", "if"), 8, 1, new int[]{0, 0, 0, 0, 0, 0, 1, 2, 3, 4, 5, 6, 7, 4, 5, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 3, 2, 1});
                        break;
                    }
                    case 3 : {
                        animations[3] = new AnimatedIcon(MultiME.createImage("/happy.png", "if"), 3, 1, new int[]{0, 0, 1, 1, 2, 2, 1, 1});
                        break;
                    }
                    case 4 : {
                        animations[4] = new AnimatedIcon(MultiME.createImage("/love.png", "if"), 4, 1, new int[]{0, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 2, 2, 3, 3, 2, 2, 3, 3, 2, 2, 3, 3, 2, 2, 3, 3});
                        break;
                    }
                    case 5 : {
                        animations[5] = new AnimatedIcon(MultiME.createImage("/sad.png", "if"), 7, 1, new int[]{0, 0, 0, 0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 2, 2, 2, 2, 2, 3, 3, 3, 3, 3, 3, 4, 5, 6, 4, 5, 6, 4, 5, 6, 4, 5, 6, 6});
                        break;
                    }
                    case 6 : {
                        animations[6] = new AnimatedIcon(MultiME.createImage("/shock.png", "if"), 3, 1, new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 2, 1, 2, 1});
                        break;
                    }
                    case 7 : {
                        animations[7] = new AnimatedIcon(MultiME.createImage("/tickle.png", "if"), 3, 1, new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 2, 1, 2, 1, 2, 1, 2, 1, 2, 1, 1, 1, 1, 1});
                        break;
                    }
                    case 8 : {
                        // Case 8 is the last case, so leaving the switch needs no break.
                        animations[8] = new AnimatedIcon(MultiME.createImage("/tongue.png", "if"), 4, 1, new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 2, 2, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 2});
                    }
                }
            
            } catch (Exception e) {
                // The slot stays null after a failure, so the caller gets null now and a later
                // call tries the load again.
                e.printStackTrace();
                return null;
            }
        }
        return animations[emotion];
    }
    
    /**
     * The store is opened without creation, so if saveAccount has never run the call throws and
     * the empty catch leaves login, password and rememberMe unchanged. Any record 3 content other
     * than "true" clears rememberMe.
     */
    public static void loadAccount() {
        RecordStore store;
        byte[] data;
        try {
            store = MultiME.openRecordStore("account", false, "if");
            int nRecords = store.getNumRecords();
            if (nRecords == 4) {
                //Read login
                data = store.getRecord(1);
                // new String(byte[]) uses the platform default encoding, the same one
                // String.getBytes uses in saveAccount.
                login = new String(data);
                data = store.getRecord(3);
                String rem = new String(data);
                rememberMe = rem.equals("true");
                if (rememberMe) {
                    //Read password
                    data = store.getRecord(2);
                    password = new String(data);
                }
            }
            store.closeRecordStore();
        } catch (Exception e) {
        }
    }

    /**
     * The in-memory flag is set before the store is touched, so it changes even if the write fails
     * or the store lacks four records. Only record 4 is overwritten.
     */
    public static void saveSettings(boolean soundOn, int level) {
        soundEnabled = soundOn;
        RecordStore store;
        try {
            store = MultiME.openRecordStore("account", false, "if");
            int nRecords = store.getNumRecords();
            if (nRecords == 4) {
                //save sound on or off
                String s = soundEnabled ? "true" : "false";
                byte[] data = s.getBytes();
                store.setRecord(4, data, 0, data.length);
            }
            store.closeRecordStore();
        } catch (Exception e) {
        }
        volume = level;
    }
    
    /**
     * Reads only record 4; when the store is missing or does not hold four records, soundEnabled
     * keeps its current value.
     */
    public static void loadSettings() {
        RecordStore store;
        byte[] data;
        try {
            store = MultiME.openRecordStore("account", false, "if");
            int nRecords = store.getNumRecords();
            if (nRecords == 4) {
                data = store.getRecord(4);
                String s = new String(data);
                soundEnabled = s.equals("true");
            }
            store.closeRecordStore();
        } catch (Exception e) {
        }
    }
    
    /**
     * Opens the store with creation allowed. With four records present it overwrites records 1 to
     * 3 and leaves record 4 to saveSettings. Otherwise it appends login, password, remember-me
     * and sound-on in that order, which on a new empty store gives them record IDs 1 to 4 as the
     * load methods expect; a store left with another count by an earlier failed write is made
     * anew first. The password is written only when rememberMe is set, otherwise an empty record.
     * The store is closed whether or not the writes succeed.
     */
    public static void saveAccount() {
        RecordStore store = null;
        byte[] data;
        try {
            store = MultiME.openRecordStore("account", true, "if");
            int nRecords = store.getNumRecords();
            if (nRecords == 4) {
                //save login data
                data = login.getBytes();
                store.setRecord(1, data, 0, data.length);
                //Save password
                data = (rememberMe ? password : "").getBytes();
                store.setRecord(2, data, 0, data.length);
                //Save remember me
                String s = rememberMe ? "true" : "false";
                data = s.getBytes();
                store.setRecord(3, data, 0, data.length);
            } else {
                if (nRecords > 0) {
                    store.closeRecordStore();
                    RecordStore.deleteRecordStore("account");
                    store = MultiME.openRecordStore("account", true, "if");
                }
                //save login data
                data = login.getBytes();
                store.addRecord(data, 0, data.length);
                //Save password
                data = (rememberMe ? password : "").getBytes();
                store.addRecord(data, 0, data.length);
                //Save remember me
                String s = rememberMe ? "true" : "false";
                data = s.getBytes();
                store.addRecord(data, 0, data.length);
                //Save sound on or off
                s = soundEnabled ? "true" : "false";
                data = s.getBytes();
                store.addRecord(data, 0, data.length);
            }
        } catch (Exception e) {
        } finally {
            try {
                if (store != null) {
                    store.closeRecordStore();
                }
            } catch (Exception e) {
            }
        }
    }
    
    /**
     * Loads on first use and caches the result; an IOException leaves the field null, so null is
     * returned and the next call retries.
     */
    public static Image getFillImage() {
        if (fillImage == null) {
            try {
                fillImage = MultiME.createImage("/rating_fill.png", "if");
            } catch (IOException e) {
            }
        }
        return fillImage;
    }
    
    public static Image getBorderImage() {
        if (borderImage == null) {
            try {
                borderImage = MultiME.createImage("/rating_border.png", "if");
            } catch (IOException e) {
            }
        }
        return borderImage;
    }
    
    /**
     * Same lazy scheme as the other image getters, but a failure also prints the stack trace.
     */
    public static Image getFadeImage() {
        if (fadeImage == null) {
            try {
                fadeImage = MultiME.createImage("/fade.png", "if");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return fadeImage;
    }
    
	/**
	 * Re-runs the class registration and restores every declared default. Replacing the animation
	 * array drops all cached animations, while the three cached images are not touched.
	 */
	public static void staticClinitSuperClone() {
		MultiME.classLoaded("if");
	    animations = new AnimatedIcon[9];
	    soundEnabled = true;
	    colorValues = new int[]{
	        0x000000, 0xff0000, 0x008000, 0x808000,
	        0x0000ff, 0x800080, 0x008080, 0xff8000,
	        0xff0080, 0x808080
	    };
	    colorNames = new String[]{
	        "Black", "Red", "Green", "Olive",
	        "Blue", "Purple", "Teal", "Orange",
	        "Pink", "Dark"
	    };
	    emoticonCodes = new String[]{
	        ":))", ":((", "X(", "=)",
	        ":*", ":(", ":O", ":D",
	        ":P"
	    };
	    password = "";
	    login = "";
	    text = "";
	    rememberMe = false;
	    new Hashtable();
	    gap = 5;
	    margin = 5;
	    pinkShades = new int[]{0xdc5bb5, 0xffa9e0, 0xffbae6};
	    cyanShades = new int[]{0x0099cb, 0x11c0dd, 0x41cde4};
	    greenShades = new int[]{0x669934, 0x99cc33, 0xadd65c};
	    blueShades = new int[]{0x2292dc, 0x9fcfff, 0xb2d9ff};
	    redShades = new int[]{0xbe0000, 0xff4000, 0xff6634};
	    purpleShades = new int[]{0x8c2eb0, 0xe399ff, 0xe9adff};
	    indigoShades = new int[]{0x7373eb, 0x9a99ff, 0xaeadff};
	    darkShades = new int[]{0x060852, 0x080b74, 0x212483};
	    silverShades = new int[]{792935, 15198183, 16316664};
	    yellowShades = new int[]{0xed7500, 0xffbe00, 0xffd266};
	    goldShades = new int[]{15561984, 16760320, 16765542};
	    navyShades = new int[]{395346, 527220, 2172035};
	    greyShades = new int[]{792936, 4806813, 7240113};
	    volume = 50;
	    ready = false;
	}

	/**
	 * Leaves login, password and text null and zeroes volume, gap and margin, so
	 * staticClinitSuperClone has to run before these are used as strings or sizes again.
	 */
	public static void staticSuperCleaningRoutine() {
	    soundEnabled = false;
	    password = null;
	    login = null;
	    text = null;
	    rememberMe = false;
	    fillImage = null;
	    borderImage = null;
	    gap = 0;
	    margin = 0;
	    silverShades = null;
	    goldShades = null;
	    navyShades = null;
	    greyShades = null;
	    volume = 0;
	    fadeImage = null;
	    ready = false;
	}
}
