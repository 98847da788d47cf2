package com.renvenia.jcontroller;

import com.develop.jawin.COMException;
import com.develop.jawin.DispatchPtr;
import com.develop.jawin.GUID;
import com.develop.jawin.IUnknown;
import com.develop.jawin.IdentityManager;

/**
 * Wrapper for a window object, exposing its state flags and pixel geometry as COM properties.
 */
public class IITWindow extends DispatchPtr {
    /**
     * Filled only during static initialization, so the null branch is the one that runs.
     */
    static Class iitWindowClass = null;
    public static final GUID proxyIID = new GUID("{370D7BE0-3A89-4A42-B902-C75FC138BE09}");
    /**
     * Registration depends on proxyIID being assigned first, which textual order guarantees.
     */
    public static final int iidToken = IdentityManager.registerProxy(proxyIID, iitWindowClass == null
            ? (iitWindowClass = loadClass("com.renvenia.jcontroller.IITWindow"))
            : iitWindowClass);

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
     * Constructs a new IITWindow.
     */
    public IITWindow() throws COMException {
    }

    /**
     * Constructs a new IITWindow from a ProgID.
     */
    public IITWindow(String progID) throws COMException {
        super(progID);
    }

    /**
     * Constructs a new IITWindow from an IUnknown Interface.
     */
    public IITWindow(IUnknown o) throws COMException {
        super(o);
    }

    /**
     * Constructs a new IITWindow from a GUID.
     */
    public IITWindow(GUID clsID) throws COMException {
        super(clsID);
    }

    /**
     * The window name.
     */
    public String getName() throws COMException {
        return (String) get("Name");
    }

    /**
     * The window kind.
     * <p>
     * Read Only:
     * Yes
     * </p>
     */
    public int getKind() throws COMException {
        return (Integer) get("Kind");
    }

    /**
     * Is the window visible?
     */
    public boolean getVisible() throws COMException {
        // A null result fails the Boolean unboxing with NullPointerException, as in the other
        // boolean getters.
        return (Boolean) get("Visible");
    }

    /**
     * Is the window visible?
     */
    public void setVisible(boolean _val) throws COMException {
        put("Visible", _val);
    }

    /**
     * Can the window be resized?
     * <p>
     * Read Only:
     * Yes
     * </p>
     */
    public boolean getResizable() throws COMException {
        return (Boolean) get("Resizable");
    }

    /**
     * Is the window in the Minimized state?
     */
    public boolean getMinimized() throws COMException {
        return (Boolean) get("Minimized");
    }

    /**
     * Is the window in the Minimized state?
     */
    public void setMinimized(boolean _val) throws COMException {
        // Each state flag has its own property, and the Java side does not make them mutually
        // exclusive.
        put("Minimized", _val);
    }

    /**
     * Can the window be maximized?
     * <p>
     * Read Only:
     * Yes
     * </p>
     */
    public boolean getMaximizable() throws COMException {
        return (Boolean) get("Maximizable");
    }

    /**
     * Is the window in the Maximized state?
     */
    public boolean getMaximized() throws COMException {
        return (Boolean) get("Maximized");
    }

    /**
     * Is the window in the Maximized state?
     */
    public void setMaximized(boolean _val) throws COMException {
        put("Maximized", _val);
    }

    /**
     * Can the window be zoomed?
     * <p>
     * Read Only:
     * Yes
     * </p>
     */
    public boolean getZoomable() throws COMException {
        return (Boolean) get("Zoomable");
    }

    /**
     * Is the window in the zoomed state?
     */
    public boolean getZoomed() throws COMException {
        return (Boolean) get("Zoomed");
    }

    /**
     * Is the window in the zoomed state?
     */
    public void setZoomed(boolean _val) throws COMException {
        put("Zoomed", _val);
    }

    /**
     * The position of the top edge of the window in pixels.
     */
    public int getTop() throws COMException {
        // Edge positions and sizes are separate properties; this class does not keep them
        // consistent with one another.
        return (Integer) get("Top");
    }

    /**
     * The position of the top edge of the window in pixels.
     */
    public void setTop(int _val) throws COMException {
        put("Top", _val);
    }

    /**
     * The position of the left edge of the window in pixels.
     */
    public int getLeft() throws COMException {
        return (Integer) get("Left");
    }

    /**
     * The position of the left edge of the window in pixels.
     */
    public void setLeft(int _val) throws COMException {
        put("Left", _val);
    }

    /**
     * The position of the bottom edge of the window in pixels.
     */
    public int getBottom() throws COMException {
        return (Integer) get("Bottom");
    }

    /**
     * The position of the bottom edge of the window in pixels.
     */
    public void setBottom(int _val) throws COMException {
        put("Bottom", _val);
    }

    /**
     * The position of the right edge of the window in pixels.
     */
    public int getRight() throws COMException {
        return (Integer) get("Right");
    }

    /**
     * The position of the right edge of the window in pixels.
     */
    public void setRight(int _val) throws COMException {
        // Each setter sends a single property, so moving a window edge by edge takes one COM call
        // per edge.
        put("Right", _val);
    }

    /**
     * The width of the window in pixels.
     */
    public int getWidth() throws COMException {
        return (Integer) get("Width");
    }

    /**
     * The width of the window in pixels.
     */
    public void setWidth(int _val) throws COMException {
        put("Width", _val);
    }

    /**
     * The height of the window in pixels.
     */
    public int getHeight() throws COMException {
        return (Integer) get("Height");
    }

    /**
     * The height of the window in pixels.
     */
    public void setHeight(int _val) throws COMException {
        put("Height", _val);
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
