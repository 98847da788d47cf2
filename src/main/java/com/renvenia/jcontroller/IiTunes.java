/*
 * Wraps a COM automation object as a typed Java proxy over the jawin DispatchPtr base class, so
 * each Java method becomes a late-bound call by member name. Commands without arguments go through
 * invoke, calls with arguments go through invokeN with an Object array and its count, and
 * properties go through get, getN and put. Returned dispatch pointers are cast and rewrapped in
 * the matching IIT proxy class, while scalar results are cast to their boxed type and unboxed.
 * Class initialization registers the interface identifier with IdentityManager before any instance
 * exists, and getGuidToken reports the token from that registration.
 */
package com.renvenia.jcontroller;

import com.develop.jawin.COMException;
import com.develop.jawin.DispatchPtr;
import com.develop.jawin.GUID;
import com.develop.jawin.IUnknown;
import com.develop.jawin.IdentityManager;
import com.develop.jawin.ObjectRef;

public class IiTunes extends DispatchPtr
{
   /**
    * Interface identifier of the dispatch interface this proxy stands for; it is the key handed to
    * IdentityManager on the next line.
    */
   public static final GUID proxyIID = new GUID("{9DD6680B-3EDC-40DB-A771-E6FE4832E34A}");
   /**
    * Runs during static initialization, so the proxy class is registered once per class load. The
    * conditional fills iiTunesClass on first use, and that field's declaration has no initializer,
    * so the Class stored here is not overwritten when initialization reaches it.
    */
   public static final int iidToken = IdentityManager.registerProxy(proxyIID,IiTunes.iiTunesClass == null ? (IiTunes.iiTunesClass = classForName("com.renvenia.jcontroller.IiTunes")) : IiTunes.iiTunesClass);
   public int getTypeInfoToken(){ return 0;}
   /**
    * Reports the registration token computed at class load, which ties instances of this proxy to
    * the identifier registered above.
    */
   public int getGuidToken()  { return iidToken; }
   static Class iiTunesClass;

   /**
    * The no-argument, ProgID and GUID forms leave object creation to DispatchPtr, while the
    * IUnknown form wraps an interface that already exists; each form declares COMException from
    * the base class.
    */
   public IiTunes() throws COMException { super(); }
   public IiTunes(String ProgID) throws COMException { super(ProgID); }
   public IiTunes(IUnknown other) throws COMException { super(other); }
   public IiTunes(GUID ClsID) throws COMException { super(ClsID); }

   /**
    * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so
    * the call can sit inside a static field initializer, which cannot throw checked exceptions; a
    * missing class then fails class initialization.
    */
   static Class classForName(String forName)
   {
      try { return Class.forName(forName); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage());}
   }
   
   /**
    * Commands like this one take no arguments, so they pass only the member name to invoke and
    * discard any result.
    */
   public void BackTrack() throws COMException
   {
      invoke("BackTrack");
   }
   
   public void FastForward() throws COMException
   {
      invoke("FastForward");
   }
   
   public void NextTrack() throws COMException
   {
      invoke("NextTrack");
   }
   
   public void Pause() throws COMException
   {
      invoke("Pause");
   }
   
   public void Play() throws COMException
   {
      invoke("Play");
   }
   
   public void PlayFile (String fileName) throws COMException
   {
      // The Object array length must match the count given to invokeN; here that is one file name.
      invokeN("PlayFile", new Object[] { fileName }, 1);
   }
   
   public void PlayPause() throws COMException
   {
      invoke("PlayPause");
   }
   
   public void PreviousTrack() throws COMException
   {
      invoke("PreviousTrack");
   }
   
   public void Resume() throws COMException
   {
      invoke("Resume");
   }
   
   public void Rewind() throws COMException
   {
      invoke("Rewind");
   }
   
   public void Stop() throws COMException
   {
      invoke("Stop");
   }
   
   public IITOperationStatus ConvertFile (String encodedFilePath) throws COMException
   {
      // The dispatch result is cast to DispatchPtr and wrapped in IITOperationStatus; a result of
      // any other type fails with ClassCastException before a wrapper is built.
      return new IITOperationStatus((DispatchPtr)invokeN("ConvertFile", new Object[] { encodedFilePath }, 1));
   }
   
   public IITOperationStatus ConvertFiles (Object encodedFilePaths) throws COMException
   {
      // The parameter is typed Object and forwarded unchanged, so its shape is not checked on the
      // Java side.
      return new IITOperationStatus((DispatchPtr)invokeN("ConvertFiles", new Object[] { encodedFilePaths }, 1));
   }
   
   public IITOperationStatus ConvertTrack (Object iTrack) throws COMException
   {
      return new IITOperationStatus((DispatchPtr)invokeN("ConvertTrack", new Object[] { iTrack }, 1));
   }
   
   public IITOperationStatus ConvertTracks (Object iTracks) throws COMException
   {
      return new IITOperationStatus((DispatchPtr)invokeN("ConvertTracks", new Object[] { iTracks }, 1));
   }
   
   public boolean CheckVersion (int majorVersion, int minorVersion) throws COMException
   {
      // Both ints are boxed in the order major, then minor. The Boolean result is unboxed, so a
      // null result would throw NullPointerException.
      return (Boolean)invokeN("CheckVersion", new Object[] { new Integer(majorVersion), new Integer(minorVersion) }, 2);
   }
   
   public IITObject GetITObjectByID (int sourceID, int playlistID, int trackID, int databaseID) throws COMException
   {
      // The four IDs go in the fixed order source, playlist, track, database, with a count of 4;
      // swapping any two sends the wrong identifier in that slot.
      return new IITObject((DispatchPtr)invokeN("GetITObjectByID", new Object[] { new Integer(sourceID), new Integer(playlistID), new Integer(trackID), new Integer(databaseID) }, 4));
   }
   
   public IITPlaylist CreatePlaylist (String playlistName) throws COMException
   {
      return new IITPlaylist((DispatchPtr)invokeN("CreatePlaylist", new Object[] { playlistName }, 1));
   }
   
   public void OpenURL (String URL) throws COMException
   {
      invokeN("OpenURL", new Object[] { URL }, 1);
   }
   
   public void GotoMusicStoreHomePage() throws COMException
   {
      invoke("GotoMusicStoreHomePage");
   }
   
   public void UpdateIPod() throws COMException
   {
      invoke("UpdateIPod");
   }
   
   public void Authorize (int c,Object vars,ObjectRef res) throws COMException
   {
      // Returns void, so anything the call reports can only come back through the ObjectRef
      // holder, which is passed third after the boxed int and vars.
      invokeN("Authorize", new Object[] { new Integer(c), vars,  res}, 3);
   }
   
   public void Quit() throws COMException
   {
      invoke("Quit");
   }


   public IITSourceCollection getSources() throws COMException
   {
      // Collection properties are read with get and wrapped in their typed collection proxy, so
      // each call builds a new Java wrapper around the returned dispatch pointer.
      return new IITSourceCollection((DispatchPtr)get("Sources"));
   }
   
   public IITEncoderCollection getEncoders() throws COMException
   {
      return new IITEncoderCollection((DispatchPtr)get("Encoders"));
   }
   
   public IITEQPresetCollection getEQPresets() throws COMException
   {
      return new IITEQPresetCollection((DispatchPtr)get("EQPresets"));
   }
   
   public IITVisualCollection getVisuals() throws COMException
   {
      return new IITVisualCollection((DispatchPtr)get("Visuals"));
   }
   
   public IITWindowCollection getWindows() throws COMException
   {
      return new IITWindowCollection((DispatchPtr)get("Windows"));
   }
   
   public int getSoundVolume() throws COMException
   {
      // Scalar reads cast to the boxed type and then unbox, so a result of another type raises
      // ClassCastException.
      return (Integer)get("SoundVolume");
   }
   
   public void setSoundVolume(int arg) throws COMException
   {
      // The int is boxed before put because the dispatch call takes Object values.
      put("SoundVolume", new Integer(arg));
   }
   
   public boolean getMute() throws COMException
   {
      return (Boolean)get("Mute");
   }
   
   public void setMute(boolean arg) throws COMException
   {
      put("Mute", new Boolean(arg));
   }
   
   public int getPlayerState() throws COMException
   {
      return (Integer)get("PlayerState");
   }
   
   public int getPlayerPosition() throws COMException
   {
      return (Integer)get("PlayerPosition");
   }
   
   public void setPlayerPosition(int arg) throws COMException
   {
      put("PlayerPosition", new Integer(arg));
   }
   
   public IITEncoder getCurrentEncoder() throws COMException
   {
      return new IITEncoder((DispatchPtr)get("CurrentEncoder"));
   }
   
   public void setCurrentEncoder(IITEncoder arg) throws COMException
   {
      // Object-valued properties pass the proxy itself to put, without unwrapping it.
      put("CurrentEncoder",arg);
   }
   
   public boolean getVisualsEnabled() throws COMException
   {
      return (Boolean)get("VisualsEnabled");
   }
   
   public void setVisualsEnabled(boolean arg) throws COMException
   {
      put("VisualsEnabled", new Boolean(arg));
   }
   
   public boolean getFullScreenVisuals() throws COMException
   {
      return (Boolean)get("FullScreenVisuals");
   }
   
   public void setFullScreenVisuals(boolean arg) throws COMException
   {
      put("FullScreenVisuals", new Boolean(arg));
   }
   
   public int getVisualSize() throws COMException
   {
      return (Integer)get("VisualSize");
   }
   
   public void setVisualSize(int arg) throws COMException
   {
      put("VisualSize", new Integer(arg));
   }
   
   public IITVisual getCurrentVisual() throws COMException
   {
      return new IITVisual((DispatchPtr)get("CurrentVisual"));
   }
   
   public void setCurrentVisual(IITVisual arg) throws COMException
   {
      put("CurrentVisual",arg);
   }
   
   public boolean getEQEnabled() throws COMException
   {
      return (Boolean)get("EQEnabled");
   }
   
   public void setEQEnabled(boolean arg) throws COMException
   {
      put("EQEnabled", new Boolean(arg));
   }
   
   public IITEQPreset getCurrentEQPreset() throws COMException
   {
      return new IITEQPreset((DispatchPtr)get("CurrentEQPreset"));
   }
   
   public void setCurrentEQPreset(IITEQPreset arg) throws COMException
   {
      put("CurrentEQPreset",arg);
   }
   
   public String getCurrentStreamTitle() throws COMException
   {
      return (String)get("CurrentStreamTitle");
   }
   
   public String getCurrentStreamURL() throws COMException
   {
      return (String)get("CurrentStreamURL");
   }
   
   public IITBrowserWindow getBrowserWindow() throws COMException
   {
      return new IITBrowserWindow((DispatchPtr)get("BrowserWindow"));
   }
   
   public IITWindow getEQWindow() throws COMException
   {
      return new IITWindow((DispatchPtr)get("EQWindow"));
   }
   
   public IITSource getLibrarySource() throws COMException
   {
      return new IITSource((DispatchPtr)get("LibrarySource"));
   }
   
   public IITLibraryPlaylist getLibraryPlaylist() throws COMException
   {
      return new IITLibraryPlaylist((DispatchPtr)get("LibraryPlaylist"));
   }
   
   public IITTrack getCurrentTrack() throws COMException
   {
      return new IITTrack((DispatchPtr)get("CurrentTrack"));
   }
   
   public IITPlaylist getCurrentPlaylist() throws COMException
   {
      return new IITPlaylist((DispatchPtr)get("CurrentPlaylist"));
   }
   
   public IITTrackCollection getSelectedTracks() throws COMException
   {
      return new IITTrackCollection((DispatchPtr)get("SelectedTracks"));
   }
   
   public String getVersion() throws COMException
   {
      return (String)get("Version");
   }

   public void SetOptions(int o) throws COMException
   {
      // SetOptions is a method call rather than a property write, so it goes through invokeN with
      // one boxed int.
      invokeN("SetOptions", new Object[] {new Integer(o)}, 1);
   }

   public IITConvertOperationStatus ConvertFile2 (String encodedFilePath) throws COMException
   {
      // The conversion members ending in 2 differ from the earlier ones only in the member name
      // and in wrapping the result as IITConvertOperationStatus.
      return new IITConvertOperationStatus((DispatchPtr)invokeN("ConvertFile2", new Object[] { encodedFilePath }, 1));
   }
   
   public IITConvertOperationStatus ConvertFiles2 (Object encodedFilePaths) throws COMException
   {
      return new IITConvertOperationStatus((DispatchPtr)invokeN("ConvertFiles2", new Object[] { encodedFilePaths }, 1));
   }
   
   public IITConvertOperationStatus ConvertTrack2 (Object iTrack) throws COMException
   {
      return new IITConvertOperationStatus((DispatchPtr)invokeN("ConvertTrack2", new Object[] { iTrack }, 1));
   }
   
   public IITConvertOperationStatus ConvertTracks2 (Object iTracks) throws COMException
   {
      return new IITConvertOperationStatus((DispatchPtr)invokeN("ConvertTracks2", new Object[] { iTracks }, 1));
   }
   
   public boolean getAppCommandMessageProcessingEnabled() throws COMException
   {
      return (Boolean)get("AppCommandMessageProcessingEnabled");
   }
   
   public void setAppCommandMessageProcessingEnabled(boolean arg) throws COMException
   {
      put("AppCommandMessageProcessingEnabled", new Boolean(arg));
   }
   
   public boolean getForceToForegroundOnDialog() throws COMException
   {
      return (Boolean)get("ForceToForegroundOnDialog");
   }
   
   public void setForceToForegroundOnDialog(boolean arg) throws COMException
   {
      put("ForceToForegroundOnDialog", new Boolean(arg));
   }
   
   public IITEQPreset CreateEQPreset (String presetName) throws COMException
   {
      return new IITEQPreset((DispatchPtr)invokeN("CreateEQPreset", new Object[] { presetName }, 1));
   }
   
   public IITPlaylist CreatePlaylistInSource (String playlistName, Object iSource) throws COMException
   {
      // Sends two arguments, name then source, with a count of 2; the source is typed Object, so
      // any proxy can be passed.
      return new IITPlaylist((DispatchPtr)invokeN("CreatePlaylistInSource", new Object[] { playlistName, iSource }, 2));
   }
   
   public void GetPlayerButtonsState (ObjectRef playPreviousStatus, ObjectRef playStatus, ObjectRef playNextStatus) throws COMException
   {
      // Returns nothing, so the three ObjectRef holders are the only channel for the previous,
      // play and next button states; callers read them after the call.
      invokeN("GetPlayerButtonsState", new Object[] { playPreviousStatus, playStatus, playNextStatus }, 3);
   }
   
   public void PlayerButtonClicked (int iPlayerButton, int iPlayerButtonModifierKeys) throws COMException
   {
      // The button code and the modifier-key code are passed as raw ints in that order, and no
      // range check is made here.
      invokeN("PlayerButtonClicked", new Object[] { new Integer(iPlayerButton), new Integer(iPlayerButtonModifierKeys) }, 2);
   }
   
   public boolean getCanSetShuffle(Object iPlaylist) throws COMException
   {
      // Uses getN because this property takes an argument: the playlist is sent with the read, and
      // the Boolean result is unboxed.
      return (Boolean)getN("CanSetShuffle", new Object[] { iPlaylist });
   }
   
   public boolean getCanSetSongRepeat(Object iPlaylist) throws COMException
   {
      return (Boolean)getN("CanSetSongRepeat", new Object[] { iPlaylist });
   }
   
}
