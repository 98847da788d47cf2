/*
 * Exposes a device source through COM late binding. Every method sends a fixed property or method
 * name through the inherited get, put or invokeN of DispatchPtr and unboxes any reply. The static
 * block registers DIID with IdentityManager when the class loads, so iidToken is set before any
 * instance exists. The constructors only pass their argument on to the matching DispatchPtr
 * constructor.
 */
package com.renvenia.jcontroller;

import com.develop.jawin.COMException;
import com.develop.jawin.DispatchPtr;
import com.develop.jawin.GUID;
import com.develop.jawin.IUnknown;
import com.develop.jawin.IdentityManager;

public class IITIPodSource extends DispatchPtr {
	public static GUID DIID = new GUID("{cf4d8ace-1720-4fb9-B0AE-9877249E89B0}");

	public static final int iidToken;
	static {
		// proxyClass is qualified with its class name because it is declared further down, and a
		// bare name here would be an illegal forward reference. That declaration has no
		// initializer, so the value cached here is not reset afterwards.
		iidToken = IdentityManager.registerProxy(
				DIID,
				(IITIPodSource.proxyClass != null) ? IITIPodSource.proxyClass
						: (IITIPodSource.proxyClass = classForName("com.renvenia.jcontroller.IITIPodSource")));
	}
	static Class proxyClass;

	public IITIPodSource() throws COMException {
		super();
	}

	public IITIPodSource(String progId) throws COMException {
		super(progId);
	}

	public IITIPodSource(IUnknown ptr) throws COMException {
		super(ptr);
	}

	public IITIPodSource(GUID iid) throws COMException {
		super(iid);
	}

	public void GetITObjectIDs(int[] SourceID, int[] PlaylistID, int[] TrackID,
			int[] DatabaseID) throws COMException {
		// The four arrays are passed in this order as the call's arguments, and nothing is
		// returned.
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

	/**
	 * Get the kind of source
	 * 
	 */
	public int getKind() throws COMException {
		return ((Integer) this.get("Kind")).intValue();
	}

	/**
	 * Capacity of iPod.  If ITSourceKindIPod source kind is not iPod it will throw an exception
	 * 
	 */
	public double getCapacity() throws COMException {
		// The reply is unboxed as a Double, so a reply of any other type throws
		// ClassCastException.
		return ((java.lang.Double) this.get("Capacity")).doubleValue();
	}

	/**
	 * Bytes available on iPod.  If ITSourceKindIPod source kind is not iPod it will throw an exception
	 * 
	 */
	public double getFreeSpace() throws COMException {
		return ((java.lang.Double) this.get("FreeSpace")).doubleValue();
	}

	/**
	 * Get all the playlists on the source
	 * 
	 */
	public void getPlaylists() throws COMException {
		this.get("Playlists");
	}

	/**
	 * Synchronize content with iPod assuming autosync is off
	 * 
	 */
	public void UpdateIPod() throws COMException {
		// Sends UpdateIPod with an empty argument array, and any failure surfaces as the declared
		// COMException.
		this.invokeN("UpdateIPod", new Object[] {});
	}

	/**
	 * Eject the iPod
	 * 
	 */
	public void EjectIPod() throws COMException {
		this.invokeN("EjectIPod", new Object[] {});
	}
	
	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError so it can escape the
	 * static initializer, which cannot throw checked exceptions.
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
