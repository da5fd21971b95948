package com.mediatek.iotcloud.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mediatek.iotcloud.DebugLog;
import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.util.AppHelper;
import com.mediatek.iotcloud.net.CryptoUtils;
import com.mediatek.iotcloud.net.SocketClient;
import com.mediatek.mcs.McsLog;
import com.mediatek.mcs.Utils.UIUtils;
import com.mediatek.mcs.entity.ProductEntity;
import com.mediatek.mcs.entity.RegisterDeviceEntity;
import com.mediatek.mcs.net.McsJsonRequest;
import com.mediatek.mcs.net.RequestApi;
import com.mediatek.mcs.net.RequestManager;

import org.json.JSONObject;

/**
 * Screen for naming a newly added device and registering it. For MT7681 chips it then sends an
 * activation code to the board over a socket on the local network.
 */
public class DeviceEditActivity extends BootstrapToolbarActivity implements View.OnFocusChangeListener {

    @Bind(R.id.action_panel)        LinearLayout action_panel;

    @Bind(R.id.iv_device_cover)     ImageView iv_device_cover;

    @Bind(R.id.et_device_name)        EditText et_device_name;
    @Bind(R.id.et_device_description) EditText et_device_description;

    @Bind(R.id.tv_edit_device_msg)      TextView tv_edit_device_msg;

    private String prodId;
    private String ipAddress = "";
    /**
     * Set on the main thread before ActivationTask starts. Thread.start makes the value visible to
     * the worker thread that reads it.
     */
    private String clearText = "";
    /**
     * Set by ActivationTask and read in showResult. Nothing resets it, so once one activation fails,
     * no later result on this screen opens the device list.
     */
    private boolean ActivateFailed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_device);
        prodId = getIntent().getStringExtra("prodId");
        ipAddress = getIntent().getStringExtra("ipAddress");
        initViews();
    }

    /**
     * Hides the error message as soon as an edit field gains focus. Only the name field registers
     * this listener, in initViews.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v instanceof EditText) {
            if (hasFocus && null != tv_edit_device_msg) {
                tv_edit_device_msg.setVisibility(View.GONE);
            }
        }
    }

    private void initViews() {
        action_panel.setVisibility(View.VISIBLE);
        et_device_name.setOnFocusChangeListener(this);
        loadProductImage(prodId);
    }

    @OnClick(R.id.action_button_cancel)
    void cancel() {
        finish();
    }

    /**
     * Registration runs only when the trimmed name passes validation. The entity carries
     * CryptoUtils.getAesKey() and an empty final field.
     */
    @OnClick(R.id.action_button_save)
    void save() {
        String name = et_device_name.getText().toString().trim();
        String desc = et_device_description.getText().toString().trim();
        RegisterDeviceEntity entity = new RegisterDeviceEntity(CryptoUtils.getAesKey(), prodId, name, desc, "");
        if (validateName(name)) {
            registerDevice(entity);
        }
    }

    /**
     * Accepts 1 to 98 characters after trimming; an empty name or one of 99 or more is rejected.
     * On failure the field loses focus, so tapping it again hides the message through
     * onFocusChange.
     */
    private boolean validateName(String name) {
        if (name.length() == 0) {
            tv_edit_device_msg.setText(R.string.error_edit_device_name_null);
            et_device_name.clearFocus();
            tv_edit_device_msg.setVisibility(View.VISIBLE);
            return false;
        }
        if (name.length() >= 99) {
            tv_edit_device_msg.setText(R.string.error_edit_device_name_too_long);
            et_device_name.clearFocus();
            tv_edit_device_msg.setVisibility(View.VISIBLE);
            return false;
        }
        tv_edit_device_msg.setVisibility(View.GONE);
        return true;
    }

    /**
     * Fetches the product record only to show its cover image. The product id replaces the
     * {productId} placeholder in the URL.
     */
    private void loadProductImage(String prodId) {
        RequestManager.sendInBackground(new McsJsonRequest(
                RequestApi.getPROTOTYPE_IMAGE().replace("{productId}", prodId),
                this::onProductLoaded));
    }

    /**
     * The cover loads only when the image is marked main and has a non-empty URL. It is skipped
     * while finishing, because Glide.with throws IllegalArgumentException for a destroyed
     * activity.
     */
    void onProductLoaded(JSONObject response) {
        ProductEntity entity = new Gson().fromJson(response.toString(), ProductEntity.class);
        ProductEntity.Image image = entity.getImages();
        if (image != null && image.isMain()) {
            if (!"".equals(image.getUrl()) && !isFinishing()) {
                try {
                    Glide.with(DeviceEditActivity.this)
                            .load(image.getUrl())
                            .placeholder(R.drawable.default_device)
                            .into(iv_device_cover);
                } catch (IllegalArgumentException e) {
                    McsLog.e(e);
                }
            }
        }
    }

    private void registerDevice(RegisterDeviceEntity param) {
        RequestManager.sendInBackground(new McsJsonRequest(
                Request.Method.POST,
                RequestApi.getDEVICES(),
                new Gson().toJson(param),
                this::onDeviceRegistered));
    }

    /**
     * Only MT7681 devices with a known IP address are activated on the local network. Every other
     * device is treated as a test device and the user goes straight to the device list.
     */
    void onDeviceRegistered(JSONObject response) {
        RegisterDeviceEntity.Response entity = new Gson()
                .fromJson(response.toString(), RegisterDeviceEntity.Response.class);

        String chipName  = entity.getChipName();
        if(chipName.contains("MT7681") && ipAddress.length() > 0) {
            DebugLog.logDefault(R.string.category_add_device, R.string.action_add_device_7681);
            clearText = CryptoUtils.buildActivationCode(entity.getDeviceId(), entity.getDeviceKey());
            // Socket I/O is not allowed on the main thread, so activation runs on its own thread.
            new Thread(new ActivationTask()).start();
        } else {
            DebugLog.logDefault(R.string.category_add_device, R.string.action_add_device_test);
            UIUtils.toast("Test device created");
            AppHelper.startActivity(DevicesActivity.class);
        }
    }

    /**
     * Encrypts the activation code, sends it to the board on port 7680 and reads back one
     * encrypted reply. Any exception is logged and shown as an unexpected error.
     */
    class ActivationTask implements Runnable {
        @Override
        public void run() {
            try {
                ActivateFailed = false;
                String encryptText;

                encryptText = CryptoUtils.encrypt(clearText);
                SocketClient socket = new SocketClient(ipAddress, SocketClient.getBoardPort(), "");
                socket.send(encryptText);
                String returnString = socket.receive();
                String decryptText = CryptoUtils.decrypt(returnString);
                McsLog.d("EncryptText to 7681: " + encryptText);
                McsLog.d("ReturnString from 7681: " + returnString);
                McsLog.d("Result decryptText: " + decryptText);
                if (decryptText == null) {
                    UIUtils.toast("decryptText is null, please check your 7681 firmware");
                } else {
                    // The first character is the status: "1" means success, "0" means failure with
                    // an optional message from index 2. For example, "0,no key" gives "Activate
                    // failed.no key.". Any other code leaves statusMsg empty and still opens the
                    // device list. An empty reply throws here and ends in the catch below.
                    String statusCode = decryptText.substring(0, 1);
                    String statusMsg = "";

                    if (statusCode.equals("1")) {
                        statusMsg = "Activate successfully.";
                    } else if (statusCode.equals("0")) {
                        statusMsg = "Activate failed.";
                        if (decryptText.length() >= 3) {
                            statusMsg = statusMsg + decryptText.substring(2, decryptText.length());
                        }
                        statusMsg += ".";
                        ActivateFailed = true;
                    }
                    final String result = statusMsg;
                    // The toast and navigation are posted to the UI thread.
                    runOnUiThread(() -> showResult(result));
                }
            } catch(Exception e) {
                McsLog.e(e);
                UIUtils.toast(R.string.error_unexpected_general);
            }
        }

        void showResult(String str) {
            UIUtils.toast(str, false, false);
            if (!ActivateFailed) AppHelper.startActivity(DevicesActivity.class);
        }
    }
}
