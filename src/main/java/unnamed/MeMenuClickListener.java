/*
 * Sends a click on one entry of the me menu to the matching screen, chosen by the menuType fixed
 * at construction. Most entries need an account and check login through MeFragment first. When the
 * user is logged out, they open LoginActivity with startActivityForResult and a request code for
 * that entry, so the fragment's result handling can tell which entry asked. Logged-in users go
 * straight to the target. Settings, messages and login open without any check, and each Intent is
 * built from a context given by a separate MeFragment accessor for that entry.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garnonor.ecommerce.community.view.activity.CommuGalleryActivity;
import com.garnonor.ecommerce.mall.view.activity.MyOrderActivity;
import com.garnonor.ecommerce.mall.view.activity.ShoppingCartActivity;
import com.garnonor.ecommerce.me.view.activity.AddFriendActivity;
import com.garnonor.ecommerce.me.view.activity.MeActivity;
import com.garnonor.ecommerce.me.view.activity.MessageActivity;
import com.garnonor.ecommerce.me.view.activity.MyCollectActivity;
import com.garnonor.ecommerce.me.view.activity.MyFriendsActivity;
import com.garnonor.ecommerce.me.view.activity.SettingActivity;
import com.garnonor.ecommerce.me.view.activity.login.LoginActivity;
import com.garnonor.ecommerce.me.view.fragment.MeFragment;

/**
 * 我的菜单点击事件监听
 */
public class MeMenuClickListener implements View.OnClickListener
{
    final MeFragment fragment;
    /**
     * Set once in the constructor; values 0 to 10 map to the cases below, and any other value
     * makes a click do nothing.
     */
    private int menuType;    // 点击的菜单类型

    public MeMenuClickListener(MeFragment fragment, int type)
    {
        this.fragment = fragment;
        menuType = type;
    }

    @Override
    public void onClick(View v)
    {
        // Assigned inside each case before it is used; the default branch never touches it.
        Intent intent;
        switch (menuType)
        {

            // Add friend: when logged out it opens login with request code 24; when logged in it
            // opens AddFriendActivity without waiting for a result.
            case 0:
                // 添加好友
                if (!MeFragment.isLogin(this.fragment))
                {
                    intent = new Intent(MeFragment.getAddFriendLoginContext(this.fragment), LoginActivity.class);
                    this.fragment.startActivityForResult(intent, 24);
                }
                else
                {
                    intent = new Intent(MeFragment.getAddFriendContext(this.fragment), AddFriendActivity.class);
                    this.fragment.startActivity(intent);
                }

                break;

            // Settings opens directly, with no login check.
            case 1:
                // 设置
                intent = new Intent(MeFragment.getSettingContext(this.fragment), SettingActivity.class);
                this.fragment.startActivity(intent);

                break;

            // Cart, orders and collections below follow the same pattern as add friend, with login
            // request codes 20, 21 and 22 respectively.
            case 2:
                // 购物车
                if (!MeFragment.isLogin(this.fragment))
                {
                    intent = new Intent(MeFragment.getCartLoginContext(this.fragment), LoginActivity.class);
                    this.fragment.startActivityForResult(intent, 20);
                }
                else
                {
                    intent = new Intent(MeFragment.getCartContext(this.fragment), ShoppingCartActivity.class);
                    this.fragment.startActivity(intent);
                }
                break;

            case 3:
                // 我的订单
                if (!MeFragment.isLogin(this.fragment))
                {
                    intent = new Intent(MeFragment.getOrderLoginContext(this.fragment), LoginActivity.class);
                    this.fragment.startActivityForResult(intent, 21);
                }
                else
                {
                    intent = new Intent(MeFragment.getOrderContext(this.fragment), MyOrderActivity.class);
                    this.fragment.startActivity(intent);
                }
                break;

            case 4:
                // 我的收藏
                if (!MeFragment.isLogin(this.fragment))
                {
                    intent = new Intent(MeFragment.getCollectLoginContext(this.fragment), LoginActivity.class);
                    this.fragment.startActivityForResult(intent, 22);
                }
                else
                {
                    intent = new Intent(MeFragment.getCollectContext(this.fragment), MyCollectActivity.class);
                    this.fragment.startActivity(intent);
                }
                break;

            // Messages opens without a login check.
            case 5:
                // 消息
                intent = new Intent(MeFragment.getMessageContext(this.fragment), MessageActivity.class);
                this.fragment.startActivity(intent);
                break;
            // Login is opened with startActivity here, so unlike the login screens started by the
            // other entries, no result comes back to the fragment.
            case 6:
                // 登录
                intent = new Intent(MeFragment.getLoginContext(this.fragment), LoginActivity.class);
                this.fragment.startActivity(intent);
                break;
            // Both branches expect a result: 23 for the login screen and 9162 for the gallery, so
            // the gallery's result arrives under its own code, distinct from every login code.
            case 7:
                // 发帖（选择图片）
                if (!MeFragment.isLogin(this.fragment))
                {
                    intent = new Intent(MeFragment.getGalleryLoginContext(this.fragment), LoginActivity.class);
                    this.fragment.startActivityForResult(intent, 23);
                }
                else
                {
                    intent = new Intent(MeFragment.getGalleryContext(this.fragment), CommuGalleryActivity.class);
                    this.fragment.startActivityForResult(intent, 9162);
                }
                break;
            // Profile, following and fans all share login request code 25, so their login returns
            // arrive under one code.
            case 8:
                //我的个人信息
                if (!MeFragment.isLogin(this.fragment)) {
                    intent = new Intent(MeFragment.getProfileLoginContext(this.fragment), LoginActivity.class);
                    this.fragment.startActivityForResult(intent, 25);
                }else{
                    intent = new Intent(MeFragment.getProfileContext(this.fragment), MeActivity.class);
                    this.fragment.startActivity(intent);
                }
                break;
            // One MyFriendsActivity serves both lists; the int extra type is 0 here and 1 in the
            // next entry.
            case 9:
                //好友列表，type 0
                if (!MeFragment.isLogin(this.fragment)) {
                    intent = new Intent(MeFragment.getFollowLoginContext(this.fragment), LoginActivity.class);
                    this.fragment.startActivityForResult(intent, 25);
                }else{
                    intent = new Intent(MeFragment.getFollowContext(this.fragment), MyFriendsActivity.class);
                    intent.putExtra("type", 0);
                    this.fragment.startActivity(intent);
                }
                break;
            case 10:
                //好友列表，type 1
                if (!MeFragment.isLogin(this.fragment)) {
                    intent = new Intent(MeFragment.getFansLoginContext(this.fragment), LoginActivity.class);
                    this.fragment.startActivityForResult(intent, 25);
                }else{
                    intent = new Intent(MeFragment.getFansContext(this.fragment), MyFriendsActivity.class);
                    intent.putExtra("type", 1);
                    this.fragment.startActivity(intent);
                }
                break;
            default:
                break;
        }

    }
}
