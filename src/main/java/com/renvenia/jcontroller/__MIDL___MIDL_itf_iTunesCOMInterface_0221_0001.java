package com.renvenia.jcontroller;

/**
 * Constant holder generated from the iTunes type library; nothing reads its constants.
 */
public class __MIDL___MIDL_itf_iTunesCOMInterface_0221_0001 {
}
