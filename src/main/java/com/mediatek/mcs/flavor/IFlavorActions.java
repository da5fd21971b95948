/*
 * Actions whose code an implementation supplies: an environment check, push registration, and
 * reading push data from a Bundle.
 */
package com.mediatek.mcs.flavor;

import android.app.Activity;
import android.os.Bundle;

import io.reactivex.Completable;

public interface IFlavorActions {

    boolean checkEnv(Activity context);

    Completable registerPushNotification();

    String getPushData(Bundle data);
}
