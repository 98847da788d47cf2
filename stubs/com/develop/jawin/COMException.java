package com.develop.jawin;

/**
 * Stand-in for Jawin's COM error (Jawin bridges Java to Windows COM, which can't be had here): the
 * checked exception that every dispatch call of the stand-in throws when the iTunes stand-in refuses it.
 */
public class COMException extends Exception {

    public COMException(String message) {
        super(message);
    }
}
