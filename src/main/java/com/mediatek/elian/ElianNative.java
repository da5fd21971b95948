/*
 * Declares three native smart-connection calls backed by the elianjni library; isLibraryLoaded
 * must succeed before any of them is called, or the runtime throws UnsatisfiedLinkError.
 */
package com.mediatek.elian;

public class ElianNative
{

    public static boolean isLibraryLoaded()
    {
        boolean load_state = false;
        // The library is loaded again on every call, and a missing library gives false and a
        // warning instead of an error.
        try {
            System.loadLibrary("elianjni");
            load_state = true;
        } catch (UnsatisfiedLinkError e) {
            System.err.println("WARNING: Could not load elianjni library!");
            load_state = false;
        }
        return load_state;
    }
	
    public native int InitSmartConnection(String config, int timeout, int searchtime);
    public native int StartSmartConnection(String ssid, String password, String model, byte securityMode);
    public native int StopSmartConnection();
}
