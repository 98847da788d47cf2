package com.renvenia.jcontroller;

import com.develop.jawin.COMException;
import com.develop.jawin.DispatchPtr;
import com.develop.jawin.GUID;
import com.develop.jawin.IUnknown;
import com.develop.jawin.IdentityManager;

/**
 * Describes an iTunes visual plug-in that is availble to use.
 */
public class IITVisual extends DispatchPtr {
    /**
     * Filled only during static initialization, so the null branch is the one that runs.
     */
    static Class iitVisualClass = null;
    /**
     * Interface ID mapped to this wrapper; it must be initialized before the registration below.
     */
    public static final GUID proxyIID = new GUID("{340F3315-ED72-4C09-9ACF-21EB4BDF9931}");
    /**
     * Registration runs once, when the class is initialized.
     */
    public static final int iidToken = IdentityManager.registerProxy(proxyIID, iitVisualClass == null
            ? (iitVisualClass = loadClass("com.renvenia.jcontroller.IITVisual"))
            : iitVisualClass);

    /**
     * Zero is returned in place of a type-info token.
     */
    @Override
    public int getTypeInfoToken() {
        return 0;
    }

    /**
     * Returns the token obtained when this class registered its interface ID.
     */
    @Override
    public int getGuidToken() {
        return iidToken;
    }

    /**
     * Constructs a new IITVisual.
     */
    public IITVisual() throws COMException {
    }

    /**
     * Constructs a new IITVisual from a ProgID.
     */
    public IITVisual(String progID) throws COMException {
        super(progID);
    }

    /**
     * Constructs a new IITVisual from an IUnknown Interface.
     */
    public IITVisual(IUnknown o) throws COMException {
        super(o);
    }

    /**
     * Constructs a new IITVisual from a GUID.
     */
    public IITVisual(GUID clsID) throws COMException {
        super(clsID);
    }

    /**
     * The visual plug-in name.
     * <p>
     * Read Only:
     * Yes
     * </p>
     */
    public String getName() throws COMException {
        return (String) get("Name");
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
