package com.develop.jawin;

/**
 * Stand-in for Jawin's Variant, a COM value passed to a call.
 */
public class Variant {
}
