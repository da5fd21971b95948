/*
 * Checks that the toolbar menu's FAQ item on the server-setting screen starts FaqActivity and that
 * its web view loads the FAQ path under the Labs server address. Robolectric builds the screen and
 * the menu click goes through its shadow.
 */
package com.mediatek.iotcloud.activity;

import android.webkit.WebView;

import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.biz.serversetting.ServerSettingActivity;
import com.mediatek.mcs.net.RequestApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.mediatek.iotcloud.AuthFixtures.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The FAQ item of the toolbar menu opens the Labs server's FAQ page. */
@RunWith(RobolectricTestRunner.class)
public class FaqActivityTest {

    @Test
    public void faqOpensFromTheMenuAndLoadsTheFaqAddress() {
        ServerSettingActivity screen = Robolectric.buildActivity(ServerSettingActivity.class).setup().get();
        shadowOf(screen).clickMenuItem(R.id.action_faq);
        FaqActivity activity = open(screen, FaqActivity.class);
        // The expected URL is derived from getLabsServer when the test runs, so it follows
        // whatever server RequestApi returns.
        assertEquals(RequestApi.getLabsServer() + "/resources/latest/faq",
                shadowOf((WebView) activity.findViewById(R.id.wv_faq)).getLastLoadedUrl());
    }
}
