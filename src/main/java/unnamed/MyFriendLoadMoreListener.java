/*
 * Loads the next page of friends: the fragment's cursor is advanced before loadFriendList runs, so
 * the request and MyFriendListCallBack both see the new cursor.
 */
package unnamed;

import com.garnonor.ecommerce.me.view.fragment.MyFriendFragment;
import com.garnonor.framework.widget.AbsListView.OnMoreListener;

/**
 * 加载更多
 */
public class MyFriendLoadMoreListener implements OnMoreListener
{
    final MyFriendFragment fragment;

    public MyFriendLoadMoreListener(MyFriendFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void loadMore()
    {
        MyFriendFragment.advanceCursor(this.fragment);
        MyFriendFragment.loadFriendList(this.fragment);
    }
}
