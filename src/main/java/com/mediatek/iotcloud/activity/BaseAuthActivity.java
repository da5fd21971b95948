/*
 * Email and password sign-in screen shared by its subclasses, which supply how server info is
 * shown and how server settings open. On create it fills the form from the stored user and signs
 * in at once if remember-me is set. The sign-in button checks the environment, the server name and
 * the form before calling SignInManager. The success and error callbacks close the dialog, then
 * either open the devices screen or show the error text.
 */
package com.mediatek.iotcloud.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mediatek.iotcloud.DebugLog;
import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.SignInManager;
import com.mediatek.iotcloud.flavor.DefaultFlavorActions;
import com.mediatek.iotcloud.util.AppHelper;
import com.mediatek.iotcloud.view.PasswordValidator;
import com.mediatek.iotcloud.view.widget.PasswordEditText;
import com.mediatek.mcs.McsLog;
import com.mediatek.mcs.Utils.UIUtils;
import com.mediatek.mcs.domain.McsSession;
import com.mediatek.mcs.flavor.IFlavorActions;
import com.mediatek.mcs.pref.McsUser;
import com.mediatek.mcs.pref.ServerSetting;
import com.mobsandgeeks.saripaar.annotation.AssertTrue;
import com.mobsandgeeks.saripaar.annotation.Email;

import org.json.JSONObject;

public abstract class BaseAuthActivity extends BaseActivity {

    private final IFlavorActions flavorActions = new DefaultFlavorActions();
    @Bind(R.id.auth_account)
    @Email(messageResId = R.string.error_email)
    EditText mEdtAuthAccount;
    @Bind(R.id.auth_pwd)
    @AssertTrue(messageResId = R.string.error_password)
    PasswordEditText mAuthPwd;
    @Bind(R.id.cb_remember_me)
    CheckBox mCbRememberme;
    @Bind({R.id.auth_error})
    TextView mTxtAuthError;
    @Bind(R.id.txt_server_name)
    TextView mTxtServerName;
    @Bind(R.id.vw_current_server)
    RelativeLayout mVwCurrentServer;
    @Bind(R.id.vw_sign_in_with_labs)
    LinearLayout mVwSignInWithLabs;
    private McsUser currentUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the steps below: it binds these fields and creates the validator the
        // adapter is registered on.
        setContentView(R.layout.activity_auth);
        currentUser = McsSession.getInstance().getCurrentUser();
        mEdtAuthAccount.setText(currentUser.getEmail());
        mAuthPwd.setText(currentUser.getPassword());
        mCbRememberme.setChecked(currentUser.isRememberMe());
        validator.registerAdapter(PasswordEditText.class, new PasswordValidator());
        updateServerInfo();
        // Remember-me starts sign-in right away with the prefilled values, which still go through
        // every check in onBtnAuthClick.
        if(currentUser.isRememberMe()) {
            onBtnAuthClick();
        }
    }

    protected abstract void updateServerInfo();

    protected abstract void openServerSettings();

    @OnClick(R.id.btn_auth)
    void onBtnAuthClick() {
        McsLog.d("onBtnAuthClick");
        // A failed environment check stops sign-in with no further feedback from here.
        if (!flavorActions.checkEnv(this)) {
            return;
        }

        // A null and an empty server name both count as missing.
        if (TextUtils.isEmpty(ServerSetting.getInstance().getCurrentServer().getServerName())) {
            UIUtils.toast(R.string.error_server_name);
            openServerSettings();
            return;
        }
        if (!validateForm()) {
            return;
        }
        showProgressDialog(this, R.string.dialog_title_auth);
        // The remember-me choice is stored before the result is known, so it is kept even if
        // sign-in fails.
        currentUser.setRememberMe(mCbRememberme.isChecked());
        String email = mEdtAuthAccount.getText().toString();
        String pwd = mAuthPwd.getText().toString();
        SignInManager.getInstance().signIn(email, pwd, AuthSuccessListener.create(this), AuthErrorListener.create(this));
    }

    void onSignInSuccess(JSONObject response) {
        McsSession.getInstance().setSuccessListener(null);
        McsSession.getInstance().setErrorListener(null);
        DebugLog.logDefault(R.string.category_auth, R.string.action_auth);
        stopLoading();
        AppHelper.startActivity(DevicesActivity.class);
        finish();
    }

    void onSignInError(Exception error) {
        // A null message becomes "Unexpected Error", and an empty message hides the error text,
        // e.g. "" gives GONE while "Bad password" is shown.
        final String errorMsg = error.getMessage() == null ? "Unexpected Error" : error.getMessage();
        mTxtAuthError.setText(errorMsg);
        mTxtAuthError.setVisibility(errorMsg.equals("") ? View.GONE : View.VISIBLE);
        stopLoading();
    }

    @OnClick(R.id.btn_auth_labs)
    void authLabs() {
        DebugLog.logDefault(R.string.category_auth, R.string.action_auth_labs);
        // This screen stays open underneath; it is not finished.
        AppHelper.startActivity(AuthLabsActivity.class);
    }
}
