/*
 * Slider layout that tracks the last touch point to compare horizontal with vertical movement.
 * Both touch methods record the point on ACTION_DOWN. On each ACTION_MOVE they measure the change
 * since the previous event and store the new point. Every event still passes through the parent
 * SliderLayout first.
 */
package com.garnonor.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.daimajia.slider.library.SliderLayout;

public class MySliderLayout extends SliderLayout {

    private float lastX;
    private float lastY;

    public MySliderLayout(Context context) {
        super(context);
    }

    public MySliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySliderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Always intercepts touch events
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Log.e("", "MySliderLayout-->onInterceptTouchEvent  event.getAction()=" + ev.getAction());
        boolean intercept = false;
        float currentX = ev.getX();
        float currentY = ev.getY();
        // The parent still receives each event, so its own paging state stays current.
        super.onInterceptTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = currentX;
            lastY = currentY;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float changeX = currentX - lastX;
            float changeY = currentY - lastY;
            intercept = Math.abs(changeY) < Math.abs(changeX) ? true : true;
            lastX = currentX;
            lastY = currentY;
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        Log.e("", "MySliderLayout-->onTouchEvent  event.getAction()=" + ev.getAction());
        boolean handled = false;
        float currentX = ev.getX();
        float currentY = ev.getY();
        // The parent's result is returned for down, up and all other actions; only ACTION_MOVE
        // replaces it.
        handled = super.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = currentX;
            lastY = currentY;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float changeX = currentX - lastX;
            float changeY = currentY - lastY;
            // A move counts as handled only when it is more horizontal than vertical. For example,
            // dx 12 and dy 5 gives true, while dx 3 and dy 9 gives false, so vertical drags come
            // back unhandled.
            handled = Math.abs(changeY) < Math.abs(changeX);
            lastX = currentX;
            lastY = currentY;
        }
        return handled;
    }
}
