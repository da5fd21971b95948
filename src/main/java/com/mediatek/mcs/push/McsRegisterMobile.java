/*
 * Builds the JSON body for mobile registration by serializing itself with Gson. The body holds the
 * device name, the registration token, the app key, a fixed Android type id and a nested Info
 * object. Info and its nested ScreenMetrics read their values from the application context when
 * they are constructed: app credentials from Mcs constants, carrier, manufacturer, model, package
 * name and label, version, SDK level and screen size. Each new instance therefore reflects the
 * device at the moment it is created. Gson writes private fields under their own names, so
 * renaming a field changes the JSON key that is sent.
 */
package com.mediatek.mcs.push;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.google.gson.Gson;
import com.mediatek.mcs.BuildConfig;
import com.mediatek.mcs.Mcs;

public class McsRegisterMobile {

    /**
     * Gson skips static fields by default, so this value reaches the JSON only through the
     * mobileTypeId instance field.
     */
    static final int MOBILE_TYPE_ANDROID = 1;

    /**
     * Upper-cased manufacturer plus model: manufacturer "acme" with model "X1" gives "ACME X1".
     */
    private String name = Build.MANUFACTURER.toUpperCase() + " " + Build.MODEL;
    private String regToken;
    private String appKey;
    private int mobileTypeId;
    private Info info;

    public McsRegisterMobile(String regToken, String appKey) {
        this.regToken = regToken;
        this.appKey = appKey;
        mobileTypeId = MOBILE_TYPE_ANDROID;
        info = new Info();
    }

    /**
     * Returns the request body itself, with Info and ScreenMetrics nested inside it.
     */
    public String toString() {
        return new Gson().toJson(this, McsRegisterMobile.class);
    }

    public static class Info {

        private String mcsAppId;
        private String mcsAppSecret;

        private String carrier;
        private String manufacturer;
        private String model;
        private String appIdentifier;
        private String appName;
        private String appVersionName;
        private int appVersionCode;
        private int sdkVersion;

        private ScreenMetrics metrics;

        public Info() {
            final Context context = Mcs.getApplicationContext();

            mcsAppId = Mcs.MCS_APP_ID;
            mcsAppSecret = Mcs.MCS_APP_SECRET;

            TelephonyManager telephonyManager = (TelephonyManager) Mcs.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            String carrierName = telephonyManager.getNetworkOperatorName();
            // A null operator name becomes "no carrier"; an empty name is sent as it is.
            carrier = carrierName == null ? "no carrier" : carrierName;

            manufacturer = Build.MANUFACTURER.toUpperCase();
            model = Build.MODEL;

            appIdentifier = context.getPackageName();
            appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
            // If the package lookup throws NameNotFoundException, the version falls back to the
            // library's own BuildConfig values.
            try {
                appVersionName = context.getPackageManager().getPackageInfo(appIdentifier, 0).versionName;
                appVersionCode = context.getPackageManager().getPackageInfo(appIdentifier, 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                appVersionName = BuildConfig.VERSION_NAME;
                appVersionCode = BuildConfig.VERSION_CODE;
            }
            sdkVersion = Build.VERSION.SDK_INT;

            metrics = new ScreenMetrics();
        }

        public static class ScreenMetrics {
            private float density;
            private int widthPixels;
            private int heightPixels;
            private double diagonalInches;

            public ScreenMetrics() {
                final Context context = Mcs.getApplicationContext();
                DisplayMetrics appMetrics = context.getResources().getDisplayMetrics();

                density = appMetrics.density;
                widthPixels = appMetrics.widthPixels;
                heightPixels = appMetrics.heightPixels;

                float widthDpi = appMetrics.xdpi;
                float heightDpi = appMetrics.ydpi;

                // Physical size comes from pixels divided by dots per inch on each axis. For
                // example, 1080 px at 540 dpi is 2 inches wide and 1920 px at 480 dpi is 4 inches
                // tall, so the diagonal is sqrt(4 + 16), about 4.47 inches.
                float widthInches = widthPixels / widthDpi;
                float heightInches = heightPixels / heightDpi;
                diagonalInches = Math.sqrt((widthInches * widthInches) + (heightInches * heightInches));
            }
        }
    }
}
