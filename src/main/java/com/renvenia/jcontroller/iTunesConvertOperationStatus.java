/*
 * Holds one constant, a jawin GUID used as a COM class identifier.
 */
package com.renvenia.jcontroller;

import com.develop.jawin.GUID;

public class iTunesConvertOperationStatus
{

  /** The Constant CLSID. */
  public static final GUID CLSID = new GUID("{d06596ad-c900-41b2-BC68-1B486450FC56}");
}
