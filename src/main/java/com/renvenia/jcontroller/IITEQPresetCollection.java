/*
 * Proxies a COM collection of presets through Jawin's DispatchPtr. Entries can be fetched by
 * numeric index through getItem or by name through getItemByName. Both use getN on a parameterized
 * property and wrap the returned dispatch pointer in a new IITEQPreset. get_NewEnum returns the
 * raw enumerator unwrapped, and Count is read as an Integer and unwrapped.
 */
package com.renvenia.jcontroller;

public class IITEQPresetCollection extends com.develop.jawin.DispatchPtr {
    public static final com.develop.jawin.GUID proxyIID = new com.develop.jawin.GUID("{AEF4D111-3331-48DA-B0C2-B468D5D61D08}");
    static Class iitEQPresetCollectionClass;
    public static final int iidToken = com.develop.jawin.IdentityManager.registerProxy(proxyIID, iitEQPresetCollectionClass == null ? (iitEQPresetCollectionClass = classForName("com.renvenia.jcontroller.IITEQPresetCollection")) : iitEQPresetCollectionClass); // Register the interface. 
    public int getTypeInfoToken() {
        return 0;
    }
    public int getGuidToken() {
        return iidToken;
    }
    public IITEQPresetCollection() throws com.develop.jawin.COMException {
        super();
    }
    public IITEQPresetCollection(String progid) throws com.develop.jawin.COMException {
        super(progid);
    }
    public IITEQPresetCollection(com.develop.jawin.IUnknown vptr) throws com.develop.jawin.COMException {
        super(vptr);
    }
    public IITEQPresetCollection(com.develop.jawin.GUID ClsID) throws com.develop.jawin.COMException {
        super(ClsID);
    }

    // Accessor methods 
    public int getCount() throws com.develop.jawin.COMException {
        return ((Integer)get("Count")).intValue();
    }
    public IITEQPreset getItem(int index) throws com.develop.jawin.COMException {
        // The int is boxed to an Integer before getN; a DispatchPtr argument resolves to the
        // IITEQPreset constructor that takes an IUnknown.
        return new IITEQPreset((com.develop.jawin.DispatchPtr)getN("Item", new Object[] { new Integer(index) }));
    }
    public IITEQPreset getItemByName(String name) throws com.develop.jawin.COMException {
        // Looks up the entry by name in one getN call rather than scanning getItem up to getCount,
        // so a lookup costs a single dispatch round trip.
        return new IITEQPreset((com.develop.jawin.DispatchPtr)getN("ItemByName", new Object[] { name }));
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
