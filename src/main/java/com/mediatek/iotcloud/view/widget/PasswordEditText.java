/*
 * Password field with clear and show/hide buttons, built by inflating its layout into itself and
 * binding the inner EditText and two image buttons. Each text change shows both buttons only while
 * the trimmed text is non-empty. Clear empties the field, and toggle flips between masked and
 * plain text.
 */
package com.mediatek.iotcloud.view.widget;

import android.content.Context;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.mediatek.iotcloud.R;

public class PasswordEditText extends LinearLayout {
    @Bind(R.id.et_pwd)
    EditText et_pwd;

    @Bind(R.id.pwd_clear)
    ImageButton pwd_clear;

    /**
     * Starts false, meaning masked, and only togglePasswordVisibility changes it. It therefore
     * tracks toggle taps, not transformations set from outside through getEt_pwd.
     */
    private boolean passwordVisible;

    @Bind(R.id.pwd_toggle)
    ImageButton pwd_toggle;

    public PasswordEditText(Context context) {
        super(context);
        initViews();
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.widget_et_password, this);
        // inflate with this as root returns this, so binding view binds this widget's own fields.
        ButterKnife.bind(view);
    }

    @OnClick(R.id.pwd_clear)
    void clearPassword() {
        // Setting empty text fires onPasswordChanged, which then hides both buttons.
        et_pwd.setText("");
    }

    @OnClick(R.id.pwd_toggle)
    void togglePasswordVisibility() {
        passwordVisible = !passwordVisible;

        pwd_toggle.setImageResource(passwordVisible ? R.drawable.button_login_visible
                : R.drawable.button_login_invisible);

        // null removes the transformation so plain text shows, and a new
        // PasswordTransformationMethod masks it again.
        et_pwd.setTransformationMethod(passwordVisible ? null : new PasswordTransformationMethod());
    }

    @OnTextChanged(value = R.id.et_pwd, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onPasswordChanged(Editable s) {
        // Trimming means text of only spaces, such as "   ", counts as empty and hides the
        // buttons.
        boolean exists = !"".equals(s.toString().trim());

        pwd_clear.setVisibility(exists ? View.VISIBLE : View.GONE);
        pwd_toggle.setVisibility(exists ? View.VISIBLE : View.GONE);
    }

    public Editable getText() {
        return et_pwd.getText();
    }

    public void setText(CharSequence text) {
        et_pwd.setText(text);
    }

    public EditText getEt_pwd() {
        return et_pwd;
    }
}
