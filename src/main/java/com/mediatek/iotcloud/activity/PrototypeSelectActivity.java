/*
 * Lets the user pick a prototype from a list and continue to DeviceEditActivity with its product
 * id. When the screen was opened for a detected device, that device's IP address is passed along
 * too. The action panel with the next button is shown and hidden through the VisibilityToggle
 * methods, with enter and exit animations. initViews reads the optional detected device from the
 * intent before the list presenter is created.
 */
package com.mediatek.iotcloud.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.presenter.list.PrototypeListPresenter;
import com.mediatek.iotcloud.presenter.list.adapter.SelectPrototypesAdapter;
import com.mediatek.iotcloud.view.VisibilityToggle;
import com.mediatek.mcs.entity.api.PrototypeItem;
import com.mediatek.mcs.smartconn.DetectDevice;

public class PrototypeSelectActivity extends McsListActivity implements VisibilityToggle {

    @Bind(R.id.action_panel)
    LinearLayout action_panel;
    @Bind(R.id.action_button_save)
    Button action_button_save;
    @Bind(R.id.hint_device_founded)
    TextView hint_device_founded;

    private DetectDevice detectDevice = null;

    @OnClick(R.id.action_button_cancel)
    void cancel() {
        onBackPressed();
    }

    @OnClick(R.id.action_button_save)
    void next() {
        // The cast relies on the presenter's adapter being a SelectPrototypesAdapter.
        PrototypeItem prototypeItem =
                ((SelectPrototypesAdapter) presenter.getAdapter()).getSelectedItem();

        Intent intent = new Intent(this, DeviceEditActivity.class);
        intent.putExtra("prodId", prototypeItem.getProdId());
        // Without a detected device the ipAddress extra is an empty string rather than absent.
        intent.putExtra("ipAddress", detectDevice == null ? "" : detectDevice.getIpAddress());
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_prototypes);

        initViews();
        // presenter is assigned here, and initList then assigns the same object to it again.
        presenter = new PrototypeListPresenter(this);
        super.initList(R.id.rv_select_prototypes, presenter);
    }

    private void initViews() {
        // The shared save button is relabelled with the next text for this screen.
        action_button_save.setText(R.string.btn_action_next);

        if (getIntent().hasExtra("INTENT_MSG")) {
            // The device comes from the Serializable "INTENT_MSG" extra, and the hint then shows
            // its MAC and IP address.
            detectDevice = (DetectDevice) getIntent().getExtras().getSerializable("INTENT_MSG");
            hint_device_founded.setVisibility(View.VISIBLE);
            hint_device_founded.setText(getString(R.string.content_device_detected, detectDevice.getMacAddress(), detectDevice.getIpAddress()));
        } else {
            hint_device_founded.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        // The panel is shown and animated only when it is fully gone, so repeated show calls do
        // not replay the enter animation.
        if (action_panel.getVisibility() == View.GONE) {
            action_panel.setVisibility(View.VISIBLE);
            action_panel.startAnimation(AnimationUtils.loadAnimation(this, R.anim.enter_vertical));
        }
    }

    @Override
    public void hide() {
        // Unlike show, hide runs the exit animation on every call, even when the panel is already
        // gone.
        action_panel.startAnimation(AnimationUtils.loadAnimation(this, R.anim.exit_vertical));
        action_panel.setVisibility(View.GONE);
    }
}
