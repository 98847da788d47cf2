package com.develop.jawin;

/**
 * Stand-in for Jawin's IdentityManager: hands each registered proxy class a token of its own.
 */
public class IdentityManager {

    private static int tokens = 0;

    public static synchronized int registerProxy(GUID iid, Class proxy) {
        return ++tokens;
    }
}
