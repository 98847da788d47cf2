/*
 * Proxy over a dispatch interface for conversion status, built on DispatchPtr like the other
 * proxies. Class load registers DIID with IdentityManager and keeps the resulting token in
 * iidToken. Its single member calls the named dispatch member with a track name and progress
 * counts, then unboxes an Integer result.
 */
package com.renvenia.jcontroller;

import com.develop.jawin.COMException;
import com.develop.jawin.DispatchPtr;
import com.develop.jawin.GUID;
import com.develop.jawin.IUnknown;
import com.develop.jawin.IdentityManager;

public class _IITConvertOperationStatusEvents extends DispatchPtr
{

   public static GUID DIID = new GUID("{5c47a705-8e8a-45a1-9EED-71C993F0BF60}");

   /**
    * Registers once at class load; eventsClass is filled here on first use, and its declaration
    * below has no initializer, so the stored value is kept.
    */
   public static final int iidToken = IdentityManager.registerProxy(DIID,_IITConvertOperationStatusEvents.eventsClass == null ? (_IITConvertOperationStatusEvents.eventsClass = classForName("com.renvenia.jcontroller._IITConvertOperationStatusEvents")) : _IITConvertOperationStatusEvents.eventsClass);
   static Class eventsClass;

   public _IITConvertOperationStatusEvents() throws COMException { super(); }
   public _IITConvertOperationStatusEvents(String ProgID) throws COMException { super(ProgID); }
   public _IITConvertOperationStatusEvents(IUnknown other) throws COMException { super(other); }
   public _IITConvertOperationStatusEvents(GUID ClsID) throws COMException { super(ClsID); }

   static Class classForName(String forName)
   {
      try { return Class.forName(forName); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage());}
   }
   
   // Events
   public int OnConvertOperationStatusChangedEvent (String trackName, int progressValue, int maxProgressValue) throws COMException
   {
      // Calls invokeN without an argument count, passing name, progress, then maximum, for example
      // 30 of 100.
      return (Integer)invokeN("OnConvertOperationStatusChangedEvent", new Object[] { trackName, new Integer(progressValue), new Integer(maxProgressValue) });
   }
   
}
