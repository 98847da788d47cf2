/*
 * Exposes a playlist window's properties through by-name reads and writes on the DispatchPtr base
 * class. It covers the name, kind, visibility, the window's state flags (minimized, maximized,
 * zoomed) and the geometry values top, left, bottom, right, width and height. Getters cast the
 * returned Object to Boolean or Integer and unbox it. Setters hand primitives to put. Unlike the
 * other proxies, it keeps its interface GUID in DIID and registers it from a static block placed
 * after every member.
 */
package com.renvenia.jcontroller;

import com.develop.jawin.COMException;
import com.develop.jawin.DispatchPtr;
import com.develop.jawin.GUID;
import com.develop.jawin.IUnknown;
import com.develop.jawin.IdentityManager;

/**
 * Extends the same com.develop.jawin DispatchPtr as the other wrappers.
 */
public class IITPlaylistWindow extends DispatchPtr {
  /**
   * Declared with an initializer ahead of the static block; because static initialization follows
   * textual order, DIID holds its GUID by the time registerProxy reads it.
   */
  public static GUID DIID = new GUID("{349cbb45-2e5a-4822-8E4A-A75555A186F7}");
  
  /**
   * Blank final set only by the trailing static block, from the token that registerProxy returns.
   */
  public static final int iidToken;
  
  static Class proxyClass;
  
  public IITPlaylistWindow() throws COMException {}
  
  public IITPlaylistWindow(String progid) throws COMException {
    super(progid);
  }
  
  public IITPlaylistWindow(IUnknown other) throws COMException {
    super(other);
  }
  
  public IITPlaylistWindow(GUID ClsID) throws COMException {
    super(ClsID);
  }
  
  public String getName() throws COMException {
    return (String)get("Name");
  }
  
  public int getKind() throws COMException {
    return ((Integer)get("Kind")).intValue();
  }
  
  public boolean getVisible() throws COMException {
    // A null result would throw NullPointerException on unboxing, and a non-Boolean one
    // ClassCastException; the other getters here behave the same way.
    return ((Boolean)get("Visible")).booleanValue();
  }
  
  public void setVisible(boolean visible) throws COMException {
    // Passes the primitive directly, relying on autoboxing, unlike
    // the explicit wrapper objects used elsewhere.
    put("Visible", visible);
  }
  
  public boolean getResizable() throws COMException {
    return ((Boolean)get("Resizable")).booleanValue();
  }
  
  public boolean getMinimized() throws COMException {
    return ((Boolean)get("Minimized")).booleanValue();
  }
  
  public void setMinimized(boolean minimized) throws COMException {
    put("Minimized", minimized);
  }
  
  public boolean getMaximizable() throws COMException {
    return ((Boolean)get("Maximizable")).booleanValue();
  }
  
  public boolean getMaximized() throws COMException {
    return ((Boolean)get("Maximized")).booleanValue();
  }
  
  public void setMaximized(boolean maximized) throws COMException {
    put("Maximized", maximized);
  }
  
  public boolean getZoomable() throws COMException {
    return ((Boolean)get("Zoomable")).booleanValue();
  }
  
  public boolean getZoomed() throws COMException {
    return ((Boolean)get("Zoomed")).booleanValue();
  }
  
  public void setZoomed(boolean zoomed) throws COMException {
    put("Zoomed", zoomed);
  }
  
  public int getTop() throws COMException {
    // Each edge and size is its own dispatch property; this class does not derive one value from
    // another, such as width from left and right.
    return ((Integer)get("Top")).intValue();
  }
  
  public void setTop(int top) throws COMException {
    put("Top", top);
  }
  
  public int getLeft() throws COMException {
    return ((Integer)get("Left")).intValue();
  }
  
  public void setLeft(int left) throws COMException {
    put("Left", left);
  }
  
  public int getBottom() throws COMException {
    return ((Integer)get("Bottom")).intValue();
  }
  
  public void setBottom(int bottom) throws COMException {
    put("Bottom", bottom);
  }
  
  public int getRight() throws COMException {
    return ((Integer)get("Right")).intValue();
  }
  
  public void setRight(int right) throws COMException {
    put("Right", right);
  }
  
  public int getWidth() throws COMException {
    return ((Integer)get("Width")).intValue();
  }
  
  public void setWidth(int width) throws COMException {
    put("Width", width);
  }
  
  public int getHeight() throws COMException {
    return ((Integer)get("Height")).intValue();
  }
  
  public void setHeight(int height) throws COMException {
    put("Height", height);
  }
  
  public void getSelectedTracks() throws COMException {
    get("SelectedTracks");
  }
  
  public void getPlaylist() throws COMException {
    get("Playlist");
  }
  
  /**
   * Wraps ClassNotFoundException in NoClassDefFoundError so the static block, which may not throw
   * checked exceptions, can still fail loudly.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    } 
  }
  
  static {
    // Registers the class under DIID and stores the token; proxyClass is filled by name lookup
    // when still null.
    iidToken = IdentityManager.registerProxy(DIID, 

        proxyClass == null ? (

        proxyClass = 
        classForName("com.renvenia.jcontroller.IITPlaylistWindow")) : proxyClass);
  }
}
