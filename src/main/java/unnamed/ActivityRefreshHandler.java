/*
 * Whatever message it receives, it ends the refresh and load-more states of the fragment's list
 * and turns off pull-to-load-more; the message content is not read.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.garnonor.ecommerce.mall.view.fragment.CosmeticsActivityFragment;

public class ActivityRefreshHandler extends Handler{
    final CosmeticsActivityFragment fragment;

    public ActivityRefreshHandler(CosmeticsActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        CosmeticsActivityFragment.getListView(fragment).stopRefresh();
        CosmeticsActivityFragment.getListView(fragment).stopLoadMore();
        CosmeticsActivityFragment.getListView(fragment).setPullLoadEnable(false);
    }
        
}
