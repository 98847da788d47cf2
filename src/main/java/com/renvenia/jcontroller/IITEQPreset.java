/*
 * Wraps a COM preset interface through Jawin's DispatchPtr and registers its GUID at class load.
 * Preamp and the ten numbered bands, Band1 to Band10, are double properties: each getter unwraps a
 * Double, and each setter boxes one before put. Name and Modifiable are read-only here. Delete and
 * Rename are methods called with invokeN and an explicit argument count.
 */
package com.renvenia.jcontroller;

public class IITEQPreset extends com.develop.jawin.DispatchPtr {
    public static final com.develop.jawin.GUID proxyIID = new com.develop.jawin.GUID("{5BE75F4F-68FA-4212-ACB7-BE44EA569759}");
    static Class iitEQPresetClass;
    /**
     * Registration runs once, when the class initializes; proxyIID above must already hold its
     * GUID, which textual order guarantees.
     */
    public static final int iidToken = com.develop.jawin.IdentityManager.registerProxy(proxyIID, iitEQPresetClass == null ? (iitEQPresetClass = classForName("com.renvenia.jcontroller.IITEQPreset")) : iitEQPresetClass); // Register the interface. 
    public int getTypeInfoToken() {
        // No type-info token is kept; only the GUID token from registration is reported.
        return 0;
    }
    public int getGuidToken() {
        return iidToken;
    }
    public IITEQPreset() throws com.develop.jawin.COMException {
        super();
    }
    public IITEQPreset(String progid) throws com.develop.jawin.COMException {
        super(progid);
    }
    public IITEQPreset(com.develop.jawin.IUnknown vptr) throws com.develop.jawin.COMException {
        super(vptr);
    }
    public IITEQPreset(com.develop.jawin.GUID ClsID) throws com.develop.jawin.COMException {
        super(ClsID);
    }

    // Accessor methods 
    public String getName() throws com.develop.jawin.COMException {
        return (String)get("Name");
    }
    public boolean getModifiable() throws com.develop.jawin.COMException {
        return ((Boolean)get("Modifiable")).booleanValue();
    }
    public double getPreamp() throws com.develop.jawin.COMException {
        // A non-Double or null result makes this cast or unwrap throw; all eleven double getters
        // here follow the same pattern.
        return ((Double)get("Preamp")).doubleValue();
    }
    public void setPreamp(double Preamp) throws com.develop.jawin.COMException {
        // Each setter sends one value per call, so setting the preamp and all ten bands takes
        // eleven separate put calls; this class has no bulk setter.
        put("Preamp", new Double(Preamp));
    }
    public double getBand1() throws com.develop.jawin.COMException {
        return ((Double)get("Band1")).doubleValue();
    }
    public void setBand1(double Band1) throws com.develop.jawin.COMException {
        put("Band1", new Double(Band1));
    }
    public double getBand2() throws com.develop.jawin.COMException {
        return ((Double)get("Band2")).doubleValue();
    }
    public void setBand2(double Band2) throws com.develop.jawin.COMException {
        put("Band2", new Double(Band2));
    }
    public double getBand3() throws com.develop.jawin.COMException {
        return ((Double)get("Band3")).doubleValue();
    }
    public void setBand3(double Band3) throws com.develop.jawin.COMException {
        put("Band3", new Double(Band3));
    }
    public double getBand4() throws com.develop.jawin.COMException {
        return ((Double)get("Band4")).doubleValue();
    }
    public void setBand4(double Band4) throws com.develop.jawin.COMException {
        put("Band4", new Double(Band4));
    }
    public double getBand5() throws com.develop.jawin.COMException {
        return ((Double)get("Band5")).doubleValue();
    }
    public void setBand5(double Band5) throws com.develop.jawin.COMException {
        put("Band5", new Double(Band5));
    }
    public double getBand6() throws com.develop.jawin.COMException {
        return ((Double)get("Band6")).doubleValue();
    }
    public void setBand6(double Band6) throws com.develop.jawin.COMException {
        put("Band6", new Double(Band6));
    }
    public double getBand7() throws com.develop.jawin.COMException {
        return ((Double)get("Band7")).doubleValue();
    }
    public void setBand7(double Band7) throws com.develop.jawin.COMException {
        put("Band7", new Double(Band7));
    }
    public double getBand8() throws com.develop.jawin.COMException {
        return ((Double)get("Band8")).doubleValue();
    }
    public void setBand8(double Band8) throws com.develop.jawin.COMException {
        put("Band8", new Double(Band8));
    }
    public double getBand9() throws com.develop.jawin.COMException {
        return ((Double)get("Band9")).doubleValue();
    }
    public void setBand9(double Band9) throws com.develop.jawin.COMException {
        put("Band9", new Double(Band9));
    }
    public double getBand10() throws com.develop.jawin.COMException {
        return ((Double)get("Band10")).doubleValue();
    }
    public void setBand10(double Band10) throws com.develop.jawin.COMException {
        put("Band10", new Double(Band10));
    }
    public void Delete(boolean DeleteFromLibrary) throws com.develop.jawin.COMException {
        // The flag is boxed into a Boolean and sent as the single argument, with a count of 1
        // matching the array length.
        invokeN("Delete", new Object[] {new Boolean(DeleteFromLibrary)}, 1);
    }
    public void Rename(String newName, boolean renameOnLibrary) throws com.develop.jawin.COMException {
        // Two positional arguments, the name first and then the flag, with a count of 2; swapping
        // them would send a Boolean where the String is expected.
        invokeN("Rename", new Object[] {newName, new Boolean(renameOnLibrary)}, 2);
    }

    // Helper 
    static Class classForName(String className) {
        // Wrapping the checked ClassNotFoundException in NoClassDefFoundError lets the iidToken
        // initializer call this directly, since static initializers cannot throw checked
        // exceptions.
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
