package com.renvenia.jcontroller;

import com.develop.jawin.COMException;
import com.develop.jawin.DispatchPtr;
import com.develop.jawin.GUID;
import com.develop.jawin.IUnknown;
import com.develop.jawin.IdentityManager;
import com.develop.jawin.ObjectRef;

/**
 * The library playlist
 *
 */
public class IITLibraryPlaylist extends DispatchPtr {
    /**
     * Interface GUID registered with IdentityManager so pointers of this interface are wrapped in
     * this class.
     */
    public static final GUID proxyIID = new GUID("{53AE1704-491C-4289-94A0-958815675A3D}");
    public static final int iidToken;
    static Class proxyClass;
    
    static {
		iidToken = IdentityManager.registerProxy(proxyIID, (proxyClass != null) ? proxyClass : (proxyClass = classForName("com.renvenia.jcontroller.IITLibraryPlaylist")) );
	}
    
    /**
     * Returns 0 for every instance; only the GUID token below is class specific.
     */
    public int getTypeInfoToken() {
		return 0;
	}
	
	public int getGuidToken(){
		return iidToken;
	}

    public IITLibraryPlaylist() throws COMException {
    }

    public IITLibraryPlaylist(String progId) throws COMException {
        super(progId);
    }

    public IITLibraryPlaylist(IUnknown ptr) throws COMException {
        super(ptr);
    }

    public IITLibraryPlaylist(GUID guid) throws COMException {
        super(guid);
    }

    /**
     * Get IDs for this playlist
     * @return void
     */
    public void GetITObjectIDs(ObjectRef SourceID, ObjectRef PlaylistID, ObjectRef TrackID, ObjectRef DatabaseID) throws COMException {
        // The trailing 4 is the argument count and has to match the array length.
        invokeN("GetITObjectIDs", new Object[]{SourceID, PlaylistID, TrackID, DatabaseID}, 4);
    }

    /**
     * Name of this container.  Get and Set container name
     * @return String
     */
    public String getName() throws COMException {
        return (String) get("Name");
    }

    public void setName(String name) throws COMException {
        put("Name", name);
    }

    /**
     * Index of this in the iTunesLibrary IITPlaylistCollection.  1 based indexing
     * @return int
     */
    public int getIndex() throws COMException {
        return ((Integer) get("Index")).intValue();
    }

    /**
     * Source ID
     * @return int
     */
    public int getsourceID() throws COMException {
        return ((Integer) get("sourceID")).intValue();
    }

    /**
     * Playlist ID
     * @return int
     */
    public int getplaylistID() throws COMException {
        return ((Integer) get("playlistID")).intValue();
    }

    /**
     * Track Id
     * @return int
     */
    public int gettrackID() throws COMException {
        return ((Integer) get("trackID")).intValue();
    }

    /**
     * Track database ID.  The ID of the track in the iTunes database.
     * @return int
     */
    public int getTrackDatabaseID() throws COMException {
        return ((Integer) get("TrackDatabaseID")).intValue();
    }

    /**
     * Delete this playlist.  If this is a built-in playlist (i.e., a CD playlist),
     * an exception is raised.  Exception is also raised if the playlist has been
     * deleted already
     * @return void
     */
    public void Delete() throws COMException {
        // Uses invoke with no argument list, unlike the empty-array invokeN style of the track
        // wrapper.
        invoke("Delete");
    }

    /**
     * Play the first track.
     * @return void
     */
    public void PlayFirstTrack() throws COMException {
        invoke("PlayFirstTrack");
    }

    /**
     * Print a playlist
     * @param showPrintDialog boolean
     *        Optional. Boolean. If true, a Print dialog is displayed
     * @param kind int
     *        The type of print
     * @param [theme] string
     *        Optional. String. The theme name if kind is ITPlaylistPrintKindJewelCase
     * @return void
     */
    public void Print(boolean showPrintDialog, int kind, String theme) throws COMException {
        // Primitives are boxed explicitly; theme may be null, and it is still counted as the third
        // of 3 arguments.
        invokeN("Print", new Object[]{ new Boolean(showPrintDialog), new Integer(kind), theme }, 3);
    }

    /**
     * Get the tracks in this playlist that match the search criteria
     * @param searchText String
     *        The text to search for
     * @param field ITPlaylistSearchField
     *        The field to search
     * @return IITTrackCollection
     */
    public IITTrackCollection Search(String searchText, int field) throws COMException {
        // The result is assumed to be a DispatchPtr; a null result reaches the IITTrackCollection
        // constructor unchecked.
        return new IITTrackCollection((DispatchPtr) invokeN("Search", new Object[]{ searchText, new Integer(field) }, 2));
    }

    /**
     * The type of playlist this is
     * @return ITPlaylistKind
     */
    public int getKind() throws COMException {
        return ((Integer) get("Kind")).intValue();
    }

    /**
     * The Source that contains the playlist
     * @return IITSource
     */
    public IITSource getSource() throws COMException {
        // Rewraps the returned dispatch pointer as IITSource; the cast fails if the property is
        // not a dispatch object.
        return new IITSource((DispatchPtr) get("Source"));
    }

    /**
     * Total length of all the tracks in this playlist in seconds
     * @return int
     */
    public int getDuration() throws COMException {
        return ((Integer) get("Duration")).intValue();
    }

    /**
     * Shuffle the sort order for get and set
     * @return boolean
     */
    public boolean getShuffle() throws COMException {
        return ((java.lang.Boolean) get("Shuffle")).booleanValue();
    }

    public void setShuffle(boolean shuffle) throws COMException {
        // Explicit boxing, matching Print; put receives a Boolean object.
        put("Shuffle", new Boolean(shuffle));
    }

    /**
     * Total bytes in this playlist
     * @return double
     */
    public double getSize() throws COMException {
        // Read as Double so byte totals beyond the int range are kept.
        return ((java.lang.Double) get("Size")).doubleValue();
    }

    /**
     * Song repeat for this playlist.  Get and Set playlist song repeat
     * @return ITPlaylistRepeatMode
     */
    public int getSongRepeat() throws COMException {
        return ((Integer) get("SongRepeat")).intValue();
    }

    public void setSongRepeat(int repeat) throws COMException {
        put("SongRepeat", new Integer(repeat));
    }

    /**
     * The length of the playlist in MM:SS
     * @return String
     */
    public String getTime() throws COMException {
        return (String) get("Time");
    }

    /**
     * True if the playlist is visible in the Source
     * @return boolean
     */
    public boolean getVisible() throws COMException {
        return ((java.lang.Boolean) get("Visible")).booleanValue();
    }

    /**
     * The collection of tracks in the playlist
     * @return IITTrackCollection
     */
    public IITTrackCollection getTracks() throws COMException {
        return new IITTrackCollection((DispatchPtr) get("Tracks"));
    }

    /**
     * Add a file or files to this playlist
     * @param filePath String
     *        Pathname of the file to add
     * @return IITOperationStatus
     */
    public IITOperationStatus AddFile(String filePath) throws COMException {
        return new IITOperationStatus((DispatchPtr) invokeN("AddFile", new Object[]{ filePath }, 1));
    }

    /**
     * Add a collection of files to this playlist
     * @param filePaths ??
     *        Collection of file paths (BSTR) to add
     * @return IITOperationStatus
     */
    public IITOperationStatus AddFiles(Object filePaths) throws COMException {
        // filePaths is passed as given; the bridge must be able to marshal it as a collection of
        // strings.
        return new IITOperationStatus((DispatchPtr) invokeN("AddFiles", new Object[]{ filePaths }, 1));
    }

    /**
     * Add a URL track to this playlist
     * @param URL String
     *        A fully qualified URL
     * @return IITURLTrack
     */
    public IITURLTrack AddURL(String URL) throws COMException {
        // A null result passes straight to the IITURLTrack constructor; no check is done here.
        return new IITURLTrack((DispatchPtr) invokeN("AddURL", new Object[]{ URL }, 1));
    }

    /**
     * Add a track from another playlist to this playlist
     * @param track ??
     *        The track to add
     * @return IITTrack
     */
    public IITTrack AddTrack(Object track) throws COMException {
        // Accepts any Object; a value the COM side rejects comes back as COMException.
        return new IITTrack((DispatchPtr) invokeN("AddTrack", new Object[]{ track }, 1));
    }
    
    static Class classForName(String className) {
		try {
			return Class.forName(className);
		}
		catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
