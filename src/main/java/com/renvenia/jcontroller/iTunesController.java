package com.renvenia.jcontroller;

import com.develop.jawin.DispatchPtr;
import com.jacob.activeX.ActiveXComponent;
import com.jacob.com.ComThread;
import com.jacob.com.Dispatch;
import com.jacob.com.Variant;

/**
 * This class allows a user to control iTunes through the windows api. This
 * class does make use of the jawin.jar libraries. It does however provide
 * more access to the actual iTunes functionality iTunes.tlb (COM interface of
 * iTunes api)
 * 
 * I REALLY SHOULD MAKE EVERY METHOD IN THIS CLASS ATTEMPT TO VERIFY THAT
 * ITUNES IS RUNNING, AND IF NOT, START IT.
 */
public class iTunesController
{

  /**
   * Will minimize or restore the iTunes window.
   * 
   * @return <code>boolean</code> true if successful.
   */
  public static boolean minimizeiTunes(boolean min)
  {
    // Every method in this class follows the same pattern: it joins the COM multithreaded
    // apartment, talks to a fresh iTunes.Application object, releases the apartment and returns a
    // default value if anything throws. Because ComThread.Release sits inside the try block, an
    // exception thrown before it skips the release.
    boolean ret = false;
    try
    {
      // The COM apartment must be initialised on the calling thread before any dispatch object is
      // created, or the COM calls that follow fail. It is done per call because these static
      // methods may be called from any thread.
      ComThread.InitMTA(true);
      DispatchPtr itunes = new DispatchPtr("iTunes.Application");
      // BrowserWindow is read as a property, not called as a method. The cast assumes the jawin
      // bridge hands back a DispatchPtr for object-typed properties.
      DispatchPtr ptr = (DispatchPtr) itunes.get("BrowserWindow");
      IITBrowserWindow m_window = new IITBrowserWindow(ptr);
      m_window.setMinimized(min);
      // This is reached only when every earlier step succeeded. Any exception skips both the
      // release and the true result.
      ComThread.Release();
      ret = true;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return ret;
  }


  /**
   * Will maximize/unmaximize the iTunes window.
   * 
   * @return <code>boolean</code> true if successful.
   */
  public static boolean maximizeiTunes(boolean max)
  {
    // Same pattern as minimizeiTunes; only the window property that gets set differs.
    boolean ret = false;
    try
    {
      ComThread.InitMTA(true);
      DispatchPtr itunes = new DispatchPtr("iTunes.Application");
      DispatchPtr ptr = (DispatchPtr) itunes.get("BrowserWindow");
      IITBrowserWindow m_window = new IITBrowserWindow(ptr);
      m_window.setMaximized(max);
      ComThread.Release();
      ret = true;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return ret;
  }


  /**
   * Will show (true) or hide (false) the iTunes window.
   * 
   * @return <code>boolean</code> true if successful.
   */
  public static boolean setITunesVisible(boolean visible)
  {
    // Same pattern as minimizeiTunes; visible true shows the window and false hides it.
    boolean ret = false;
    try
    {
      ComThread.InitMTA(true);
      DispatchPtr itunes = new DispatchPtr("iTunes.Application");
      DispatchPtr ptr = (DispatchPtr) itunes.get("BrowserWindow");
      IITBrowserWindow m_window = new IITBrowserWindow(ptr);
      m_window.setVisible(visible);
      ComThread.Release();
      ret = true;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return ret;
  }


  /**
   * Get the URL of the broadcast stream that is currently playing.
   * 
   * @return <code>String</code> the URL that the stream is being broadcast
   *         from.
   */
  public static String getCurrentStreamURL()
  {
    // Returns null both when the COM call fails and when the property itself carries no value, so
    // callers cannot tell the two cases apart by the result.
    String ret = null;
    try
    {
      ComThread.InitMTA(true);
      DispatchPtr itunes = new DispatchPtr("iTunes.Application");
      ret = (String) itunes.get("CurrentStreamURL");
      ComThread.Release();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return ret;
  }


  /**
   * Verifies that iTunes is installed by trying to get a DispatchPtr to
   * iTunes.Application. Returns true of false depending on if iTunes is
   * installed.
   * 
   * @return <code>boolean</code> true if previous steps succeeded, else false.
   */
  public static boolean isiTunesInstalled()
  {
    // Success here means only that the DispatchPtr constructor did not throw. The null test can
    // never fail, because a constructor never yields null.
    boolean ret = false;
    try
    {
      ComThread.InitMTA(true);
      DispatchPtr itunes = new DispatchPtr("iTunes.Application");
      if (itunes != null)
      {
        ret = true;
      }
      ComThread.Release();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return ret;
  }


  /**
   * Launches iTunes witout specifying any parameters.
   * 
   * @return <code>boolean</code> true if previous steps succeeded, else false.
   */
  public static boolean launchiTunes()
  {
    // An empty path passes through playFile unchanged, so this relies on the PlayFile call with an
    // empty argument to bring iTunes up.
    return playFile("");
  }


  /**
   * Go back one track in the current iTunes playlist.
   * 
   * @return <code>boolean</code> true if previous steps succeeded, else false.
   */
  public static boolean backTrack()
  {
    // A null Variant means the call gave no result. Unlike the jawin-based methods, exceptions in
    // this group are swallowed silently and show up only as a false return.
    Variant result = null;
    boolean ret = false;
    try
    {
      ComThread.InitMTA(true);
      ActiveXComponent iTunes = new ActiveXComponent("iTunes.Application");
      Dispatch dispatch = iTunes.getObject();
      result = Dispatch.call(dispatch, "BackTrack");
      ComThread.Release();
      if (result != null)
      {
        ret = true;
      }
    }
    catch (Exception e)
    {};
    return ret;
  }


  /**
   * Go forward one track in the current iTunes playlist.
   * 
   * @return <code>boolean</code> true if previous steps succeeded, else false.
   */
  public static boolean nextTrack()
  {
    // Same pattern as backTrack, invoking NextTrack.
    Variant result = null;
    boolean ret = false;
    try
    {
      ComThread.InitMTA(true);
      ActiveXComponent iTunes = new ActiveXComponent("iTunes.Application");
      Dispatch dispatch = iTunes.getObject();
      result = Dispatch.call(dispatch, "NextTrack");
      ComThread.Release();
      if (result != null)
      {
        ret = true;
      }
    }
    catch (Exception e)
    {};
    return ret;
  }


  /**
   * Fast forwards the current track.
   * 
   * @return <code>boolean</code> true if previous steps succeeded, else false.
   */
  public static boolean fastForward()
  {
    // Same pattern as backTrack, invoking FastForward.
    Variant result = null;
    boolean ret = false;
    try
    {
      ComThread.InitMTA(true);
      ActiveXComponent iTunes = new ActiveXComponent("iTunes.Application");
      Dispatch dispatch = iTunes.getObject();
      result = Dispatch.call(dispatch, "FastForward");
      ComThread.Release();
      if (result != null)
      {
        ret = true;
      }
    }
    catch (Exception e)
    {};
    return ret;
  }


  /**
   * Pause the currect iTunes track.
   * 
   * @return <code>boolean</code> true if previous steps succeeded, else false.
   */
  public static boolean pause()
  {
    // Same pattern as backTrack, invoking Pause.
    Variant result = null;
    boolean ret = false;
    try
    {
      ComThread.InitMTA(true);
      ActiveXComponent iTunes = new ActiveXComponent("iTunes.Application");
      Dispatch dispatch = iTunes.getObject();
      result = Dispatch.call(dispatch, "Pause");
      ComThread.Release();
      if (result != null)
      {
        ret = true;
      }
    }
    catch (Exception e)
    {};
    return ret;
  }


  /**
   * Play the current iTunes track.
   * 
   * @return <code>boolean</code> true if previous steps succeeded, else false.
   */
  public static boolean play()
  {
    // Same pattern as backTrack, invoking Play.
    Variant result = null;
    boolean ret = false;
    try
    {
      ComThread.InitMTA(true);
      ActiveXComponent iTunes = new ActiveXComponent("iTunes.Application");
      Dispatch dispatch = iTunes.getObject();
      result = Dispatch.call(dispatch, "Play");
      ComThread.Release();
      if (result != null)
      {
        ret = true;
      }
    }
    catch (Exception e)
    {};
    return ret;
  }


  /**
   * Plays an IITTrack object passed to the method.
   * 
   * @return <code>boolean</code> true if previous steps succeeded, else false.
   */
  public static boolean playTrack(IITTrack track)
  {
    // Only track.Play() affects the outcome. The playlist and collection lookups before it still
    // have to succeed, because an exception there skips the play. A null track throws inside the
    // try and yields false.
    DispatchPtr ptr = null;
    boolean ret = false;
    try
    {
      ComThread.InitMTA(true);
      DispatchPtr itunes = new DispatchPtr("iTunes.Application");
      ptr = (DispatchPtr) itunes.get("LibraryPlaylist");
      // The collection built here is never read afterwards.
      IITTrackCollection tracks = new IITTrackCollection((DispatchPtr) ptr.get("Tracks"));
      track.Play();
      ComThread.Release();
      ret = true;
    }
    catch (Exception e)
    {}
    return ret;
  }


  /**
   * Plays the file specified. This method can take a full URL such as
   * "file://localhost/Users/example/Music/song.mp3"
   * 
   * @param file
   *          the path or file URL to play
   * @return <code>boolean</code> true if previous steps succeeded, else false.
   */
  public static boolean playFile(String file)
  {
    Variant result = null;
    boolean ret = false;
    try
    {
      ComThread.InitMTA(true);
      ActiveXComponent iTunes = new ActiveXComponent("iTunes.Application");
      Dispatch dispatch = iTunes.getObject();
      if (file.startsWith("file://localhost/"))
      {
        file = file.substring("file://localhost/".length());
      }
      result = Dispatch.call(dispatch, "PlayFile", file);
      ComThread.Release();
      if (result != null)
      {
        ret = true;
      }
    }
    catch (Exception e)
    {};
    return ret;
  }


  /**
   * Toggle play/pause of the current track.
   * 
   * @return <code>boolean</code> true if previous steps succeeded, else false.
   */
  public static boolean playPause()
  {
    // Same pattern as backTrack, invoking PlayPause.
    Variant result = null;
    boolean ret = false;
    try
    {
      ComThread.InitMTA(true);
      ActiveXComponent iTunes = new ActiveXComponent("iTunes.Application");
      Dispatch dispatch = iTunes.getObject();
      result = Dispatch.call(dispatch, "PlayPause");
      ComThread.Release();
      if (result != null)
      {
        ret = true;
      }
    }
    catch (Exception e)
    {};
    return ret;
  }


  /**
   * Opens the URL specified.
   * 
   * @return <code>boolean</code> true if previous steps succeeded, else false.
   */
  public static boolean openURL(String url)
  {
    // The url is passed to OpenURL as given, with no prefix handling as in playFile.
    Variant result = null;
    boolean ret = false;
    try
    {
      ComThread.InitMTA(true);
      ActiveXComponent iTunes = new ActiveXComponent("iTunes.Application");
      Dispatch dispatch = iTunes.getObject();
      result = Dispatch.call(dispatch, "OpenURL", url);
      ComThread.Release();
      if (result != null)
      {
        ret = true;
      }
    }
    catch (Exception e)
    {};
    return ret;
  }


  /**
   * Goes to the previous track.
   * 
   * @return <code>boolean</code> true if previous steps succeeded, else false.
   */
  public static boolean previousTrack()
  {
    // Same pattern as backTrack, invoking PreviousTrack.
    Variant result = null;
    boolean ret = false;
    try
    {
      ComThread.InitMTA(true);
      ActiveXComponent iTunes = new ActiveXComponent("iTunes.Application");
      Dispatch dispatch = iTunes.getObject();
      result = Dispatch.call(dispatch, "PreviousTrack");
      ComThread.Release();
      if (result != null)
      {
        ret = true;
      }
    }
    catch (Exception e)
    {};
    return ret;
  }


  /**
   * Resumes a track that was previously paused.
   * 
   * @return <code>boolean</code> true if previous steps succeeded, else false.
   */
  public static boolean resume()
  {
    // Same pattern as backTrack, invoking Resume.
    Variant result = null;
    boolean ret = false;
    try
    {
      ComThread.InitMTA(true);
      ActiveXComponent iTunes = new ActiveXComponent("iTunes.Application");
      Dispatch dispatch = iTunes.getObject();
      result = Dispatch.call(dispatch, "Resume");
      ComThread.Release();
      if (result != null)
      {
        ret = true;
      }
    }
    catch (Exception e)
    {};
    return ret;
  }


  /***
   * Rewinds the current track.
   * 
   * @return <code>boolean</code> true if previous steps succeeded, else false.
   */
  public static boolean rewind()
  {
    // Same pattern as backTrack, invoking Rewind.
    Variant result = null;
    boolean ret = false;
    try
    {
      ComThread.InitMTA(true);
      ActiveXComponent iTunes = new ActiveXComponent("iTunes.Application");
      Dispatch dispatch = iTunes.getObject();
      result = Dispatch.call(dispatch, "Rewind");
      ComThread.Release();
      if (result != null)
      {
        ret = true;
      }
    }
    catch (Exception e)
    {};
    return ret;
  }


  /**
   * Stops the currect iTunes track from playing if one is playing.
   * 
   * @return <code>boolean</code> true if previous steps succeeded, else false.
   */
  public static boolean stop()
  {
    // Same pattern as backTrack, invoking Stop.
    Variant result = null;
    boolean ret = false;
    try
    {
      ComThread.InitMTA(true);
      ActiveXComponent iTunes = new ActiveXComponent("iTunes.Application");
      Dispatch dispatch = iTunes.getObject();
      result = Dispatch.call(dispatch, "Stop");
      ComThread.Release();
      if (result != null)
      {
        ret = true;
      }
    }
    catch (Exception e)
    {};
    return ret;
  }


  /**
   * WARNING!!! It DOES NOT Appear to work unless you restart iTunes each time
   * you call it!!! JCONTROLLER currently does NOT do this for you.
   * <p>
   * Creates a Playlist in iTunes with the name <code>name</code>.
   * 
   * @return <code>boolean</code> true if previous steps succeeded, else false.
   */
  public static boolean createPlaylist(String name)
  {
    // Unlike the transport methods, failures here are printed as well as reported by a false
    // return.
    Variant result = null;
    boolean ret = false;
    try
    {
      ComThread.InitMTA(true);
      ActiveXComponent iTunes = new ActiveXComponent("iTunes.Application");
      Dispatch dispatch = iTunes.getObject();
      result = Dispatch.call(dispatch, "CreatePlaylist", name);
      ComThread.Release();
      if (result != null)
      {
        ret = true;
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return ret;
  }


  /**
   * Retrieves the primary library playlist
   * 
   * @return <code>IITLibraryPlaylist</code>
   */
  public static IITLibraryPlaylist getLibraryPlaylist()
  {
    // Returns null if the lookup fails. The wrapper is built while the apartment is initialised,
    // and the apartment is released before the caller uses it.
    IITLibraryPlaylist playlist = null;
    try
    {
      ComThread.InitMTA(true);
      DispatchPtr itunes = new DispatchPtr("iTunes.Application");
      playlist = new IITLibraryPlaylist((DispatchPtr) itunes.get("LibraryPlaylist"));
      ComThread.Release();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return playlist;
  }


  /**
   * Returns an IITTrackCollection containing tracks present in the Music
   * Library.
   * 
   * @return <code>IITTrackCollection</code>
   */
  public static IITTrackCollection getLibraryPlaylistTracks()
  {
    // Returns null on failure. The collection wraps the Tracks object of the library playlist.
    DispatchPtr library = null;
    IITTrackCollection m_Tracks = null;
    try
    {
      ComThread.InitMTA(true);
      DispatchPtr itunes = new DispatchPtr("iTunes.Application");
      library = (DispatchPtr) itunes.get("LibraryPlaylist");
      m_Tracks = new IITTrackCollection((DispatchPtr) library.get("Tracks"));
      ComThread.Release();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return m_Tracks;
  }


  class Track
  {

    public Track()
    {}
  }


  /**
   * Looks up a track by index in the library's track collection. The index convention is whatever
   * IITTrackCollection.getItem uses. Returns null if any step throws, including an index out of
   * range that raises an error.
   */
  public static IITTrack getTrackItem(int index)
  {
    IITTrackCollection tracks = null;
    DispatchPtr library = null;
    IITTrack track = null;
    try
    {
      ComThread.InitMTA(true);
      DispatchPtr itunes = new DispatchPtr("iTunes.Application");
      library = (DispatchPtr) itunes.get("LibraryPlaylist");
      tracks = new IITTrackCollection((DispatchPtr) library.get("Tracks"));
      track = tracks.getItem(index);
      ComThread.Release();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return track;
  }


  /**
   * Removes a track from the track collection. Currently the only way to remove
   * a track is to supply an object. This object could be retrieved from the
   * getTrackItem(int index) method
   */
  public static boolean removeTrackItem(IITTrack track)
  {
    // The DispatchPtr created next is never used. The track passed in carries its own dispatch, so
    // it must have come from an earlier lookup, such as getTrackItem. A null track throws and
    // yields false.
    boolean ret = false;
    try
    {
      ComThread.InitMTA(true);
      DispatchPtr itunes = new DispatchPtr("iTunes.Application");
      System.out.println("removing track: " + track.getName() + " - "
       + track.getArtist() + " - " + track.getAlbum());
      // ret is set only after Delete returns, so a failed delete still reports false.
      track.Delete();
      ret = true;
      ComThread.Release();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return ret;
  }


  /**
   * Gets the iTunes library source.
   * 
   * @return <code>IITSource</code> or Null if unsuccessful;
   */
  public static IITSource getLibrarySource()
  {
    // Returns null on failure, as the doc comment states.
    IITSource source = null;
    try
    {
      ComThread.InitMTA(true);
      DispatchPtr itunes = new DispatchPtr("iTunes.Application");
      source = new IITSource((DispatchPtr) itunes.get("LibrarySource"));
      ComThread.Release();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return source;
  }


  /**
   * Returns the currently playing track wrapped as an IITTrack, or null if the lookup throws.
   */
  public static IITTrack getCurrentTrack()
  {
    IITTrack track = null;
    try
    {
      ComThread.InitMTA(true);
      DispatchPtr itunes = new DispatchPtr("iTunes.Application");
      track = new IITTrack((DispatchPtr) itunes.get("CurrentTrack"));
      ComThread.Release();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return track;
  }


  /**
   * Opens the iTunes Music Store home page.
   * 
   * @return <code>boolean</code> true if previous steps succeeded, else false.
   */
  public static boolean gotoMusicStoreHomePage()
  {
    // Failures are printed and reported as false.
    Variant result = null;
    boolean ret = false;
    try
    {
      ComThread.InitMTA(true);
      ActiveXComponent iTunes = new ActiveXComponent("iTunes.Application");
      Dispatch dispatch = iTunes.getObject();
      result = Dispatch.call(dispatch, "GotoMusicStoreHomePage");
      ComThread.Release();
      if (result != null)
      {
        ret = true;
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return ret;
  }


  /**
   * Asks iTunes to update the iPod via UpdateIPod. The ActiveXComponent itself is passed as the
   * dispatch target, so the result of getObject is discarded.
   */
  public static boolean syncIPod()
  {
    Variant result = null;
    boolean ret = false;
    try
    {
      ComThread.InitMTA(true);
      ActiveXComponent iTunes = new ActiveXComponent("iTunes.Application");
      iTunes.getObject();
      result = Dispatch.call(iTunes, "UpdateIPod");
      ComThread.Release();
      if (result != null)
      {
        ret = true;
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return ret;
  }


  /**
   * Retrieves the Player Position from the current track.
   * 
   * @return AKA the position of the slider in seconds from 0 to n. Set to -1 if
   *         unable to retrieve.
   */
  public static int getPlayerPosition()
  {
    // -1 is the sentinel for failure, and it cannot collide with a real position because positions
    // start at 0.
    int time = -1;
    try
    {
      ComThread.InitMTA(true);
      DispatchPtr itunes = new DispatchPtr("iTunes.Application");
      // The cast assumes the bridge returns PlayerPosition as an Integer. Any other type throws a
      // ClassCastException, which is caught and leaves -1.
      time = ((Integer) itunes.get("PlayerPosition")).intValue();
      ComThread.Release();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return time;
  }


  /**
   * Changes the Player Position. Units would appear to be seconds beginning at
   * number 0. This would also appear to be the slider position on the iTunes
   * screen.
   * 
   * @param x
   *          Should be set to greater than 0. Can go up to the time of the end
   *          of the current song in seconds.
   */
  public static boolean setPlayerPosition(int x)
  {
    // x is sent as given without a range check. Any rejection by iTunes surfaces as an exception
    // and gives a false return.
    boolean ret = false;
    try
    {
      ComThread.InitMTA(true);
      DispatchPtr itunes = new DispatchPtr("iTunes.Application");
      itunes.put("PlayerPosition", new Integer(x));
      ComThread.Release();
      ret = true;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return ret;
  }


  /**
   * Gets the sound volume as a number from 0 to 100. Oddly, there's an extra
   * iTunes volume for secondary iTunes sound-outputs. This returns the ActiveX
   * volume.
   * 
   * @return The iTunes volume
   */
  public static int getSoundVolume()
  {
    // -1 marks failure, outside the documented 0 to 100 range.
    int volume = -1;
    try
    {
      ComThread.InitMTA(true);
      DispatchPtr itunes = new DispatchPtr("iTunes.Application");
      volume = ((Integer) itunes.get("SoundVolume")).intValue();
      ComThread.Release();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return volume;
  }


  /**
   * Sets the sound volume as a number in the range 0 to 100. Oddly, there's an
   * extra iTunes volume for secondary iTunes sound-outputs. This sets the
   * standard ActiveX volume.
   * 
   * @return True if successful, false otherwise.
   */
  public static boolean setSoundVolume(int x)
  {
    // The volume is not clamped here, so values outside 0 to 100 go straight to iTunes.
    boolean ret = false;
    try
    {
      ComThread.InitMTA(true);
      DispatchPtr itunes = new DispatchPtr("iTunes.Application");
      itunes.put("SoundVolume", new Integer(x));
      ComThread.Release();
      ret = true;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return ret;
  }


  /**
   * Quits iTunes. DO NOT CALL THIS UNLESS YOU ARE CERTAIN THE USER WISHES TO
   * QUIT ! USE WITH CAUTION
   * 
   * @return <code>boolean</code> true if previous steps succeeded, else false.
   */
  public static boolean quit()
  {
    // After Quit, later calls on this class start a new iTunes.Application connection.
    Variant result = null;
    boolean ret = false;
    try
    {
      ComThread.InitMTA(true);
      ActiveXComponent iTunes = new ActiveXComponent("iTunes.Application");
      Dispatch dispatch = iTunes.getObject();
      result = Dispatch.call(dispatch, "Quit");
      ComThread.Release();
      if (result != null)
      {
        ret = true;
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return ret;
  }
}
