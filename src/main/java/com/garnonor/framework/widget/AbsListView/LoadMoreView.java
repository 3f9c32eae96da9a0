/*
 * Footer row for paged lists. It inflates its own layout with a progress bar and a message text.
 * The owning list can toggle the spinner, change the text and its color, and react to taps on the
 * message. MqSuperAbsListView inflates it lazily from a stub and hides it when a load ends.
 */
package com.garnonor.framework.widget.AbsListView;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garnonor.ecommerce.R;

/**
 * @描述 上拉加载更多
 */
public class LoadMoreView extends LinearLayout {

    private Context context;
    private ProgressBar progressBar;
    private TextView messageView;

    public LoadMoreView(Context context) {
        super(context);
        initView(context);
    }

    public LoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoadMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    //初始化视图
    private void initView(Context context) {
        this.context = context;
        // Attaches the layout's views to this LinearLayout; the setters below rely on the two
        // lookups that follow.
        LayoutInflater.from(context).inflate(R.layout.load_more_view, this);
        progressBar = (ProgressBar) findViewById(R.id.load_more_pb);
        messageView = (TextView) findViewById(R.id.load_more_message);
    }

    public void setLoadMoreMessage(String msg) {
        messageView.setText(msg);
    }

    public void showPbLoading(boolean isLoading) {
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    public void setOnClickMoreLoad(View.OnClickListener loadMoreOnClickListen) {
        messageView.setOnClickListener(loadMoreOnClickListen);
    }

    public void setTextColor(int color) {
        // Takes a color resource ID, not an ARGB value, and resolves it through the stored
        // context.
        messageView.setTextColor(ContextCompat.getColor(context, color));
    }
}
