/*
 * Pager adapter that serves a fixed list of prebuilt guide page views. Each page's view is its own
 * key: instantiateItem adds the view to the pager and returns it, and destroyItem removes it
 * again.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.garnonor.ecommerce.common.view.activity.lanuch.SpalshActivity;

import java.util.List;

public class GuidePagerAdapter extends PagerAdapter {
    final SpalshActivity activity;
    List<View> pages;

    public GuidePagerAdapter(SpalshActivity activity, List ps) {
        this.activity = activity;
        pages = ps;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the view itself as the page
        // key.
        return view == object;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(pages.get(position));
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(pages.get(position), 0);
        return pages.get(position);
    }
}
