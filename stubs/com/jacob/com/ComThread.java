package com.jacob.com;

/**
 * Stand-in for JACOB's ComThread (COM apartments of Windows, which can't be had here): the iTunes
 * stand-in lives in this process, so there is no apartment to join or leave.
 */
public class ComThread {

    /**
     * Empty here; JACOB's InitMTA initializes COM for the calling thread in the multithreaded
     * apartment.
     */
    public static void InitMTA(boolean createMainSTA) {
    }

    public static void Release() {
    }
}
