package com.renvenia.jcontroller;

import com.develop.jawin.COMException;
import com.develop.jawin.DispatchPtr;
import com.develop.jawin.GUID;
import com.develop.jawin.IUnknown;
import com.develop.jawin.IdentityManager;

/**
 * Collection wrapper for windows, with lookup by index or by name.
 */
public class IITWindowCollection extends DispatchPtr {
    /**
     * Filled only during static initialization, so the null branch is the one that runs.
     */
    static Class iitWindowCollectionClass = null;
    public static final GUID proxyIID = new GUID("{3D8DE381-6C0E-481F-A865-E2385F59FA43}");
    /**
     * Registration depends on proxyIID being assigned first.
     */
    public static final int iidToken = IdentityManager.registerProxy(proxyIID, iitWindowCollectionClass == null
            ? (iitWindowCollectionClass = loadClass("com.renvenia.jcontroller.IITWindowCollection"))
            : iitWindowCollectionClass);

    /**
     * Zero is returned in place of a type-info token.
     */
    @Override
    public int getTypeInfoToken() {
        return 0;
    }

    /**
     * Returns the token obtained from the registration above.
     */
    @Override
    public int getGuidToken() {
        return iidToken;
    }

    /**
     * Constructs a new IITWindowCollection.
     */
    public IITWindowCollection() throws COMException {
    }

    /**
     * Constructs a new IITWindowCollection from a ProgID.
     */
    public IITWindowCollection(String progID) throws COMException {
        super(progID);
    }

    /**
     * Constructs a new IITWindowCollection from an IUnknown Interface.
     */
    public IITWindowCollection(IUnknown o) throws COMException {
        super(o);
    }

    /**
     * Constructs a new IITWindowCollection from a GUID.
     */
    public IITWindowCollection(GUID clsID) throws COMException {
        super(clsID);
    }

    /**
     * The number of objects in the collection
     * <p>
     * Read Only:
     * Yes
     * </p>
     */
    public int getCount() throws COMException {
        return (Integer) get("Count");
    }

    /**
     * Returns the window at the specified index in the collection.
     */
    public IITWindow getItem(int index) throws COMException {
        // The index is boxed and passed on unchanged; its base and bounds are up to the
        // collection.
        return new IITWindow((DispatchPtr) getN("Item",  new Object[]{new Integer(index)}));
    }

    /**
     * Returns the window with the specified name.
     */
    public IITWindow getItemByName(String name) throws COMException {
        // Each call wraps a fresh proxy around the result.
        return new IITWindow((DispatchPtr) getN("ItemByName",  new Object[]{name}));
    }

    /**
     * Returns an enumerator over the collection.
     * <p>
     * Read Only:
     * Yes
     * </p>
     */
    public IUnknown get_NewEnum() throws COMException {
        // Returned raw as IUnknown, without a wrapper.
        return (IUnknown) get("_NewEnum");
    }

    /**
     * Rethrows as an Error because a static initializer cannot throw checked exceptions.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
