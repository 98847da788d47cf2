/*
 * Proxy over a dispatch interface whose members are named as player and library notifications.
 * Each On member calls its namesake through invokeN with its arguments in an Object array, then
 * casts the result to Integer and unboxes it. Class load registers DIID with IdentityManager and
 * caches the class object in eventsClass.
 */
package com.renvenia.jcontroller;

import com.develop.jawin.COMException;
import com.develop.jawin.DispatchPtr;
import com.develop.jawin.GUID;
import com.develop.jawin.IUnknown;
import com.develop.jawin.IdentityManager;
import com.develop.jawin.Variant;

public class _IiTunesEvents extends DispatchPtr
{

   public static GUID DIID = new GUID("{5846eb78-317e-4b6f-B0C3-11EE8C8FEEF2}");

   /**
    * The conditional sets eventsClass during static init, and the field has no initializer of its
    * own, so the stored Class stays.
    */
   public static final int iidToken = IdentityManager.registerProxy(DIID,_IiTunesEvents.eventsClass == null ? (_IiTunesEvents.eventsClass = classForName("com.renvenia.jcontroller._IiTunesEvents")) : _IiTunesEvents.eventsClass);
   static Class eventsClass;

   public _IiTunesEvents() throws COMException { super(); }
   public _IiTunesEvents(String ProgID) throws COMException { super(ProgID); }
   public _IiTunesEvents(IUnknown other) throws COMException { super(other); }
   public _IiTunesEvents(GUID ClsID) throws COMException { super(ClsID); }

   static Class classForName(String forName)
   {
      try { return Class.forName(forName); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage());}
   }
   
   // Events
   public int OnDatabaseChangedEvent (Variant deletedObjectIDs, Variant changedObjectIDs) throws COMException
   {
      // The Variant arguments are passed as already-built values, with no conversion on the Java
      // side.
      return (Integer)invokeN("OnDatabaseChangedEvent", new Object[] { deletedObjectIDs, changedObjectIDs });
   }
   
   public int OnPlayerPlayEvent (Variant iTrack) throws COMException
   {
      return (Integer)invokeN("OnPlayerPlayEvent", new Object[] { iTrack });
   }
   
   public int OnPlayerStopEvent (Variant iTrack) throws COMException
   {
      return (Integer)invokeN("OnPlayerStopEvent", new Object[] { iTrack });
   }
   
   public int OnPlayerPlayingTrackChangedEvent (Variant iTrack) throws COMException
   {
      return (Integer)invokeN("OnPlayerPlayingTrackChangedEvent", new Object[] { iTrack });
   }
   
   public int OnUserInterfaceEnabledEvent() throws COMException
   {
      // Members without parameters still go through invokeN with an empty array rather than
      // invoke, so every On member shares the same Integer-returning path.
      return (Integer)invokeN("OnUserInterfaceEnabledEvent", new Object[] {  });
   }
   
   public int OnCOMCallsDisabledEvent (int reason) throws COMException
   {
      // The reason code is boxed and sent as the only argument.
      return (Integer)invokeN("OnCOMCallsDisabledEvent", new Object[] { new Integer(reason) });
   }
   
   public int OnCOMCallsEnabledEvent() throws COMException
   {
      return (Integer)invokeN("OnCOMCallsEnabledEvent", new Object[] {  });
   }
   
   public int OnQuittingEvent() throws COMException
   {
      return (Integer)invokeN("OnQuittingEvent", new Object[] {  });
   }
   
   public int OnAboutToPromptUserToQuitEvent() throws COMException
   {
      return (Integer)invokeN("OnAboutToPromptUserToQuitEvent", new Object[] {  });
   }
   
   public int OnSoundVolumeChangedEvent (int newVolume) throws COMException
   {
      // The new volume is boxed and passed unchanged; a null result would throw
      // NullPointerException on unboxing.
      return (Integer)invokeN("OnSoundVolumeChangedEvent", new Object[] { new Integer(newVolume) });
   }
   
}
