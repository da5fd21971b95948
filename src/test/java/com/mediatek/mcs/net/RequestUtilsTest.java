package com.mediatek.mcs.net;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The error text the screens show for a failure that is no network request's. */
public class RequestUtilsTest {

    @Test
    public void anErrorThatIsNotVolleysIsReportedAsSuch() {
        assertEquals("The error is not a network request",
                RequestUtils.parseMcsNetworkError(new IllegalStateException("bad answer")));
    }
}
