/*
 * Shows users the logged-in user can befriend. On start it shows a loading animation and asks
 * MeNet for recommended users for the current uid. The search bar can then switch it to keyword
 * search with paging. Listeners and callbacks from the unnamed package are given this activity and
 * reach its private page, keyword, mode, list and adapter through the static accessors at the end,
 * so they drive the search flow from outside. The list adapter is built over the same userList
 * instance these accessors hand out.
 */
package com.garnonor.ecommerce.me.view.activity;

import android.app.Activity;
import android.widget.TextView;

import com.garbera.basecode.ui.BaseActivity;
import com.garbera.basecode.util.EtUtils;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garbera.framework.widget.SearchBar;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.me.net.MeNet;
import com.garnonor.framework.widget.AbsListView.MqListView;

import java.util.ArrayList;

import unnamed.HideKeyboardClick;
import unnamed.SearchFriendClick;
import unnamed.ClearFocusClick;
import unnamed.AddFriendLoadMoreListener;
import unnamed.AddFriendRefreshListener;
import unnamed.AddFriendAdapter;
import unnamed.SearchFriendCallBack;
import unnamed.FriendListCallBack;

/**
 * @description: 添加好友
 */
public class AddFriendActivity extends BaseActivity {
    private SearchBar searchBar;
    private MqListView resultList;
    private MyBaseAdapter<UserEntity> userAdapter;
    /**
     * The adapter is constructed over this exact list instance in initData, so code reaching it
     * through getUserList works on the list the adapter was given.
     */
    private ArrayList<UserEntity> userList = new ArrayList<>();
    /**
     * Page index sent with each search request. It starts at 0 and changes only through setPage
     * and nextPage; the recommendation request ignores it and always asks for page 0.
     */
    private int page = 0;
    /**
     * Search term sent by triggerSearch; it stays empty until setKeyword is called.
     */
    private String keyword = "";
    private TextView recommendTitle;
    /**
     * True at start and set true again each time loadRecommendUsers runs; it is set false only
     * through setRecommendMode.
     */
    private boolean recommendMode = true;

    @Override
    public int getLayoutId() {
        return R.layout.act_add_friend;
    }

    @Override
    protected void initComponents() {
        mTitleBar.setTitle("添加好友");
        this.resultList = (MqListView) findView(R.id.community_feed_content_lists);
        this.recommendTitle = (TextView) findView(R.id.tv_friend_tip);
        this.searchBar = (SearchBar) findView(R.id.search_feed_layout);
        this.searchBar.setAutoHideCancle(true);
        this.searchBar.getEditText().setHint("输入好友昵称、电话号码");
        findView(R.id.rl_add_friend).setOnClickListener(new HideKeyboardClick(this));
        this.searchBar.setOnSearchClick(new SearchFriendClick(this));
        this.searchBar.setOnCancelClick(new ClearFocusClick(this));
        // Load-more is switched off while recommendations are shown, because loadRecommendUsers
        // calls setCanLoadMore(false).
        this.resultList.setOnMoreListener(new AddFriendLoadMoreListener(this));
        this.resultList.setOnRefreshListener(new AddFriendRefreshListener(this));
    }

    @Override
    protected void initData() {
        // The adapter gets both this activity and mActivity, along with the shared userList and
        // the item layout.
        userAdapter = new AddFriendAdapter(this, mActivity, userList,
                R.layout.item_recommend_friend);
        this.resultList.setAdapter(userAdapter);
        // The loading animation is shown before the first request; callbacks can hide it through
        // dismissGifLoading.
        showGifLoading();
        loadRecommendUsers();
    }

    /**
     * Sends whatever keyword and page are stored at call time and resets neither, so callers set
     * them first. For example, nextPage moves page from 0 to 1 and then triggerSearch(a) fetches
     * the second result page for the same keyword.
     */
    private void triggerSearch() {
        MeNet.getInstance().getSearchUserLists(
                new SearchFriendCallBack(this),
                keyword,
                UserConfig.getInstance().getUid(),
                page
        );
    }

    /**
     * Returns the screen to recommendations: it sets the mode flag, disables load-more since this
     * request always uses page 0, and restores the header text. It leaves page and keyword
     * unchanged.
     */
    private void loadRecommendUsers() {
        recommendMode = true;
        this.resultList.setCanLoadMore(false);
        recommendTitle.setText("推荐关注");
        MeNet.getInstance().getRecomendUserLists(
                new FriendListCallBack(this),
                UserConfig.getInstance().getUid(),
                0
        );
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard when the screen leaves the foreground.
        EtUtils.hideSoftinput(this, searchBar.getEditText());
    }

    /**
     * Static accessors that let the external listeners and callbacks reach private members. All
     * nine Activity getters return the same instance.
     */
    public static Activity getHostActivity(AddFriendActivity a) { return a; }
    public static Activity getCurrentActivity(AddFriendActivity a) { return a; }
    public static Activity getRootActivity(AddFriendActivity a) { return a; }
    public static Activity getBaseActivity(AddFriendActivity a) { return a; }
    public static Activity getOwnerActivity(AddFriendActivity a) { return a; }
    public static Activity getParentActivity(AddFriendActivity a) { return a; }
    public static Activity getHolderActivity(AddFriendActivity a) { return a; }
    public static Activity getTargetActivity(AddFriendActivity a) { return a; }
    public static Activity getLinkedActivity(AddFriendActivity a) { return a; }
    public static ArrayList<UserEntity> getUserList(AddFriendActivity a) { return a.userList; }
    public static MqListView getResultList(AddFriendActivity a) { return a.resultList; }
    public static MyBaseAdapter<UserEntity> getUserAdapter(AddFriendActivity a) { return a.userAdapter; }
    public static SearchBar getSearchBar(AddFriendActivity a) { return a.searchBar; }
    public static TextView getRecommendTitle(AddFriendActivity a) { return a.recommendTitle; }
    public static int getPage(AddFriendActivity a) { return a.page; }
    public static void setPage(AddFriendActivity a, int page) { a.page = page; }
    public static void nextPage(AddFriendActivity a) { a.page++; }
    public static String getKeyword(AddFriendActivity a) { return a.keyword; }
    public static void setKeyword(AddFriendActivity a, String keyword) { a.keyword = keyword; }
    public static boolean isRecommendMode(AddFriendActivity a) { return a.recommendMode; }
    public static void setRecommendMode(AddFriendActivity a, boolean recommendMode) { a.recommendMode = recommendMode; }
    /**
     * Runs the private search with the stored keyword and page.
     */
    public static void triggerSearch(AddFriendActivity a) { a.triggerSearch(); }
    public static void triggerRecommend(AddFriendActivity a) { a.loadRecommendUsers(); }
    public static void dismissGifLoading(AddFriendActivity a) { a.hideGifLoading(); }
    /**
     * This method and showNoNetworkMessage both call showNoneNetWorkView.
     */
    public static void showNoNetworkView(AddFriendActivity a) { a.showNoneNetWorkView(); }
    public static void showNoNetworkMessage(AddFriendActivity a) { a.showNoneNetWorkView(); }
}
