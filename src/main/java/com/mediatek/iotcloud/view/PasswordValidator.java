/*
 * Gives the validation library one Boolean per PasswordEditText: true when the field's text,
 * trimmed of surrounding whitespace, is non-empty, so a field holding only spaces yields false.
 */
package com.mediatek.iotcloud.view;

import android.text.TextUtils;

import com.mediatek.iotcloud.view.widget.PasswordEditText;
import com.mobsandgeeks.saripaar.adapter.ViewDataAdapter;

/**
 * extract data from view when validate
 */
public class PasswordValidator implements ViewDataAdapter<PasswordEditText,Boolean> {

    @Override
    public Boolean getData(PasswordEditText passwordEditText) {
        return !TextUtils.isEmpty(passwordEditText.getText().toString().trim());
    }

}
