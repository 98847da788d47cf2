/*
 * Proxies a COM operation-status object by name through DispatchPtr. getInProgress unboxes a
 * Boolean reply, and getTracks wraps the returned tracks object. The static block registers
 * proxyIID with IdentityManager once, at class load.
 */
package com.renvenia.jcontroller;

import com.develop.jawin.COMException;
import com.develop.jawin.DispatchPtr;
import com.develop.jawin.GUID;
import com.develop.jawin.IUnknown;
import com.develop.jawin.IdentityManager;

/**
 * The files processing operation state
 *
 */
public class IITOperationStatus extends DispatchPtr {
    public static final GUID proxyIID = new GUID("{206479C9-FE32-4F9B-A18A-475AC939B479}");
    public static final int iidToken;
    static Class proxyClass;
    
    static {
		// The Class object is looked up only while proxyClass is null and is then cached there; a
		// missing class becomes NoClassDefFoundError through classForName.
		iidToken = IdentityManager.registerProxy(proxyIID, (proxyClass != null) ? proxyClass : (proxyClass = classForName("com.renvenia.jcontroller.IITOperationStatus")) );
	}
    
    public int getTypeInfoToken() {
		return 0;
	}
	
	public int getGuidToken(){
		return iidToken;
	}

    public IITOperationStatus() throws COMException {
    }

    public IITOperationStatus(String progId) throws COMException {
        super(progId);
    }

    public IITOperationStatus(IUnknown ptr) throws COMException {
        super(ptr);
    }

    public IITOperationStatus(GUID guid) throws COMException {
        super(guid);
    }

    /**
     * True if the adding files operation is in progress
     * @return boolean
     */
    public boolean getInProgress() throws COMException {
        // A reply that is not a Boolean throws ClassCastException, and a null reply throws
        // NullPointerException.
        return ((java.lang.Boolean) get("InProgress")).booleanValue();
    }

    /**
     * The collection of tracks that have been successfully processed so far
     * @return IITTrackCollection
     */
    public IITTrackCollection getTracks() throws COMException {
        // Each call builds a new IITTrackCollection wrapper around the DispatchPtr returned for
        // Tracks, so repeated calls give distinct wrappers.
        return new IITTrackCollection((DispatchPtr) get("Tracks"));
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
