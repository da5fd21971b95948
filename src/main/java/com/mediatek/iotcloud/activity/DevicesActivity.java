package com.mediatek.iotcloud.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import com.bumptech.glide.Glide;
import com.mediatek.iotcloud.ActivityStack;
import com.mediatek.iotcloud.DebugLog;
import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.util.AppHelper;
import com.mediatek.iotcloud.presenter.list.DevicesPresenter;
import com.mediatek.iotcloud.push.McsPushInstaller;
import com.mediatek.mcs.Mcs;
import com.mediatek.mcs.McsLog;
import com.mediatek.mcs.Utils.ResponseMessage;
import com.mediatek.mcs.Utils.UIUtils;
import com.mediatek.mcs.domain.McsResponse;
import com.mediatek.mcs.domain.McsSession;
import com.mediatek.mcs.net.RequestApi;
import com.mediatek.mcs.pref.McsUser;
import com.mediatek.mcs.pref.McsUserInfo;
import com.mediatek.mcs.smartconn.SmartConnectionAP;

import org.json.JSONObject;

/**
 * Home screen with the device list and navigation drawer. Adding a device first requires both
 * location permissions.
 */
public class DevicesActivity extends McsListActivity {

    private DevicesPresenter presenter;
    /**
     * Cleared before every add-device request and again in onDestroy.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Parked while the user is in the app settings page, then resumed and dropped in
     * onActivityResult for request code 100.
     */
    private io.reactivex.SingleEmitter<Object> permissionCallback;
    @Bind(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @Bind(R.id.navdrawer)
    RelativeLayout navDrawer;
    @Bind(R.id.user_avatar)
    ImageView drawer_user_avatar;
    @Bind(R.id.user_name)
    TextView drawer_user_name;
    @Bind(R.id.user_email)
    TextView drawer_user_email;
    @Bind(R.id.drawer_version)
    TextView drawer_version;

    /**
     * Each tap drops any pending request before starting a new one. DeviceAddActivity opens only
     * after the request completes; errors are only printed.
     */
    @OnClick(R.id.btn_add_device)
    void navToAddDevice() {
        disposables.clear();
        disposables.add(createPermissionRequest()
                .subscribe(() -> {
                    McsLog.d("onCreate-All granted OK! ");
                    AppHelper.startActivity(DeviceAddActivity.class);
                }, throwable -> throwable.printStackTrace()));
    }

    private io.reactivex.Completable createPermissionRequest() {
        return new com.tbruyelle.rxpermissions2.RxPermissions(this)
                .requestEach(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .flatMap(this::toPermissionResult)
                .ignoreElements()
                .retryWhen(this::applyErrorMapper);
    }

    /**
     * When granted is set the request completes. Otherwise shouldShowRequestPermissionRationale
     * chooses between PermissionDeniedException and PermissionDontAskException, which lead to
     * different dialogs.
     */
    ObservableSource<Object> toPermissionResult(com.tbruyelle.rxpermissions2.Permission response) {
        if (response.granted) {
            return Observable.empty();
        } else {
            if (response.shouldShowRequestPermissionRationale) {
                return Observable.error(new PermissionDeniedException());
            }
            return Observable.error(new PermissionDontAskException());
        }
    }

    org.reactivestreams.Publisher<Object> applyErrorMapper(io.reactivex.Flowable<Throwable> source) {
        return source.flatMap(this::toPermissionError);
    }

    /**
     * The two denial exceptions are replaced by their dialogs; any other error passes through
     * unchanged.
     */
    org.reactivestreams.Publisher<Object> toPermissionError(Throwable throwable) {
        if (throwable instanceof PermissionDeniedException) {
            return permissionDeniedObservable().toFlowable();
        }
        if (throwable instanceof PermissionDontAskException) {
            return permissionDontAskObservable().toFlowable();
        }
        return io.reactivex.Flowable.error(throwable);
    }

    private io.reactivex.Single<Object> permissionDeniedObservable() {
        return io.reactivex.Single.create(this::showPermissionDeniedDialog);
    }

    /**
     * The dialog cannot be cancelled, so the user must pick a button. Yes resolves the callback
     * with a placeholder object; exit fails it with PermissionCancelledException.
     */
    void showPermissionDeniedDialog(final io.reactivex.SingleEmitter<Object> callback) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.confirm_permission_denied_title)
                .setMessage(R.string.confirm_permission_denied_content)
                .setCancelable(false)
                .setPositiveButton(R.string.yes, (dialog, which) -> callback.onSuccess(new Object()))
                .setNegativeButton(R.string.exit,
                        (dialog, which) -> onPermissionDeniedCancel(callback, dialog, which))
                .create()
                .show();
    }

    void onPermissionDeniedCancel(io.reactivex.SingleEmitter<Object> callback, DialogInterface dialog, int which) {
        callback.onError(new PermissionCancelledException());
    }

    private io.reactivex.Single<Object> permissionDontAskObservable() {
        return io.reactivex.Single.create(this::showPermissionDontAskDialog);
    }

    void showPermissionDontAskDialog(final io.reactivex.SingleEmitter<Object> callback) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.confirm_permission_dontask_title)
                .setMessage(R.string.confirm_permission_dontask_content)
                .setCancelable(false)
                .setPositiveButton(R.string.yes,
                        (dialog, which) -> onPermissionDontAskSettings(callback, dialog, which))
                .setNegativeButton(R.string.exit,
                        (dialog, which) -> onPermissionDontAskCancel(callback, dialog, which))
                .create()
                .show();
    }

    /**
     * Parks the callback and opens this app's system settings page. Request code 100 must match
     * the check in onActivityResult.
     */
    void onPermissionDontAskSettings(final io.reactivex.SingleEmitter<Object> callback, DialogInterface dialog, int which) {
        permissionCallback = callback;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, 100);
    }

    void onPermissionDontAskCancel(io.reactivex.SingleEmitter<Object> callback, DialogInterface dialog, int which) {
        callback.onError(new PermissionCancelledException());
    }

    /**
     * Coming back from settings resumes the parked callback whatever the resultCode. Nulling it
     * ensures it fires at most once.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (permissionCallback != null) {
                permissionCallback.onSuccess(new Object());
                permissionCallback = null;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_devices);
        setToolbarTitle("Cloud Sandbox");
        presenter = new DevicesPresenter(this);
        super.initList(R.id.rv_devices, presenter);
        initDrawer();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setLogo(null);
        }

        new com.b.a.e_2(this);
        com.b.a.e_2.start();
    }

    /**
     * Device updates are unregistered on every stop. The socket is disconnected and subscriptions
     * are cleared only on destroy.
     */
    @Override
    protected void onStop() {
        super.onStop();
        presenter.unregisterDevices();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.disconnectSocket();
        disposables.clear();
    }

    /**
     * Back asks for confirmation, then closes every registered activity rather than just this one.
     */
    @Override
    public void onBackPressed() {
        DebugLog.logDefault(R.string.category_auth, R.string.action_auth_exit_confirm);
        UIUtils.setTitleAlertDialog(this, getString(R.string.dialog_title_exit), (dialog, which) -> {
            DebugLog.logDefault(R.string.category_auth, R.string.action_auth_exit_true);
            ActivityStack.removeAllActivities();
        });
    }

    @OnClick(R.id.drawer_my_devices)
    void navToMyDevices() {
        mDrawerLayout.closeDrawer(navDrawer);
    }

    @OnClick(R.id.drawer_settings)
    void navToSettings() {
        AppHelper.startActivity(SettingsActivity.class);
    }

    @OnClick(R.id.drawer_signout)
    void confirmSignOut() {
        DebugLog.logDefault(R.string.category_auth, R.string.action_auth_sign_out_confirm);
        UIUtils.setTitleAlertDialog(this, getString(R.string.dialog_title_sign_out), this::onSignOutConfirm);
    }

    /**
     * After sign-out, smart-connection prefs and all default shared preferences are wiped before
     * the app returns to AuthActivity.
     */
    void onSignOutConfirm(DialogInterface dialog, int which) {
        signOut(response -> {
            DebugLog.logDefault(R.string.category_auth, R.string.action_auth_sign_out_true);
            SmartConnectionAP.getInstance().clearPref();
            PreferenceManager.getDefaultSharedPreferences(Mcs.getApplicationContext()).edit().clear().commit();
            ActivityStack.removeAllActivities();
            AppHelper.startActivityOptionallyFinish(AuthActivity.class, true);
        });
    }

    /**
     * Clears the user and user-info prefs locally. The listener is called synchronously with a
     * fixed message, not a server response.
     */
    public void signOut(final McsResponse.SuccessListener<JSONObject> listener) {
        String token = McsSession.getInstance().getAccessToken();
        McsPushInstaller.getInstance().requestUnRegisterMobile(token);
        McsUser.getInstance().clearPref();
        McsUserInfo.getInstance().clearPref();
        listener.onSuccess(ResponseMessage.create("Sign out successfully"));
    }

    private void initDrawer() {
        drawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        mDrawerLayout.setDrawerListener(drawerToggle);
        drawerToggle.syncState();
        String userImageURL = McsSession.getInstance().getUserInfo().getUserImageURL();

        // The avatar URL is relative to the image server prefix. An empty URL skips loading, and
        // Glide is not started while finishing because it rejects destroyed activities.
        if (!isFinishing() && !"".equals(userImageURL)) {
            try {
                Glide.with(DevicesActivity.this)
                        .load(RequestApi.getImageServerPrefix() + userImageURL)
                        .placeholder(R.drawable.default_avatar)
                        .into(drawer_user_avatar);
            } catch (IllegalArgumentException e) {
                McsLog.e(e);
            }
        }
        drawer_user_name.setText(McsSession.getInstance().getUserInfo().getNickname());
        drawer_user_email.setText(McsSession.getInstance().getCurrentUser().getEmail());
        drawer_version.setText(String.format(getString(R.string.label_version), "2.18.2"));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // drawerToggle is created by initDrawer in onCreate, which always runs before this.
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button toggles the drawer open or closed.
        switch (item.getItemId()) {
            case android.R.id.home:
                if (mDrawerLayout.isDrawerOpen(navDrawer)) {
                    mDrawerLayout.closeDrawer(navDrawer);
                } else {
                    mDrawerLayout.openDrawer(navDrawer);
                }
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return false;
    }

    /**
     * These marker exceptions exist only to route denial and cancellation through the permission
     * chain.
     */
    private class PermissionDeniedException extends Exception { }

    private class PermissionDontAskException extends Exception { }

    private class PermissionCancelledException extends Exception { }
}
