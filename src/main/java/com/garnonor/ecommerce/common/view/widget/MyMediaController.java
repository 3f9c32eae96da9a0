/*
 * A Vitamio MediaController that keeps a full-screen flag and wires a full-screen button to a
 * click listener built around this controller. The static methods let code outside the class read
 * and change the flag and get the screen-change listener.
 */
package com.garnonor.ecommerce.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.garnonor.ecommerce.R;

import io.vov.vitamio.widget.MediaController;

import unnamed.MediaControllerScreenClickListener;

public class MyMediaController extends MediaController {

    private ImageView fullscreenButton;
    private boolean fullScreen;
    private OnScreenChangeListener screenChangeListener;

    public static boolean isFullScreen(MyMediaController controller) {
        return controller.fullScreen;
    }

    public static boolean setFullScreen(MyMediaController controller, boolean fullScreen) {
        controller.fullScreen = fullScreen;
        // Returns the value it stores, so a caller can set it and use it in one expression.
        return fullScreen;
    }

    public static OnScreenChangeListener getScreenChangeListener(MyMediaController controller) {
        return controller.screenChangeListener;
    }

    public MyMediaController(Context context) {
        super(context);
        this.fullScreen = false;
    }

    public MyMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.fullScreen = false;

        // Only this constructor inflates the custom control layout into the controller itself.
        LayoutInflater.from(context).inflate(R.layout.player_controller, this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        fullscreenButton = (ImageView) findViewById(R.id.tv_full_screen);
        // The button is optional; without it, no full-screen click handling is attached.
        if (fullscreenButton != null) {
            fullscreenButton.setOnClickListener(new MediaControllerScreenClickListener(this));
        }
    }

    public void setScreenChangeListener(OnScreenChangeListener listener) {
        screenChangeListener = listener;
    }

    public interface OnScreenChangeListener {
        void onScreenChange(boolean isFullScreen);
    }
}
