/*
 * Exposes two read-only string properties of a COM interface, Name and Format, through Jawin's
 * DispatchPtr. The interface GUID is registered with IdentityManager when the class loads, and
 * getGuidToken returns the token from that registration.
 */
package com.renvenia.jcontroller;

public class IITEncoder extends com.develop.jawin.DispatchPtr {
    public static final com.develop.jawin.GUID proxyIID = new com.develop.jawin.GUID("{1CF95A1C-55FE-4F45-A2D3-85AC6C504A73}");
    static Class iitEncoderClass;
    public static final int iidToken = com.develop.jawin.IdentityManager.registerProxy(proxyIID, iitEncoderClass == null ? (iitEncoderClass = classForName("com.renvenia.jcontroller.IITEncoder")) : iitEncoderClass); // Register the interface. 
    public int getTypeInfoToken() {
        return 0;
    }
    public int getGuidToken() {
        return iidToken;
    }
    public IITEncoder() throws com.develop.jawin.COMException {
        super();
    }
    public IITEncoder(String progid) throws com.develop.jawin.COMException {
        super(progid);
    }
    public IITEncoder(com.develop.jawin.IUnknown vptr) throws com.develop.jawin.COMException {
        super(vptr);
    }
    public IITEncoder(com.develop.jawin.GUID ClsID) throws com.develop.jawin.COMException {
        super(ClsID);
    }

    // Accessor methods 
    public String getName() throws com.develop.jawin.COMException {
        return (String)get("Name");
    }
    public String getFormat() throws com.develop.jawin.COMException {
        // Format is read as a String here, whereas IITArtwork.getFormat reads its own Format
        // property as an int; each cast must match what its object returns, or a
        // ClassCastException follows.
        return (String)get("Format");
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
