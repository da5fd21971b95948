/*
 * Lists the notification groups of the device named by the "deviceId" extra and lets the user open
 * or switch each one. loadData GETs the groups, and onLoaded replaces the shared list with them.
 * Tapping a group passes it as JSON to the details screen, while its switch sends a PUT with the
 * new activation flag and an empty criteria list. After a successful PUT the local item is updated
 * and the adapter redrawn, so the list reflects the change without reloading.
 */
package com.mediatek.iotcloud.presenter.list;

import android.content.Intent;

import com.mediatek.iotcloud.activity.McsListActivity;
import com.mediatek.iotcloud.activity.NotifDetailsActivity;
import com.mediatek.iotcloud.presenter.list.adapter.NotifGroupsAdapter;
import com.mediatek.mcs.Utils.JsonUtils;
import com.mediatek.mcs.Utils.UIUtils;
import com.mediatek.mcs.entity.DeviceNotifEntity;
import com.mediatek.mcs.entity.api.ApiMessage;
import com.mediatek.mcs.net.McsJsonRequest;
import com.mediatek.mcs.net.RequestApi;
import com.mediatek.mcs.net.RequestManager;

import java.util.ArrayList;

import org.json.JSONObject;

public class NotifGroupsPresenter extends ListPresenter<DeviceNotifEntity.NotifGroup> {

    private String deviceId;

    public NotifGroupsPresenter(McsListActivity activity) {
        deviceId = activity.getIntent().getStringExtra("deviceId");

        ArrayList<DeviceNotifEntity.NotifGroup> items = new ArrayList<>();
        super.setup(items, new NotifGroupsAdapter(activity, items,
                item -> openNotifDetails(activity, item),
                (id, isActivated) -> toggleNotifGroup(id, isActivated)));
    }

    void openNotifDetails(McsListActivity activity, DeviceNotifEntity.NotifGroup item) {
        Intent intent = new Intent(activity, NotifDetailsActivity.class);
        intent.putExtra("deviceId", deviceId);
        // The details screen rebuilds the group from this JSON, so it sees the group as it was
        // when tapped.
        intent.putExtra("notifGroup", gson.toJson(item));
        activity.startActivity(intent);
    }

    @Override
    public void loadData() {
        McsJsonRequest request = new McsJsonRequest(RequestApi.getDEVICE_NOTIF_GROUPS(deviceId),
                response -> onGroupsLoaded(response),
                error -> onGroupsError(error));
        RequestManager.sendInBackground(request);
    }

    void onGroupsLoaded(JSONObject response) {
        DeviceNotifEntity notifEntity = gson.fromJson(response.toString(), DeviceNotifEntity.class);
        super.onLoaded(notifEntity.getDeviceNtfCritGrps());
    }

    void onGroupsError(Throwable error) {
        super.onError(error);
    }

    /**
     * groupId is used as a position in items, not as the server id, so it must be a valid index
     * into the shown list. The server id is taken from the item at that position.
     */
    final void toggleNotifGroup(int groupId, boolean isActivated) {
        ArrayList<DeviceNotifEntity.UpdateCriterion> criteria = new ArrayList<>();
        McsJsonRequest request = new McsJsonRequest(McsJsonRequest.Method.PUT,
                RequestApi.getDEVICE_NOTIF_GROUP(deviceId, items.get(groupId).getNtfCritGrpId()),
                JsonUtils.toJsonNullable(new DeviceNotifEntity.Update(isActivated, criteria)),
                response -> onToggleSuccess(groupId, isActivated, response));
        RequestManager.sendInBackground(request);
    }

    void onToggleSuccess(int groupId, boolean isActivated, JSONObject response) {
        // Only the local flag changes, at the same position, so the list matches the server
        // without a refresh.
        items.get(groupId).setIsDeviceActivated(isActivated);
        adapter.notifyDataSetChanged();
        ApiMessage message = gson.fromJson(response.toString(), ApiMessage.class);
        UIUtils.toast(message.getMessage());
    }
}
