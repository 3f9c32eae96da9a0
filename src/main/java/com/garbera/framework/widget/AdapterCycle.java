/*
 * A ViewPager adapter that shows URL images in a loop. It pads the list with a copy of the last
 * item in front and the first at the end. Each page is a SimpleDraweeView loaded through
 * BaseAdapterHelper, and a click reports the item's index in the data. pageViews maps pager
 * positions to the views added, so a page can be replaced or removed. setData rebuilds the padded
 * list and pageViews but does not call notifyDataSetChanged.
 */
package com.garbera.framework.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garbera.framework.adapter.BaseAdapterHelper;

import java.util.ArrayList;
import java.util.List;

public class AdapterCycle extends PagerAdapter {
    public static String TAG = AdapterCycle.class.getSimpleName();
    private Context context;
    private List<String> data;
    private List<String> loopPages;
    private onPagerClick pagerClickListener;
    private int placeholderResId;
    private SparseArray<View> pageViews;

    public interface onPagerClick {
        void onClick(int position);
    }

    public AdapterCycle(Context context, List<String> list, onPagerClick pagerClickListener) {
        super();
        this.context = context;
        this.data = list;
        this.pagerClickListener = pagerClickListener;
        setData(data);
    }

    // Pads the list with the last item in front and the first item at the end so paging can wrap around
    private void buildLoopPages() {
        loopPages = new ArrayList<>();
        // An empty list throws here. For [A, B, C] the result is [C, A, B, C, A], so getCount
        // returns 5.
        loopPages.add(data.get(data.size() - 1));
        loopPages.addAll(data);
        loopPages.add(data.get(0));
        // Reset on each rebuild, so views from the old data are no longer tracked.
        pageViews = new SparseArray<>();
    }

    public void setPlaceholderImage(int resId) {
        this.placeholderResId = resId;
    }

    @Override
    public int getCount() {
        return loopPages.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        // With five loop pages, positions 1 and 3 stay in the pager: the first and last real
        // items, whose copies sit at the padded ends.
        if (position == 1 || position == loopPages.size() - 2) {
            return; // can not destroy boundary image
        }

        View view = pageViews.get(position);
        if (view != null) {
            ((ViewPager) container).removeView(view);
            pageViews.remove(position);
        }
    }

    @Override
    public Object instantiateItem(View container, int position) {

        // size - 3 is the last data index, because loopPages holds two extra entries. Middle
        // positions shift down by one, e.g. position 2 gives index 1.
        int adjustedPosition;
        if (position == 0) {
            adjustedPosition = loopPages.size() - 3;
        } else if (position == loopPages.size() - 1) {
            adjustedPosition = 0;
        } else {
            adjustedPosition = position - 1;
        }

        // The callback index for the padded ends wraps around. With five loop pages,
        // position 0 maps to 2 and position 4 maps to 0.
        SimpleDraweeView image = getImage(loopPages.get(position), adjustedPosition);
        // A view already recorded at this position is removed first, so the pager does not hold
        // two views for one page.
        View oldView = pageViews.get(position);
        if (oldView != null) {
            ((ViewPager) container).removeView(oldView);
        }
        // Any exception from addView is ignored, and the image is still recorded and returned.
        try {
            ((ViewPager) container).addView(image, 0);
        } catch (Exception e) {
        }
        pageViews.put(position, image);
        return image;
    }

    /**
     * data is the same list the caller passed in, so clearing it empties the caller's list too.
     * Afterwards getCount returns 0.
     */
    public void clear() {
        if (data != null) {
            data.clear();
        }
        loopPages.clear();
        this.notifyDataSetChanged();
    }

    public void setData(List<String> data) {
        this.data = data;
        this.buildLoopPages();
    }

    public SimpleDraweeView getImage(String path, final int position) {
        SimpleDraweeView image = new SimpleDraweeView(context);
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The default of 0 means no placeholder. The setting only affects pages created after
        // setPlaceholderImage is called.
        if (placeholderResId > 0) {
            image.getHierarchy().setPlaceholderImage(placeholderResId);
        }
        BaseAdapterHelper.displayImageUrlViewSize(image, path);
        if (pagerClickListener != null) {
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the data index captured when the page was built, not the pager
                    // position.
                    pagerClickListener.onClick(position);
                }
            });
        }
        return image;
    }
}
