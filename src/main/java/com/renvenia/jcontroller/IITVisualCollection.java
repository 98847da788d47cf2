package com.renvenia.jcontroller;

import com.develop.jawin.COMException;
import com.develop.jawin.DispatchPtr;
import com.develop.jawin.GUID;
import com.develop.jawin.IUnknown;
import com.develop.jawin.IdentityManager;

/**
 * Collection of iTunes visual plug-ins.
 */
public class IITVisualCollection extends DispatchPtr {
    /**
     * Filled only during static initialization, so the null branch is the one that runs.
     */
    static Class iitVisualCollectionClass = null;
    public static final GUID proxyIID = new GUID("{88A4CCDD-114F-4043-B69B-84D4E6274957}");
    /**
     * Registration depends on proxyIID being assigned first, which textual order guarantees.
     */
    public static final int iidToken = IdentityManager.registerProxy(proxyIID, iitVisualCollectionClass == null
            ? (iitVisualCollectionClass = loadClass("com.renvenia.jcontroller.IITVisualCollection"))
            : iitVisualCollectionClass);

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
     * Constructs a new IITVisualCollection.
     */
    public IITVisualCollection() throws COMException {
    }

    /**
     * Constructs a new IITVisualCollection from a ProgID.
     */
    public IITVisualCollection(String progID) throws COMException {
        super(progID);
    }

    /**
     * Constructs a new IITVisualCollection from an IUnknown Interface.
     */
    public IITVisualCollection(IUnknown o) throws COMException {
        super(o);
    }

    /**
     * Constructs a new IITVisualCollection from a GUID.
     */
    public IITVisualCollection(GUID clsID) throws COMException {
        super(clsID);
    }

    /**
     * The number of objects in the collection.
     * <p>
     * Read Only:
     * Yes
     * </p>
     */
    public int getCount() throws COMException {
        return (Integer) get("Count");
    }

    /**
     * Returns the iTunes visual plug-in at the specified index in the collection.
     */
    public IITVisual getItem(int index) throws COMException {
        // The index goes to the COM collection unchanged; its base and any bounds check are up to
        // the collection, and a result that is not a DispatchPtr fails the cast.
        return new IITVisual((DispatchPtr) getN("Item",  new Object[]{new Integer(index)}));
    }

    /**
     * Returns the visual plug-in with the specified name. This can be the
     * visual plug-in's filename or the short name displayed in the user interface.
     */
    public IITVisual getItemByName(String name) throws COMException {
        // A name that matches nothing produces whatever the COM side returns; a value that is not
        // a DispatchPtr throws ClassCastException.
        return new IITVisual((DispatchPtr) getN("ItemByName",  new Object[]{name}));
    }

    /**
     * Returns an enumerator over the collection.
     * <p>
     * Read Only:
     * Yes
     * </p>
     */
    public IUnknown get_NewEnum() throws COMException {
        // The enumerator is returned raw as IUnknown, not wrapped.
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
