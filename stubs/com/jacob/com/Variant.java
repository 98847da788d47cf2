package com.jacob.com;

/**
 * Stand-in for JACOB's Variant: the value that a call returned, null where the call returns nothing.
 */
public class Variant {

    private final Object value;

    public Variant(Object value) {
        this.value = value;
    }
}
