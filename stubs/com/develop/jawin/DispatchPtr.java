package com.develop.jawin;

import itunes.ComObject;

/**
 * Stand-in for Jawin's DispatchPtr (IDispatch through Windows COM, which can't be had here): each
 * call is dispatched by its COM name to the in-process iTunes stand-in (package itunes). An object
 * that a call returns comes back as a DispatchPtr; a name the object does not have, or a pointer to
 * nothing, throws COMException as COM does.
 */
public class DispatchPtr extends IUnknown {

    public DispatchPtr() throws COMException {
    }

    public DispatchPtr(String progID) throws COMException {
        target = ComObject.create(progID);
        if (target == null) {
            throw new COMException("Invalid class string: " + progID);
        }
    }

    public DispatchPtr(IUnknown other) throws COMException {
        if (other != null) {
            target = other.target;
        }
    }

    public DispatchPtr(GUID clsID) throws COMException {
        throw new COMException("Class not registered: " + clsID);
    }

    public int getTypeInfoToken() {
        return 0;
    }

    public int getGuidToken() {
        return 0;
    }

    public Object get(String name) throws COMException {
        return call(name, null, ComObject.GET);
    }

    public Object getN(String name, Object[] args) throws COMException {
        return call(name, args, ComObject.GET);
    }

    public void put(String name, Object value) throws COMException {
        call(name, new Object[] { value }, ComObject.PUT);
    }

    public Object invoke(String name) throws COMException {
        return call(name, null, ComObject.INVOKE);
    }

    public Object invokeN(String name, Object[] args) throws COMException {
        return call(name, args, ComObject.INVOKE);
    }

    public Object invokeN(String name, Object[] args, int argCount) throws COMException {
        return call(name, args, ComObject.INVOKE);
    }

    private Object call(String name, Object[] args, int kind) throws COMException {
        if (!(target instanceof ComObject)) {
            throw new COMException("No object for " + name);
        }
        try {
            Object result = ((ComObject) target).dispatch(name, args == null ? new Object[0] : args, kind);
            if (result instanceof ComObject) {
                DispatchPtr ptr = new DispatchPtr();
                ptr.target = result;
                return ptr;
            }
            return result;
        } catch (RuntimeException e) {
            throw new COMException(e.getMessage());
        }
    }
}
