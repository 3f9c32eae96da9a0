/*
 * Empty-state panel. Each constructor inflates view_nothing into this view and keeps its logo
 * image, action text and message text, which the setters then update. The action text is made
 * visible when it is given text or a non-null click listener, and setToDoVisible sets its
 * visibility directly.
 */
package com.garbera.basecode.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garbera.basecode.R;

public class NothingView extends RelativeLayout {
    private ImageView logoImage;
    private TextView actionText;
    private TextView messageText;

    public NothingView(Context context) {
        super(context);
        initView(context);
    }

    public NothingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NothingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // With this as the root, the layout is attached here and the returned view is this panel.
        View view = View.inflate(context, R.layout.view_nothing, this);
        logoImage = (ImageView) view.findViewById(R.id.iv_nothing_logo);
        actionText = (TextView) view.findViewById(R.id.tv_nothing_do);
        messageText = (TextView) view.findViewById(R.id.tv_nothing_message);
    }

    /**
     * Sets the logo's left margin in pixels; the cast assumes the logo's parent is a LinearLayout.
     */
    public void imageMarginLeft(int resizeWidth) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) logoImage.getLayoutParams();
        layoutParams.leftMargin = resizeWidth;
        logoImage.setLayoutParams(layoutParams);
    }

    public void setImage(int resId) {
        logoImage.setImageResource(resId);
    }

    public void setMessage(String message) {
        messageText.setText(message);
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE.
     */
    public void setToDoVisible(int visible) {
        actionText.setVisibility(visible);
    }

    public void setTvAction(String text) {
        actionText.setText(text);
        actionText.setVisibility(VISIBLE);
    }

    public void setToDo(OnClickListener onClickListener) {
        // A null listener is ignored, leaving the previous listener and visibility in place.
        if (onClickListener != null) {
            actionText.setVisibility(VISIBLE);
            actionText.setOnClickListener(onClickListener);
        }
    }
}
