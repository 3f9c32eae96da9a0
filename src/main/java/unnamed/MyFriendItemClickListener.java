/*
 * Opens the home page of the tapped friend, passing that friend's entry from the fragment's friend
 * list as the Parcelable extra user.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import com.garnonor.ecommerce.community.view.activity.HomePageActivity;
import com.garnonor.ecommerce.me.view.fragment.MyFriendFragment;

/**
 * 好友列表点击事件监听，跳转到个人主页
 */
public class MyFriendItemClickListener implements AdapterView.OnItemClickListener
{
    final MyFriendFragment fragment;

    public MyFriendItemClickListener(MyFriendFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Intent intent = new Intent(MyFriendFragment.getItemClickContext(this.fragment), HomePageActivity.class);
        // position indexes the fragment's list directly, so it has to match the adapter's row
        // order; the cast requires the stored entry to implement Parcelable.
        intent.putExtra("user", (Parcelable) MyFriendFragment.getFriendList(this.fragment).get(position));
        this.fragment.startActivity(intent);
    }
}
