/*
 * Proxies a COM collection interface through Jawin's DispatchPtr and registers its GUID at class
 * load, like the other proxies here. Callers read Count, then fetch entries with getItem, which
 * wraps each returned dispatch pointer in an IITArtwork. get_NewEnum instead hands back the raw
 * enumerator as an IUnknown, without wrapping it.
 */
package com.renvenia.jcontroller;

public class IITArtworkCollection extends com.develop.jawin.DispatchPtr {
    public static final com.develop.jawin.GUID proxyIID = new com.develop.jawin.GUID("{BF2742D7-418C-4858-9AF9-2981B062D23E}");
    static Class iitArtworkCollectionClass;
    public static final int iidToken = com.develop.jawin.IdentityManager.registerProxy(proxyIID, iitArtworkCollectionClass == null ? (iitArtworkCollectionClass = classForName("com.renvenia.jcontroller.IITArtworkCollection")) : iitArtworkCollectionClass); // Register the interface. 
    public int getTypeInfoToken() {
        return 0;
    }
    public int getGuidToken() {
        return iidToken;
    }
    public IITArtworkCollection() throws com.develop.jawin.COMException {
        super();
    }
    public IITArtworkCollection(String progid) throws com.develop.jawin.COMException {
        super(progid);
    }
    public IITArtworkCollection(com.develop.jawin.IUnknown vptr) throws com.develop.jawin.COMException {
        super(vptr);
    }
    public IITArtworkCollection(com.develop.jawin.GUID ClsID) throws com.develop.jawin.COMException {
        super(ClsID);
    }

    // Accessor methods 
    public int getCount() throws com.develop.jawin.COMException {
        return ((Integer)get("Count")).intValue();
    }
    public IITArtwork getItem(int index) throws com.develop.jawin.COMException {
        // The index is boxed into an Integer for getN. The result is cast to DispatchPtr, and
        // among IITArtwork's four constructors only the IUnknown one can accept it, so the new
        // proxy is built around the returned pointer.
        return new IITArtwork((com.develop.jawin.DispatchPtr)getN("Item", new Object[] { new Integer(index) }));
    }
    public com.develop.jawin.IUnknown get_NewEnum() throws com.develop.jawin.COMException {
        return (com.develop.jawin.IUnknown)get("_NewEnum");
    }

    // Helper 
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
