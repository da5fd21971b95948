/*
 * Shows and edits the criteria of one notification group without any list request. The group comes
 * as JSON in the "notifGroup" extra together with "deviceId", and loadData simply hands its
 * criteria to onLoaded. saveNotifGroup sends a PUT built from the criteria currently in the shared
 * list plus the group's activation flag. On success it shows the server message in a toast and
 * closes the screen.
 */
package com.mediatek.iotcloud.presenter.list;

import com.mediatek.iotcloud.activity.McsListActivity;
import com.mediatek.iotcloud.presenter.list.adapter.NotifDetailsAdapter;
import com.mediatek.mcs.Utils.JsonUtils;
import com.mediatek.mcs.Utils.UIUtils;
import com.mediatek.mcs.entity.DeviceNotifEntity;
import com.mediatek.mcs.entity.api.ApiMessage;
import com.mediatek.mcs.net.McsJsonRequest;
import com.mediatek.mcs.net.RequestApi;
import com.mediatek.mcs.net.RequestManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NotifDetailsPresenter extends ListPresenter<DeviceNotifEntity.Criterion> {

    private final DeviceNotifEntity.NotifGroup notifGroup;
    private final String deviceId;
    private final McsListActivity activity;

    public NotifDetailsPresenter(McsListActivity activity) {
        this.activity = activity;
        this.deviceId = this.activity.getIntent().getStringExtra("deviceId");
        this.notifGroup = gson.fromJson(this.activity.getIntent().getStringExtra("notifGroup"),
                DeviceNotifEntity.NotifGroup.class);
        List<DeviceNotifEntity.Criterion> items = new ArrayList<>();
        super.setup(items, new NotifDetailsAdapter(this.activity, items));
    }

    @Override
    public void loadData() {
        super.onLoaded(notifGroup.getNtfcrits());
        // Pull to refresh is turned off after the first load, since loadData only reshows the
        // criteria taken from the intent.
        this.recyclerView.setRefreshEnabled(false);
    }

    public void saveNotifGroup() {
        McsJsonRequest request = new McsJsonRequest(McsJsonRequest.Method.PUT,
                RequestApi.getDEVICE_NOTIF_GROUP(deviceId, notifGroup.getNtfCritGrpId()), buildUpdateJson(),
                response -> onSaveSuccess(response),
                error -> onSaveError(error));
        RequestManager.sendInBackground(request);
    }

    void onSaveSuccess(JSONObject response) {
        // The reply is read as an ApiMessage, and its message text is what the user sees before
        // the activity finishes.
        ApiMessage message = gson.fromJson(response.toString(), ApiMessage.class);
        UIUtils.toast(message.getMessage());
        activity.finish();
    }

    void onSaveError(Throwable error) {
        super.onError(error);
    }

    private String buildUpdateJson() {
        List<DeviceNotifEntity.UpdateCriterion> criteria = new ArrayList<>();
        for (DeviceNotifEntity.Criterion criterion : items) {
            // Each shown criterion is reduced to its id, stream id and threshold value for the
            // update body.
            criteria.add(new DeviceNotifEntity.UpdateCriterion(criterion.getNtfCritId(), criterion.getStreamId(), criterion.getThresholdValue()));
        }
        DeviceNotifEntity.Update updateProps = new DeviceNotifEntity.Update(notifGroup.getIsDeviceActivated(), criteria);
        return JsonUtils.toJsonNullable(updateProps);
    }

}
