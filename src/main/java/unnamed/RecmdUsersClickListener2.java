/*
 * Opens the recommended users screen from the friend list fragment, using the context from the
 * fragment's getRecommendContext accessor; no result is expected back.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garnonor.ecommerce.home.view.activity.RecmdUsersActivity;
import com.garnonor.ecommerce.me.view.fragment.MyFriendFragment;

/**
 * 点击跳转到推荐好友页面
 */
public class RecmdUsersClickListener2 implements View.OnClickListener
{
    final MyFriendFragment fragment;

    public RecmdUsersClickListener2(MyFriendFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(MyFriendFragment.getRecommendContext(this.fragment), RecmdUsersActivity.class);
        this.fragment.startActivity(intent);
    }
}
