/*
 * Abstract base for a channel card. The constructor stores the channel and history listener, then
 * calls the subclass's onCreateViews, which inflates the card into the view field, and only then
 * writes the channel name. Later, updateChannel swaps in a newer channel, rewrites the timestamp
 * and calls onDataChanged, while updateAlert replaces the alert icon. Tapping that icon opens a
 * dismiss dialog whose callback sends a PUT request for the channel's alert, and shared singleton
 * listeners toast the outcome. The helper setters find child views by id inside the inflated
 * layout, so each of them needs view to be set first.
 */
package com.mediatek.iotcloud.view.channel;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mediatek.iotcloud.ActivityStack;
import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.view.channel.widget.KeyBar;
import com.mediatek.iotcloud.view.channel.widget.KeyButton;
import com.mediatek.iotcloud.view.channel.widget.SliderKeysProvider;
import com.mediatek.iotcloud.view.channel.widget.map.MapTrackView;
import com.mediatek.iotcloud.view.channel.widget.map.MapView;
import com.mediatek.iotcloud.view.widget.AlertDismissDialog;
import com.mediatek.iotcloud.view.widget.AlertIcon;
import com.mediatek.mcs.Mcs;
import com.mediatek.mcs.McsLog;
import com.mediatek.mcs.Utils.DateUtils;
import com.mediatek.mcs.domain.DataPointFormatter;
import com.mediatek.mcs.domain.McsDataChannel;
import com.mediatek.mcs.entity.DataChannelEntity;
import com.mediatek.mcs.entity.DataPointEntity;
import com.mediatek.mcs.entity.api.DeviceInfoEntity;
import com.mediatek.mcs.exception.InvalidDataPointException;
import com.mediatek.mcs.net.McsJsonRequest;
import com.mediatek.mcs.net.RequestApi;
import com.mediatek.mcs.net.RequestManager;

import java.util.List;

public abstract class ChannelView extends View implements ChannelHooks {

    /**
     * Copied from the channel only by selectLayout; it stays false when a subclass inflates its
     * layout some other way.
     */
    protected boolean controllable;

    protected MapView mapView = new MapTrackView();

    protected McsDataChannel channel;

    protected HistoryClickListener historyListener;

    protected LayoutInflater layoutInflater;

    /**
     * Set by subclasses in onCreateViews, which runs inside the constructor: no initialisers here,
     * or they would overwrite those values afterwards. A full-width card takes a row of its own.
     */
    protected boolean fullWidth;
    protected boolean nonNumeric;

    /**
     * The inflated card layout: null until onCreateViews inflates it, and replaced whenever
     * inflateLayout, setBooleanButtons or setRadioGroupView runs.
     */
    View view;

    public View getView() {
        return view;
    }

    /**
     * The existing alert icon is removed first, so the card holds at most one icon with the alert
     * tag; a null alert just clears it.
     */
    private void setAlert(DeviceInfoEntity.Alert alert) {
        removeAlertView();
        if (alert != null) {
            showAlert(alert);
        }
    }

    /**
     * Casts the card layout to ViewGroup, so the layout root must be one; the tag searched for
     * must match the one set in showAlert.
     */
    private void removeAlertView() {
        ViewGroup parent = (ViewGroup) view;
        View alertView = parent.findViewWithTag("MCS_CONSOLE_ALERT_TAG");
        parent.removeView(alertView);
    }

    private void showAlert(DeviceInfoEntity.Alert alert) {

        AlertIcon alertIcon = new AlertIcon(Mcs.getApplicationContext());
        alertIcon.setData(alert);
        alertIcon.setClickableDismiss(true);
        // The listener captures this card and this alert, so a later tap opens the dialog for
        // exactly this alert.
        alertIcon.setOnClickListener(AlertClickListener.create(this, alert));

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        // Top and left margins share one value: the alert margin dimension minus 4, passed through
        // Utils.dpToPx with the resources.
        layoutParams.topMargin = layoutParams.leftMargin =
                com.gc.materialdesign.utils.Utils.dpToPx(getResources().getDimension(R.dimen.console_alert_margin) - 4,
                getResources());

        alertIcon.setLayoutParams(layoutParams);
        // removeAlertView finds the icon by this tag, so the two strings must stay identical.
        alertIcon.setTag("MCS_CONSOLE_ALERT_TAG");

        ((ViewGroup) view).addView(alertIcon);
    }

    /**
     * Reached from AlertClickListener; only the alert is used, and the view argument is ignored.
     */
    void onAlertClick(DeviceInfoEntity.Alert alert, View view) {
        showAlertDialog(alert);
    }

    private void showAlertDialog(DeviceInfoEntity.Alert alert) {
        AlertDismissDialog fragment = new AlertDismissDialog();

        Bundle bundle = new Bundle();
        // The alert reaches the dialog as a Serializable fragment argument under the
        // ARGUMENTS_DATA key.
        bundle.putSerializable("ARGUMENTS_DATA", alert);
        fragment.setArguments(bundle);

        fragment.setListener(AlertDismissListener.create(this));
        // The dialog is shown on whichever activity ActivityStack reports as current, tagged with
        // the dialog's class name.
        fragment.show(ActivityStack.getCurrentActivity().getFragmentManager(),
                fragment.getClass().getName());
    }

    /**
     * Reached from AlertDismissListener once the dialog reports a dismissal.
     */
    void onAlertDismissed() {
        sendDismissAlertRequest();
    }

    private void sendDismissAlertRequest() {
        // The URL is built from the current channel's device and channel ids, so after
        // updateChannel or updateAlert the newest channel is addressed. The request runs in the
        // background.
        RequestManager.sendInBackground(new McsJsonRequest(McsJsonRequest.Method.PUT,
                RequestApi.getDismissAlert(channel.getDeviceId(), channel.getChannelId()),
                DismissSuccessListener.getInstance(), DismissErrorListener.getInstance()));
    }

    /**
     * Order matters: channel, listener and inflater are set before onCreateViews so the subclass
     * can use them, and the channel name is written only after onCreateViews has inflated view.
     */
    public ChannelView(McsDataChannel channel, HistoryClickListener listener) {
        super(Mcs.getApplicationContext());
        this.channel = channel;
        this.historyListener = listener;
        layoutInflater = LayoutInflater.from(Mcs.getApplicationContext());
        onCreateViews();
        setTextById(R.id.channel_name, channel.getChannelName());
    }

    public McsDataChannel getMcsDataChannel() {
        return channel;
    }

    public boolean isControllable() {
        return controllable;
    }

    /**
     * Picks the layout by the channel's flag and records the flag for isControllable; for example,
     * a controllable channel called with layouts A and B inflates A.
     */
    public void selectLayout(@LayoutRes int controllable, @LayoutRes int uncontrollable) {
        this.controllable = channel.isControllable();

        int resId = channel.isControllable() ?
                controllable : uncontrollable;

        inflateLayout(resId);
    }

    public void setUnitTypeView(int viewId) {
        setTextById(viewId, channel.getDataChannelEntity().getUnitType().getName());
    }

    public void inflateLayout(int resId) {
        // Inflating without a parent means the root's XML layout params are not applied here. The
        // cast throws ClassCastException at once if the root is not a ViewGroup.
        view = (ViewGroup) LayoutInflater.from(Mcs.getApplicationContext()).inflate(resId, null);
    }

    /**
     * Shows the content and hides the progress bar; both ids must exist in the inflated layout, or
     * findChildView returns null and this throws.
     */
    public void showCardContent() {
        findChildView(R.id.card_content).setVisibility(View.VISIBLE);
        findChildView(R.id.pb_loading).setVisibility(View.GONE);
    }

    /**
     * Called once the card is attached to the screen.
     */
    public void initView() {
        showCardContent();
    }

    /**
     * One card per row (the history screens): the card is the history, so its button goes.
     */
    public void enableSingleColumnMode() {
        hideHistoryButton();
    }

    public boolean isFullWidth() {
        return fullWidth;
    }

    public void showHistoryButton() {
        View historyBtn = findChildView(R.id.show_historical_data);
        historyBtn.setVisibility(View.VISIBLE);
        // Attaches the listener given at construction; with the one-argument DataPointChannelView
        // constructor that listener is null, so the button gets no click handler.
        historyBtn.setOnClickListener(historyListener);
    }

    public void hideHistoryButton() {
        View historyBtn = findChildView(R.id.show_historical_data);
        historyBtn.setVisibility(View.GONE);
    }

    /**
     * Searches only inside the inflated card layout, and throws NullPointerException when view has
     * not been inflated yet.
     */
    public View findChildView(int res) {
        return view.findViewById(res);
    }

    public DataPointEntity getDataPointInView() {
        // Reads through the current channel on each call, so the result follows the latest
        // updateChannel.
        return channel.getDataChannelEntity().getDataPoint();
    }

    public DataPointEntity.Values getValuesInView() {
        return channel.getDataChannelEntity().getDataPoint().getValues();
    }

    /**
     * Replaces the channel, rewrites the timestamp line from the new data point's recorded time,
     * then lets the subclass redraw its values.
     */
    public void updateChannel(McsDataChannel channel) {
        this.channel = channel;
        updateDescription();
        onDataChanged();
    }

    /**
     * Also replaces the channel reference, so a later dismiss request addresses this channel.
     */
    public void updateAlert(McsDataChannel channel) {
        this.channel = channel;
        setAlert(channel.getDataChannelEntity().getAlert());
    }

    public void updateDescription() {
        setTextById(R.id.channel_desc, DateUtils.getDateString(getDataPointInView().getRecordedAt()));
    }

    public void setChannelValue(@IdRes int viewId) {
        setTextById(viewId, getValuesInView().getValue());
    }

    public void setChannelPeriod(@IdRes int viewId) {
        setTextById(viewId, getValuesInView().getPeriod());
    }

    /**
     * Each coordinate is trimmed by DataPointFormatter. If one throws InvalidDataPointException,
     * the fields after it keep their old text: a bad longitude leaves both longitude and altitude
     * unchanged, while latitude is already updated.
     */
    public void setGeoValues(@IdRes int latitudeViewId,
                             @IdRes int longitudeViewId,
                             @IdRes int altitudeViewId) {

        try {
            setTextById(latitudeViewId,
                    DataPointFormatter.trimGeoValue(getValuesInView().getLatitude()));
            setTextById(longitudeViewId,
                    DataPointFormatter.trimGeoValue(getValuesInView().getLongitude()));
            setTextById(altitudeViewId,
                    DataPointFormatter.trimGeoValue(getValuesInView().getAltitude()));
        } catch (InvalidDataPointException e) {
            McsLog.e(e);
        }
    }

    /**
     * Compares the current value with each key, ignoring case, and selects only the first match.
     * With no match nothing changes, and a null value throws.
     */
    public void selectKey() {
        String selectedKey = getValuesInView().getValue();
        KeyBar keyBar = (KeyBar) findChildView(R.id.keyBar);

        for (int i = 0; i < keyBar.getKeys().size(); i++) {
            if (selectedKey.equalsIgnoreCase(keyBar.getKeys().get(i).value)) {
                keyBar.setSelectedKey(i);
                break;
            }
        }
    }

    /**
     * Unlike selectKey, this keeps looping after a match and checks every button whose value
     * matches, ignoring case; it does not uncheck the buttons that don't match.
     */
    public void selectKeyButton() {
        String selectedKey = getValuesInView().getValue();
        RadioGroup radioGroup = (RadioGroup) findChildView(R.id.key_button_group);

        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            KeyButton keyButton = (KeyButton) radioGroup.getChildAt(i);
            if (selectedKey.equalsIgnoreCase(keyButton.getValue())) {
                keyButton.setChecked(true);
            }
        }
    }

    /**
     * A missing view, or a null view field, is logged instead of thrown, so a layout without the
     * id simply shows nothing; a view that is not a TextView still throws ClassCastException.
     */
    protected void setTextById(@IdRes int viewId, String text) {
        try {
            ((TextView) findChildView(viewId)).setText(text);
        } catch (NullPointerException e) {
            McsLog.e(e);
        }
    }

    protected String getTextById(@IdRes int viewId) {
        // Callers get the empty string rather than null when the view is missing.
        String text = "";
        try {
            text = ((TextView) findChildView(viewId)).getText().toString();
        } catch (NullPointerException e) {
            McsLog.e(e);
        }
        return text;
    }

    /**
     * The key bar must exist in the current layout; the provider supplies the keys it shows.
     */
    public void setKeyBar(SliderKeysProvider provider, KeyBar.OnKeyChangedListener listener) {
        KeyBar keyBar = (KeyBar) findChildView(R.id.keyBar);
        keyBar.setKeys(provider.getSliderKeys());
        keyBar.setOnKeyChanged(listener);
    }

    /**
     * Replaces view with a fresh key-button layout, discarding any earlier one, and adds two
     * buttons: off stores value "0", on stores "1", and on starts checked.
     */
    protected void setBooleanButtons(String falseValue, String trueValue) {
        view = layoutInflater.inflate(R.layout.layout_key_button_group, null);

        RadioGroup radioGroup = (RadioGroup) findChildView(R.id.key_button_group);

        KeyButton offButton = (KeyButton) layoutInflater
                .inflate(R.layout.channel_widget_key_button, null);
        offButton.setId(R.id.id_off);
        offButton.setText(falseValue);
        offButton.setValue("0");

        KeyButton onButton = (KeyButton) layoutInflater
                .inflate(R.layout.channel_widget_key_button, null);
        onButton.setId(R.id.id_on);
        onButton.setText(trueValue);
        onButton.setValue("1");
        onButton.setChecked(true);

        radioGroup.addView(offButton, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        radioGroup.addView(onButton, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Also replaces view, adding one button per format result, labelled with the result's name and
     * storing its value; with null results the group stays empty.
     */
    protected void setRadioGroupView(DataChannelEntity dataChannelEntity) {
        view = layoutInflater.inflate(R.layout.layout_key_button_group, null);

        RadioGroup radioGroup = (RadioGroup) findChildView(R.id.key_button_group);

        List<DataChannelEntity.Format.Result> results = dataChannelEntity.getFormat().getResults();

        if (results != null) {
            for (DataChannelEntity.Format.Result result : results) {
                KeyButton keyButton = (KeyButton) layoutInflater
                        .inflate(R.layout.channel_widget_key_button, null);
                keyButton.setText(result.getName());
                keyButton.setName(result.getName());
                keyButton.setValue(result.getValue());

                radioGroup.addView(keyButton, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // In a freshly inflated empty group the count is 1 only right after the first
                // button is added, so only the first result starts checked.
                if (radioGroup.getChildCount() == 1) {
                    keyButton.setChecked(true);
                }
            }
        }
    }

    public interface HistoryClickListener extends View.OnClickListener {}
}
