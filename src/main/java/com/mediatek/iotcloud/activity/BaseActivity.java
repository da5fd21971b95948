/*
 * Base for the app's screens. It records each screen in ActivityStack and leaves crash-report
 * breadcrumbs through the lifecycle, and it binds views and builds a form validator when content
 * is set. It owns one progress dialog and a set of Rx subscriptions, which are torn down on
 * destroy. validateForm runs the validator and returns the result that the listener callbacks
 * record.
 */
package com.mediatek.iotcloud.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.mediatek.iotcloud.ActivityStack;
import com.mediatek.iotcloud.R;
import com.mediatek.mcs.McsLog;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.splunk.mint.Mint;

import java.util.List;

public abstract class BaseActivity extends AppCompatActivity implements Validator.ValidationListener {

    protected Validator validator;
    /**
     * Subclasses add their Rx work here; it is cleared in onDestroy.
     */
    protected io.reactivex.disposables.CompositeDisposable subscriptions = new io.reactivex.disposables.CompositeDisposable();
    private ProgressDialog progressDialog;
    /**
     * Written by the validation callbacks and read back by validateFormShowingErrors.
     */
    private boolean validationPassed = false;
    private boolean showErrors;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Mint.leaveBreadcrumb(getClass().getSimpleName() + " onCreate");
        // Pushed here and again on every resume.
        ActivityStack.push(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding happens right after the layout is set, so subclasses must call setContentView
        // before using bound views or the validator.
        ButterKnife.bind(this);
        validator = new Validator(this); //initializing the vaildator
        validator.setValidationListener(this);
    }

    public boolean validateForm() {
        return validateFormShowingErrors(true);
    }

    public boolean validateFormShowingErrors(boolean showErrors) {
        // Reset first so a true left from an earlier run is not returned; the result depends on
        // validate() calling the listener before it returns.
        validationPassed = false;
        this.showErrors = showErrors;
        validator.validate();
        return validationPassed;
    }

    @Override
    public void onValidationSucceeded() {
        validationPassed = true;
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        McsLog.d("onValidationFailed");
        validationPassed = false;
        /* Display error messages */
        if (showErrors) {
            // Only the first error is toasted and focused, because the loop breaks after one pass.
            for (ValidationError error : errors) {
                showToast(error.getCollatedErrorMessage(this));
                focusFirstEditText(error.getView());
                break;
            }
        }
    }

    /**
     * Depth-first search for the first EditText under the view. If that EditText refuses focus,
     * the search moves on to later siblings; false means no EditText took focus.
     */
    private boolean focusFirstEditText(View view) {
        if (view != null) {
            if (view instanceof EditText) {
                return view.requestFocus();
            } else if (view instanceof ViewGroup) {
                int childCount = ((ViewGroup) view).getChildCount();
                for (int i = 0; i < childCount; i++) {
                    if (focusFirstEditText(((ViewGroup) view).getChildAt(i))) return true;
                }
            }
        }
        return false;
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Mint.leaveBreadcrumb(getClass().getSimpleName() + " onResume");
        ActivityStack.push(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Mint.leaveBreadcrumb(getClass().getSimpleName() + " onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes pending subscriptions so their callbacks do not reach a destroyed
        // screen.
        subscriptions.clear();
        ActivityStack.pop(this);
        stopLoading();
    }

    protected void showProgressDialog(Context context, int resId) {
        // A dialog that is already showing is kept, so repeated calls do not stack dialogs; the
        // user cannot cancel it.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = ProgressDialog.show(context, null, context.getString(resId));
            progressDialog.setCancelable(false);
        }
    }

    protected void showLoadingDialog(Context context) {
        showProgressDialog(context, R.string.dialog_title_loading);
    }

    protected void stopLoading() {
        try {
            // Dismissal errors are logged rather than thrown, since this also runs from onDestroy.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            McsLog.e(e);
        }
    }
}
