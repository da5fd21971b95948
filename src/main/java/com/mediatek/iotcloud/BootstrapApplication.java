/*
 * Application entry point that installs MultiDex, then in onCreate initializes the MCS SDK, Mint
 * crash reporting, DebugLog and AppInitializer, and finally routes Glide's GlideUrl image loads
 * through the MCS Volley request queue.
 */
package com.mediatek.iotcloud;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.volley.VolleyUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.mediatek.iotcloud.util.AppInitializer;
import com.mediatek.mcs.Mcs;
import com.mediatek.mcs.net.RequestManager;
import com.mediatek.mcs.pref.McsMobile;
import com.mediatek.mcs.pref.McsUser;
import com.splunk.mint.Mint;

import java.io.InputStream;

public class BootstrapApplication extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate runs, so classes in secondary dex files can
        // load.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initMcs();

        initMint();

        DebugLog.init();
        AppInitializer.init(this);

        // Load GlideUrl models through the app's Volley request queue.
        Glide.get(this).register(GlideUrl.class, InputStream.class,
                new VolleyUrlLoader.Factory(
                        RequestManager.getInstance().getRequestQueue(this)));
    }

    private void initMcs() {
        Mcs.initialize(this, "YOUR_MCS_APP_ID", "YOUR_MCS_APP_SECRET",
                false);
    }

    private void initMint() {
        Mint.initAndStartSession(this, "YOUR_MINT_API_KEY");
        // The Mint session is tagged with the stored user email, a build identifier and the mobile
        // id from McsMobile, so crash reports can be matched to a user and device.
        Mint.setUserIdentifier(McsUser.getInstance().getEmail());
        Mint.addExtraData("GIT_SHA", "f3191d72");
        Mint.addExtraData("MobileId", McsMobile.getInstance().getMobileId());

    }

}
