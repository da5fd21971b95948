/*
 * Reports the security type of a nearby Wi-Fi network by its SSID, using the scan results held by
 * AppHelper's WifiManager. When Wi-Fi is off, or no scanned network with that SSID has a
 * recognised capability, the result is SECURITY_NONE. The type codes are public static fields.
 */
package com.mediatek.iotcloud.util;

import android.net.wifi.ScanResult;

import java.util.List;

public class WifiSecurity {

    public static byte SECURITY_NONE = 0;
    public static byte SECURITY_WPA_EAP = 3;
    public static byte SECURITY_WPA_PSK = 4;
    public static byte SECURITY_WPA2_EAP = 6;
    public static byte SECURITY_WPA2_PSK = 7;
    public static byte SECURITY_WPA_EAP_WPA2_EAP = 8;
    public static byte SECURITY_WPA_PSK_WPA2_PSK = 9;

    /**
     * Returns as soon as a scan result with a matching SSID shows a known capability. A match with
     * none of them does not return, so the loop goes on to later results with the same SSID.
     */
    public static byte getSecurityType(String ssid){
        byte securityType = SECURITY_NONE;

        boolean enableWifi = AppHelper.getInstance().wifiManager.isWifiEnabled();
        if (enableWifi){
            List<ScanResult> scanList = AppHelper.getInstance().wifiManager.getScanResults();
            for (int i = 0, scanListSize = scanList.size(); i < scanListSize; i++) {
                ScanResult result = scanList.get(i);
                if (result.SSID.equals(ssid)){

                    boolean WPA = result.capabilities.contains("WPA-PSK");
                    boolean WPA2 = result.capabilities.contains("WPA2-PSK");
                    boolean WPA_EAP = result.capabilities.contains("WPA-EAP");
                    boolean WPA2_EAP = result.capabilities.contains("WPA2-EAP");
                    boolean WEP = result.capabilities.contains("WEP");

                    // The checks run in this order, so WEP comes first, then PSK before EAP, and
                    // the combined forms before single ones. For example, capabilities holding
                    // both "WPA2-PSK" and "WPA2-EAP" give SECURITY_WPA2_PSK, and WEP gives
                    // SECURITY_NONE.
                    if (WEP){
                        return SECURITY_NONE;
                    }else if (WPA && WPA2){
                        return SECURITY_WPA_PSK_WPA2_PSK;
                    }else if (WPA2){
                        return SECURITY_WPA2_PSK;
                    }else if (WPA){
                        return SECURITY_WPA_PSK;
                    }else if (WPA_EAP && WPA2_EAP){
                        return SECURITY_WPA_EAP_WPA2_EAP;
                    }else if (WPA2_EAP){
                        return SECURITY_WPA2_EAP;
                    }else if (WPA_EAP){
                        return SECURITY_WPA_EAP;
                    }else {
                        securityType = SECURITY_NONE;
                    }
                }
            }
        }

        return securityType;
    }
}
