/*
 * Draws a pill-shaped on/off switch whose whole look comes from one value between 0 and 1.
 * applyValue turns that value into three things: the spot position, the width of the white off
 * area and the border colour. It then requests a redraw, which onDraw paints. toggle moves the
 * spring's end value, so the look changes over time, while setToggleOn and setToggleOff set the
 * spring's current value and apply it at once. The spring listener is attached only while the view
 * is in a window, and onSizeChanged recomputes the geometry and reapplies the spring's current
 * value.
 */
package com.garbera.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;

import unnamed.ToggleButtonClickListener;
import unnamed.ToggleButtonSpringListener;

/**
 * 开关按钮。A click flips it with a spring animation and reports the new state; setToggleOn and
 * setToggleOff only set the state and report nothing.
 */
public class ToggleButton extends View {
    private static final int ON_COLOR = Color.parseColor("#ff6d9a");
    private static final int OFF_BORDER_COLOR = Color.parseColor("#dadbda");
    private static final int OFF_COLOR = Color.WHITE;
    private static final int SPOT_COLOR = Color.WHITE;

    private final Spring spring;
    private final ToggleButtonSpringListener springListener = new ToggleButtonSpringListener(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean toggleOn;
    private OnToggleChanged listener;

    private float radius;
    private float borderWidth;
    private float spotMinX;
    private float spotMaxX;
    private float spotX;
    private float offLineWidth;
    private int borderColor = OFF_BORDER_COLOR;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The border is 2 dp; at a density of 3 that is 6 pixels.
        borderWidth = 2 * context.getResources().getDisplayMetrics().density;
        spring = SpringSystem.create().createSpring();
        // Origami tension 50 with friction 7 makes a lightly damped spring that can overshoot, so
        // applyValue may receive values slightly outside 0 to 1.
        spring.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(50, 7));
        setOnClickListener(new ToggleButtonClickListener(this));
    }

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        this.listener = listener;
    }

    /**
     * Sets the state to on with an animation and tells the listener.
     */
    public void toggle(boolean on) {
        toggleOn = on;
        // Only the end value changes here, so the drawing follows as spring updates arrive. The
        // listener is told at once, before the animation ends.
        spring.setEndValue(toggleOn ? 1 : 0);
        if (listener != null) {
            listener.onToggle(toggleOn);
        }
    }

    public void setToggleOn() {
        toggleOn = true;
        jumpToState();
    }

    public void setToggleOff() {
        toggleOn = false;
        jumpToState();
    }

    /**
     * The state a click switches to.
     */
    public static boolean getTargetState(ToggleButton button) {
        return !button.toggleOn;
    }

    public static void updateSpringValue(ToggleButton button, double value) {
        button.applyValue(value);
    }

    private void jumpToState() {
        // Setting the spring's current value as well keeps a later spring update from animating
        // back from the old value, and lets onSizeChanged reapply the right state.
        spring.setCurrentValue(toggleOn ? 1 : 0);
        applyValue(toggleOn ? 1 : 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Spring updates reach this view only between attach and detach; the matching
        // removeListener is in onDetachedFromWindow.
        spring.addListener(springListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        spring.removeListener(springListener);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The spot's diameter equals the shorter side. For a 100 x 40 view the radius is 20, so
        // the spot centre ranges from x 20 to x 80.
        radius = Math.min(w, h) / 2f;
        spotMinX = radius;
        spotMaxX = w - radius;
        // The positions depend on the new size, so the spring's current value is applied again.
        applyValue(spring.getCurrentValue());
    }

    /**
     * 0 is fully off and 1 fully on: the spot slides across, the white off area shrinks and the
     * border colour blends from grey to the on colour.
     */
    private void applyValue(double value) {
        float v = (float) value;
        // Linear interpolation: with spotMinX 20, spotMaxX 80 and v 0.5, the spot centre sits at
        // 50.
        spotX = spotMinX + (spotMaxX - spotMinX) * v;
        // At v 0 the white area spans the full inner width. At v 1 it is zero, and beyond 1 it
        // goes negative; onDraw skips it in both of those cases.
        offLineWidth = (getWidth() - 2 * borderWidth) * (1 - v);
        // The clamp keeps an overshooting spring from pushing colour channels past either end
        // colour.
        borderColor = blend(OFF_BORDER_COLOR, ON_COLOR, Math.max(0f, Math.min(1f, v)));
        // postInvalidate schedules a redraw and may be called from any thread.
        postInvalidate();
    }

    private static int blend(int from, int to, float t) {
        // Each channel moves linearly and is truncated: at t 0.5, a channel going from 100 to 200
        // gives 150. Alpha is not carried, so the result is opaque.
        return Color.rgb((int) (Color.red(from) + (Color.red(to) - Color.red(from)) * t),
                (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * t),
                (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Three layers are drawn in order: the full rounded track in the border colour, then the
        // white off area inset by the border and centred horizontally, then the white spot on top.
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(borderColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (offLineWidth > 0) {
            float half = offLineWidth / 2;
            rect.set(getWidth() / 2f - half, borderWidth, getWidth() / 2f + half, getHeight() - borderWidth);
            paint.setColor(OFF_COLOR);
            canvas.drawRoundRect(rect, radius - borderWidth, radius - borderWidth, paint);
        }
        paint.setColor(SPOT_COLOR);
        // A y of radius is the vertical centre when the height is the shorter side. The spot's
        // radius is inset by the border so the track colour shows around it.
        canvas.drawCircle(spotX, radius, radius - borderWidth, paint);
    }
}
