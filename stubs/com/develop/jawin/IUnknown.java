package com.develop.jawin;

/**
 * Stand-in for Jawin's IUnknown: a reference to one object of the in-process iTunes stand-in
 * (package itunes), or to nothing.
 */
public class IUnknown {

    protected Object target;
}
