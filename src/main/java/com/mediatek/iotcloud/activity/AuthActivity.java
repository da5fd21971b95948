/*
 * Sign-in screen that shows the selected server and lets the user change it. Tapping the server
 * row opens the server settings screen for a result. A successful return refreshes the server text
 * and whether labs sign-in is offered.
 */
package com.mediatek.iotcloud.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.biz.serversetting.ServerSettingActivity;
import com.mediatek.mcs.entity.ServerEntity;
import com.mediatek.mcs.pref.ServerSetting;

public class AuthActivity extends BaseAuthActivity {

    @Override
    protected void updateServerInfo() {
        final ServerEntity server = ServerSetting.getInstance().getCurrentServer();

        // A null server name is shown as an empty string, so the formatter never prints "null".
        mTxtServerName.setText(String.format(getString(R.string.current_server_name_formatter),
                server.getServerType(),
                server.getServerName() == null ? "" : server.getServerName()));
        // Labs sign-in is hidden whenever the current server is the other-server choice.
        mVwSignInWithLabs.setVisibility(ServerSetting.getInstance().currentIsOtherServer() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void openServerSettings() {
        // request code 1: server settings
        startActivityForResult(new Intent(this, ServerSettingActivity.class), 1);
    }

    @OnClick(R.id.vw_current_server)
    void onVwCurrentServerClick() {
        openServerSettings();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                // If settings is cancelled, the displayed info stays as it was; other request
                // codes are ignored.
                if (resultCode == RESULT_OK) {
                    updateServerInfo();
                }
                break;
        }
    }
}
