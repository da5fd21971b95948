/*
 * Signs in through the Labs web page, with the test making the HTTP calls the web view would make.
 * The test loads the page the activity opened and posts its named inputs along with the email and
 * password. It then follows the authorize redirect to the callback, stores the callback's cookie
 * and tells the web view client that the callback page has started. The activity must then open
 * DevicesActivity, with the cookie's token kept, an access token set and the phone registered.
 */
package com.mediatek.iotcloud.activity;

import android.webkit.CookieManager;
import android.webkit.WebView;

import com.mediatek.iotcloud.AuthFixtures;
import com.mediatek.iotcloud.R;
import com.mediatek.mcs.pref.McsMobile;
import com.mediatek.mcs.pref.McsUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.mediatek.iotcloud.AuthFixtures.body;
import static com.mediatek.iotcloud.AuthFixtures.http;
import static com.mediatek.iotcloud.AuthFixtures.waitFor;
import static com.mediatek.iotcloud.AuthFixtures.waitForStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The Labs web sign-in, with this test doing the browser's part of the web view. */
@RunWith(RobolectricTestRunner.class)
public class AuthLabsActivityTest {

    @Before
    @After
    public void signedOut() {
        AuthFixtures.signedOutOnGlobalServer();
    }

    @Test
    public void labsPageSignInEndsOnTheDeviceListWithTheExchangedToken() throws Exception {
        AuthLabsActivity activity = Robolectric.buildActivity(AuthLabsActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.wv_auth_labs);

        // The browser: the authorize form, its post, then the callback that sets the token cookie.
        StringBuilder form = new StringBuilder("email=" + URLEncoder.encode(AuthFixtures.EMAIL, "UTF-8")
                + "&password=" + AuthFixtures.PASSWORD);
        // Each match is one input's name and value; an input written as name="a" value="b c" adds
        // &a=b+c, because URLEncoder turns spaces into plus signs.
        Matcher input = Pattern.compile("name=\"(\\w+)\" value=\"([^\"]*)\"")
                .matcher(body(http("GET", shadowOf(webView).getLastLoadedUrl(), null, null)));
        while (input.find()) {
            form.append('&').append(input.group(1)).append('=').append(URLEncoder.encode(input.group(2), "UTF-8"));
        }
        // The connection does not follow redirects, so the Location header holds the callback URL
        // itself.
        String callback = http("POST", "/oauth/authorize", null, form.toString()).getHeaderField("Location");
        HttpURLConnection page = http("GET", callback, null, null);
        String cookie = page.getHeaderField("Set-Cookie");
        // The cookie is stored for the callback URL before the client hears of the page, the order
        // in which a browser would have done it.
        CookieManager.getInstance().setCookie(callback, cookie);
        shadowOf(webView).getWebViewClient().onPageStarted(webView, callback, null);

        waitForStart(activity, DevicesActivity.class);
        // The expected token is the Set-Cookie text between token= and the next semicolon.
        assertEquals(cookie.split("token=")[1].split(";")[0], McsUser.getInstance().getToken());
        assertFalse(McsUser.getInstance().getAccessToken().isEmpty());
        waitFor("the phone registered", () -> !McsMobile.getInstance().getMobileId().isEmpty());
    }
}
