/*
 * Tracks the largest bottom edge seen across layout passes and treats any layout whose bottom sits
 * above it as the keyboard being shown. The first layout records the starting bottom and reports
 * the init state. After that, show and hide are reported only when the state changes, so repeated
 * layouts in the same state send nothing.
 */
package com.garnonor.ecommerce.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that tells its listener when the soft keyboard shows (its bottom moves up) or
 * hides (its bottom returns to the tallest height seen).
 */
public class KeyboardListenRelativeLayout extends RelativeLayout {

    public static final int KEYBOARD_STATE_SHOW = -3;
    public static final int KEYBOARD_STATE_HIDE = -2;
    public static final int KEYBOARD_STATE_INIT = -1;

    private boolean hasInit;
    private boolean hasKeyboard;
    /**
     * Only grows. If the first layout already has the keyboard up, that short bottom is taken as
     * full height, and no show is reported until the view has been laid out taller.
     */
    private int maxBottom;

    private IOnKeyboardStateChangedListener keyboardStateListener;

    public KeyboardListenRelativeLayout(Context context) {
        super(context);
    }

    public KeyboardListenRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardListenRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnKeyboardStateChangedListener(IOnKeyboardStateChangedListener listener) {
        keyboardStateListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!hasInit) {
            hasInit = true;
            maxBottom = b;
            // The listener must be set before the first layout to receive the init state.
            notifyState(KEYBOARD_STATE_INIT);
        } else {
            maxBottom = Math.max(maxBottom, b);
        }
        // Example: with maxBottom 1920, a layout with b 1100 reports show once; b back at 1920
        // reports hide.
        if (maxBottom > b) {
            if (!hasKeyboard) {
                hasKeyboard = true;
                notifyState(KEYBOARD_STATE_SHOW);
            }
        } else if (hasKeyboard) {
            hasKeyboard = false;
            notifyState(KEYBOARD_STATE_HIDE);
        }
    }

    private void notifyState(int state) {
        if (keyboardStateListener != null) {
            keyboardStateListener.onKeyboardStateChanged(state);
        }
    }

    public interface IOnKeyboardStateChangedListener {
        void onKeyboardStateChanged(int state);
    }
}
