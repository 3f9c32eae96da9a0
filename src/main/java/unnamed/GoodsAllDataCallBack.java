/*
 * Handles one page of the all-goods post list, paged by publish time. It hides the loading
 * indicators and replaces or extends the post list. It disables load-more when a page comes back
 * empty and moves the time cursor to the last post of the page.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.garnonor.ecommerce.community.model.PostEntity;
import com.garnonor.ecommerce.home.view.fragment.GoodsAllFragment;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;

import java.util.List;

public class GoodsAllDataCallBack extends NetCallBack {
    
    final GoodsAllFragment fragment;
    
    public GoodsAllDataCallBack(GoodsAllFragment goodsAllFragment) {
        this.fragment = goodsAllFragment;
    }
    
    @Override
    public void callBack(Response response) {
        // Loading indicators are hidden before the success check, so a failed request stops the
        // spinner too but leaves the list untouched.
        GoodsAllFragment.getListView(this.fragment).hideLoding();
        this.fragment.hideGifLoading(GoodsAllFragment.getListView(this.fragment));
        if (response.isSuccess()) {
            List parseArray = JSON.parseArray(response.getDatas(), PostEntity.class);
            // A cursor of 0 means a refresh reset it, so the old posts are dropped and this page
            // starts the list.
            if (GoodsAllFragment.getLastPublishTime(this.fragment) == 0L) {
                GoodsAllFragment.getPosts(this.fragment).clear();
            }
            if (parseArray == null || parseArray.isEmpty()) {
                GoodsAllFragment.getListView(this.fragment).setCanLoadMore(false);
            } else {
                GoodsAllFragment.getPosts(this.fragment).addAll(parseArray);
                // take the publish time of the last non-null post as the paging cursor
                for (int i2 = parseArray.size(); i2 > 0; i2--) {
                    int i3 = i2 - 1;
                    if (i3 < 0) {
                        break;
                    }
                    // Example: for three posts whose last entry is null, index 2 is skipped and
                    // the cursor takes the publish time of index 1.
                    PostEntity postEntity = (PostEntity) parseArray.get(i3);
                    if (postEntity != null) {
                        GoodsAllFragment.setLastPublishTime(this.fragment, postEntity.getPublish_time());
                        break;
                    }
                }
            }
            // The adapter may not exist yet, in which case only the data list changes.
            if (GoodsAllFragment.getAdapter(this.fragment) != null) {
                GoodsAllFragment.getAdapter(this.fragment).notifyDataSetChanged();
            }
        }
    }
}
