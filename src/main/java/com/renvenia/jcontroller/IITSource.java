/*
 * Typed proxy for a COM source object. It reads the source's name, index, object ids, kind,
 * capacity and free space through by-name dispatch calls, and can rename the source. getPlaylists
 * wraps the returned pointer as an IITPlaylistCollection, which in turn yields IITPlaylist
 * proxies, so this class is the step from a source down to its playlists. Registration with the
 * interface GUID happens once, in the static block.
 */
package com.renvenia.jcontroller;

import com.develop.jawin.COMException;
import com.develop.jawin.DispatchPtr;
import com.develop.jawin.GUID;
import com.develop.jawin.IUnknown;
import com.develop.jawin.IdentityManager;
import com.develop.jawin.ObjectRef;

public class IITSource extends DispatchPtr {
  public static final int iidToken;
  public static final GUID proxyIID;
  static Class proxyClass;
  
  public int getTypeInfoToken() {
    return 0; 
  }
  
  public int getGuidToken() {
    return iidToken; 
  }
  
  public IITSource() throws COMException {}
  
  public IITSource(String progID) throws COMException {
    super(progID);
  }
  
  public IITSource(IUnknown other) throws COMException {
    super(other);
  }
  
  public IITSource(GUID clsID) throws COMException {
    super(clsID);
  }
  
  /**
   * Passes the four ObjectRef holders inside the argument array so the call can fill them; 4 is
   * the argument count.
   */
  public void GetITObjectIDs(ObjectRef sourceID, ObjectRef playlistID, ObjectRef trackID, ObjectRef databaseID)
    throws COMException 
  {
    invokeN("GetITObjectIDs", new Object[] { sourceID, playlistID, trackID, databaseID }, 4);
  }
  
  public String getName() throws COMException {
    return (String)get("Name");
  }
  
  public void setName(String name) throws COMException {
    put("Name", name);
  }
  
  public int getIndex() throws COMException {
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
  
  public int getKind() throws COMException {
    return ((Integer)get("Kind")).intValue();
  }
  
  public double getCapacity() throws COMException {
    // Casts to Double, so the dispatch layer must return a Double here; an Integer result would
    // throw ClassCastException.
    return ((Double)get("Capacity")).doubleValue();
  }
  
  public double getFreeSpace() throws COMException {
    return ((Double)get("FreeSpace")).doubleValue();
  }
  
  public IITPlaylistCollection getPlaylists() throws COMException {
    // Wraps the returned dispatch pointer so callers get typed playlist access instead of a raw
    // pointer.
    return new IITPlaylistCollection((DispatchPtr)get("Playlists"));
  }
  
  static  {
    proxyIID = new GUID("{AEC1C4D3-AEF1-4255-B892-3E3D13ADFDF9}");
    // Uses proxyIID, which the line above has just assigned, to register this class; the token is
    // kept in iidToken.
    iidToken = 
      IdentityManager.registerProxy(proxyIID, proxyClass == null ? (

      proxyClass = classForName("com.renvenia.jcontroller.IITSource")) : proxyClass);
  }
  
  /**
   * Converts ClassNotFoundException into NoClassDefFoundError, which a static initializer may
   * throw.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    } 
  }
}
