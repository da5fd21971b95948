/*
 * Lists each configured server as a radio button and shows the other-server form only while that
 * entry is checked. On save, a non-other server is switched to at once. The other server must
 * first pass the password check and URL validation, and then its config is loaded in the
 * background. Both paths end in switchServer, which stores the choice, resets the socket and
 * finishes with RESULT_OK. Saving with the already-current non-other server just finishes and sets
 * no result.
 */
package com.mediatek.iotcloud.biz.serversetting;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.activity.BootstrapToolbarActivity;
import com.mediatek.iotcloud.util.AppHelper;
import com.mediatek.mcs.McsLog;
import com.mediatek.mcs.Utils.UIUtils;
import com.mediatek.mcs.entity.ServerEntity;
import com.mediatek.mcs.net.McsJsonRequest;
import com.mediatek.mcs.net.RequestApi;
import com.mediatek.mcs.net.RequestManager;
import com.mediatek.mcs.net.RequestUtils;
import com.mediatek.mcs.pref.ServerSetting;
import com.mediatek.mcs.socket.McsSocket;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * Chooses the server: the global one, or another one behind a password whose endpoints are read
 * from its /mcs/v3/config. Returns RESULT_OK when the server changed.
 */
public class ServerSettingActivity extends BootstrapToolbarActivity {

    /**
     * These fields are package-private so the generated ViewBinder in this package can assign
     * them.
     */
    @Bind(R.id.rg_servers)
    RadioGroup mRgServers;
    @Bind(R.id.vw_other_server)
    LinearLayout mVwOtherServer;
    @Bind(R.id.sp_server_prefix)
    Spinner mSpServerPrefix;
    @Bind(R.id.et_server_host)
    EditText mEtServerHost;
    @Bind(R.id.et_server_password)
    EditText mEtServerPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_setting);
        setToolbarTitle(getString(R.string.title_server_setting));

        // The spinner lists ServerSetting.SERVER_PREFIX in array order, so a spinner position
        // matches that array's index.
        ArrayAdapter<String> prefixAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, ServerSetting.SERVER_PREFIX);
        prefixAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpServerPrefix.setAdapter(prefixAdapter);

        // The listener is set before the buttons are added and checked. Because of that, the
        // setChecked calls in the loop already show or hide the other-server form.
        mRgServers.setOnCheckedChangeListener((group, checkedId) -> mVwOtherServer.setVisibility(
                ServerSetting.getInstance().isOtherServer(getCheckedServer()) ? View.VISIBLE : View.GONE));
        for (ServerEntity server : ServerSetting.getInstance().getServerList()) {
            RadioButton radioButton = new RadioButton(this);
            // Each button gets a generated id so getCheckedServer can find the checked one by id
            // and read its entity from the tag.
            radioButton.setId(AppHelper.generateViewId());
            radioButton.setTag(server);
            radioButton.setText(String.format(getString(R.string.current_server_name_formatter),
                    server.getServerType(), server.getServerName() == null ? "" : server.getServerName()));
            mRgServers.addView(radioButton);
            if (ServerSetting.getInstance().isOtherServer(server)) {
                // The other server's stored prefix and address are offered again.
                mSpServerPrefix.setSelection(Math.max(0, Arrays.asList(ServerSetting.SERVER_PREFIX).indexOf(server.getServerPrefix())));
                mEtServerHost.setText(server.getServerName());
            }
            // In a RadioGroup, checking one button unchecks the previous one. If more than one
            // server reports checked, the later one in the list stays checked.
            radioButton.setChecked(ServerSetting.getInstance().isChecked(server));
        }
    }

    private ServerEntity getCheckedServer() {
        // Needs a checked button. The tag is the ServerEntity that was attached in onCreate.
        return (ServerEntity) findViewById(mRgServers.getCheckedRadioButtonId()).getTag();
    }

    @OnClick(R.id.btn_save)
    void onBtnSaveClick() {
        final ServerEntity server = getCheckedServer();
        // A non-other server needs no password. If it is already current, the screen closes with
        // no result; otherwise it is switched to at once.
        if (!ServerSetting.getInstance().isOtherServer(server)) {
            if (ServerSetting.getInstance().isChecked(server)) {
                finish();
            } else {
                switchServer(server);
            }
            return;
        }
        // A mismatch only shows a toast and keeps the screen open; no request is sent.
        if (!ServerSetting.OTHER_SERVER_PASSWORD.equals(mEtServerPassword.getText().toString())) {
            UIUtils.toast(R.string.error_server_password);
            return;
        }
        final String prefix = (String) mSpServerPrefix.getSelectedItem();
        // Trimming keeps spaces typed around the host out of the joined URL that isValidUrl
        // checks.
        final String host = mEtServerHost.getText().toString().trim();
        final String baseUrl = prefix + host;
        if (!AppHelper.isValidUrl(baseUrl)) {
            UIUtils.toast(String.format(getString(R.string.error_server_url), baseUrl));
            return;
        }
        // The loading dialog opened here is closed by stopLoading on both outcomes: directly on
        // error, and through switchServer on success.
        showLoadingDialog(this);
        RequestManager.sendInBackground(new McsJsonRequest(RequestApi.getOtherServer(baseUrl),
                response -> onServerConfigLoaded(server, prefix, host, response),
                error -> onServerConfigError(error)));
    }

    /**
     * Changes the checked other-server entity in place, so the radio button's tag now holds the
     * new prefix and name. It then passes that entity, together with the config parsed into a
     * ServerEntity, to saveOtherServerByAPI and switches to it.
     */
    void onServerConfigLoaded(ServerEntity otherServer, String prefix, String host, JSONObject response) {
        // The config carries the endpoints; the prefix and the name are the ones the user typed.
        otherServer.setServerPrefix(prefix);
        otherServer.setServerName(host);
        ServerSetting.getInstance().saveOtherServerByAPI(otherServer,
                new Gson().fromJson(response.toString(), ServerEntity.class));
        switchServer(otherServer);
    }

    /**
     * The screen stays open with the current server unchanged. The toast shows the message that
     * RequestUtils derives from the error.
     */
    void onServerConfigError(Exception error) {
        stopLoading();
        McsLog.e(error);
        UIUtils.toast(RequestUtils.parseVolleyError(error).getMessage());
    }

    /**
     * Both save paths reach here. On the non-other path stopLoading runs even though no loading
     * dialog was opened.
     */
    private void switchServer(ServerEntity server) {
        stopLoading();
        ServerSetting.getInstance().switchCurrentServer(server);
        // The socket was made for the previous server's address.
        McsSocket.reset();
        // RESULT_OK marks a changed server. The early finish in onBtnSaveClick sets no result.
        setResult(RESULT_OK);
        finish();
    }
}
