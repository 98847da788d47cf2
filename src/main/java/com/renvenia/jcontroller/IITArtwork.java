/*
 * Wraps one COM dispatch interface so Java code can drive it by member name through Jawin's
 * DispatchPtr. Loading the class registers the interface GUID with IdentityManager, and
 * getGuidToken returns the token from that registration. Each method is one late-bound call:
 * invoke or invokeN for methods, and get for the Format property.
 */
package com.renvenia.jcontroller;

public class IITArtwork extends com.develop.jawin.DispatchPtr {
    public static final com.develop.jawin.GUID proxyIID = new com.develop.jawin.GUID("{D0A6C1F8-BF3D-4CD8-AC47-FE32BDD17257}");
    static Class iitArtworkClass;
    /**
     * Static fields initialize top to bottom, so proxyIID must stay above this line or a null GUID
     * would be registered. The cached Class field is still null at this point, so classForName
     * always does the lookup.
     */
    public static final int iidToken = com.develop.jawin.IdentityManager.registerProxy(proxyIID, iitArtworkClass == null ? (iitArtworkClass = classForName("com.renvenia.jcontroller.IITArtwork")) : iitArtworkClass); // Register the interface. 
    public int getTypeInfoToken() {
        return 0;
    }
    public int getGuidToken() {
        return iidToken;
    }
    public IITArtwork() throws com.develop.jawin.COMException {
        super();
    }
    public IITArtwork(String progid) throws com.develop.jawin.COMException {
        super(progid);
    }
    public IITArtwork(com.develop.jawin.IUnknown vptr) throws com.develop.jawin.COMException {
        super(vptr);
    }
    public IITArtwork(com.develop.jawin.GUID ClsID) throws com.develop.jawin.COMException {
        super(ClsID);
    }

    // Accessor methods 
    public void Delete() throws com.develop.jawin.COMException {
        invoke("Delete");
    }
    public void SetArtworkFromFile(String filePath) throws com.develop.jawin.COMException {
        invokeN("SetArtworkFromFile", new Object[] {filePath}, 1);
    }
    public void SaveArtworkToFile(String filePath) throws com.develop.jawin.COMException {
        invokeN("SaveArtworkToFile", new Object[] {filePath}, 1);
    }
    public int getFormat() throws com.develop.jawin.COMException {
        // The Format value must come back boxed as an Integer; any other type makes this cast
        // throw ClassCastException.
        return ((Integer)get("Format")).intValue();
    }

    // Helper 
    static Class classForName(String className) {
        // Rethrowing as NoClassDefFoundError turns the checked exception into an Error, so the
        // static initializer can call this without a checked-exception handler.
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
