/*
 * Lists firmwares in the rv_firmwares recycler view through a FirmwarePresenter and exposes that
 * presenter's current firmware id as the list filter.
 */
package com.mediatek.iotcloud.activity;

import android.os.Bundle;

import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.presenter.list.FirmwarePresenter;

public class FirmwaresActivity extends McsListActivity {

    private FirmwarePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initList looks up R.id.rv_firmwares in it.
        super.setContentView(R.layout.activity_firmwares);

        presenter = new FirmwarePresenter(this);
        super.initList(R.id.rv_firmwares, presenter);
        recyclerView.configureRecyclerView();
    }

    /**
     * Reads the presenter's field directly, so it throws before onCreate has created the
     * presenter.
     */
    public String getFilter() {
        return presenter.currentFirmwareId;
    }
}
