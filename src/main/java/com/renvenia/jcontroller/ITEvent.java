/*
 * Gives the superclass a shorter type name; it adds no members of its own.
 */
package com.renvenia.jcontroller;

public class ITEvent extends __MIDL___MIDL_itf_iTunesCOMInterface_0221_0001 {
}
