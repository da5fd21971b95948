/*
 * Subclasses SupportMapFragment unchanged, adding and overriding nothing.
 */
package com.mediatek.iotcloud;

public class McsMapFragment extends com.google.android.gms.maps.SupportMapFragment {
}
