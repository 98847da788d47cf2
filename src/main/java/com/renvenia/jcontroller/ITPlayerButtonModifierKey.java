package com.renvenia.jcontroller;

/**
 * This contains constants for the modifier keys for the ITPlayerButton event callback.
 */
public class ITPlayerButtonModifierKey extends __MIDL___MIDL_itf_iTunesCOMInterface_0218_0006 {
}
