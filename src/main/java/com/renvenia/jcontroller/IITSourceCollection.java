/*
 * Typed proxy over a COM collection of sources. It reports Count, returns members by position or
 * name wrapped as IITSource, and exposes the raw enumerator from _NewEnum. The static block ties
 * the class to its interface GUID through IdentityManager.
 */
package com.renvenia.jcontroller;

import com.develop.jawin.COMException;
import com.develop.jawin.DispatchPtr;
import com.develop.jawin.GUID;
import com.develop.jawin.IUnknown;
import com.develop.jawin.IdentityManager;

public class IITSourceCollection extends DispatchPtr {
  public static final int iidToken;
  public static final GUID proxyIID;
  static Class proxyClass;
  
  public int getTypeInfoToken() {
    return 0; 
  }
  
  public int getGuidToken() {
    return iidToken; 
  }
  
  public IITSourceCollection() throws COMException {}
  
  public IITSourceCollection(String progID) throws COMException {
    super(progID);
  }
  
  public IITSourceCollection(IUnknown other) throws COMException {
    super(other);
  }
  
  public IITSourceCollection(GUID clsID) throws COMException {
    super(clsID);
  }
  
  public int getCount() throws COMException {
    return ((Integer)get("Count")).intValue();
  }
  
  public IITSource getItem(int index) throws COMException {
    // The index is boxed into a single-element array for the parameterized Item property, and the
    // returned pointer becomes an IITSource.
    return new IITSource((DispatchPtr)getN("Item", new Object[] { new Integer(index) }));
  }
  
  public IITSource getItemByName(String Name) throws COMException {
    // Same as getItem but keyed by the name string; the returned pointer is wrapped the same way.
    return new IITSource((DispatchPtr)getN("ItemByName", new Object[] { Name }));
  }
  
  public IUnknown get_NewEnum() throws COMException {
    // Left as a bare IUnknown; callers wrap or query it themselves.
    return (IUnknown)get("_NewEnum");
  }
  
  static  {
    proxyIID = new GUID("{2FF6CE20-FF87-4183-B0B3-F323D047AF41}");
    // Caches the Class object in proxyClass and registers it under proxyIID; the resulting token
    // backs getGuidToken.
    iidToken = 
      IdentityManager.registerProxy(proxyIID, proxyClass == null ? (

      proxyClass = classForName("com.renvenia.jcontroller.IITSourceCollection")) : proxyClass);
  }
  
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    } 
  }
}
