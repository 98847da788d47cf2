package com.renvenia.jcontroller;

import com.develop.jawin.COMException;
import com.develop.jawin.DispatchPtr;
import com.develop.jawin.GUID;
import com.develop.jawin.IUnknown;
import com.develop.jawin.IdentityManager;
import com.develop.jawin.Variant;

/**
 * The collection of tracks added to the library. This interface can refer to either a
 * real playlist or a smart playlist.
 */
public class IITUserPlaylist extends DispatchPtr {
    /**
     * Filled only during static initialization, so the null branch below is the one that always
     * runs.
     */
    static Class iitUserPlaylistClass = null;
    /**
     * Unlike the other wrappers, this ID is neither final nor returned from a getGuidToken
     * override.
     */
    public static GUID DIID = new GUID("{0a504ded-a0b5-465a-8A94-50E20D7DF692}");
    /**
     * Registration depends on DIID being assigned first, which textual field order guarantees.
     */
    public static final int iidToken = IdentityManager.registerProxy(DIID, iitUserPlaylistClass == null
            ? (iitUserPlaylistClass = loadClass("com.renvenia.jcontroller.IITUserPlaylist"))
            : iitUserPlaylistClass);

    /**
     * Constructs a new IITUserPlaylist.
     */
    public IITUserPlaylist() throws COMException {
    }

    /**
     * Constructs a new IITUserPlaylist from a ProgID.
     */
    public IITUserPlaylist(String progID) throws COMException {
        super(progID);
    }

    /**
     * Constructs a new IITUserPlaylist from an IUnknown Interface.
     */
    public IITUserPlaylist(IUnknown other) throws COMException {
        super(other);
    }

    /**
     * Constructs a new IITUserPlaylist from a GUID.
     */
    public IITUserPlaylist(GUID ClsID) throws COMException {
        super(ClsID);
    }

    /**
     * The arrays are handed to the COM call as they are; the IDs come back only if the bridge
     * writes into them.
     */
    public void GetITObjectIDs(int[] sourceID, int[] playlistID, int[] trackID, int[] TrackDatabaseID) throws COMException {
        // No count is passed, unlike invokeN in IITURLTrack, so the argument count comes from the
        // array length.
        invokeN("GetITObjectIDs", new Object[]{sourceID, playlistID, trackID, TrackDatabaseID});
    }

    /**
     * Playlist name
     */
    public String getName() throws COMException {
        return (String) get("Name");
    }

    /**
     * Playlist name
     */
    public void setName(String Name) throws COMException {
        put("Name", Name);
    }

    /**
     * Index of the item in the container.
     */
    public int getIndex() throws COMException {
        return (Integer) get("Index");
    }

    /**
     * 1-based 32-bit Source ID.
     */
    public int getsourceID() throws COMException {
        return (Integer) get("sourceID");
    }

    /**
     * 1-based 32-bit Playlist ID.
     */
    public int getplaylistID() throws COMException {
        return (Integer) get("playlistID");
    }

    /**
     * 1-based 32-bit Track ID.
     */
    public int gettrackID() throws COMException {
        return (Integer) get("trackID");
    }

    /**
     * 1-based 32-bit Track Database ID.
     */
    public int getTrackDatabaseID() throws COMException {
        return (Integer) get("TrackDatabaseID");
    }

    /**
     * An empty argument array invokes the method with no parameters.
     */
    public void Delete() throws COMException {
        invokeN("Delete", new Object[]{});
    }

    public void PlayFirstTrack() throws COMException {
        invokeN("PlayFirstTrack", new Object[]{});
    }

    /**
     * Prints the playlist.
     */
    public void Print(boolean showPrintDialog, int printKind, String theme) throws COMException {
        // Primitives are boxed explicitly so the call receives Boolean and Integer objects in the
        // COM method's parameter order.
        invokeN("Print", new Object[]{new Boolean(showPrintDialog),
                                      new Integer(printKind), theme});
    }

    /**
     * Searches the playlist for the specified search text.
     */
    public void Search(String searchText, int searchFields) throws COMException {
        // The argument order, search text then field flags, must match the COM signature.
        invokeN("Search", new Object[]{searchText, new Integer(searchFields)});
    }

    /**
     * The playlist kind.
     */
    public int getKind() throws COMException {
        return (Integer) get("Kind");
    }

    /**
     * Reads the Source that contains this playlist; the value is not returned.
     */
    public void getSource() throws COMException {
        get("Source");
    }

    /**
     * Returns the length of the playlist, in seconds.
     */
    public int getDuration() throws COMException {
        return (Integer) get("Duration");
    }

    /**
     * Returns whether the playlist can be shuffled.
     */
    public boolean getShuffle() throws COMException {
        return (Boolean) get("Shuffle");
    }

    /**
     * Sets whether the playlist can be shuffled.
     */
    public void setShuffle(boolean Shuffle) throws COMException {
        put("Shuffle", Shuffle);
    }

    /**
     * Returns the size of the playlist, in bytes.
     */
    public double getSize() throws COMException {
        // The size is read as Double, unlike the int size of a track; any other boxed type throws
        // ClassCastException.
        return (Double) get("Size");
    }

    /**
     * Determines the current repeat mode.
     */
    public int getSongRepeat() throws COMException {
        return (Integer) get("SongRepeat");
    }

    /**
     * Determines the current repeat mode.
     */
    public void setSongRepeat(int SongRepeat) throws COMException {
        put("SongRepeat", SongRepeat);
    }

    /**
     * Returns the length of the playlist, in MM:SS format.
     */
    public String getTime() throws COMException {
        return (String) get("Time");
    }

    /**
     * Returns whether the playlist is visible in the Source list.
     */
    public boolean getVisible() throws COMException {
        return (Boolean) get("Visible");
    }

    /**
     * Reads the collection of tracks contained in the playlist; the value is not returned.
     */
    public void getTracks() throws COMException {
        get("Tracks");
    }

    /**
     * Adds the specified filename to the playlist.
     */
    public void AddFile(String filePath) throws COMException {
        invokeN("AddFile", new Object[]{filePath});
    }

    /**
     * Inserts a collection of files into the playlist.
     */
    public void AddFiles(Variant[] filePaths) throws COMException {
        // The array is wrapped as a single argument so that it is passed as one parameter, not
        // spread into several.
        invokeN("AddFiles", new Object[]{filePaths});
    }

    /**
     * Adds the URL to the playlist.
     */
    public void AddURL(String URL) throws COMException {
        invokeN("AddURL", new Object[]{URL});
    }

    /**
     * Adds the specified track to this playlist.
     */
    public void AddTrack(Variant[] iTrackToAdd) throws COMException {
        // Wrapped as a single argument, just as in AddFiles.
        invokeN("AddTrack", new Object[]{iTrackToAdd});
    }

    /**
     * Is this playlist shared?
     */
    public boolean getShared() throws COMException {
        return (Boolean) get("Shared");
    }

    /**
     * Is this playlist shared?
     */
    public void setShared(boolean Shared) throws COMException {
        put("Shared", Shared);
    }

    /**
     * Returns True if this is a smart playlist. False otherwise.
     */
    public boolean getSmart() throws COMException {
        return (Boolean) get("Smart");
    }

    /**
     * Turns a missing class into an Error because static initializers cannot throw checked
     * exceptions.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
