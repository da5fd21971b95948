/*
 * Shows a four-way direction pad image with an optional text label, and reports presses and
 * releases of direction 1 up, 2 right, 3 down or 4 left to a DPadListener. onTouchEvent maps each
 * touch point to a direction and tracks the held one in currentDirection. When the finger slides
 * into another quarter, it sends a release for the old direction and a fresh press for the new
 * one. The image is redrawn from currentDirection after every event. Every listener, the logging
 * default included, is wrapped by DPadListenerWrapper together with this view.
 */
package com.mediatek.iotcloud.view.channel.widget.gamepad;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mediatek.iotcloud.R;
import com.mediatek.mcs.Mcs;
import com.mediatek.mcs.McsLog;

public class McsDPad extends RelativeLayout {
    public interface DPadListener {
        void onDirectionPress(boolean press, int direction);
    }

    @Bind(R.id.d_pad)
    ImageView d_pad;
    @Bind(R.id.tv_d_pad_value)
    TextView tv_d_pad_value;
    private DPadListener listener;
    /**
     * When false, lifting the finger does not hand interception back to the parent; setUsedAlone
     * also ties label visibility to this flag.
     */
    private boolean usedAlone = true;
    // 被按下状态的方向
    private int currentDirection = 0;

    public McsDPad(Context context) {
        super(context);
        init();
    }

    public McsDPad(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public McsDPad(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public DPadListener getDPadListener() {
        return listener;
    }

    public int getCurrentDirection() {
        return currentDirection;
    }

    public void setCurrentDirection(int direction) {
        currentDirection = direction;
    }

    public void setUsedAlone(boolean enabled) {
        usedAlone = enabled;
        setShowCurrentValue(enabled);
    }

    public void setDPadListener(DPadListener listener) {
        // 包装监听：先更新显示值，再转发给传入的监听
        this.listener = DPadListenerWrapper.create(this, listener);
    }

    /**
     * Shows the direction name while pressed and clears it on release, skipping a missing label
     * view, then calls the given listener.
     */
    void notifyDirection(DPadListener listener, boolean press, int direction) {
        // Show current d-pad value
        if (null != tv_d_pad_value) {
            tv_d_pad_value.setText(press ? getDirectionLabel(direction) : "");
        }

        listener.onDirectionPress(press, direction);
    }

    /**
     * 获取方向图形中的显示值
     * 目前是英文字母
     * @param direction 方向 (1 = 上, 2 = 右, 3 = 下, 4 = 左)
     * @return String
     */
    public static String getDirectionLabel(int direction) {
        // Any other value, including 0, yields the empty string.
        String label = "";
        switch (direction) {
            case 1:
                label = "Up";  break;
            case 2:
                label = "Right"; break;
            case 3:
                label = "Down"; break;
            case 4:
                label = "Left"; break;
        }
        return label;
    }

    private void init() {
        // Inflating with this view as root attaches the layout, and binding fills d_pad and
        // tv_d_pad_value, which setImageByDirection and the label code use.
        ButterKnife.bind(inflate(getContext(), R.layout.channel_widget_gamepad_d_pad, this));

        // 默认监听只记录日志
        setDPadListener((press, direction) -> McsLog.d("isPressed: " + press + ", direction: " + direction));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Computed for every action. On ACTION_UP the release is reported for currentDirection,
        // the direction that was pressed, whatever is under the finger.
        int direction = getTouchDirection(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 阻止父视图拦截后续触摸事件
                getParent().requestDisallowInterceptTouchEvent(true);
                Vibration.vibrateShort();
                currentDirection = direction;
                listener.onDirectionPress(true, direction);
                break;
            case MotionEvent.ACTION_UP:
                if (usedAlone) getParent().requestDisallowInterceptTouchEvent(false);
                listener.onDirectionPress(false, currentDirection);
                // Reset after the release is sent, so the image falls back to the neutral one.
                currentDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Example on a 200 by 200 view: a down at (150, 90) gives the offset (50, 10),
                // which is direction 2. Moving to (100, 20) gives (0, 80), which is direction 1,
                // so 2 is released and the synthetic down presses 1, vibrating again.
                if (currentDirection != direction) {
                    // 先通知旧方向松开
                    listener.onDirectionPress(false, currentDirection);
                    // 再以新方向模拟一次按下
                    this.onTouchEvent(MotionEvent.obtain(event.getDownTime(), event.getEventTime(), MotionEvent.ACTION_DOWN, event.getX(), event.getY(), event.getMetaState()));
                }
                break;
        }
        // Change D-pad image according to the direction
        setImageByDirection(currentDirection);
        return true;
    }

    public void setShowCurrentValue(boolean show) {
        if (null != tv_d_pad_value) {
            tv_d_pad_value.setVisibility(show ? VISIBLE : GONE);
        }
    }

    protected int getTouchDirection(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Y is negated because screen y grows downward, so a positive offset means above the
        // center.
        return getDirectionFromOffset(x - getWidth() / 2, -(y - getHeight() / 2));
    }

    /**
     * The lines y = x and y = -x split the plane into four quarters. Both tests are strict, so a
     * point on a line counts as below it, and the exact center (0, 0) gives 3.
     */
    protected int getDirectionFromOffset(int x, int y) {
        return isAboveAntiDiagonal(x, y)
                ? (isAboveDiagonal(x, y) ? 1 : 2)
                : (isAboveDiagonal(x, y) ? 4 : 3);
    }

    private boolean isAboveDiagonal(int x, int y) {
        return y - x > 0;
    }

    private boolean isAboveAntiDiagonal(int x, int y) {
        return y + x > 0;
    }

    /**
     * 0, and any other value without a case, selects the neutral image d_pad_n.
     */
    private void setImageByDirection(int direction) {
        int drawableId = R.drawable.d_pad_n;
        switch (direction) {
            case 1:
                drawableId = R.drawable.d_pad_up_p; break;
            case 2:
                drawableId = R.drawable.d_pad_right_p; break;
            case 3:
                drawableId = R.drawable.d_pad_down_p; break;
            case 4:
                drawableId = R.drawable.d_pad_left_p; break;
        }
        Drawable drawable = ContextCompat.getDrawable(Mcs.getApplicationContext(), drawableId);
        // setBackground() 需要 API 16 (JELLY_BEAN) 及以上
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) d_pad.setBackgroundDrawable(drawable);
        else d_pad.setBackground(drawable);
    }
}
