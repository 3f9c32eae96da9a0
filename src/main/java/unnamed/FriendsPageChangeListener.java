/*
 * Keeps the two tab labels on the friends screen in step with the pager. The selected page's label
 * gets the common black text color and the other label gets the friend-tab color. Scroll events
 * are ignored.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.me.view.activity.MyFriendsActivity;

public class FriendsPageChangeListener implements ViewPager.OnPageChangeListener {
    final MyFriendsActivity activity;

    public FriendsPageChangeListener(final MyFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(final int position, final float offset, final int offsetPixels) { }

    @Override
    public void onPageScrollStateChanged(final int state) {

    }

    @Override
    public void onPageSelected(final int position) {
        // Page 0 is the following tab. Any other position, not only 1, is treated as the fans tab.
        if (position == 0) {
            // ContextCompat.getColor resolves the color resource for the given context and also
            // works on API levels before 23.
            MyFriendsActivity.fetchFollowingTab(activity).setTextColor(ContextCompat.getColor(MyFriendsActivity.fetchActivity(activity), R.color.black_text_common));
            MyFriendsActivity.fetchFansTab(activity).setTextColor(ContextCompat.getColor(MyFriendsActivity.fetchOwnerActivity(activity), R.color.colorFriendTabText));
        } else {
            MyFriendsActivity.fetchFansTab(activity).setTextColor(ContextCompat.getColor(MyFriendsActivity.fetchHostActivity(activity), R.color.black_text_common));
            MyFriendsActivity.fetchFollowingTab(activity).setTextColor(ContextCompat.getColor(MyFriendsActivity.fetchParentActivity(activity), R.color.colorFriendTabText));
        }
    }
}
