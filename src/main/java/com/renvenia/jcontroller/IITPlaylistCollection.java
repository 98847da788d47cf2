/*
 * Typed proxy over a COM collection of playlists. It reads Count, fetches members by position or
 * by name, and hands back each member wrapped as an IITPlaylist. get_NewEnum returns the raw
 * enumerator as a bare IUnknown. The static block registers the class with its interface GUID.
 */
package com.renvenia.jcontroller;

import com.develop.jawin.COMException;
import com.develop.jawin.DispatchPtr;
import com.develop.jawin.GUID;
import com.develop.jawin.IUnknown;
import com.develop.jawin.IdentityManager;

public class IITPlaylistCollection extends DispatchPtr {
  public static final int iidToken;
  public static final GUID proxyIID;
  static Class proxyClass;
  
  public int getTypeInfoToken() {
    return 0; 
  }
  
  public int getGuidToken() {
    return iidToken; 
  }
  
  public IITPlaylistCollection() throws COMException {}
  
  public IITPlaylistCollection(String progID) throws COMException {
    super(progID);
  }
  
  public IITPlaylistCollection(IUnknown other) throws COMException {
    super(other);
  }
  
  public IITPlaylistCollection(GUID clsID) throws COMException {
    super(clsID);
  }
  
  public int getCount() throws COMException {
    return ((Integer)get("Count")).intValue();
  }
  
  public IITPlaylist getItem(int index) throws COMException {
    // The index is boxed into a one-element argument array for the parameterized Item property,
    // and the resulting pointer becomes a new IITPlaylist.
    return new IITPlaylist((DispatchPtr)getN("Item", new Object[] { new Integer(index) }));
  }
  
  public IITPlaylist getItemByName(String Name) throws COMException {
    return new IITPlaylist((DispatchPtr)getN("ItemByName", new Object[] { Name }));
  }
  
  public IUnknown get_NewEnum() throws COMException {
    // Returned unwrapped, so callers must wrap or query it themselves.
    return (IUnknown)get("_NewEnum");
  }
  
  static  {
    proxyIID = new GUID("{FF194254-909D-4437-9C50-3AAC2AE6305C}");
    // Same lookup-and-cache of the Class object as the other proxies, keyed by this collection's
    // GUID.
    iidToken = 
      IdentityManager.registerProxy(proxyIID, proxyClass == null ? (

      proxyClass = classForName("com.renvenia.jcontroller.IITPlaylistCollection")) : proxyClass);
  }
  
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    } 
  }
}
