package com.mediatek.iotcloud.push;

import android.text.TextUtils;

import com.mediatek.iotcloud.R;
import com.mediatek.mcs.Mcs;
import com.mediatek.mcs.McsLog;
import com.mediatek.mcs.domain.McsResponse;
import com.mediatek.mcs.exception.SdkInstallationException;
import com.mediatek.mcs.push.BaseMcsPushInstallation;

import org.json.JSONObject;

import lombok.SneakyThrows;

/**
 * Process-wide singleton that obtains the FCM token and then registers it through registerMobile.
 */
public final class McsPushInstaller extends BaseMcsPushInstallation {
    private static McsPushInstaller instance = new McsPushInstaller();
    private String senderId = "";

    /**
     * The base-class fields start empty, so register reports an error until onRegistered has
     * stored a token.
     */
    private McsPushInstaller() {
        appKey = "";
        regId = "";
        isUpdateRegId = false;
    }

    /**
     * Get the default instance
     * @return the default instance
     */
    public static McsPushInstaller getInstance() {
        return instance;
    }

    /**
     * Create the push registration for the given sender ID and app key
     * @param senderId FCM sender ID
     * @param appKey app key
     */
    public io.reactivex.Completable startRegistration(String senderId, String appKey) {
        // Nothing runs until RegisterRequest.subscribe is called, which hands its callback to install.
        return io.reactivex.Completable.create(RegisterRequest.create(this, senderId, appKey));
    }

    void install(final String senderId, final String appKey, io.reactivex.CompletableEmitter callback) {
        try {
            // Make sure Google Play Service is available.
            checkPlayServices(senderId, appKey);
        } catch (Exception e) {
            callback.onError(e);
            return;
        }

        // Keeps the sender ID that FcmRegistrar receives.
        this.senderId = senderId;
        this.appKey = appKey;

        // Request the FCM registration token
        new FcmRegistrar(this.senderId, RegIdCallbackAdapter.create(this, callback), ErrorForwarder.create(callback));
    }

    /**
     * The ID and flag are stored before onComplete, so work started from the callback sees them.
     */
    void onRegistered(io.reactivex.CompletableEmitter callback, String regId, boolean isUpdateRegId) {
        this.regId = regId;
        this.isUpdateRegId = isUpdateRegId;
        McsLog.d("PushRegistration successfully");
        callback.onComplete();
    }

    /**
     * Check the device to make sure it has the Google Play Services APK. If
     * it doesn't, throw SdkInstallationException.
     */
    @SneakyThrows
    public void checkPlayServices(String senderId, String appKey) {
        // Check to make sure the static object is init.
        if (Mcs.getApplicationContext() == null) {
            // This is thrown before the context is used, because both the lookup and the message
            // below need it.
            SdkInstallationException e = new SdkInstallationException(R.string.error_install_not_init);
            McsLog.e(e);
            throw e;
        }

        int playServiceResult = com.google.android.gms.common.GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(Mcs.getApplicationContext());

        // 0 means Google Play Services are available
        if (playServiceResult != 0) {
            // The message appends the raw result code after a newline.
            SdkInstallationException e = new SdkInstallationException(
                    String.format("%s\nplayServiceResult errorCode: %s",
                            Mcs.getApplicationContext().getString(R.string.error_install_no_google_play),
                            playServiceResult));
            McsLog.e(e);
            throw e;
        }
    }

    public boolean isSupported() {
        return true;
    }

    /**
     * Register the device's push data on the Push Service Provider.
     * @param onComplete - onComplete will be called with the JSONObject payload when
     *                   Push Install complete
     * @param onError    - onError will be called with Exception when Push Install fail.
     */
    public void register(McsResponse.SuccessListener<JSONObject> onComplete, McsResponse.ErrorListener onError) {
        // TextUtils.isEmpty treats null and "" alike, so a missing token goes to onError and
        // registerMobile is not called.
        if (TextUtils.isEmpty(regId)) {
            onError.onError(new SdkInstallationException(R.string.error_install_push_reg_token_empty));
        } else {
            registerMobile(onComplete, onError);
        }
    }
}
