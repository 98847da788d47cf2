/*
 * Declares an empty Track class with no fields or methods.
 */
package com.renvenia.jcontroller;

public class Track 
{

}
