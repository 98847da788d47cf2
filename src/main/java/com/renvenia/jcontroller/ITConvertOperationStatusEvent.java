package com.renvenia.jcontroller;

/**
 * The event IDs for the operation status callback.
 */
public class ITConvertOperationStatusEvent extends __MIDL___MIDL_itf_iTunesCOMInterface_0222_0001 {
}
