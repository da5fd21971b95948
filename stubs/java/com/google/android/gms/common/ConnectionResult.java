/*
 * Stand-in for Google Play services' com.google.android.gms.common.ConnectionResult (the work of
 * Play services is done by the Google Play services app, not rebuilt here): the status code the
 * app compares with.
 */
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
}
