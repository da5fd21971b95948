/*
 * Shows the list of notification groups on recycler_view through a NotifGroupsPresenter that is
 * created in onCreate.
 */
package com.mediatek.iotcloud.activity;

import android.os.Bundle;

import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.presenter.list.NotifGroupsPresenter;

public class NotifGroupsActivity extends McsListActivity {

    private NotifGroupsPresenter notifGroupsPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notif_groups);

        notifGroupsPresenter = new NotifGroupsPresenter(this);
        super.initList(R.id.recycler_view, notifGroupsPresenter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The base onStart has already resumed this same presenter, so a fresh start calls resume
        // twice.
        notifGroupsPresenter.resume();
    }

}
