/*
 * Exposes a COM playlist interface to Java through Jawin's DispatchPtr, mostly as typed getters
 * and setters over named properties, plus a few methods called with invokeN. Unlike the
 * neighbouring proxies, it relies on autoboxing: getters cast the returned Object to Integer,
 * Boolean, Double or String and let Java unbox it, and setters pass primitives that are boxed
 * automatically. Object-valued properties such as Source and Tracks come back wrapped in new
 * IITSource and IITTrackCollection proxies.
 */
package com.renvenia.jcontroller;

import com.develop.jawin.COMException;
import com.develop.jawin.DispatchPtr;
import com.develop.jawin.GUID;
import com.develop.jawin.IUnknown;
import com.develop.jawin.IdentityManager;

/**
 * Built on com.develop.jawin, like the other proxies, so it shares their base type.
 */
public class IITAudioCDPlaylist extends DispatchPtr {
    public static GUID DIID = new GUID("{cf496df3-0fed-4d7d-9BD8-529B6E8A082E}");
    static Class iitAudioCDPlaylistClass;
    /**
     * Uses DIID as the GUID, which is initialized on the line above; keep that order, since static
     * fields initialize in declaration order.
     */
    public static final int iidToken = IdentityManager.registerProxy(DIID, iitAudioCDPlaylistClass == null ? (iitAudioCDPlaylistClass = classForName("com.renvenia.jcontroller.IITAudioCDPlaylist")) : iitAudioCDPlaylistClass); // Register the interface.

    // Constructors
    public IITAudioCDPlaylist() throws COMException { super(); }

    public IITAudioCDPlaylist(String progid) throws COMException {
        super(progid);
    }

    public IITAudioCDPlaylist(IUnknown IUnk) throws COMException {
        super(IUnk);
    }

    public IITAudioCDPlaylist(GUID ClsID) throws COMException {
        super(ClsID);
    }

    // Accessor methods
    public void GetITObjectIDs(int[] sourceID, int[] playlistID, int[] trackID, int[] databaseID)
            throws COMException {
        // The four int arrays are passed positionally in this order; this overload of invokeN
        // receives no separate argument count.
        invokeN("GetITObjectIDs", new Object[]{sourceID,playlistID,trackID,databaseID});
    }

    public String getName() throws COMException {
        return (String) get("Name");
    }

    public void setName(String Name) throws COMException {
        put("Name", Name);
    }

    public int getIndex() throws COMException {
        // Unboxing happens after the cast, so a null result throws NullPointerException and a
        // non-Integer throws ClassCastException; the other numeric getters below behave the same
        // way.
        return (Integer) get("Index");
    }

    public int getsourceID() throws COMException {
        return (Integer) get("sourceID");
    }

    public int getplaylistID() throws COMException {
        return (Integer) get("playlistID");
    }

    public int gettrackID() throws COMException {
        return (Integer) get("trackID");
    }

    public int getTrackDatabaseID() throws COMException {
        return (Integer) get("TrackDatabaseID");
    }

    public void Delete() throws COMException {
        // An empty argument array calls the member with no parameters; PlayFirstTrack below does
        // the same.
        invokeN("Delete", new Object[]{});
    }

    public void PlayFirstTrack() throws COMException {
        invokeN("PlayFirstTrack", new Object[]{});
    }

    public void Print(boolean showPrintDialog, int printKind, String theme)
            throws COMException {
        // Arguments are positional, so the Boolean, Integer and String must stay in this order.
        invokeN("Print", new Object[]{new Boolean(showPrintDialog),
                new Integer(printKind), theme});
    }

    public void Search(String searchText, int searchFields) throws COMException {
        invokeN("Search", new Object[]{searchText, new Integer(searchFields)});
    }

    public int getKind() throws COMException {
        return (Integer) get("Kind");
    }

    public IITSource getSource() throws COMException {
        // The dispatch pointer from the Source property is cast and handed to IITSource's
        // constructor, which produces a new proxy object on each call.
        return new IITSource((DispatchPtr) get("Source"));
    }

    public int getDuration() throws COMException {
        return (Integer) get("Duration");
    }

    public boolean getShuffle() throws COMException {
        return (Boolean) get("Shuffle");
    }

    public void setShuffle(boolean Shuffle) throws COMException {
        // The boolean is autoboxed to a Boolean before put sends it; setSongRepeat does the same
        // with an Integer.
        put("Shuffle", Shuffle);
    }

    public double getSize() throws COMException {
        // Size comes back as a Double here, unlike the int-typed numeric properties around it.
        return (Double) get("Size");
    }

    public int getSongRepeat() throws COMException {
        return (Integer) get("SongRepeat");
    }

    public void setSongRepeat(int songRepeat) throws COMException {
        put("SongRepeat", songRepeat);
    }

    public String getTime() throws COMException {
        return (String) get("Time");
    }

    public boolean getVisible() throws COMException {
        return (Boolean) get("Visible");
    }

    public IITTrackCollection getTracks() throws COMException {
        return new IITTrackCollection((DispatchPtr) get("Tracks"));
    }

    public String getArtist() throws COMException {
        return (String) get("Artist");
    }

    public boolean getCompilation() throws COMException {
        return (Boolean) get("Compilation");
    }

    public String getComposer() throws COMException {
        return (String) get("Composer");
    }

    public int getDiscCount() throws COMException {
        return (Integer) get("DiscCount");
    }

    public int getDiscNumber() throws COMException {
        return (Integer) get("DiscNumber");
    }

    public String getGenre() throws COMException {
        return (String) get("Genre");
    }

    public int getYear() throws COMException {
        return (Integer) get("Year");
    }

    // Helper
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
