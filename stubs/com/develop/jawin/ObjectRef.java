package com.develop.jawin;

/**
 * Stand-in for Jawin's ObjectRef, an out parameter of a COM call.
 */
public class ObjectRef {
}
