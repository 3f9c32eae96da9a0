package com.garbera.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The grid the framework's list widgets are built on.
 */
public class CSGridView extends GridView {

    public CSGridView(Context context) {
        super(context);
    }

    public CSGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CSGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
