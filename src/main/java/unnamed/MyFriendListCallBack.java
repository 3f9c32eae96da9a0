/*
 * Applies one page of the friend list response to MyFriendFragment. A next cursor of 0 marks a
 * refresh: the refresh layout is reset and finished and, on success, the old list is cleared
 * before appending. Any other cursor finishes a load-more and appends. A page that is empty or
 * parses to no items switches load-more off, and the list view state becomes 0 on success and 1 on
 * failure.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.me.view.fragment.MyFriendFragment;

import java.util.List;

/**
 * 我的好友列表回调
 */
public class MyFriendListCallBack extends NetCallBack
{
    final MyFriendFragment fragment;

    public MyFriendListCallBack(MyFriendFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void callBack(Response r)
    {
        // 刷新或加载更多完成
        if (MyFriendFragment.getNextCursor(this.fragment) == 0)
        {
            MyFriendFragment.resetRefreshLayout(this.fragment, MyFriendFragment.getRefreshLayout(this.fragment));
            MyFriendFragment.getRefreshLayout(this.fragment).refreshComplete();
        }
        else
        {
            MyFriendFragment.getRefreshLayout(this.fragment).loadMoreComplete();
        }
        if (r.isSuccess())
        {
            // 如果是刷新，先清除原有数据
            if (MyFriendFragment.getNextCursor(this.fragment) == 0)
            {
                // Cleared only after a successful response, so a failed refresh keeps the rows
                // already shown.
                MyFriendFragment.getFriendList(this.fragment).clear();
            }

            if (!r.getJsonArrayD().isEmpty())
            {
                List<UserEntity> list = JSON.parseArray(r.getJsonArrayD().toString(), UserEntity.class);
                // A non-empty JSON array that still parses to null or nothing also ends paging
                // here, and the adapter is still notified below.
                if (list != null && list.size() > 0)
                {
                    MyFriendFragment.getFriendList(this.fragment).addAll(list);
                }
                else
                {
                    MyFriendFragment.getRefreshLayout(this.fragment).setCanLoadMore(false);
                }
                // 列表刷新
                MyFriendFragment.getFriendAdapter(this.fragment).notifyDataSetChanged();
            }
            else
            {
                // After a refresh with cursor 0, an empty page leaves the cleared list empty, and
                // this notify shows that empty state.
                MyFriendFragment.getRefreshLayout(this.fragment).setCanLoadMore(false);
                MyFriendFragment.getFriendAdapter(this.fragment).notifyDataSetChanged();
            }
            MyFriendFragment.setListViewState(this.fragment, 0);
        }
        else
        {
            ToastUtils.showShort(MyFriendFragment.getListFailToastContext(this.fragment), r.getMessage());
            MyFriendFragment.setListViewState(this.fragment, 1);
        }
    }


}
