package com.develop.jawin;

/**
 * Stand-in for Jawin's GUID: holds the interface id that a wrapper registers.
 */
public class GUID {

    private final String guid;

    public GUID(String guid) {
        this.guid = guid;
    }

    public String toString() {
        return guid;
    }
}
