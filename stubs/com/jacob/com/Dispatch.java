package com.jacob.com;

import itunes.ComObject;

/**
 * Stand-in for JACOB's Dispatch (IDispatch through Windows COM, which can't be had here): a call is
 * dispatched by its COM name to the in-process iTunes stand-in (package itunes) and its result comes
 * back in a Variant; a name the object does not have throws, as COM does.
 */
public class Dispatch {

    protected Object target;

    public static Variant call(Dispatch dispatch, String name) {
        return new Variant(((ComObject) dispatch.target).dispatch(name, new Object[0], ComObject.INVOKE));
    }

    public static Variant call(Dispatch dispatch, String name, Object arg) {
        return new Variant(((ComObject) dispatch.target).dispatch(name, new Object[] { arg }, ComObject.INVOKE));
    }
}
