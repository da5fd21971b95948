/*
 * Lists prototypes from the prototypes API and lets the user select one of them. Tapping a row
 * selects it and shows the activity's toggled view. Tapping the selected row again clears the
 * selection and hides that view. The activity passed in must also implement VisibilityToggle,
 * because it is cast to that type.
 */
package com.mediatek.iotcloud.presenter.list;

import com.google.gson.Gson;
import com.mediatek.iotcloud.activity.McsListActivity;
import com.mediatek.iotcloud.presenter.list.adapter.SelectPrototypesAdapter;
import com.mediatek.iotcloud.view.VisibilityToggle;
import com.mediatek.mcs.entity.api.PrototypeItem;
import com.mediatek.mcs.net.McsJsonRequest;
import com.mediatek.mcs.net.RequestApi;
import com.mediatek.mcs.net.RequestManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PrototypeListPresenter extends ListPresenter<PrototypeItem> {

    public VisibilityToggle activity;

    public PrototypeListPresenter(McsListActivity listActivity) {
        // Throws ClassCastException if the list activity does not implement VisibilityToggle.
        activity = (VisibilityToggle) listActivity;
        List<PrototypeItem> list = new ArrayList<>();
        super.setup(list, new SelectPrototypesAdapter(listActivity, list, (position, dataType) -> onPrototypeSelected(position, dataType)));
    }

    void onPrototypeSelected(int position, PrototypeItem dataType) {
        SelectPrototypesAdapter adapter = (SelectPrototypesAdapter) getAdapter();
        // The adapter's selected position decides the toggle; -1 with null is used as the cleared
        // state.
        if (position == adapter.getSelectedPosition()) {
            adapter.setSelected(-1, null);
            activity.hide();
        } else {
            adapter.setSelected(position, dataType);
            activity.show();
        }
    }

    @Override
    public void loadData() {
        McsJsonRequest jor = new McsJsonRequest(RequestApi.getPROTOTYPES(), o -> onPrototypesLoaded(o), e -> onError(e));
        RequestManager.sendInBackground(jor);
    }

    void onPrototypesLoaded(JSONObject object) {
        Gson gson = new Gson();
        // The response is read as a PrototypeItem whose results hold the list entries.
        PrototypeItem prototypeItem = gson.fromJson(object.toString(), PrototypeItem.class);
        super.onLoaded(prototypeItem.getResults());
    }
}
