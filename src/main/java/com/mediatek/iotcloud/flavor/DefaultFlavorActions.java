/*
 * Supplies the default environment check, push registration and push payload reading. The check is
 * handed off to EnvChecker. Registration reads the GCM sender ID and API key from the currently
 * selected server, logs the sender ID, and returns the installer's Completable. Push data is read
 * from the bundle's "device" entry.
 */
package com.mediatek.iotcloud.flavor;

import android.app.Activity;
import android.os.Bundle;

import com.mediatek.iotcloud.env.EnvChecker;
import com.mediatek.iotcloud.push.McsPushInstaller;
import com.mediatek.mcs.McsLog;
import com.mediatek.mcs.entity.ServerEntity;
import com.mediatek.mcs.flavor.IFlavorActions;
import com.mediatek.mcs.pref.ServerSetting;

public class DefaultFlavorActions implements IFlavorActions {

    @Override
    public boolean checkEnv(Activity activity) {
        return EnvChecker.check(activity);
    }

    @Override
    public io.reactivex.Completable registerPushNotification() {
        // The current server is read on every call, so switching servers in ServerSetting changes
        // which sender ID and key are used the next time this runs.
        ServerEntity serverEntity = ServerSetting.getInstance().getCurrentServer();
        McsLog.d(String.format("GCM SenderID:%s", serverEntity.getGcmSenderID()));
        return McsPushInstaller.getInstance().startRegistration(serverEntity.getGcmSenderID(), serverEntity.getGcmAPIKey());
    }

    @Override
    public String getPushData(Bundle data) {
        // A bundle without a "device" entry gives null from get, so toString would throw here.
        return data.get("device").toString();
    }
}
