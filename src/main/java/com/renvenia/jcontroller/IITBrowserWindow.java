/*
 * Gives Java control of a COM window interface through Jawin's DispatchPtr; the class registers
 * its GUID at class load and reports the token from getGuidToken. Most members pair a getter with
 * a setter over one named property: getters unwrap the returned Integer or Boolean explicitly, and
 * setters box the argument explicitly before put. Name, Kind, Resizable, Maximizable, Zoomable and
 * SelectedTracks are read-only here. The selection members connect to other proxies by wrapping
 * the returned dispatch pointers in IITTrackCollection and IITPlaylist.
 */
package com.renvenia.jcontroller;

public class IITBrowserWindow extends com.develop.jawin.DispatchPtr {
    public static final com.develop.jawin.GUID proxyIID = new com.develop.jawin.GUID("{C999F455-C4D5-4AA4-8277-F99753699974}");
    static Class iitBrowserWindowClass;
    /**
     * Depends on proxyIID above being initialized first. The cached Class field is null at this
     * point, so classForName loads the class that is being initialized.
     */
    public static final int iidToken = com.develop.jawin.IdentityManager.registerProxy(proxyIID, iitBrowserWindowClass == null ? (iitBrowserWindowClass = classForName("com.renvenia.jcontroller.IITBrowserWindow")) : iitBrowserWindowClass); // Register the interface. 
    public int getTypeInfoToken() {
        // Zero is returned unconditionally; this class makes no type-info registration, only the
        // GUID one.
        return 0;
    }
    public int getGuidToken() {
        return iidToken;
    }
    public IITBrowserWindow() throws com.develop.jawin.COMException {
        super();
    }
    public IITBrowserWindow(String progid) throws com.develop.jawin.COMException {
        super(progid);
    }
    public IITBrowserWindow(com.develop.jawin.IUnknown vptr) throws com.develop.jawin.COMException {
        super(vptr);
    }
    public IITBrowserWindow(com.develop.jawin.GUID ClsID) throws com.develop.jawin.COMException {
        super(ClsID);
    }

    // Accessor methods 
    public String getName() throws com.develop.jawin.COMException {
        return (String)get("Name");
    }
    public int getKind() throws com.develop.jawin.COMException {
        // The cast and intValue call throw ClassCastException or NullPointerException unless the
        // property comes back as a non-null Integer; every unwrapping getter here follows that
        // rule.
        return ((Integer)get("Kind")).intValue();
    }
    public boolean getVisible() throws com.develop.jawin.COMException {
        return ((Boolean)get("Visible")).booleanValue();
    }
    public void setVisible(boolean Visible) throws com.develop.jawin.COMException {
        // The flag is boxed explicitly so put receives a Boolean object; the int setters box to
        // Integer the same way.
        put("Visible", new Boolean(Visible));
    }
    public boolean getResizable() throws com.develop.jawin.COMException {
        return ((Boolean)get("Resizable")).booleanValue();
    }
    public boolean getMinimized() throws com.develop.jawin.COMException {
        return ((Boolean)get("Minimized")).booleanValue();
    }
    public void setMinimized(boolean Minimized) throws com.develop.jawin.COMException {
        put("Minimized", new Boolean(Minimized));
    }
    public boolean getMaximizable() throws com.develop.jawin.COMException {
        return ((Boolean)get("Maximizable")).booleanValue();
    }
    public boolean getMaximized() throws com.develop.jawin.COMException {
        return ((Boolean)get("Maximized")).booleanValue();
    }
    public void setMaximized(boolean Maximized) throws com.develop.jawin.COMException {
        put("Maximized", new Boolean(Maximized));
    }
    public boolean getZoomable() throws com.develop.jawin.COMException {
        return ((Boolean)get("Zoomable")).booleanValue();
    }
    public boolean getZoomed() throws com.develop.jawin.COMException {
        return ((Boolean)get("Zoomed")).booleanValue();
    }
    public void setZoomed(boolean Zoomed) throws com.develop.jawin.COMException {
        put("Zoomed", new Boolean(Zoomed));
    }
    public int getTop() throws com.develop.jawin.COMException {
        return ((Integer)get("Top")).intValue();
    }
    public void setTop(int Top) throws com.develop.jawin.COMException {
        // Top, Left, Bottom, Right, Width and Height are each written by their own put. This class
        // does not compute one from another, so each change is a separate dispatch call.
        put("Top", new Integer(Top));
    }
    public int getLeft() throws com.develop.jawin.COMException {
        return ((Integer)get("Left")).intValue();
    }
    public void setLeft(int Left) throws com.develop.jawin.COMException {
        put("Left", new Integer(Left));
    }
    public int getBottom() throws com.develop.jawin.COMException {
        return ((Integer)get("Bottom")).intValue();
    }
    public void setBottom(int Bottom) throws com.develop.jawin.COMException {
        put("Bottom", new Integer(Bottom));
    }
    public int getRight() throws com.develop.jawin.COMException {
        return ((Integer)get("Right")).intValue();
    }
    public void setRight(int Right) throws com.develop.jawin.COMException {
        put("Right", new Integer(Right));
    }
    public int getWidth() throws com.develop.jawin.COMException {
        return ((Integer)get("Width")).intValue();
    }
    public void setWidth(int Width) throws com.develop.jawin.COMException {
        put("Width", new Integer(Width));
    }
    public int getHeight() throws com.develop.jawin.COMException {
        return ((Integer)get("Height")).intValue();
    }
    public void setHeight(int Height) throws com.develop.jawin.COMException {
        put("Height", new Integer(Height));
    }
    public boolean getMiniPlayer() throws com.develop.jawin.COMException {
        return ((Boolean)get("MiniPlayer")).booleanValue();
    }
    public void setMiniPlayer(boolean MiniPlayer) throws com.develop.jawin.COMException {
        put("MiniPlayer", new Boolean(MiniPlayer));
    }
    public IITTrackCollection getSelectedTracks() throws com.develop.jawin.COMException {
        // Each call builds a new IITTrackCollection around the returned pointer, through the
        // IUnknown constructor that a DispatchPtr argument resolves to.
        return new IITTrackCollection((com.develop.jawin.DispatchPtr)get("SelectedTracks"));
    }
    public IITPlaylist getSelectedPlaylist() throws com.develop.jawin.COMException {
        return new IITPlaylist((com.develop.jawin.DispatchPtr)get("SelectedPlaylist"));
    }
    public void setSelectedPlaylist(Object SelectedPlaylist) throws com.develop.jawin.COMException {
        // Takes a plain Object and passes it to put unchanged, so a caller may hand in the
        // IITPlaylist from getSelectedPlaylist; no type check happens here.
        put("SelectedPlaylist", SelectedPlaylist);
    }

    // Helper 
    static Class classForName(String className) {
        // Wrapping ClassNotFoundException in an Error lets the iidToken initializer at the top
        // propagate the failure without a checked-exception handler.
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
