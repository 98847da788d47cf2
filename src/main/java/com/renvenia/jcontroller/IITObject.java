/*
 * Base proxy for a COM object identified by four IDs: source, playlist, track and database. It
 * reaches the object through Jawin dispatch calls by name. The static block registers proxyIID
 * with IdentityManager at class load, and getGuidToken hands back the resulting token.
 * getTypeInfoToken always reports 0. Every integer getter unboxes an Integer reply.
 */
package com.renvenia.jcontroller;

import com.develop.jawin.COMException;
import com.develop.jawin.DispatchPtr;
import com.develop.jawin.GUID;
import com.develop.jawin.IUnknown;
import com.develop.jawin.IdentityManager;
import com.develop.jawin.ObjectRef;

public class IITObject extends DispatchPtr {
    public static final GUID proxyIID = new GUID("{9FAB0E27-70D7-4E3A-9965-B0C8B8869BB6}");
    public static final int iidToken;
    static Class proxyClass;
    
    static {
		iidToken = IdentityManager.registerProxy(proxyIID, (proxyClass != null) ? proxyClass : (proxyClass = classForName("com.renvenia.jcontroller.IITObject")) );
	}
    
    public int getTypeInfoToken() {
		return 0;
	}
	
	public int getGuidToken(){
		return iidToken;
	}

    public IITObject() throws COMException {
    }

    public IITObject(String progId) throws COMException {
        super(progId);
    }

    public IITObject(IUnknown ptr) throws COMException {
        super(ptr);
    }

    public IITObject(GUID guid) throws COMException {
        super(guid);
    }

    public void GetITObjectIDs(ObjectRef SourceID, ObjectRef PlaylistID, ObjectRef TrackID, ObjectRef DatabaseID) throws COMException {
        // Passes the four ObjectRef arguments in source, playlist, track, database order, with the
        // trailing 4 given to invokeN alongside them.
        invokeN("GetITObjectIDs", new Object[]{SourceID, PlaylistID, TrackID, DatabaseID}, 4);
    }

    public String getName() throws COMException {
        return (String) get("Name");
    }

    public void setName(String name) throws COMException {
        put("Name", name);
    }

    public int getIndex() throws COMException {
        // Unboxing throws NullPointerException if the reply is null and ClassCastException if it
        // is not an Integer.
        return ((Integer) get("Index")).intValue();
    }

    public int getsourceID() throws COMException {
        return ((Integer) get("sourceID")).intValue();
    }

    public int getplaylistID() throws COMException {
        return ((Integer) get("playlistID")).intValue();
    }

    public int gettrackID() throws COMException {
        return ((Integer) get("trackID")).intValue();
    }

    public int getTrackDatabaseID() throws COMException {
        return ((Integer) get("TrackDatabaseID")).intValue();
    }
    
    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError because the static initializer that
     * calls it cannot throw checked exceptions.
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
