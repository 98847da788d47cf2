/*
 * Typed proxy for a single COM track. Nearly every method is a by-name get or put on the
 * DispatchPtr base class, with the result cast to String, Date, Boolean or Integer. The calls
 * Delete, Play and AddArtworkFromFile go through invoke or invokeN. getPlaylist,
 * AddArtworkFromFile and getArtwork wrap returned pointers in IITPlaylist, IITArtwork and
 * IITArtworkCollection, linking a track back to its playlist and to its artwork. The static block
 * registers the class with its interface GUID, and getGuidToken reports the resulting token.
 */
package com.renvenia.jcontroller;

import com.develop.jawin.COMException;
import com.develop.jawin.DispatchPtr;
import com.develop.jawin.GUID;
import com.develop.jawin.IUnknown;
import com.develop.jawin.IdentityManager;
import com.develop.jawin.ObjectRef;

import java.util.Date;

public class IITTrack extends DispatchPtr {
  /**
   * Blank final assigned once in the static block from registerProxy's return value.
   */
  public static final int iidToken;
  
  public static final GUID proxyIID;
  
  static Class proxyClass;
  
  /**
   * Zero is returned directly; no type-info token is registered by this class.
   */
  public int getTypeInfoToken() {
    return 0;
  }
  
  public int getGuidToken() {
    return iidToken;
  }
  
  public IITTrack() throws COMException {}
  
  public IITTrack(String progID) throws COMException {
    super(progID);
  }
  
  public IITTrack(IUnknown other) throws COMException {
    super(other);
  }
  
  public IITTrack(GUID clsID) throws COMException {
    super(clsID);
  }
  
  /**
   * The ObjectRef holders are placed in the argument array so the dispatch call can write the four
   * ids back through them; the trailing 4 equals the array's length.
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
  
  public String getLocation() throws COMException {
    return (String)get("Location");
  }
  
  public int getIndex() throws COMException {
    // Unboxing assumes an Integer comes back; a null result throws NullPointerException and
    // another type throws ClassCastException, as with every int and boolean getter below.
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
  
  /**
   * invoke takes no arguments here, while invokeN is used wherever an argument array has to be
   * passed.
   */
  public void Play() throws COMException {
    invoke("Play");
  }
  
  public IITArtwork AddArtworkFromFile(String filePath) throws COMException {
    // The file path is the only argument, hence the count of 1; the returned pointer is wrapped as
    // an IITArtwork.
    return new IITArtwork((DispatchPtr)invokeN("AddArtworkFromFile", new Object[] { filePath }, 1));
  }
  
  public int getKind() throws COMException {
    return ((Integer)get("Kind")).intValue();
  }
  
  public IITPlaylist getPlaylist() throws COMException {
    // Wraps the returned pointer so a track can lead back to a typed playlist proxy.
    return new IITPlaylist((DispatchPtr)get("Playlist"));
  }
  
  public String getAlbum() throws COMException {
    return (String)get("Album");
  }
  
  public void setAlbum(String album) throws COMException {
    put("Album", album);
  }
  
  public String getArtist() throws COMException {
    return (String)get("Artist");
  }
  
  public void setArtist(String artist) throws COMException {
    put("Artist", artist);
  }
  
  public int getBitRate() throws COMException {
    return ((Integer)get("BitRate")).intValue();
  }
  
  public int getBPM() throws COMException {
    return ((Integer)get("BPM")).intValue();
  }
  
  public void setBPM(int bpm) throws COMException {
    // Primitive arguments are boxed explicitly before put, because the dispatch layer takes
    // Objects.
    put("BPM", new Integer(bpm));
  }
  
  public String getComment() throws COMException {
    return (String)get("Comment");
  }
  
  public void setComment(String comment) throws COMException {
    put("Comment", comment);
  }
  
  public boolean getCompilation() throws COMException {
    return ((Boolean)get("Compilation")).booleanValue();
  }
  
  public void setCompilation(boolean compilation) throws COMException {
    put("Compilation", new Boolean(compilation));
  }
  
  public String getComposer() throws COMException {
    return (String)get("Composer");
  }
  
  public void setComposer(String composer) throws COMException {
    put("Composer", composer);
  }
  
  public Date getDateAdded() throws COMException {
    // The cast requires the dispatch layer to return java.util.Date for this property; any other
    // type throws ClassCastException.
    return (Date)get("DateAdded");
  }
  
  public int getDiscCount() throws COMException {
    return ((Integer)get("DiscCount")).intValue();
  }
  
  public void setDiscCount(int discCount) throws COMException {
    put("DiscCount", new Integer(discCount));
  }
  
  public int getDiscNumber() throws COMException {
    return ((Integer)get("DiscNumber")).intValue();
  }
  
  public void setDiscNumber(int discNumber) throws COMException {
    put("DiscNumber", new Integer(discNumber));
  }
  
  public int getDuration() throws COMException {
    return ((Integer)get("Duration")).intValue();
  }
  
  public boolean getEnabled() throws COMException {
    return ((Boolean)get("Enabled")).booleanValue();
  }
  
  public void setEnabled(boolean enabled) throws COMException {
    put("Enabled", new Boolean(enabled));
  }
  
  public String getEQ() throws COMException {
    return (String)get("EQ");
  }
  
  public void setEQ(String eq) throws COMException {
    put("EQ", eq);
  }
  
  public void setFinish(int finish) throws COMException {
    put("Finish", new Integer(finish));
  }
  
  public int getFinish() throws COMException {
    return ((Integer)get("Finish")).intValue();
  }
  
  public String getGenre() throws COMException {
    return (String)get("Genre");
  }
  
  public void setGenre(String genre) throws COMException {
    put("Genre", genre);
  }
  
  public String getGrouping() throws COMException {
    return (String)get("Grouping");
  }
  
  public void setGrouping(String grouping) throws COMException {
    put("Grouping", grouping);
  }
  
  public String getKindAsString() throws COMException {
    return (String)get("KindAsString");
  }
  
  public Date getModificationDate() throws COMException {
    return (Date)get("ModificationDate");
  }
  
  public int getPlayedCount() throws COMException {
    return ((Integer)get("PlayedCount")).intValue();
  }
  
  public void setPlayedCount(int playedCount) throws COMException {
    put("PlayedCount", new Integer(playedCount));
  }
  
  public Date getPlayedDate() throws COMException {
    return (Date)get("PlayedDate");
  }
  
  public void setPlayedDate(Date playedDate) throws COMException {
    // Hands the Date object to put as it is, the same type that getPlayedDate casts to on the read
    // side.
    put("PlayedDate", playedDate);
  }
  
  public int getPlayOrderIndex() throws COMException {
    return ((Integer)get("PlayOrderIndex")).intValue();
  }
  
  public int getRating() throws COMException {
    return ((Integer)get("Rating")).intValue();
  }
  
  public void setRating(int rating) throws COMException {
    put("Rating", new Integer(rating));
  }
  
  public int getSampleRate() throws COMException {
    return ((Integer)get("SampleRate")).intValue();
  }
  
  /**
   * Size is read here as an Integer, so the int cast applies to this proxy only.
   */
  public int getSize() throws COMException {
    return ((Integer)get("Size")).intValue();
  }
  
  public int getStart() throws COMException {
    return ((Integer)get("Start")).intValue();
  }
  
  public void setStart(int start) throws COMException {
    put("Start", new Integer(start));
  }
  
  public String getTime() throws COMException {
    return (String)get("Time");
  }
  
  public int getTrackCount() throws COMException {
    return ((Integer)get("TrackCount")).intValue();
  }
  
  public void setTrackCount(int trackCount) throws COMException {
    put("TrackCount", new Integer(trackCount));
  }
  
  public int getTrackNumber() throws COMException {
    return ((Integer)get("TrackNumber")).intValue();
  }
  
  public void setTrackNumber(int trackNumber) throws COMException {
    put("TrackNumber", new Integer(trackNumber));
  }
  
  public int getVolumeAdjustment() throws COMException {
    return ((Integer)get("VolumeAdjustment")).intValue();
  }
  
  public void setVolumeAdjustment(int volumeAdjustment) throws COMException {
    put("VolumeAdjustment", new Integer(volumeAdjustment));
  }
  
  public int getYear() throws COMException {
    return ((Integer)get("Year")).intValue();
  }
  
  public void setYear(int year) throws COMException {
    put("Year", new Integer(year));
  }
  
  public IITArtworkCollection getArtwork() throws COMException {
    // Wraps the returned pointer as an artwork collection, the multi-item counterpart of what
    // AddArtworkFromFile returns.
    return new IITArtworkCollection((DispatchPtr)get("Artwork"));
  }
  
  /**
   * Turns ClassNotFoundException into NoClassDefFoundError so the static block, which cannot throw
   * checked exceptions, can report the missing class.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    } 
  }
  
  static {
    // Assigned first because registerProxy on the next statement reads proxyIID.
    proxyIID = new GUID("{4CB0915D-1E54-4727-BAF3-CE6CC9A225A1}");
    // When proxyClass is still null, it is filled by name lookup and stored, and the class is
    // registered under proxyIID.
    iidToken = IdentityManager.registerProxy(proxyIID, 
        proxyClass == null ? (

        proxyClass = classForName("com.renvenia.jcontroller.IITTrack")) : proxyClass);
  }
}
