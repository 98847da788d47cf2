/*
 * Wraps a COM dispatch object as a typed proxy for a playlist. Each Java call becomes a by-name
 * property read, property write or method call on the DispatchPtr base class. Results come back as
 * plain Objects and are cast or unboxed here. Object results such as the source and the track
 * lists are wrapped in new IITSource or IITTrackCollection proxies, so a caller can go from a
 * playlist to its tracks without handling raw dispatch pointers. The static block registers the
 * class with its interface GUID on first initialization, and the token it gets back is what
 * getGuidToken reports.
 */
package com.renvenia.jcontroller;

import com.develop.jawin.COMException;
import com.develop.jawin.DispatchPtr;
import com.develop.jawin.GUID;
import com.develop.jawin.IUnknown;
import com.develop.jawin.IdentityManager;
import com.develop.jawin.ObjectRef;

public class IITPlaylist extends DispatchPtr {
  /**
   * Token returned by IdentityManager.registerProxy; as a blank final it must be assigned exactly
   * once, which the static block does.
   */
  public static final int iidToken;
  public static final GUID proxyIID;
  static Class proxyClass;
  
  /**
   * Reports zero instead of a registered value; only the GUID token comes from registration in
   * this class.
   */
  public int getTypeInfoToken() {
    return 0; 
  }
  
  public int getGuidToken() {
    return iidToken; 
  }
  
  public IITPlaylist() throws COMException {}
  
  public IITPlaylist(String progID) throws COMException {
    super(progID);
  }
  
  public IITPlaylist(IUnknown other) throws COMException {
    super(other);
  }
  
  public IITPlaylist(GUID clsID) throws COMException {
    super(clsID);
  }
  
  /**
   * The four ObjectRef holders go into the argument array as they are, so the dispatch call can
   * write results back through them; the trailing 4 matches the array's length.
   */
  public void GetITObjectIDs(ObjectRef sourceID, ObjectRef playlistID, ObjectRef trackID, ObjectRef databaseID)
    throws COMException {
    invokeN("GetITObjectIDs", new Object[] { sourceID, playlistID, trackID, databaseID }, 4);
  }
  
  public String getName() throws COMException {
    return (String)get("Name");
  }
  
  public void setName(String name) throws COMException {
    put("Name", name);
  }
  
  public int getIndex() throws COMException {
    // Unboxing expects an Integer back from the dispatch call: any other type throws
    // ClassCastException, and a null result throws NullPointerException.
    return ((Integer)get("Index")).intValue();
  }
  
  public int getsourceID() throws COMException {
    return ((Integer)get("sourceID")).intValue();
  }
  
  public int getplaylistID() throws COMException {
    return ((Integer)get("playlistID")).intValue();
  }
  
  public int gettrackID() throws COMException {
    return ((Integer)get("trackID")).intValue();
  }
  
  public int getTrackDatabaseID() throws COMException {
    return ((Integer)get("TrackDatabaseID")).intValue();
  }
  
  public void Delete() throws COMException {
    invoke("Delete");
  }
  
  public void PlayFirstTrack() throws COMException {
    invoke("PlayFirstTrack");
  }
  
  public void Print(boolean showPrintDialog, int printKind, String theme) throws COMException {
    // The boolean and int are boxed by hand because the arguments travel in an Object array; the
    // trailing 3 is that array's length.
    invokeN("Print", new Object[] { new Boolean(showPrintDialog), new Integer(printKind), theme }, 3);
  }
  
  public IITTrackCollection Search(String searchText, int searchFields) throws COMException {
    // The returned dispatch pointer is wrapped through the IUnknown-taking constructor, so the
    // search result is usable as a typed track collection.
    return new IITTrackCollection((DispatchPtr)invokeN("Search", new Object[] { searchText, new Integer(searchFields) }, 2));
  }
  
  public int getKind() throws COMException {
    return ((Integer)get("Kind")).intValue();
  }
  
  public IITSource getSource() throws COMException {
    return new IITSource((DispatchPtr)get("Source"));
  }
  
  public int getDuration() throws COMException {
    return ((Integer)get("Duration")).intValue();
  }
  
  public boolean getShuffle() throws COMException {
    return ((Boolean)get("Shuffle")).booleanValue();
  }
  
  public void setShuffle(boolean shuffle) throws COMException {
    put("Shuffle", new Boolean(shuffle));
  }
  
  public double getSize() throws COMException {
    return ((Double)get("Size")).doubleValue();
  }
  
  public int getSongRepeat() throws COMException {
    return ((Integer)get("SongRepeat")).intValue();
  }
  
  public void setSongRepeat(int songRepeat) throws COMException {
    put("SongRepeat", new Integer(songRepeat));
  }
  
  public String getTime() throws COMException {
    return (String)get("Time");
  }
  
  public boolean getVisible() throws COMException {
    return ((Boolean)get("Visible")).booleanValue();
  }
  
  public IITTrackCollection getTracks() throws COMException {
    return new IITTrackCollection((DispatchPtr)get("Tracks"));
  }
  
  static  {
    // Static initializers run in textual order, so proxyIID is set here before registerProxy reads
    // it on the next statement.
    proxyIID = new GUID("{3D5E072F-2A77-4B17-9E73-E03B77CCCCA9}");
    // proxyClass caches the Class object; when it is still null it is looked up by name, stored,
    // and then passed along with the GUID.
    iidToken = 
      IdentityManager.registerProxy(proxyIID, proxyClass == null ? (

      proxyClass = classForName("com.renvenia.jcontroller.IITPlaylist")) : proxyClass);
  }
  
  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError, because a static
   * initializer cannot throw checked exceptions; being an Error, it leaves the class unusable
   * after a failed initialization.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    } 
  }
}
