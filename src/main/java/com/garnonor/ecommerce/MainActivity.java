/*
 * Hosts four page fragments in a ViewPager switched by four custom tabs, and reacts to login and
 * message events from EventBus. initComponents builds the tabs and the pager. initData then
 * registers for events, sets the push alias and syncs messages when a user id is stored. Tab
 * index, fragment list position and the onNewIntent "type" extra share one order, with page 2
 * holding the CommunityFragment. Login expiry clears stored credentials and the me-tab badge
 * before opening the login screen, and the back key exits only on a second press within two
 * seconds.
 */
package com.garnonor.ecommerce;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.garbera.basecode.ui.BaseActivity;
import com.garbera.basecode.util.StringUtils;
import com.garbera.basecode.util.ToastUtils;
import com.garbera.basecode.util.qiniu.Utils;
import com.garbera.framework.adapter.CSFragmentAdapter;
import com.garbera.framework.widget.CustomViewPager;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.db.database.MessageDB;
import com.garnonor.ecommerce.common.eventbus.ExitEvent;
import com.garnonor.ecommerce.common.eventbus.LoginEvent;
import com.garnonor.ecommerce.common.eventbus.MessageEvent;
import com.garnonor.ecommerce.common.service.AppUpdate;
import com.garnonor.ecommerce.common.utils.IMHelper;
import com.garnonor.ecommerce.common.utils.SharedPreferencesUtil;
import com.garnonor.ecommerce.community.view.fragment.CommunityFragment;
import com.garnonor.ecommerce.home.view.fragment.HomeFragment;
import com.garnonor.ecommerce.mall.view.fragment.CosmeticsFragment;
import com.garnonor.ecommerce.mall.view.service.YWLoginService;
import com.garnonor.ecommerce.me.net.MeNet;
import com.garnonor.ecommerce.me.view.activity.login.LoginActivity;
import com.garnonor.ecommerce.me.view.fragment.MeFragment;
import com.garnonor.framework.widget.CustomTab;
import com.garnonor.greendao.Message;
import com.xiaomi.mipush.sdk.MiPushClient;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;

import unnamed.MainPageChangeListener;
import unnamed.PostMessagesRunnable;
import unnamed.UnreadRefreshRunnable;
import unnamed.MessageSyncCallBack;

public class MainActivity extends BaseActivity {

    private CSFragmentAdapter pagerAdapter;
    CustomViewPager viewPager;
    private CustomTab homeTab, cosmeticsTab, communityTab, meTab;
    private ArrayList<Fragment> fragments;
    /**
     * Created together with the activity on the main thread, so runnables posted from
     * onEventMainThread run on a later pass of that thread's message queue.
     */
    private Handler handler = new Handler();
    /**
     * Starts at 0, so the first back press always falls outside the two-second window and only
     * shows the prompt.
     */
    private long lastBackPressTime = 0L;

    /**
     * Static accessors return the given activity's tab views; TabClickListener reads the me tab
     * through getMeTab.
     */
    public static CustomTab getHomeTab(MainActivity activity) {
        return activity.homeTab;
    }

    public static CustomTab getCosmeticsTab(MainActivity mainActivity) {
        return mainActivity.cosmeticsTab;
    }

    public static CustomTab getCommunityTab(MainActivity mainActivity) {
        return mainActivity.communityTab;
    }

    public static CustomTab getMeTab(MainActivity mainActivity) {
        return mainActivity.meTab;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initComponents() {
        mTitleBar.hideTitleBar();
        viewPager = (CustomViewPager) findView(R.id.viewPager);
        viewPager.setTouchIntercept(false);

        // initTabs assigns the tab fields, so it must run before homeTab is used on the next
        // line.
        initTabs();
        homeTab.setSelected(true);

        // List order fixes each page's index from 0 to 3, matching the indices given to
        // TabClickListener and the CommunityFragment cast at index 2 in onNewIntent.
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new CosmeticsFragment());
        fragments.add(new CommunityFragment());
        fragments.add(new MeFragment());
        pagerAdapter = new CSFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new MainPageChangeListener(this));
        Utils.initMemoryInfo(this);
    }

    private void initTabs() {
        homeTab = (CustomTab) findView(R.id.home_title);
        cosmeticsTab = (CustomTab) findView(R.id.mall_title);
        communityTab = (CustomTab) findView(R.id.community_title);
        meTab = (CustomTab) findView(R.id.me_title);

        homeTab.initTab(R.drawable.vector_home, "首页");
        cosmeticsTab.initTab(R.drawable.vector_cons, "妆品");
        communityTab.initTab(R.drawable.vector_community, "社区");
        meTab.initTab(R.drawable.vector_me, "我");

        // The index given to each listener is the pager position that tab opens.
        homeTab.setOnClickListener(new TabClickListener(this, 0));
        cosmeticsTab.setOnClickListener(new TabClickListener(this, 1));
        communityTab.setOnClickListener(new TabClickListener(this, 2));
        meTab.setOnClickListener(new TabClickListener(this, 3));
    }

    @Override
    protected void initData() {
        // Registering here lets later LoginEvent and MessageEvent posts reach onEventMainThread;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
        // Gated on the stored token, unlike the block below, which is gated on the stored user id.
        startLoginServiceIfLoggedIn();

        // A stored user id sets the push alias to that id, starts a message sync from the saved
        // time and refreshes the me-tab badge from the local message database.
        if (!StringUtils.isEmpty(UserConfig.getInstance().getUid())) {
            MiPushClient.setAlias(mActivity, UserConfig.getInstance().getUid(), null);
            getLastMessage();
            updateMeTabCount();
        }
        new AppUpdate().updateApp(mActivity, true);

        setNetWorkCheck(false);
    }

    /**
     * Shows a badge only when something is unread. The new-comment group's count appears as a
     * number if positive, otherwise a dot. For example, a total of 5 with 2 new comments shows "2";
     * with no new comments it shows a dot.
     */
    private void updateMeTabCount() {
        if (MessageDB.getTotalUnreadCount() > 0) {
            long totalUnreadCount = MessageDB.getGroupUnreadCount(MessageDB.MESSAGE_GROUP_TYPE_NEWCOMMENT);
            if (totalUnreadCount > 0L) {
                meTab.setNum((int) totalUnreadCount);
            } else {
                meTab.showPoint();
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down action of the back key is handled; other keys and the up action fall
        // through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // On page 2 the press is consumed and an ExitEvent is posted; no prompt is shown and
            // the exit window is not touched.
            if (viewPager.getCurrentItem() == 2) {
                EventBus.getDefault().post(new ExitEvent());
            } else if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
                ToastUtils.showShort(mContext, "再按一次退出应用");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            // All three branches consume the key, so the default back behaviour never runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void startLoginServiceIfLoggedIn() {
        // With an empty token no session exists, so the login service is not started.
        if (!StringUtils.isEmpty(UserConfig.getInstance().getToken())) {
            startService(new Intent(mActivity, YWLoginService.class));
        }
    }

    //监听事件
    @Subscribe
    public void onEventMainThread(Object event) {
        if (event instanceof LoginEvent) {
            LoginEvent docModfyEvent = (LoginEvent) event;
            // Types 0 and 1 restart the login service when a token exists and resync messages.
            // Type 20 handles an expired login, and other types are ignored.
            if (docModfyEvent.eventType == 0
                    || docModfyEvent.eventType == 1) {
                startLoginServiceIfLoggedIn();
                getLastMessage();

            } else if (docModfyEvent.eventType == 20) {
                // The toast appears only while a token is still stored. clearLoginState then
                // stores an empty token, so a second expiry event shows no toast but still opens
                // the login screen.
                if (!StringUtils.isEmpty(UserConfig.getInstance().getToken())) {
                    ToastUtils.showToast(mActivity, "您的登录已过期，请重新登录~");
                }
                clearLoginState();
                Intent intent = new Intent(mActivity, LoginActivity.class);
                startActivity(intent);
            }
        }
        if (event instanceof MessageEvent) {
            MessageEvent messageEvent = (MessageEvent) event;
            // Type 0 carries a message list and type 3 asks for an unread refresh. Both are handed
            // to the handler so the work runs later on the main queue; other types are ignored.
            if (messageEvent.type == 0) {
                ArrayList<Message> mDatas = messageEvent.getDatas();
                handler.post(new PostMessagesRunnable(this, mDatas));

            } else if (messageEvent.type == 3) {
                handler.post(new UnreadRefreshRunnable(this));
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The extra selects the pager page, and a missing extra yields 0, the first page.
        int type = intent.getIntExtra("type", 0);
        // For page 2 the fragment's inner tab is reset to 0 before the switch, which depends on
        // position 2 holding a CommunityFragment.
        if (type == 2) {
            ((CommunityFragment) fragments.get(2)).setTab(0);
        }
        viewPager.setCurrentItem(type);
    }

    private void clearLoginState() {
        // The alias is unset before the uid is cleared, because it is read from the still-stored
        // uid.
        MiPushClient.unsetAlias(mContext, UserConfig.getInstance().getUid(), null);
        UserConfig.getInstance().clearUserEntity();
        UserConfig.getInstance().putToken("");
        UserConfig.getInstance().putUid("");
        MyApplication.isIMLogin = false;

        meTab.hideNum();
        meTab.hidePoint();
        IMHelper.imLogout();
        // With the stored time reset to 0, the next getLastMessage passes 0 as its start time.
        SharedPreferencesUtil.setLong("PREF_LAST_GET_MES_TIME", 0L);
    }

    public void getLastMessage() {
        // The same stored time goes to the request and to the callback, which also receives this
        // activity.
        final long time = SharedPreferencesUtil.getLong("PREF_LAST_GET_MES_TIME");
        MeNet.getInstance().getUserMessage(
                new MessageSyncCallBack(MainActivity.this, time), time);
    }

    /**
     * Static entry point that refreshes the given activity's me-tab badge from the message
     * database counts.
     */
    public static void showUnreadBadge(MainActivity activity) {
        activity.updateMeTabCount();
    }

    /**
     * Clears the me-tab badge on any tab click and moves the pager to a fixed page index.
     */
    public static class TabClickListener implements View.OnClickListener {
        final MainActivity activity;

        int tabIndex;

        TabClickListener(MainActivity mainactivity, int i) {
            this.activity = mainactivity;
            this.tabIndex = i;
        }

        @Override
        public void onClick(View view) {
            // Any tab click, the me tab's own included, hides both the count and the dot.
            MainActivity.getMeTab(this.activity).hideNum();
            MainActivity.getMeTab(this.activity).hidePoint();
            // The page stays put when it is already the target, and the switch is made without
            // scroll animation.
            if (tabIndex != activity.viewPager.getCurrentItem())
                activity.viewPager.setCurrentItem(tabIndex, false);
        }
    }
}
