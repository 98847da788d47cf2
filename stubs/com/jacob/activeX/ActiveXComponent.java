package com.jacob.activeX;

import com.jacob.com.Dispatch;
import itunes.ComObject;

/**
 * Stand-in for JACOB's ActiveXComponent: reaches the same in-process iTunes stand-in as Jawin's
 * DispatchPtr; another prog id throws, as COM does.
 */
public class ActiveXComponent extends Dispatch {

    public ActiveXComponent(String progID) {
        target = ComObject.create(progID);
        if (target == null) {
            // JACOB throws ComFailException here; this stub throws IllegalStateException.
            throw new IllegalStateException("Can't get object clsid from progid " + progID);
        }
    }

    public Dispatch getObject() {
        return this;
    }
}
