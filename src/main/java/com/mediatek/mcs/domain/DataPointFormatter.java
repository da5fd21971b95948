/*
 * Rounds a coordinate half-up to six decimal places and drops trailing zeros, refusing null, NaN,
 * infinite or unparsable input with InvalidDataPointException; the String overload trims, parses
 * and delegates to the Double overload.
 */
package com.mediatek.mcs.domain;

import com.mediatek.mcs.R;
import com.mediatek.mcs.exception.InvalidDataPointException;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Formats coordinates for display: at most six decimal places, without trailing zeros.
 */
public class DataPointFormatter {

    private static final int GEO_DECIMAL_PLACES = 6;

    /**
     * A missing or non-finite value is refused.
     */
    public static String trimGeoValue(Double value) throws InvalidDataPointException {
        if (value == null || value.isNaN() || value.isInfinite()) {
            throw new InvalidDataPointException(R.string.error_invalid_upload_dp);
        }
        // BigDecimal.valueOf starts from the double's shortest decimal string, so 25.1234565
        // rounds to 25.123457 and 25.5 stays 25.5; toPlainString keeps 100 as "100" rather than
        // the "1E+2" that stripTrailingZeros would otherwise print.
        return BigDecimal.valueOf(value).setScale(GEO_DECIMAL_PLACES, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    public static String trimGeoValue(String value) throws InvalidDataPointException {
        try {
            return trimGeoValue(Double.valueOf(value.trim()));
        } catch (NumberFormatException | NullPointerException e) {
            throw new InvalidDataPointException(R.string.error_invalid_upload_dp, e);
        }
    }
}
