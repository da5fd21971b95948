/*
 * Stand-in for navasmdc MaterialDesign's com.gc.materialdesign.utils.Utils, which no registry
 * serves: only dpToPx, the member the app calls.
 */
package com.gc.materialdesign.utils;

import android.content.res.Resources;
import android.util.TypedValue;

public class Utils {

    /**
     * Converts dp to whole pixels for the given resources' display density.
     */
    public static int dpToPx(float dp, Resources resources) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                resources.getDisplayMetrics()));
    }
}
