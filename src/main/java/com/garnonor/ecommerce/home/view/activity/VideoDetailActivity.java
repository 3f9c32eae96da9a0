/*
 * Shows one video post. initComponents finds the views, builds a two-page pager with a
 * related-goods page and a replies page, and wires listener objects. initData reads the id extra,
 * starts the detail request and gives reply managers to both pages. The loaded post, the liked and
 * collected flags and the video id are shared state. The static accessors at the top let the
 * unnamed listener and callback classes read and change these fields and call the private actions.
 * showVideo copies a loaded post into the views and only then binds the click listeners that act
 * on it.
 */
package com.garnonor.ecommerce.home.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garbera.basecode.ui.BaseActivity;
import com.garbera.basecode.util.StringUtils;
import com.garbera.basecode.util.TimeUitls;
import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.widget.CustomViewPager;
import com.garbera.framework.widget.QueenLoaddingHeader;
import com.garbera.framework.widget.scrollablelayout.ScrollableLayout;
import com.garbera.framework.widget.viewPagerIndicator.TrianglePageIndicator;
import com.garbera.thirdLoginShareLibrary.QQCoreManager;
import com.garbera.thirdLoginShareLibrary.WBCoreManager;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.model.ReportEntity;
import com.garnonor.ecommerce.common.utils.NumsUtil;
import com.garnonor.ecommerce.common.utils.ViewUtil;
import com.garnonor.ecommerce.common.view.widget.KeyboardListenRelativeLayout;
import com.garnonor.ecommerce.common.view.widget.ReportPopupWindow.ReportCallbackListener;
import com.garnonor.ecommerce.common.view.widget.SharePopupWindow;
import com.garnonor.ecommerce.community.model.PostEntity;
import com.garnonor.ecommerce.community.view.adapter.MyFragmentPagerAdapter;
import com.garnonor.ecommerce.community.view.fragment.ScrollAbleFragment;
import com.garnonor.ecommerce.home.net.VideoNet;
import com.garnonor.ecommerce.home.view.fragment.RelatedGoodsFragment;
import com.garnonor.ecommerce.home.view.fragment.ReplyDialog;
import com.garnonor.ecommerce.home.view.fragment.ReplysFragment;
import com.garnonor.ecommerce.home.view.fragment.ReplysFragment.ReplyManager;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;

import unnamed.VideoDetailKeyboardListener;
import unnamed.VideoDetailTabClickListener;
import unnamed.VideoDetailClickListener2;
import unnamed.VideoCollectCallBack;
import unnamed.VideoSharePopupWindow;
import unnamed.VideoReportCallBack;
import unnamed.VideoReplyManager;
import unnamed.VideoReplyDialogCallBack;
import unnamed.VideoBackClickListener;
import unnamed.VideoDetailMenuClickListener;
import unnamed.VideoRefreshHandler;
import unnamed.VideoDetailReplyClickListener;
import unnamed.VideoDetailLoadCallBack;
import unnamed.VideoReplyDataLoader;
import unnamed.VideoDetailPageChangeListener;
import unnamed.VideoDetailTabClickListener2;

/**
 * initData uses fields that initComponents sets (the two fragments, the pager and both tabs), so
 * it must run after initComponents.
 */
public class VideoDetailActivity extends BaseActivity  {

    /** 控制区 */
    private PtrClassicFrameLayout refreshLayout;
    private CustomViewPager viewPager;
    private KeyboardListenRelativeLayout keyboardLayout;
    private ScrollableLayout scrollLayout;
    private VideoViewFragment videoFragment;
    private RelatedGoodsFragment relatedGoodsFragment;
    private ReplysFragment replysFragment;
    /**
     * Index 0 is the related-goods page and index 1 the replies page. This order sets which page
     * the pager opens on and which container the scroll layout starts with.
     */
    private ArrayList<ScrollAbleFragment> fragments;
    private MyFragmentPagerAdapter pagerAdapter;
    private TrianglePageIndicator pageIndicator;
    private SimpleDraweeView coverImage;
    private TextView userNameText, titleText, videoTypeText, readCountText, replyCountText, likeCountText, publishTimeText, likeText, collectText, shareCountText;
    private ImageView loverBadge, likeIcon, collectIcon, shareButton, backButton;
    private SharePopupWindow sharePopup;
    private TextView replysTab, relatedGoodsTab;
    private TextView fullScreenButton;
    /**
     * Created once in initComponents and reused; bindPostCallback replaces its post callback
     * whenever a new reply target is chosen.
     */
    private ReplyDialog replyDialog;

    /** 全局引用 */
    private PostEntity post;
    /**
     * Mirrors the loaded post's collect state. showVideo sets it from the post, collectVideo reads
     * it to pick the request flag, and setCollected lets outside code change it.
     */
    private boolean collected = false;
    /**
     * Mirrors the loaded post's like state in the same way: showVideo sets it, and setLiked
     * changes it from outside.
     */
    private boolean liked = false;
    /**
     * Stays null until initData reads the extra. requestVideoDetail and the reply-manager setup
     * run only when it is non-empty.
     */
    private String videoId = null;

    /**
     * Static accessors give the outside listener and callback classes access to private fields.
     * Some pairs return the same field under two names: getGoodsTab and getRelatedGoodsTab both
     * return relatedGoodsTab, and getDetailHeader returns relatedGoodsFragment.
     */
    public static Activity getHostActivity(VideoDetailActivity a) { return a.mActivity; }
    public static Activity getActivityContext(VideoDetailActivity a) { return a.mActivity; }
    public static Activity getDialogActivity(VideoDetailActivity a) { return a.mActivity; }
    public static Activity getIndicatorActivity(VideoDetailActivity a) { return a.mActivity; }
    public static Activity getShareActivity(VideoDetailActivity a) { return a.mActivity; }
    public static Activity getSharePopupActivity(VideoDetailActivity a) { return a.mActivity; }
    public static Context getContext(VideoDetailActivity a) { return a.mContext; }
    public static PtrClassicFrameLayout getRefreshLayout(VideoDetailActivity a) { return a.refreshLayout; }
    public static CustomViewPager getViewPager(VideoDetailActivity a) { return a.viewPager; }
    public static ScrollableLayout getScrollLayout(VideoDetailActivity a) { return a.scrollLayout; }
    public static ScrollableLayout getScrollableLayout(VideoDetailActivity a) { return a.scrollLayout; }
    public static VideoViewFragment getVideoFragment(VideoDetailActivity a) { return a.videoFragment; }
    public static RelatedGoodsFragment getRelatedGoodsFragment(VideoDetailActivity a) { return a.relatedGoodsFragment; }
    public static RelatedGoodsFragment getDetailHeader(VideoDetailActivity a) { return a.relatedGoodsFragment; }
    public static ReplysFragment getReplysFragment(VideoDetailActivity a) { return a.replysFragment; }
    public static ArrayList<ScrollAbleFragment> getFragments(VideoDetailActivity a) { return a.fragments; }
    public static MyFragmentPagerAdapter getPagerAdapter(VideoDetailActivity a) { return a.pagerAdapter; }
    public static TrianglePageIndicator getGoodsIndicator(VideoDetailActivity a) { return a.pageIndicator; }
    public static TextView getGoodsTab(VideoDetailActivity a) { return a.relatedGoodsTab; }
    public static TextView getRelatedGoodsTab(VideoDetailActivity a) { return a.relatedGoodsTab; }
    public static TextView getReplyTab(VideoDetailActivity a) { return a.replysTab; }
    public static TextView getReplysTab(VideoDetailActivity a) { return a.replysTab; }
    public static TextView getReplyCount(VideoDetailActivity a) { return a.replyCountText; }
    public static TextView getLikeCount(VideoDetailActivity a) { return a.likeCountText; }
    public static TextView getLikeText(VideoDetailActivity a) { return a.likeText; }
    public static ImageView getLikeIcon(VideoDetailActivity a) { return a.likeIcon; }
    public static TextView getCollectText(VideoDetailActivity a) { return a.collectText; }
    public static ImageView getCollectIcon(VideoDetailActivity a) { return a.collectIcon; }
    public static ReplyDialog getReplyDialog(VideoDetailActivity a) { return a.replyDialog; }
    public static PostEntity getPost(VideoDetailActivity a) { return a.post; }
    public static PostEntity getVideo(VideoDetailActivity a) { return a.post; }
    public static void setVideo(VideoDetailActivity a, PostEntity post) { a.post = post; }
    public static String getVideoId(VideoDetailActivity a) { return a.videoId; }
    public static boolean isCollected(VideoDetailActivity a) { return a.collected; }
    public static void setCollected(VideoDetailActivity a, boolean collected) { a.collected = collected; }
    public static boolean isLiked(VideoDetailActivity a) { return a.liked; }
    public static void setLiked(VideoDetailActivity a, boolean liked) { a.liked = liked; }
    /**
     * These wrappers let code outside this class trigger the private actions below, such as
     * re-requesting the detail or redrawing the header from post.
     */
    public static void loadVideoDetail(VideoDetailActivity a) { a.requestVideoDetail(); }
    public static void showVideoInfo(VideoDetailActivity a) { a.showVideo(); }
    public static void collectVideoFor(VideoDetailActivity a, SharePopupWindow.ShareCallbackListener listener) { a.collectVideo(listener); }
    public static void showReport(VideoDetailActivity a) { a.showReportPopup(); }
    public static void reportVideoFor(VideoDetailActivity a, ReportEntity entity, int type, ReportCallbackListener listener) { a.reportVideo(entity, type, listener); }
    public static ReplyManager createReplyManager(VideoDetailActivity a, String id) { return a.createReplyManager(id); }
    public static void bindPostCallback(VideoDetailActivity a, String replyUserId, String replyId) { a.bindPostCallback(replyUserId, replyId); }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_video_detail;
    }

    @Override
    public void initComponents() {
        refreshLayout = findView(R.id.refresh_youtube);
        viewPager = findView(R.id.video_detail_pager);
        keyboardLayout = findView(R.id.keyboard_layout);
        // The keyboard listener gets this activity so it can reach the dialog and layout through
        // the static accessors.
        keyboardLayout.setOnKeyboardStateChangedListener(new VideoDetailKeyboardListener(this));

        scrollLayout = findView(R.id.scrollable_layout);
        // The player fragment is declared in the layout, so it is looked up by id rather than
        // created here. onBackPressed checks it for null.
        videoFragment = (VideoViewFragment) getSupportFragmentManager().findFragmentById(R.id.video_fragment);
        relatedGoodsFragment = new RelatedGoodsFragment();
        replysFragment = new ReplysFragment();
        fragments = new ArrayList<>();
        fragments.add(relatedGoodsFragment);
        fragments.add(replysFragment);
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // The scroll layout must know which fragment's list is scrolling. It starts on
        // fragments.get(0) to match the pager's first page.
        scrollLayout.getHelper().setCurrentScrollableContainer(fragments.get(0));

        pageIndicator = findView(R.id.indicator_triangle_video_detail);
        // The triangle indicator follows the pager, so it moves on page changes.
        pageIndicator.setViewPager(viewPager);
        pageIndicator.setFades(false);

        coverImage = findView(R.id.post_cover_image);
        userNameText = findView(R.id.post_user_nick);
        loverBadge = findView(R.id.islover_image);
        titleText = findView(R.id.post_video_title);
        videoTypeText = findView(R.id.post_video_bought_products);
        readCountText = findView(R.id.read_qty);
        replyCountText = findView(R.id.reply_qty);
        likeCountText = findView(R.id.like_qty);
        publishTimeText = findView(R.id.video_publish_time);

        likeText = findView(R.id.video_action_like);
        collectText = findView(R.id.video_action_collect);
        shareCountText = findView(R.id.video_action_share);

        likeIcon = findView(R.id.video_action_like_iv);
        collectIcon = findView(R.id.video_action_collect_iv);

        shareButton = findView(R.id.video_action_share_iv);
        backButton = findView(R.id.video_detail_back_iv);
        shareButton.setOnClickListener(new VideoDetailMenuClickListener(this));
        backButton.setOnClickListener(new VideoBackClickListener(this));
        // The base title bar is hidden because this screen has its own back button.
        mTitleBar.hideTitleBar();

        // The same header object is both the visible pull view (setHeaderView) and a UI handler
        // (addPtrUIHandler), so it sees each pull state change.
        QueenLoaddingHeader header = new QueenLoaddingHeader(this);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.setPtrHandler(new VideoRefreshHandler(this));

        // Built once with the activity and a dialog style.
        replyDialog = new ReplyDialog(mActivity,
                R.style.dialog_style);

        relatedGoodsTab = (TextView) findView(R.id.video_detail_related_goods);
        // The goods tab starts selected to match page 0, the related-goods fragment.
        relatedGoodsTab.setSelected(true);
        replysTab = (TextView) findView(R.id.video_detail_reply);
        fullScreenButton = findView(R.id.video_full_screen);
        // The full-screen button's click goes to VideoDetailReplyClickListener.
        // onConfigurationChanged shows or hides the button by orientation.
        fullScreenButton.setOnClickListener(new VideoDetailReplyClickListener(this));
    }

    /**
     * Sends nothing when videoId is null or empty. Otherwise it asks VideoNet for the detail with
     * the current user's uid and a trailing 0, and the result goes to a VideoDetailLoadCallBack
     * bound to this activity.
     */
    private void requestVideoDetail() {
        if (!StringUtils.isEmpty(videoId))
            VideoNet.getInstance().getVideoDetail(new VideoDetailLoadCallBack(this), videoId, UserConfig.getInstance().getUid(), 0);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent == null) finish();
        // The key "id" matches the one VideoListActivity uses when opening this screen. With no
        // such String extra, getStringExtra yields null, so the request and the reply managers
        // below are skipped.
        videoId = intent.getStringExtra("id");

        // The replies fragment receives the id even when it is null or empty.
        replysFragment.setId(videoId);
        // The loading indicator starts before requestVideoDetail fires the request.
        showGifLoading();
        requestVideoDetail();
        // With an empty id, neither page gets a reply manager and the replies page gets no data
        // loader.
        if (!StringUtils.isEmpty(videoId)) {
            // Each fragment gets its own VideoReplyManager instance, but both are bound to the
            // same video id.
            relatedGoodsFragment.setReplyManager(createReplyManager(videoId));
            replysFragment.setReplyManager(createReplyManager(videoId));
            replysFragment.setDataLoader(new VideoReplyDataLoader(this));
        }

        //页面切换监听
        viewPager.addOnPageChangeListener(new VideoDetailPageChangeListener(this));

        // Each tab has its own listener class, so the two tabs can switch the pager to different
        // pages.
        relatedGoodsTab.setOnClickListener(new VideoDetailTabClickListener2(this));

        replysTab.setOnClickListener(new VideoDetailTabClickListener(this));


    }

    /**
     * Does nothing until post is set. It overwrites the post's type with "3" before display, then
     * fills the header views from the post.
     */
    private void showVideo() {
        if (post != null) {
            post.setType("3");
            BaseAdapterHelper.displayImageUrlViewSize(coverImage, post.getPhoto());
            userNameText.setText(post.getUser());
            // The lover badge is removed from layout with GONE rather than just hidden when the
            // flag is false.
            if (post.islover()) {
                loverBadge.setVisibility(View.VISIBLE);
            } else {
                loverBadge.setVisibility(View.GONE);
            }
            // The title is shown after a " | " separator. A title "Spring" becomes " | Spring".
            titleText.setText(" | " + post.getTitle());
            videoTypeText.setText(post.getV_type());
            // Counts pass through NumsUtil.toNum for display instead of being set raw.
            readCountText.setText(NumsUtil.toNum(post.getRead_qty()));
            replyCountText.setText(NumsUtil.toNum(post.getReply_qty()));
            likeCountText.setText(NumsUtil.toNum(post.getLike_qty()));

            final long publishTime = post.getPublish_time();
            // The publish time is shown as a relative distance from now, after the 发布于
            // ("published") prefix.
            publishTimeText.setText("发布于" + TimeUitls.getDistanceTime(publishTime));

            // Copies the post's like and collect flags into the fields, so later toggles start
            // from the loaded post's state.
            final boolean isLike = post.islike();
            liked = isLike;
            final boolean isCollect = post.iscollect();
            collected = isCollect;

            // The button text and icon are drawn from the flags just copied, keeping the views and
            // fields in step.
            ViewUtil.renderLikeBtnView(mActivity, likeText, likeIcon, liked);
            ViewUtil.renderCollectedBtnView(mActivity, collectText, collectIcon, collected);

            // Listeners are bound only here, so these clicks do nothing until a post has been
            // shown.
            bindActionListeners();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the QQ and Weibo managers after the base handling, so their
        // login or share flows can finish.
        QQCoreManager.getInstance().onActivityForResult(requestCode, resultCode, data);
        WBCoreManager.getInstance().setAuthCallBack(requestCode, resultCode, data);
    }

    private void bindActionListeners() {
        // Four views each get their own instance of the same listener class. One of them is found
        // by a raw resource id rather than an R.id constant.
        coverImage.setOnClickListener(createShareClickListener());
        findView(R.id.post_user_avatar).setOnClickListener(
                createShareClickListener());
        findView(2131558786).setOnClickListener(
                createShareClickListener());

        findView(R.id.video_action_layout_share).setOnClickListener(
                createShareClickListener());
    }

    private View.OnClickListener createShareClickListener() {
        // Returns a new listener on each call; no instance is shared between views.
        return new VideoDetailClickListener2(this);
    }

    /**
     * Nothing is sent while post is null. The flag is 0 when collected is true and 1 otherwise, so
     * a post not yet collected sends 1. The post id is turned into a String by concatenating "".
     */
    private void collectVideo(final SharePopupWindow.ShareCallbackListener content) {
        if (post != null) {
            VideoNet.getInstance().collectVideo(new VideoCollectCallBack(this, this, content), UserConfig.getInstance().getUid(), post.getId()
                    + "", collected == true ? 0 : 1);
        }
    }


    private void showReportPopup() {
        // A new popup is built on each call and replaces the previous one in sharePopup. The
        // current post is passed even if it is still null.
        sharePopup = new VideoSharePopupWindow(this,
                mActivity, null, post);
        sharePopup.setOutsideTouchable(true);
        sharePopup.showReport(false);
        // Anchored bottom-center over the pull-to-refresh layout, found again through mActivity.
        sharePopup.showAtLocation((View) mActivity.findViewById(R.id.refresh_youtube),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * reportVO must be non-null, since its dt_id and id are read directly. param is passed through
     * as the report type, with the current uid.
     */
    private void reportVideo(final ReportEntity reportVO, final int param, final ReportCallbackListener content) {
        VideoNet.getInstance().reportVideo(new VideoReportCallBack(this, mActivity, content), UserConfig.getInstance().getUid(), reportVO.getDt_id(),
                reportVO.getId(), param);
    }

    private ReplyManager createReplyManager(String id) {
        // Each call returns a new VideoReplyManager tied to this activity and the given id.
        return new VideoReplyManager(this, id);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The full-screen button is hidden in landscape and shown in any other orientation.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            fullScreenButton.setVisibility(View.GONE);
        } else {
            fullScreenButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // This compares only against SCREEN_ORIENTATION_LANDSCAPE. In that case back just returns
        // to portrait and keeps the screen. Any other requested orientation, sensor landscape
        // included, closes the video and finishes.
        if (mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            if (videoFragment != null) {
                videoFragment.closeVideo();
            }
            finish();
        }
    }

    /**
     * Skipped when replyDialog is null. The callback carries the reply target's user id and reply id.
     */
    private void bindPostCallback(String replyUserId, String replyId) {
        if (replyDialog != null) {
            replyDialog.setPostCallBack(new VideoReplyDialogCallBack(this, replyUserId, replyId));
        }
    }
}
