/*
 * Typed proxy over a COM collection of tracks. It reports Count and returns single tracks by
 * position, by play order or by name, each wrapped as an IITTrack. It also exposes the raw
 * enumerator from _NewEnum. Instances come from IITPlaylist.getTracks and IITPlaylist.Search, and
 * so form the step from a playlist to its individual tracks. The static block registers the class
 * with its interface GUID.
 */
package com.renvenia.jcontroller;

import com.develop.jawin.COMException;
import com.develop.jawin.DispatchPtr;
import com.develop.jawin.GUID;
import com.develop.jawin.IUnknown;
import com.develop.jawin.IdentityManager;

public class IITTrackCollection extends DispatchPtr {
  public static final int iidToken;
  public static final GUID proxyIID;
  static Class proxyClass;
  
  public int getTypeInfoToken() {
    return 0; 
  }
  
  public int getGuidToken() {
    return iidToken; 
  }
  
  public IITTrackCollection() throws COMException {}
  
  public IITTrackCollection(String progID) throws COMException {
    super(progID);
  }
  
  public IITTrackCollection(IUnknown other) throws COMException {
    super(other);
  }
  
  public IITTrackCollection(GUID clsID) throws COMException {
    super(clsID);
  }
  
  public int getCount() throws COMException {
    return ((Integer)get("Count")).intValue();
  }
  
  public IITTrack getItem(int index) throws COMException {
    // The index is boxed into a one-element array for the parameterized Item property, and the
    // returned pointer becomes an IITTrack.
    return new IITTrack((DispatchPtr)getN("Item", new Object[] { new Integer(index) }));
  }
  
  public IITTrack getItemByPlayOrder(int playOrder) throws COMException {
    // Uses a separate dispatch property, ItemByPlayOrder, so the position it takes is play order
    // rather than the index that getItem uses.
    return new IITTrack((DispatchPtr)getN("ItemByPlayOrder", new Object[] { new Integer(playOrder) }));
  }
  
  public IITTrack getItemByName(String Name) throws COMException {
    return new IITTrack((DispatchPtr)getN("ItemByName", new Object[] { Name }));
  }
  
  public IUnknown get_NewEnum() throws COMException {
    // Returned as a bare IUnknown with no typed wrapper.
    return (IUnknown)get("_NewEnum");
  }
  
  static  {
    proxyIID = new GUID("{755D76F1-6B85-4CE4-8F5F-F88D9743DCD8}");
    // Caches the Class object in proxyClass and registers it under proxyIID; the token backs
    // getGuidToken.
    iidToken = 
      IdentityManager.registerProxy(proxyIID, proxyClass == null ? (

      proxyClass = classForName("com.renvenia.jcontroller.IITTrackCollection")) : proxyClass);
  }
  
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    } 
  }
}
