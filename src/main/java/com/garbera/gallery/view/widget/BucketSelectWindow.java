/*
 * Shows a full-screen popup listing GalleryBucket entries, displayed as a drop-down from the
 * anchor view as soon as it is constructed. The constructor runs initView, which inflates the
 * content, wires a BucketListAdapter and the outer container's click, shows the window and then
 * calls IShowListener.show. dismiss is overridden so that every dismissal through it calls
 * IShowListener.dismiss after the window closes. Item clicks are supplied later through
 * setOnItemClickListener, which works because the list view already exists when the constructor
 * returns.
 */
package com.garbera.gallery.view.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.garbera.gallery.R;
import com.garbera.gallery.model.GalleryBucket;

import java.util.ArrayList;

import unnamed.BucketListAdapter;

public class BucketSelectWindow extends PopupWindow implements View.OnClickListener {

    private Context context;
    private ArrayList<GalleryBucket> buckets;
    private View container;
    private ListView bucketListView;
    private IShowListener showListener;

    // 供列表适配器访问窗口的 Context
    public static Context getContext(BucketSelectWindow window) {
        return window.context;
    }

    public BucketSelectWindow(Context context, ArrayList<GalleryBucket> buckets, final View view, IShowListener showListener) {
        this.buckets = buckets;
        this.context = context;
        this.showListener = showListener;
        initView(view);
    }

    private void initView(View v) {

        View contentView = View.inflate(context, R.layout.popwin_select_bucket, null);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable is set so that outside touches, enabled just below, can dismiss
        // the focusable window.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(contentView);
        this.update();
        container = contentView.findViewById(R.id.ll_container);
        bucketListView = (ListView) contentView.findViewById(R.id.lv_buckets);

        BucketListAdapter bucketListAdapter = new BucketListAdapter(this, context, buckets, R.layout.item_bucket);
        bucketListView.setAdapter(bucketListAdapter);
        container.setOnClickListener(this);
        showAsDropDown(v, v.getWidth() / 2 - contentView.getMeasuredWidth() / 2, 0);
        // Called only after the window is shown; showListener must be non-null here and in
        // dismiss.
        showListener.show();
    }

    /**
     * 用于设置bucket list 的点击事件
     */
    public void setOnItemClickListener(android.widget.AdapterView.OnItemClickListener onItemClickListener) {
        bucketListView.setOnItemClickListener(onItemClickListener);
    }


    @Override
    public void onClick(View v) {
        // Taps on the container around the list close the window.
        this.dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        showListener.dismiss();
    }

    public interface IShowListener {
        void show();

        void dismiss();
    }
}
