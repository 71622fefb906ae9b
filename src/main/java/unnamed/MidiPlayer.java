/*
 * Plays a MIDI stream through an MMAPI Player and keeps at most one player at a time. play stops
 * and closes any previous player, then creates, realizes, prefetches and starts a new one. Player
 * events arrive on the media thread and are passed through callSerially to onPlayerEvent. That
 * method restarts the stream when looping is set, otherwise releases the player at end of media,
 * and clears both references once the player is closed.
 */
package unnamed;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.VolumeControl;

import com.dream.buzzme2.AppMain;

import multime.FakeDisplay;
import multime.MultiME;

public final class MidiPlayer
  implements PlayerListener
{
  private Player player = null;
  private VolumeControl volume = null;
  private boolean looping = false;
  
  static {
    MultiME.classLoaded("ln");
  }
  
  public synchronized void play(InputStream stream, final boolean loop)
  {
    this.looping = loop;
    stopPlayer();
    try
    {
      this.player = Manager.createPlayer(stream, "audio/midi");
      this.player.addPlayerListener(this);
      this.player.realize();
      this.player.prefetch();
      this.player.start();
      this.volume = ((VolumeControl)this.player.getControl("VolumeControl"));
      // The volume level is taken from GlobalState.volume. Any failure here or while creating
      // the player is swallowed, and no sound plays.
      this.volume.setLevel(GlobalState.volume);
    }
    catch (Exception e) {}
  }
  
  private void stopPlayer()
  {
    try
    {
      if (this.player != null)
      {
        // The listener is removed first so that this player's stop and close are not reported back
        // while it is being replaced.
        this.player.removePlayerListener(this);
        this.player.stop();
        this.player.close();
        this.player = null;
      }
    }
    catch (Exception e) {}
  }
  
  
  public final void playerUpdate(Player source, String event, Object data) {
    FakeDisplay.getDisplay(AppMain.midlet)
      .callSerially(new PlayerStarter(this, source, event, data));
  }
  
  
  synchronized void onPlayerEvent(Player source, String event)
  {
    MultiME.out.println(new StringBuffer().append("Event: ").append(event).toString());
    // An end event queued by a player that has since been replaced is not this player's.
    if (event == "endOfMedia" && source == this.player)
    {
      if (this.looping) {
        try
        {
          source.realize();
          source.prefetch();
          source.start();
          return;
        }
        catch (Exception e) {
          return;
        }
      }
      stopPlayer();
    }
    else if (event == "closed")
    {
      this.volume = null;
      this.player = null;
    }
  }
  
  public static void staticClinitSuperClone() {
    MultiME.classLoaded("ln");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
