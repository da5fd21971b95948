/*
 * A lazily created singleton holds the WifiManager, shared JSON arrays and a Lollipop flag, all
 * taken from the activity that is current when it is first requested. Static helpers generate view
 * IDs, scale and convert sizes, start activities from the current activity, and check http and
 * https URLs.
 */
package com.mediatek.iotcloud.util;

import org.apache.commons.validator.routines.UrlValidator;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.DisplayMetrics;

import com.mediatek.iotcloud.ActivityStack;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;

public class AppHelper {
    private static AppHelper instance;

    private Context mContext;

    /**
     * Field initializers run before this body, so jsonList is first set by its declaration and
     * then replaced here. The WifiManager comes from whatever activity is current at first use.
     */
    private AppHelper(){
        mContext = ActivityStack.getCurrentActivity();
        wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        try {
            jsonList = new JSONArray("[]");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            isLollipop = true;
        }
    }

    public static synchronized AppHelper getInstance() {
        if(instance == null) {
            instance = new AppHelper();
        }
        return instance;
    }

    public boolean isLollipop;
    public JSONArray jsonList = new JSONArray();
    public JSONArray jsonBuffer = new JSONArray();
    public WifiManager wifiManager;


    private static final AtomicInteger viewIdCounter = new AtomicInteger(1);

    /**
     * A compare-and-set loop, so concurrent callers each get a distinct value. The old value is
     * returned and the counter advances. At 0x00FFFFFF that value is returned and the counter
     * wraps to 1, so results stay in 1..0x00FFFFFF.
     */
    public static int generateViewId() {
        for ( ; ; ) {
            final int result = viewIdCounter.get();
            // Ids stay within 0x00FFFFFF.
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
            if (viewIdCounter.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

    /**
     * Adding 0.5 before truncating rounds half up for non-negative products: 3 × 1.5 = 4.5 gives
     * 5, and 10 × 1.5 = 15.0 gives 15.
     */
    public static int roundScale(float value, float scale)
    {
        return (int)((value * scale) + 0.5f);
    }


    /**
     * Truncates rather than rounds and uses the system display metrics. At 480 dpi the factor is
     * 480 / 160 = 3, so 10 dp gives 30 px.
     */
    public static int dpToPixels(float dp) {
        return (int)(((float)Resources.getSystem().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT) * dp);
    }

    public static void startActivity(Class<?> activityClass) {
        startActivityOptionallyFinish(activityClass, false);
    }

    public static void startActivityOptionallyFinish(Class<?> activityClass, final boolean finishCurrentActivity) {
        Context context = ActivityStack.getCurrentActivity();
        Intent intent = new Intent(context, activityClass);
        context.startActivity(intent);
        if (finishCurrentActivity) {
            // The current activity is fetched again here, after the new one has been started.
            ActivityStack.getCurrentActivity().finish();
        }
    }

    public static Boolean isValidUrl(String url) {
        // The validator accepts only http and https schemes, with the options flag 0.
        String[] schemes = {"http", "https"};
        UrlValidator validator = schemes != null && schemes.length > 0
                ? new UrlValidator(schemes, 0L) : UrlValidator.getInstance();

        return validator.isValid(url);
    }
}
