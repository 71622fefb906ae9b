/*
 * Keeps the program's shared static settings: colour tables, smiley texts, lazily loaded animated
 * emoticons and rating images, and the login and sound state. The login and sound state are
 * persisted in the "account" record store as four text records that saveAccount appends in order.
 * loadAccount, loadSettings and saveSettings read or rewrite those records only when the store
 * holds exactly four. Images are created on first request and cached in static fields.
 * staticClinitSuperClone restores the values the static block sets, and staticSuperCleaningRoutine
 * clears most fields to null, false or zero.
 */
package unnamed;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import multime.MultiME;

public final class GameConfig
{
    /**
     * Cache of nine emoticon icons, one per getFrame index 0 to 8. A slot stays null until its
     * image loads successfully.
     */
    private static AnimatedIcon[] frames;

    public static boolean soundEnabled;

    /**
     * colors and colorNames are parallel tables of ten entries each, looked up with the same
     * index.
     */
    public static int[] colors;
    public static String[] colorNames;
    /**
     * Holds nine entries, the same count as the frames cache.
     */
    public static String[] smileyTexts;

    private static Image ratingFillImage;
    private static Image ratingBorderImage;

    /**
     * Eleven tables of three int values each, assigned here only by the static block and by
     * staticClinitSuperClone.
     */
    public static int[] warmColors;
    public static int[] cyanColors;
    public static int[] greenColors;
    public static int[] blueColors;
    public static int[] redColors;
    public static int[] purpleColors;
    public static int[] orangeColors;
    public static int[] indigoColors;
    public static int[] khakiColors;
    public static int[] goldColors;
    public static int[] navyColors;

    /**
     * staticClinitSuperClone repeats every assignment here, so a changed default must be changed
     * in both places to keep them equal.
     */
    static
    {
        MultiME.classLoaded("eh");
        frames=new AnimatedIcon[9];
        GameConfig.soundEnabled=true;
        colors=new int[]{0,0xFF0000,0x008000,0x808000,0x0000FF,0x800080,0x008080,0xFF8000,0xFF0080,0x808080,};
        colorNames=new String[]{"Black","Red","Green","Olive","Blue","Purple","Teal","Orange","Pink","Dark",};
        GameConfig.smileyTexts=new String[]{":))",":((","X(","=)",":*",":(",":O",":D",":P",};
        GameConfig.userPassword="";
        GameConfig.userName="";
        GameConfig.rememberLogin=false;
        new Hashtable();
        GameConfig.maxRating=5;
        GameConfig.defaultRating=5;
        GameConfig.warmColors=new int[]{14441397,16755168,16759526,};
        GameConfig.cyanColors=new int[]{39371,1163485,4312548,};
        GameConfig.greenColors=new int[]{6723892,10079283,11392604,};
        GameConfig.blueColors=new int[]{2265820,10473471,11721215,};
        GameConfig.redColors=new int[]{12451840,16728064,16737844,};
        GameConfig.purpleColors=new int[]{9186992,14916095,15314431,};
        GameConfig.orangeColors=new int[]{13720075,16737792,16745779,};
        GameConfig.indigoColors=new int[]{7566315,10131967,11447807,};
        GameConfig.khakiColors=new int[]{10656641,12367259,13223087,};
        GameConfig.goldColors=new int[]{15561984,16760320,16765542,};
        GameConfig.navyColors=new int[]{395346,527220,2172035,};
        GameConfig.volume=50;
        GameConfig.isDirty=false;
    }

    /**
     * Returns the cached icon for frameIndex, building it on the first call from a bundled image,
     * two integers and a frame sequence. It returns null if loading throws.
     */
    public static AnimatedIcon getFrame(int frameIndex)
    {
        AnimatedIcon frame = null;
        // This check sits outside the try, so an index below 0 or above 8 throws
        // ArrayIndexOutOfBoundsException to the caller instead of returning null.
        if (frames[frameIndex] == null)
        {
            try
            {
                // In every case the largest entry of the sequence is one less than the first
                // integer argument. For example, angry passes 8 with entries 0 to 7, and tongue
                // passes 4 with entries 0 to 3.
                switch (frameIndex)
                {
                    case 0:
                        frames[0] = new AnimatedIcon(MultiME.createImage("/laughing.png", "eh"), 3, 1, new int[]{0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 2, 2, 2, 2, 2, 2});
                        break;
                    case 1:
                        frames[1] = new AnimatedIcon(MultiME.createImage("/crying.png", "eh"), 3, 1, new int[]{0, 0, 1, 1, 2, 2, 1, 1});
                        break;
                    case 2:
                        frames[2] = new AnimatedIcon(MultiME.createImage("/angry.png", "eh"), 8, 1, new int[]{0, 0, 0, 0, 0, 0, 1, 2, 3, 4, 5, 6, 7, 4, 5, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 3, 2, 1});
                        break;
                    case 3:
                        frames[3] = new AnimatedIcon(MultiME.createImage("/happy.png", "eh"), 3, 1, new int[]{0, 0, 1, 1, 2, 2, 1, 1});
                        break;
                    case 4:
                        frames[4] = new AnimatedIcon(MultiME.createImage("/love.png", "eh"), 4, 1, new int[]{0, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 2, 2, 3, 3, 2, 2, 3, 3, 2, 2, 3, 3, 2, 2, 3, 3});
                        break;
                    case 5:
                        frames[5] = new AnimatedIcon(MultiME.createImage("/sad.png", "eh"), 7, 1, new int[]{0, 0, 0, 0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 2, 2, 2, 2, 2, 3, 3, 3, 3, 3, 3, 4, 5, 6, 4, 5, 6, 4, 5, 6, 4, 5, 6, 6});
                        break;
                    case 6:
                        frames[6] = new AnimatedIcon(MultiME.createImage("/shock.png", "eh"), 3, 1, new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 2, 1, 2, 1});
                        break;
                    case 7:
                        frames[7] = new AnimatedIcon(MultiME.createImage("/tickle.png", "eh"), 3, 1, new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 2, 1, 2, 1, 2, 1, 2, 1, 2, 1, 1, 1, 1, 1});
                        break;
                    case 8:
                        frames[8] = new AnimatedIcon(MultiME.createImage("/tongue.png", "eh"), 4, 1, new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 2, 2, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 2});
                        break;
                }
                // Read back from the array, so when createImage throws this line is skipped and
                // frame stays null.
                frame = frames[frameIndex];
            }
            catch (Exception e)
            {
				// A failed load leaves the slot null, so the next call with the same index tries
				// again.
				e.printStackTrace();
            }
        }
        else
        {
            frame = frames[frameIndex];
        }
        return frame;
    }

    public static String userPassword;
    public static String userName;

    /**
     * Also decides whether loadAccount restores the password, whether saveAccount stores it, and
     * whether saveAccount stores "true" or "false" as record 3.
     */
    public static boolean rememberLogin;

    // "account" store: 1 = user name, 2 = password, 3 = remember flag, 4 = sound flag
    public static void loadAccount()
    {
        // The store is opened with create set to false, so if it does not exist the open throws.
        // The empty catch then leaves all fields at their current values.
        try
        {
            String recordStoreName = "account";
            RecordStore recordStore = MultiME.openRecordStore(recordStoreName, false, "eh");

            int numRecords = recordStore.getNumRecords();

            // Any other record count, including zero, leaves userName, rememberLogin and
            // userPassword unchanged.
            if (numRecords == 4)
            {
                GameConfig.userName = new String(recordStore.getRecord(1));
                // Flags are stored as text, so any record content other than exactly "true" reads
                // as false.
                GameConfig.rememberLogin = new String(recordStore.getRecord(3)).equals("true");

                // When the flag is false the password record is not read, and userPassword keeps
                // its current value.
                if (GameConfig.rememberLogin)
                {
                    GameConfig.userPassword = new String(recordStore.getRecord(2));
                }
            }
            recordStore.closeRecordStore();
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Sets soundEnabled before touching storage, so the in-memory flag changes even when the store
     * is missing. volume is assigned at the end, after the try, and is never written to the store.
     */
    public static void saveSettings(boolean soundEnabled, int volume)
    {
		GameConfig.soundEnabled = soundEnabled;
		
		try
        {
            String recordStoreName = "account";
            RecordStore recordStore = MultiME.openRecordStore(recordStoreName, false, "eh");

            int numRecords = recordStore.getNumRecords();

            // Record 4 is rewritten only when saveAccount has already created all four records.
            // Otherwise the sound flag lives in memory only.
            if (numRecords == 4)
            {
				byte[] soundSettingsData = GameConfig.soundEnabled ? "true".getBytes() : "false".getBytes();
				recordStore.setRecord(4, soundSettingsData, 0, soundSettingsData.length);
            }
            recordStore.closeRecordStore();
        }
        catch (Exception e)
        {
        }
		
		GameConfig.volume = volume;
    }

    /**
     * Refreshes soundEnabled from record 4 when the store exists with exactly four records.
     * Otherwise it keeps its current value, which is true right after class initialisation.
     */
    public static void loadSettings()
    {
        try
        {
            String recordStoreName = "account";
            RecordStore recordStore = MultiME.openRecordStore(recordStoreName, false, "eh");

            int numRecords = recordStore.getNumRecords();

            if (numRecords == 4)
            {
                GameConfig.soundEnabled = new String(recordStore.getRecord(4)).equals("true");
            }
            recordStore.closeRecordStore();
        }
        catch (Exception e)
        {}
    }

    /**
     * Writes name, password and remember flag; the password only when rememberLogin is set,
     * otherwise an empty record. The store is opened with create set to true, so the first call
     * makes it, and it is closed whether or not the writes succeed.
     */
    public static void saveAccount()
    {
        RecordStore recordStore = null;
        try
        {
            String recordStoreName = "account";
            recordStore = MultiME.openRecordStore(recordStoreName, true, "eh");

            int numRecords = recordStore.getNumRecords();

            // Existing layout: records 1 to 3 are overwritten in place, and record 4 (sound) is
            // left for saveSettings to update.
            if (numRecords == 4)
            {
                // If userName or userPassword is null, as after staticSuperCleaningRoutine,
                // getBytes throws a NullPointerException. The empty catch swallows it and nothing
                // further is written.
                byte[] usernameData = GameConfig.userName.getBytes();
                recordStore.setRecord(1, usernameData, 0, usernameData.length);

                byte[] passwordData = (GameConfig.rememberLogin ? GameConfig.userPassword : "").getBytes();
                recordStore.setRecord(2, passwordData, 0, passwordData.length);

                byte[] rememberData = GameConfig.rememberLogin ? "true".getBytes() : "false".getBytes();
                recordStore.setRecord(3, rememberData, 0, rememberData.length);
            }
            else
            {
                // With no or a different number of records, four records are appended in the order
                // name, password, remember, sound. A store left with another count by an earlier
                // failed write is made anew first, so they receive IDs 1 to 4, the IDs the loaders
                // read.
                if (numRecords > 0)
                {
                    recordStore.closeRecordStore();
                    RecordStore.deleteRecordStore(recordStoreName);
                    recordStore = MultiME.openRecordStore(recordStoreName, true, "eh");
                }
                byte[] usernameData = GameConfig.userName.getBytes();
                recordStore.addRecord(usernameData, 0, usernameData.length);

                byte[] passwordData = (GameConfig.rememberLogin ? GameConfig.userPassword : "").getBytes();
                recordStore.addRecord(passwordData, 0, passwordData.length);

                byte[] rememberData = GameConfig.rememberLogin ? "true".getBytes() : "false".getBytes();
                recordStore.addRecord(rememberData, 0, rememberData.length);

                byte[] soundSettingsData = GameConfig.soundEnabled ? "true".getBytes() : "false".getBytes();
                recordStore.addRecord(soundSettingsData, 0, soundSettingsData.length);
            }
        }
        catch (Exception e)
        {}
        finally
        {
            try
            {
                if (recordStore != null)
                {
                    recordStore.closeRecordStore();
                }
            }
            catch (Exception e)
            {}
        }
    }

	/**
	 * Both start at 5 and are set to 0 by staticSuperCleaningRoutine.
	 */
	public static int maxRating;
	public static int defaultRating;
	
	public static int volume;
	public static boolean isDirty;
	
	/**
	 * Loads the image once and caches it. On IOException it returns null and retries on the next
	 * call, since the field stays null.
	 */
	public static Image getRatingFill()
    {
        if (ratingFillImage == null)
        {
            try
            {
                ratingFillImage = MultiME.createImage("/rating_fill.png", "eh");
            }
            catch (IOException ex)
            {
            }
        }
        return ratingFillImage;
    }
	
	/**
	 * Same lazy load-and-cache behaviour as getRatingFill, for the border image.
	 */
	public static Image getRatingBorder()
    {
        if (ratingBorderImage == null)
        {
            try
            {
                ratingBorderImage = MultiME.createImage("/rating_border.png", "eh");
            }
            catch (IOException e)
            {
            }
        }
        return ratingBorderImage;
    }
	
	/**
	 * Re-runs the static initialiser's assignments, putting every field back to its starting value
	 * and allocating a new empty frames cache.
	 */
	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("eh");
		frames=new AnimatedIcon[9];
		GameConfig.soundEnabled=true;
		colors=new int[]{0,0xFF0000,0x008000,0x808000,0x0000FF,0x800080,0x008080,0xFF8000,0xFF0080,0x808080,};
		colorNames=new String[]{"Black","Red","Green","Olive","Blue","Purple","Teal","Orange","Pink","Dark",};
		GameConfig.smileyTexts=new String[]{":))",":((","X(","=)",":*",":(",":O",":D",":P",};
		GameConfig.userPassword="";
		GameConfig.userName="";
		GameConfig.rememberLogin=false;
		new Hashtable();
		GameConfig.maxRating=5;
		GameConfig.defaultRating=5;
		GameConfig.warmColors=new int[]{14441397,16755168,16759526,};
		GameConfig.cyanColors=new int[]{39371,1163485,4312548,};
		GameConfig.greenColors=new int[]{6723892,10079283,11392604,};
		GameConfig.blueColors=new int[]{2265820,10473471,11721215,};
		GameConfig.redColors=new int[]{12451840,16728064,16737844,};
		GameConfig.purpleColors=new int[]{9186992,14916095,15314431,};
		GameConfig.orangeColors=new int[]{13720075,16737792,16745779,};
		GameConfig.indigoColors=new int[]{7566315,10131967,11447807,};
		GameConfig.khakiColors=new int[]{10656641,12367259,13223087,};
		GameConfig.goldColors=new int[]{15561984,16760320,16765542,};
		GameConfig.navyColors=new int[]{395346,527220,2172035,};
		GameConfig.volume=50;
		GameConfig.isDirty=false;
	}
	
	/**
	 * Resets login, sound, rating and volume state and drops both cached rating images, so the
	 * getters reload them on the next call. frames and the colour and text tables are left as they
	 * are.
	 */
	public static void staticSuperCleaningRoutine() {
		GameConfig.soundEnabled=false;
		GameConfig.userPassword=null;
		GameConfig.userName=null;
		GameConfig.rememberLogin=false;
		GameConfig.ratingFillImage=null;
		GameConfig.ratingBorderImage=null;
		GameConfig.maxRating=0;
		GameConfig.defaultRating=0;
		GameConfig.volume=0;
		GameConfig.isDirty=false;
		return;
	}
}
