package com.renvenia.jcontroller;

import com.develop.jawin.COMException;
import com.develop.jawin.DispatchPtr;
import com.develop.jawin.GUID;
import com.develop.jawin.IUnknown;
import com.develop.jawin.IdentityManager;
import com.develop.jawin.ObjectRef;

import java.util.Date;

/**
 * Interface for URL tracks - tracks that play from a URL.
 */
public class IITURLTrack extends DispatchPtr {
    /**
     * Holds the Class handed to the proxy registry; it is filled only while the static initializer
     * below runs, so the null branch is the one that always fires.
     */
    static Class iitURLTrackClass = null;
    /**
     * Interface ID that the registry maps to this wrapper class; changing it detaches this class
     * from the COM interface it wraps.
     */
    public static final GUID proxyIID = new GUID("{1116E3B5-29FD-4393-A7BD-454E5E327900}");
    /**
     * Registration runs once, at class initialization, and must follow the GUID above because
     * static fields initialize in textual order and a null GUID would be registered otherwise.
     */
    public static final int iidToken = IdentityManager.registerProxy(proxyIID, iitURLTrackClass == null
            ? (iitURLTrackClass = loadClass("com.renvenia.jcontroller.IITURLTrack"))
            : iitURLTrackClass);

    /**
     * Zero is returned in place of a type-info token, so no type information is associated with
     * this proxy through this method.
     */
    @Override
    public int getTypeInfoToken() {
        return 0;
    }

    /**
     * Hands the framework the token obtained when this class registered its interface ID.
     */
    @Override
    public int getGuidToken() {
        return iidToken;
    }

    /**
     * Constructs a new IITURLTrack.
     */
    public IITURLTrack() throws COMException {
    }

    /**
     * Constructs a new IITURLTrack from a ProgID.
     */
    public IITURLTrack(String progID) throws COMException {
        super(progID);
    }

    /**
     * Constructs a new IITURLTrack from an IUnknown Interface.
     */
    public IITURLTrack(IUnknown o) throws COMException {
        super(o);
    }

    /**
     * Constructs a new IITURLTrack from a GUID.
     */
    public IITURLTrack(GUID clsID) throws COMException {
        super(clsID);
    }

    /**
     * Produces a collection of three integers that, taken together, uniquely identify this object.
     * sourceID identifies the source where the object is located. Use IITSource::GetItemBysourceID to
     * retrieve this source object.
     * playlistID identifies the playlist where the object is located. Use IITPlaylist::GetItemByPlaylistID
     * to retrieve this playlist object.
     * trackID identifies the object within the playlist. Use IITPlaylist::GetItemByID to retrieve
     * this track object.
     * TrackDatabaseID identifies the database where the track is located. Use IITLibrarySource::GetItemByDatabaseID
     * to retrieve this track object.
     */
    public void GetITObjectIDs(ObjectRef sourceID, ObjectRef playlistID, ObjectRef trackID, ObjectRef TrackDatabaseID) throws COMException {
        // The four ObjectRef holders are passed by reference, so after the call each holds one of
        // the four IDs; their order must match the COM method's parameter order.
        Object[] params = new Object[4];
        params[0] = sourceID;
        params[1] = playlistID;
        params[2] = trackID;
        params[3] = TrackDatabaseID;
        // The explicit count of 4 must equal the array length; a mismatch sends the wrong number
        // of arguments.
        invokeN("GetITObjectIDs", params, 4);
    }

    /**
     * Track name.
     */
    public String getName() throws COMException {
        return (String) get("Name");
    }

    /**
     * Track name.
     */
    public void setName(String _val) throws COMException {
        put("Name", _val);
    }

    /**
     * Index of the item in the container.
     */
    public int getIndex() throws COMException {
        // Unboxing casts: a null or non-Integer result from get throws NullPointerException or
        // ClassCastException rather than COMException, and every int getter here behaves the same
        // way.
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
     * Delete this track.
     */
    public void Delete() throws COMException {
        invoke("Delete");
    }

    /**
     * Play this track.
     */
    public void Play() throws COMException {
        invoke("Play");
    }

    /**
     * Add the specified file to this track's artwork collection.
     */
    public IITArtwork AddArtworkFromFile(String filePath) throws COMException {
        Object[] params = new Object[1];
        params[0] = filePath;
        // The returned dispatch pointer is wrapped as an IITArtwork; a result that is not a
        // DispatchPtr throws ClassCastException.
        return new IITArtwork((DispatchPtr) invokeN("AddArtworkFromFile", params, 1));
    }

    /**
     * The track kind.
     * <p>
     * Read Only:
     * Yes
     * </p>
     */
    public int getKind() throws COMException {
        return (Integer) get("Kind");
    }

    /**
     * The playlist that contains this track.
     * <p>
     * Read Only:
     * Yes
     * </p>
     */
    public IITPlaylist getPlaylist() throws COMException {
        // Each call wraps a fresh proxy around the returned dispatch pointer rather than reusing
        // one.
        return new IITPlaylist((DispatchPtr) get("Playlist"));
    }

    /**
     * The album name.
     */
    public String getAlbum() throws COMException {
        return (String) get("Album");
    }

    /**
     * The album name.
     */
    public void setAlbum(String _val) throws COMException {
        put("Album", _val);
    }

    /**
     * The artist name.
     */
    public String getArtist() throws COMException {
        return (String) get("Artist");
    }

    /**
     * The artist name.
     */
    public void setArtist(String _val) throws COMException {
        put("Artist", _val);
    }

    /**
     * The bit rate in kilobits per second.
     * <p>
     * Read Only:
     * Yes
     * </p>
     */
    public int getBitRate() throws COMException {
        return (Integer) get("BitRate");
    }

    /**
     * The tempo in beats per minute.
     */
    public int getBPM() throws COMException {
        return (Integer) get("BPM");
    }

    /**
     * The tempo in beats per minute.
     */
    public void setBPM(int _val) throws COMException {
        put("BPM", _val);
    }

    /**
     * Freeform notes about the track.
     */
    public String getComment() throws COMException {
        return (String) get("Comment");
    }

    /**
     * Freeform notes about the track.
     */
    public void setComment(String _val) throws COMException {
        put("Comment", _val);
    }

    /**
     * Is this track from a compilation album?
     */
    public boolean getCompilation() throws COMException {
        // A null result fails the Boolean unboxing with NullPointerException.
        return (Boolean) get("Compilation");
    }

    /**
     * Is this track from a compilation album?
     */
    public void setCompilation(boolean _val) throws COMException {
        put("Compilation", _val);
    }

    /**
     * The composer.
     */
    public String getComposer() throws COMException {
        return (String) get("Composer");
    }

    /**
     * The composer.
     */
    public void setComposer(String _val) throws COMException {
        put("Composer", _val);
    }

    /**
     * The date the track was added to the playlist.
     * <p>
     * Read Only:
     * Yes
     * </p>
     */
    public Date getDateAdded() throws COMException {
        // The cast assumes the bridge converts the COM date to java.util.Date; a different type
        // throws ClassCastException.
        return (Date) get("DateAdded");
    }

    /**
     * The total number of discs in this track's album.
     */
    public int getDiscCount() throws COMException {
        return (Integer) get("DiscCount");
    }

    /**
     * The total number of discs in this track's album.
     */
    public void setDiscCount(int _val) throws COMException {
        put("DiscCount", _val);
    }

    /**
     * The disc number of the disc containing this track.
     */
    public int getDiscNumber() throws COMException {
        return (Integer) get("DiscNumber");
    }

    /**
     * The disc number of the disc containing this track.
     */
    public void setDiscNumber(int _val) throws COMException {
        put("DiscNumber", _val);
    }

    /**
     * The length of the track in seconds.
     * <p>
     * Read Only:
     * Yes
     * </p>
     */
    public int getDuration() throws COMException {
        return (Integer) get("Duration");
    }

    /**
     * Is this track checked (for use in a smart playlist)?
     */
    public boolean getEnabled() throws COMException {
        return (Boolean) get("Enabled");
    }

    /**
     * Is this track checked (for use in a smart playlist)?
     */
    public void setEnabled(boolean _val) throws COMException {
        put("Enabled", _val);
    }

    /**
     * The name of the equalizer preset used when playing this track.
     */
    public String getEQ() throws COMException {
        return (String) get("EQ");
    }

    /**
     * The name of the equalizer preset used when playing this track.
     */
    public void setEQ(String _val) throws COMException {
        put("EQ", _val);
    }

    /**
     * Specifies a new file stop time of the track, in seconds. Setting
     * this property to zero (0) causes the track to finish at the end of the file.
     */
    public void setFinish(int _val) throws COMException {
        // Zero means the track plays to the end of the file rather than stopping at second 0.
        put("Finish", _val);
    }

    /**
     * Returns The file stop time of the track, in seconds. If this property returns
     * zero (0), this indicates that the track finishes at the end of the file.
     */
    public int getFinish() throws COMException {
        // Zero is a sentinel for "end of file", not a stop time of 0 seconds.
        return (Integer) get("Finish");
    }

    /**
     * The track genre.
     */
    public String getGenre() throws COMException {
        return (String) get("Genre");
    }

    /**
     * The track genre.
     */
    public void setGenre(String _val) throws COMException {
        put("Genre", _val);
    }

    /**
     * The grouping (shared work or phrase within a set).
     */
    public String getGrouping() throws COMException {
        return (String) get("Grouping");
    }

    /**
     * The grouping (shared work or phrase within a set).
     */
    public void setGrouping(String _val) throws COMException {
        put("Grouping", _val);
    }

    /**
     * The text description of the track kind.
     * <p>
     * Read Only:
     * Yes
     * </p>
     */
    public String getKindAsString() throws COMException {
        return (String) get("KindAsString");
    }

    /**
     * The date the track's file was last modified.
     * <p>
     * Read Only:
     * Yes
     * </p>
     */
    public Date getModificationDate() throws COMException {
        return (Date) get("ModificationDate");
    }

    /**
     * The number of times this file has been played.
     */
    public int getPlayedCount() throws COMException {
        return (Integer) get("PlayedCount");
    }

    /**
     * The number of times this file has been played.
     */
    public void setPlayedCount(int _val) throws COMException {
        put("PlayedCount", _val);
    }

    /**
     * The date and time this track was last played.
     */
    public Date getPlayedDate() throws COMException {
        return (Date) get("PlayedDate");
    }

    /**
     * The date and time this track was last played.
     */
    public void setPlayedDate(Date _val) throws COMException {
        put("PlayedDate", _val);
    }

    /**
     * The index of the track in the playlist (in terms of the owner playlist).
     */
    public int getPlayOrderIndex() throws COMException {
        return (Integer) get("PlayOrderIndex");
    }

    /**
     * The rating of the track (0 to 100).
     */
    public int getRating() throws COMException {
        return (Integer) get("Rating");
    }

    /**
     * The rating of the track (0 to 100).
     */
    public void setRating(int _val) throws COMException {
        put("Rating", _val);
    }

    /**
     * The sample rate of the track in Hz.
     * <p>
     * Read Only:
     * Yes
     * </p>
     */
    public int getSampleRate() throws COMException {
        return (Integer) get("SampleRate");
    }

    /**
     * The size of the file in bytes.
     * <p>
     * Read Only:
     * Yes
     * </p>
     */
    public int getSize() throws COMException {
        // The size is read as a 32-bit int, so values above Integer.MAX_VALUE cannot be
        // represented here.
        return (Integer) get("Size");
    }

    /**
     * The file start time of the track, in seconds.
     * <p>
     * To convert from hours:minutes:seconds to seconds, use the following formula:
     * (3600 * hours) + (60 * minutes) + seconds.
     * </p>
     */
    public int getStart() throws COMException {
        // For example, 1:02:05 is 3600 + 120 + 5 = 3725 seconds.
        return (Integer) get("Start");
    }

    /**
     * Specifies a new file start time of the track, in seconds.
     * <p>
     * To convert from hours:minutes:seconds to seconds, use the following formula:
     * (3600 * hours) + (60 * minutes) + seconds.
     * </p>
     */
    public void setStart(int _val) throws COMException {
        // For example, starting at 2:30 means passing 150.
        put("Start", _val);
    }

    /**
     * The length of the track in MM:SS format.
     * <p>
     * Read Only:
     * Yes
     * </p>
     */
    public String getTime() throws COMException {
        return (String) get("Time");
    }

    /**
     * The total number of tracks on this track's album.
     */
    public int getTrackCount() throws COMException {
        return (Integer) get("TrackCount");
    }

    /**
     * The total number of tracks on this track's album.
     */
    public void setTrackCount(int _val) throws COMException {
        put("TrackCount", _val);
    }

    /**
     * The index of the track on its album.
     */
    public int getTrackNumber() throws COMException {
        return (Integer) get("TrackNumber");
    }

    /**
     * The index of the track on its album.
     */
    public void setTrackNumber(int _val) throws COMException {
        put("TrackNumber", _val);
    }

    /**
     * The relative volume adjustment of the track ( -100% to 100%).
     */
    public int getVolumeAdjustment() throws COMException {
        return (Integer) get("VolumeAdjustment");
    }

    /**
     * The relative volume adjustment of the track ( -100% to 100%).
     */
    public void setVolumeAdjustment(int _val) throws COMException {
        put("VolumeAdjustment", _val);
    }

    /**
     * The year the track was recorded.
     */
    public int getYear() throws COMException {
        return (Integer) get("Year");
    }

    /**
     * The year the track was recorded.
     */
    public void setYear(int _val) throws COMException {
        put("Year", _val);
    }

    /**
     * The collection of artwork associated with the track.
     */
    public IITArtworkCollection getArtwork() throws COMException {
        // Each call wraps a fresh collection proxy rather than reusing one.
        return new IITArtworkCollection((DispatchPtr) get("Artwork"));
    }

    /**
     * The URL for this track.
     */
    public String getURL() throws COMException {
        return (String) get("URL");
    }

    /**
     * The URL for this track.
     */
    public void setURL(String _val) throws COMException {
        put("URL", _val);
    }

    /**
     * Turns a missing class into an Error so it can be raised from a static initializer, which
     * cannot throw checked exceptions.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
