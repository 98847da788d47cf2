package com.renvenia.jcontroller;

import com.develop.jawin.COMException;
import com.develop.jawin.DispatchPtr;
import com.develop.jawin.GUID;
import com.develop.jawin.IUnknown;
import com.develop.jawin.IdentityManager;

/**
 * Late-bound wrapper for a file or CD track; all members are reached by name through IDispatch on
 * the wrapped pointer.
 */
public class IITFileOrCDTrack extends DispatchPtr {
	/**
	 * Not final, so reassigning it after class initialization changes this field but not the GUID
	 * already registered in the static block.
	 */
	public static GUID DIID = new GUID("{00d7fe99-7868-4cc7-AD9E-ACFD70D09566}");

	public static final int iidToken;
	static {
		// Runs before proxyClass is declared textually; the field still starts as null, so the
		// first load always calls classForName.
		iidToken = IdentityManager.registerProxy(
				DIID,
				(IITFileOrCDTrack.proxyClass != null) ? IITFileOrCDTrack.proxyClass
						: (IITFileOrCDTrack.proxyClass = classForName("com.renvenia.jcontroller.IITFileOrCDTrack")));
	}
	static Class proxyClass;

	public IITFileOrCDTrack() throws COMException {
		super();
	}

	public IITFileOrCDTrack(String progId) throws COMException {
		super(progId);
	}

	public IITFileOrCDTrack(IUnknown ptr) throws COMException {
		super(ptr);
	}

	public IITFileOrCDTrack(GUID iid) throws COMException {
		super(iid);
	}

	/**
	 * The four arrays go to the COM call as the argument list, in this order; whether values come
	 * back in them depends on how the bridge marshals arrays.
	 */
	public void GetITObjectIDs(int[] SourceID, int[] PlaylistID, int[] TrackID,
			int[] DatabaseID) throws COMException {
		this.invokeN("GetITObjectIDs", new Object[] { SourceID, PlaylistID,
				TrackID, DatabaseID });
	}

	public String getName() throws COMException {
		return (String) this.get("Name");
	}

	public void setName(String Name) throws COMException {
		this.put("Name", Name);
	}

	public int getIndex() throws COMException {
		// Each numeric getter casts to Integer, so a null or differently typed result throws
		// ClassCastException or NullPointerException instead of COMException.
		return ((Integer) this.get("Index")).intValue();
	}

	public int getsourceID() throws COMException {
		return ((Integer) this.get("sourceID")).intValue();
	}

	public int getplaylistID() throws COMException {
		return ((Integer) this.get("playlistID")).intValue();
	}

	public int gettrackID() throws COMException {
		return ((Integer) this.get("trackID")).intValue();
	}

	public int getTrackDatabaseID() throws COMException {
		return ((Integer) this.get("TrackDatabaseID")).intValue();
	}

	public void Delete() throws COMException {
		// An empty argument array means the method is called with no parameters.
		this.invokeN("Delete", new Object[] {});
	}

	public void Play() throws COMException {
		this.invokeN("Play", new Object[] {});
	}

	public void AddArtworkFromFile(String filePath)
			throws COMException {
		this.invokeN("AddArtworkFromFile", new Object[] { filePath });
	}

	public int getKind() throws COMException {
		return ((Integer) this.get("Kind")).intValue();
	}

	/**
	 * Container which has this track in it
	 */
	public void getPlaylist() throws COMException {
		this.get("Playlist");
	}

	/**
	 * Album Name of this track
	 * 
	 * @return String
	 */
	public String getAlbum() throws COMException {
		return (String) this.get("Album");
	}

	public void setAlbum(String Album) throws COMException {
		this.put("Album", Album);
	}

	/**
	 * Artist Name of this track
	 * 
	 * @return String
	 */
	public String getArtist() throws COMException {
		return (String) this.get("Artist");
	}

	public void setArtist(String Artist) throws COMException {
		this.put("Artist", Artist);
	}

	/**
	 * Bit rate in kbps of this track
	 * 
	 * @return int
	 */
	public int getBitRate() throws COMException {
		return ((Integer) this.get("BitRate")).intValue();
	}

	/**
	 * Beats per minute of this track
	 * 
	 * @return int
	 */
	public int getBPM() throws COMException {
		return ((Integer) this.get("BPM")).intValue();
	}

	public void setBPM(int BPM) throws COMException {
		// The int is autoboxed to Integer before being passed to put.
		this.put("BPM", BPM);
	}

	/**
	 * Comments set for this track
	 * 
	 * @return String
	 */
	public String getComment() throws COMException {
		return (String) this.get("Comment");
	}

	public void setComment(String Comment) throws COMException {
		this.put("Comment", Comment);
	}

	/**
	 * Is this track part of a compilation
	 * 
	 * @return boolean
	 */
	public boolean getCompilation() throws COMException {
		// Null from the COM side here would make the unboxing throw NullPointerException.
		return ((java.lang.Boolean) this.get("Compilation")).booleanValue();
	}

	public void setCompilation(boolean Compilation)
			throws COMException {
		this.put("Compilation", Compilation);
	}

	/**
	 * Composer of this track
	 * 
	 * @return String
	 */
	public String getComposer() throws COMException {
		return (String) this.get("Composer");
	}

	public void setComposer(String Composer)
			throws COMException {
		this.put("Composer", Composer);
	}

	/**
	 * Date this track was added
	 */
	public void getDateAdded() throws COMException {
	}

	/**
	 * Total number of discs in this track's original album
	 * 
	 * @return int
	 */
	public int getDiscCount() throws COMException {
		return ((Integer) this.get("DiscCount")).intValue();
	}

	public void setDiscCount(int DiscCount) throws COMException {
		this.put("DiscCount", DiscCount);
	}

	/**
	 * Disc number of this track in its original album
	 * 
	 * @return int
	 */
	public int getDiscNumber() throws COMException {
		return ((Integer) this.get("DiscNumber")).intValue();
	}

	public void setDiscNumber(int DiscNumber)
			throws COMException {
		this.put("DiscNumber", DiscNumber);
	}

	/**
	 * Length of this track in seconds
	 * 
	 * @return int
	 */
	public int getDuration() throws COMException {
		return ((Integer) this.get("Duration")).intValue();
	}

	/**
	 * Is this track checked for playback
	 * 
	 * @return boolean
	 */
	public boolean getEnabled() throws COMException {
		return ((java.lang.Boolean) this.get("Enabled")).booleanValue();
	}

	public void setEnabled(boolean Enabled)
			throws COMException {
		this.put("Enabled", Enabled);
	}

	/**
	 * Equalizer preset of this track
	 * 
	 * @return String
	 */
	public String getEQ() throws COMException {
		return (String) this.get("EQ");
	}

	public void setEQ(String EQ) throws COMException {
		this.put("EQ", EQ);
	}

	public void setFinish(int Finish) throws COMException {
		// Written before its getter; both address the same "Finish" property name.
		this.put("Finish", Finish);
	}

	/**
	 * Stop time of this track in seconds
	 * 
	 * @return int
	 */
	public int getFinish() throws COMException {
		return ((Integer) this.get("Finish")).intValue();
	}

	/**
	 * Genre of this track
	 * 
	 * @return String
	 */
	public String getGenre() throws COMException {
		return (String) this.get("Genre");
	}

	public void setGenre(String Genre) throws COMException {
		this.put("Genre", Genre);
	}

	/**
	 * Grouping of this track
	 * 
	 * @return String
	 */
	public String getGrouping() throws COMException {
		return (String) this.get("Grouping");
	}

	public void setGrouping(String Grouping)
			throws COMException {
		this.put("Grouping", Grouping);
	}

	/**
	 * Kind description of this track
	 * 
	 * @return String
	 */
	public String getKindAsString() throws COMException {
		return (String) this.get("KindAsString");
	}

	/**
	 * Modification date of this track
	 */
	public void getModificationDate() throws COMException {
	}

	/**
	 * Number of times this track has been played
	 * 
	 * @return int
	 */
	public int getPlayedCount() throws COMException {
		return ((Integer) this.get("PlayedCount")).intValue();
	}

	public void setPlayedCount(int PlayedCount)
			throws COMException {
		this.put("PlayedCount", PlayedCount);
	}

	/**
	 * Last played date of this track
	 */
	public void getPlayedDate() throws COMException {
	}

	/**
	 * Always throws UnsupportedOperationException, which is unchecked and so is not covered by the
	 * declared COMException.
	 */
	public void setPlayedDate() throws COMException {
		throw new UnsupportedOperationException();
	}

	/**
	 * Order number of this track
	 * 
	 * @return int
	 */
	public int getPlayOrderIndex() throws COMException {
		return ((Integer) this.get("PlayOrderIndex")).intValue();
	}

	/**
	 * Rating of this track
	 * 
	 * @return int
	 */
	public int getRating() throws COMException {
		return ((Integer) this.get("Rating")).intValue();
	}

	public void setRating(int Rating) throws COMException {
		this.put("Rating", Rating);
	}

	/**
	 * Sample rate in Hz of this track
	 * 
	 * @return int
	 */
	public int getSampleRate() throws COMException {
		return ((Integer) this.get("SampleRate")).intValue();
	}

	/**
	 * Size of this track in bytes
	 * 
	 * @return int
	 */
	public int getSize() throws COMException {
		return ((Integer) this.get("Size")).intValue();
	}

	/**
	 * Start time of this track in seconds
	 * 
	 * @return int
	 */
	public int getStart() throws COMException {
		return ((Integer) this.get("Start")).intValue();
	}

	public void setStart(int Start) throws COMException {
		this.put("Start", Start);
	}

	/**
	 * Length of this track in MM:SS format
	 * 
	 * @return String
	 */
	public String getTime() throws COMException {
		return (String) this.get("Time");
	}

	/**
	 * Total number of tracks on this track's original album
	 * 
	 * @return int
	 */
	public int getTrackCount() throws COMException {
		return ((Integer) this.get("TrackCount")).intValue();
	}

	public void setTrackCount(int TrackCount)
			throws COMException {
		this.put("TrackCount", TrackCount);
	}

	/**
	 * Track number of this track on its original album
	 * 
	 * @return int
	 */
	public int getTrackNumber() throws COMException {
		return ((Integer) this.get("TrackNumber")).intValue();
	}

	public void setTrackNumber(int TrackNumber)
			throws COMException {
		this.put("TrackNumber", TrackNumber);
	}

	/**
	 * Relative volume adjustment of this track
	 * 
	 * @return int
	 */
	public int getVolumeAdjustment() throws COMException {
		return ((Integer) this.get("VolumeAdjustment")).intValue();
	}

	public void setVolumeAdjustment(int VolumeAdjustment)
			throws COMException {
		this.put("VolumeAdjustment", VolumeAdjustment);
	}

	/**
	 * Year of this track
	 * 
	 * @return int
	 */
	public int getYear() throws COMException {
		return ((Integer) this.get("Year")).intValue();
	}

	public void setYear(int Year) throws COMException {
		this.put("Year", Year);
	}

	/**
	 * Like getPlaylist, this reads "Artwork" only for its side effect or failure; the value is
	 * dropped.
	 */
	public void getArtwork() throws COMException {
		this.get("Artwork");
	}

	/**
	 * Location of the file represented by this track
	 * 
	 * @return String
	 */
	public String getLocation() throws COMException {
		return (String) this.get("Location");
	}

	public void UpdateInfoFromFile() throws COMException {
		this.invokeN("UpdateInfoFromFile", new Object[] {});
	}
	
	/**
	 * Throws NoClassDefFoundError rather than returning null, so registration never receives a
	 * null class.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		}
		catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
