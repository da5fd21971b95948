package com.mediatek.iotcloud.view.channel.widget.gamepad;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Implements the UI of a joystick.
 * <p/>
 * This class handles touch events and draws the stick in different positions. It also notifies the caller on orientation or movement changes via the
 * <code>OnMoveListener</code> interface.
 */

public class JoystickView extends View implements Runnable {

    // Variables ================================================================================
    /**
     * 绘制画笔
     */
    private Paint basePaint, ringPaint, crosshairPaint, axisPaint, stickPaint;
    /**
     * 外环半径，摇杆半径
     */
    private int outerRadius, knobRadius;

    /**
     * 底座中心坐标
     */
    private double centerX, centerY;
    /**
     * 摇杆坐标
     */
    private int touchX, touchY;
    /**
     * 摇杆方向与正Y轴夹角
     */
    private int angle;

    /**
     * Degrees per radian, that is 180 / π.
     */
    private final double radiansToDegrees = 57.2957795; // 弧度制与角度制的转换

    private OnMoveListener listener; // Event listener.

    /**
     * Only started on ACTION_DOWN. A Thread can be started once, so each press replaces it with a
     * new one.
     */
    private Thread thread = new Thread(this); // Thread to update position.

    /**
     * While the stick is held, the listener is notified at this interval from the UI thread.
     */
    private long updateIntervalMs = 100; // Update intervals in milliseconds.


    /**
     * Constructor.
     *
     * @param context 上下文
     * @param attributes 属性
     */
    public JoystickView(Context context, AttributeSet attributes) {
        super(context, attributes);
        initPaints();
    }

    /**
     * Constructor.
     *
     * @param context 上下文
     * @param attributes 属性
     * @param styleId 风格ID
     */
    public JoystickView(Context context, AttributeSet attributes, int styleId) {
        super(context, attributes, styleId);
        initPaints();
    }

    /**
     * Create paints.
     */
    protected void initPaints() {

        basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);                        // 底座画笔
        basePaint.setColor(Color.WHITE);
        basePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        ringPaint = new Paint();                                    // 外环画笔
        ringPaint.setColor(Color.GREEN);
        ringPaint.setStyle(Paint.Style.STROKE);

        axisPaint = new Paint();                                    // 坐标轴画笔
        axisPaint.setStrokeWidth(5);
        axisPaint.setColor(Color.RED);

        crosshairPaint = new Paint();                            // Y轴十字纵轴刻度画笔
        crosshairPaint.setStrokeWidth(2);
        crosshairPaint.setColor(Color.BLACK);

        stickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);            // 摇杆画笔
        stickPaint.setColor(Color.RED);
        stickPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onFinishInflate() {
    }

    public void setOnMoveListener(OnMoveListener listener) {
        this.listener = listener;
    }

    /**
     * @param width     current width of this view.
     * @param height    current height of this view.
     * @param oldWidth  old width of this view.
     * @param oldHeight old height of this view.
     */
    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {

        super.onSizeChanged(width, height, oldWidth, oldHeight);

        // Update radius and position on (possible) size changes.
        touchX = getWidth() / 2; // touchX
        touchY = getWidth() / 2; // touchY
        int d = Math.min(width, height);
        // d / 2 is integer division before scaling. For d = 400 the knob radius is 50 and the
        // outer radius is 150. For d = 401 they are the same.
        knobRadius = (int) ((d / 2) * 0.25);
        outerRadius = (int) ((d / 2) * 0.75);
    }


    /**
     * Keeps the view square.
     *
     * @param widthMeasureSpec  requested width from parent.
     * @param heightMeasureSpec requested height from parent.
     * @see android.view.View#measure(int, int)
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int w = measureSize(widthMeasureSpec);
        int h = measureSize(heightMeasureSpec);
        // Both radii come from min(width, height), so the view is measured square.
        int d = Math.min(w, h);
        setMeasuredDimension(d, d);
    }

    /**
     * @param measureSpec 测量规格
     * @return int
     */
    private int measureSize(int measureSpec) {

        int result = 0; // 默认结果
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        // AT_MOST and EXACTLY both take the spec size. Only UNSPECIFIED falls back to 200 px.
        if (specMode == MeasureSpec.UNSPECIFIED) {
            // 如果没有指定大小, 就设置为默认大小 200
            result = 200;
        } else {

            result = specSize;
        }
        return result;
    }

    /**
     * 画布绘制
     *
     * @param canvas 画布
     * @see android.view.View#onDraw(Canvas)
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // 画布中心坐标
        centerX = getWidth() / 2; // x
        // The centre is only refreshed here. Touch clamping, angle and power use the values from
        // the last draw.
        centerY = getHeight() / 2; // y

        canvas.drawCircle((int) centerX, (int) centerY, outerRadius, basePaint);         // 底座
        // This ring is at half the outer radius. The stick is clamped to the full outer radius,
        // not to this ring.
        canvas.drawCircle((int) centerX, (int) centerY, outerRadius / 2, ringPaint);    // 外环
        canvas.drawLine((float) centerX, (float) centerY, (float) centerX, (float) (centerY - outerRadius), axisPaint);            // Y轴 正方向直线
        canvas.drawLine((float) (centerX - outerRadius), (float) centerY, (float) (centerX + outerRadius), (float) centerY, crosshairPaint); //X边 横向直线
        canvas.drawLine((float) centerX, (float) (centerY + outerRadius), (float) centerX, (float) centerY, crosshairPaint);   // Y轴 负向直线

        canvas.drawCircle(touchX, touchY, knobRadius, stickPaint); // 摇杆
    }

    /**
     * 手势识别
     *
     * @param event MotionEvent 事件
     * @return true
     * @see android.view.View#onTouchEvent(android.view.MotionEvent)
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        touchX = (int) event.getX();
        touchY = (int) event.getY();

        // 计算触点与中心点的直线距离
        double distance = Math.sqrt((touchX - centerX) * (touchX - centerX) + (touchY - centerY) * (touchY - centerY));

        // If the stick moves outside the stick background, re-position it on the border.
        // 如果摇杆触点超出了外环,将摇杆重新定位到外环边界上
        if (distance > outerRadius) {
            // Scales the offset onto the border. With centre (200,200), outer radius 150 and a
            // touch at (400,200), the distance is 200, so x = 200*150/200 + 200 = 350.
            touchX = (int) ((touchX - centerX) * outerRadius / distance + centerX);
            touchY = (int) ((touchY - centerY) * outerRadius / distance + centerY);
        }

        // This only schedules a redraw, so the reset to centre below still appears in the next
        // frame.
        invalidate();

        // Notify listener.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // 视为中立位置(绘制视图中心上)
            touchX = (int) centerX; // touchX
            // At the exact centre, the final report is angle 0, power 0 and direction 0.
            touchY = (int) centerY; // touchY
            thread.interrupt(); // thread 中断
            if (listener != null) { // OnMoveListener
                // Arguments are evaluated left to right. getDirection reads the angle field that
                // getAngle has just set, so getAngle must stay first.
                listener.onJoystickMoved(getAngle(), getPower(), getDirection());
            }
        }

        // Without a listener, no update thread is started.
        if (listener != null) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Stops a thread left running from an earlier press before starting a new one.
                if (thread != null && thread.isAlive()) {
                    thread.interrupt();
                }
                thread = new Thread(this);
                thread.start();
                if (listener != null) {
                    listener.onJoystickMoved(getAngle(), getPower(), getDirection());
                }
            }
        }
        // Always true, so this view keeps receiving MOVE and UP for the gesture.
        return true;
    }

    /**
     * 获取摇杆方向与正Y轴的夹角(顺时针为正，逆时针为负)
     *
     * @return 角度制的夹角
     */
    private int getAngle() {
        // 0 is straight up and clockwise is positive, range -180..180. Screen y grows downward.
        // Up-right with dx = 100, dy = -100 gives atan(-1) = -45, plus 90 = 45.
        if (touchX > centerX) {
            if (touchY < centerY) {
                return angle = (int) (Math.atan((touchY - centerY) / (touchX - centerX)) * radiansToDegrees + 90);
            } else if (touchY > centerY) {
                return angle = (int) (Math.atan((touchY - centerY) / (touchX - centerX)) * radiansToDegrees) + 90;
            } else {
                return angle = 90;
            }
        } else if (touchX < centerX) {
            if (touchY < centerY) {
                return angle = (int) (Math.atan((touchY - centerY) / (touchX - centerX)) * radiansToDegrees - 90);
            } else if (touchY > centerY) {
                // Down-left with dx = -100, dy = 100 gives -45 - 90 = -135.
                return angle = (int) (Math.atan((touchY - centerY) / (touchX - centerX)) * radiansToDegrees) - 90;
            } else {
                return angle = -90;
            }
        } else {
            if (touchY <= centerY) {
                return angle = 0;
            } else {
                // Straight below reports -180 or 180, keeping the sign of the previous angle.
                if (angle < 0) {
                    return angle = -180;
                } else {
                    return angle = 180;
                }
            }
        }
    }

    /**
     * 力度
     *
     * @return 比例
     */
    private int getPower() {
        // Distance as a percentage of the outer radius. Touches are clamped, so this is 0..100. A
        // distance of 75 with radius 150 gives 50.
        return (int) (100 * Math.sqrt((touchX - centerX)
                * (touchX - centerX) + (touchY - centerY)
                * (touchY - centerY)) / outerRadius);
    }

    /**
     * 获取摇杆的某一方向区域
     *
     * @return 0 = 中立, 1~8 = 从右方开始逆时针的八个方向区域
     */
    private int getDirection() {
        int a = 0;
        if (getPower() == 0 && angle == 0) {
            return a;
        }
        // 当前角度小于0
        if (angle <= 0) {
            // Converts to degrees counterclockwise from the right, 0..360. Up (0) becomes 90, and
            // left (-90) becomes 180.
            a = angle * -1 + 90;
        } else if (angle > 0) {
            // 当前角度小于90
            if (angle <= 90) {
                a = 90 - angle;
            } else {
                a = 360 - (angle - 90);
            }
        }
        // The +22 centres each 45° sector on its axis. Right: (0+22)/45+1 = 1. Up: 112/45+1 = 3.
        // Left: 202/45+1 = 5. Down: 292/45+1 = 7.
        a = (a + 22) / 45 + 1;

        // Angles from 338° upward reach 9, which is the same sector as right.
        if (a > 8) {
            a = 1;
        }

        return a;
    }

    /**
     * Handle orientation.
     *
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
        while (!Thread.interrupted()) {
            // Posted so the listener, and the fields it reads, run on the UI thread.
            post(new Runnable() {
                public void run() {
                    if (listener != null) {
                        listener.onJoystickMoved(getAngle(), getPower(),
                                getDirection());
                    }

                }
            });
            try {
                Thread.sleep(updateIntervalMs);
            } catch (InterruptedException e) {
                // sleep clears the interrupt flag when it throws, so the loop condition would not
                // see it. This break is what ends the thread.
                break;
            }
        }
    }

    // Static Classes ===========================================================================

    /**
     * Represents an event handler for the joystick movements.
     */
    public static interface OnMoveListener {
        /**
         * Invoked when the joystick is moved.
         *
         * @param angle     参考正Y轴夹角，角度制
         * @param power     力度比例
         * @param direction 方向区域
         */
        public void onJoystickMoved(int angle, int power, int direction);
    }
}
