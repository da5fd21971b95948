/*
 * Lists the details of a notification group through NotifDetailsPresenter and shows an action
 * panel whose buttons either leave the screen or save the group. onCreate sets the content view,
 * creates the presenter and hands it to initList, which wires it to the rv_notif_details list.
 */
package com.mediatek.iotcloud.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.presenter.list.NotifDetailsPresenter;
import com.mediatek.mcs.Utils.UIUtils;

public class NotifDetailsActivity extends McsListActivity {

    private NotifDetailsPresenter notifDetailsPresenter;

    // action panel
    @Bind(R.id.action_panel)
    LinearLayout mLayoutActionPanel;

    ////////////////////////////////////////////////////////////////////
    /////////////////////      Click Event       ///////////////////////
    ////////////////////////////////////////////////////////////////////

    @OnClick(R.id.action_button_cancel)
    void cancel() {
        // Cancel closes the screen without saving anything.
        finish();
    }

    @OnClick(R.id.action_button_save)
    void save() {
        try {
            // A NumberFormatException from the presenter is shown as an invalid threshold toast.
            // save never finishes the activity itself, so the screen stays open either way.
            notifDetailsPresenter.saveNotifGroup();
        } catch (NumberFormatException ex) {
            UIUtils.toast(R.string.error_invalid_threshold_value);
        }
    }

    ////////////////////////////////////////////////////////////////////
    ////////////////////////////  Life Cycle     ///////////////////////
    ////////////////////////////////////////////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initList, which looks up the list by id.
        setContentView(R.layout.activity_notif_details);

        notifDetailsPresenter = new NotifDetailsPresenter(this);
        super.initList(R.id.rv_notif_details, notifDetailsPresenter);

        // The panel is made visible on every creation, with no condition.
        showActionPanel();
    }

    private void showActionPanel() {
        mLayoutActionPanel.setVisibility(View.VISIBLE);
    }

}
