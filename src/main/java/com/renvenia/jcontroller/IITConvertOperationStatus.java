/*
 * Reports on a COM conversion operation through Jawin's DispatchPtr and registers its GUID at
 * class load. The track name and progress figures can be reached in two ways: one
 * GetConversionStatus call that passes three ObjectRef holders, or three separate property
 * getters, each a distinct dispatch round trip. InProgress, Tracks and StopConversion cover the
 * rest of the interface.
 */
package com.renvenia.jcontroller;

public class IITConvertOperationStatus extends com.develop.jawin.DispatchPtr {
    public static final com.develop.jawin.GUID proxyIID = new com.develop.jawin.GUID("{7063AAF6-ABA0-493B-B4FC-920A9F105875}");
    static Class iitConvertOperationStatusClass;
    public static final int iidToken = com.develop.jawin.IdentityManager.registerProxy(proxyIID, iitConvertOperationStatusClass == null ? (iitConvertOperationStatusClass = classForName("com.renvenia.jcontroller.IITConvertOperationStatus")) : iitConvertOperationStatusClass); // Register the interface. 
    public int getTypeInfoToken() {
        return 0;
    }
    public int getGuidToken() {
        return iidToken;
    }
    public IITConvertOperationStatus() throws com.develop.jawin.COMException {
        super();
    }
    public IITConvertOperationStatus(String progid) throws com.develop.jawin.COMException {
        super(progid);
    }
    public IITConvertOperationStatus(com.develop.jawin.IUnknown vptr) throws com.develop.jawin.COMException {
        super(vptr);
    }
    public IITConvertOperationStatus(com.develop.jawin.GUID ClsID) throws com.develop.jawin.COMException {
        super(ClsID);
    }

    // Accessor methods 
    public boolean getInProgress() throws com.develop.jawin.COMException {
        return ((Boolean)get("InProgress")).booleanValue();
    }
    public IITTrackCollection getTracks() throws com.develop.jawin.COMException {
        return new IITTrackCollection((com.develop.jawin.DispatchPtr)get("Tracks"));
    }
    public void GetConversionStatus(com.develop.jawin.ObjectRef ptrackName, com.develop.jawin.ObjectRef pprogressValue, com.develop.jawin.ObjectRef pmaxProgressValue) throws com.develop.jawin.COMException {
        // The three holders are passed positionally with a count of 3, matching the array length;
        // reordering them would change which holder each parameter receives.
        invokeN("GetConversionStatus", new Object[] {ptrackName, pprogressValue, pmaxProgressValue}, 3);
    }
    public void StopConversion() throws com.develop.jawin.COMException {
        // Calling invoke with only a name calls the member with no arguments.
        invoke("StopConversion");
    }
    public String gettrackName() throws com.develop.jawin.COMException {
        return (String)get("trackName");
    }
    public int getprogressValue() throws com.develop.jawin.COMException {
        // Reading progressValue and maxProgressValue separately takes two calls, so the pair may
        // come from different moments; GetConversionStatus fetches all three in one call.
        return ((Integer)get("progressValue")).intValue();
    }
    public int getmaxProgressValue() throws com.develop.jawin.COMException {
        return ((Integer)get("maxProgressValue")).intValue();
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
