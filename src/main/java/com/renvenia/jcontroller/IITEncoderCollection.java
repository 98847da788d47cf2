/*
 * Wraps a COM dispatch object as a typed Java proxy for a collection of encoders. A static block
 * registers the class's GUID with Jawin's IdentityManager once, when the class loads. Each
 * accessor passes a property name to the inherited get or getN, then casts or wraps the reply.
 * Items come back as new IITEncoder wrappers around the returned DispatchPtr.
 */
package com.renvenia.jcontroller;

import com.develop.jawin.COMException;
import com.develop.jawin.DispatchPtr;
import com.develop.jawin.GUID;
import com.develop.jawin.IUnknown;
import com.develop.jawin.IdentityManager;

public class IITEncoderCollection extends DispatchPtr {
    public static final GUID proxyIID = new GUID("{8862BCA9-168D-4549-A9D5-ADB35E553BA6}");
    public static final int iidToken;
    static Class proxyClass;
    
    static {
		// The ternary loads the Class object only while proxyClass is still null, then caches it
		// there; getGuidToken returns the resulting token.
		iidToken = IdentityManager.registerProxy(proxyIID, (proxyClass != null) ? proxyClass : (proxyClass = classForName("com.renvenia.jcontroller.IITEncoderCollection")) );
	}
    
    public int getTypeInfoToken() {
		return 0;
	}
	
	public int getGuidToken(){
		return iidToken;
	}

    public IITEncoderCollection() throws COMException {
    }

    public IITEncoderCollection(String progId) throws COMException {
        super(progId);
    }

    public IITEncoderCollection(IUnknown ptr) throws COMException {
        super(ptr);
    }

    public IITEncoderCollection(GUID guid) throws COMException {
        super(guid);
    }

    public int getCount() throws COMException {
        // Assumes the Count reply is an Integer: a reply of another type throws ClassCastException
        // and a null reply throws NullPointerException.
        return ((Integer) get("Count")).intValue();
    }

    public IITEncoder getItem(int index) throws COMException {
    	return new IITEncoder((DispatchPtr)getN("Item", new Object[]{new Integer(index)}));
    }

    public IITEncoder getItemByName(String Name) throws COMException {
    	return new IITEncoder((DispatchPtr)getN("ItemByName", new Object[] { Name }));
    }

    public IUnknown get_NewEnum() throws COMException {
        return (IUnknown) get("_NewEnum");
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
