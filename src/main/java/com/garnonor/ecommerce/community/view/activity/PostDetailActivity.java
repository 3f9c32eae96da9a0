/*
 * Shows one community post with its author, text, tags, pictures and counts, and lets the user
 * care about the author, like, collect, share, report and reply. initComponents finds the views
 * and builds the two-page pager, initData reads the post id and starts the request, and bindPost
 * fills the header once a DTEntity arrives. The care, like and collect flags start false and are
 * replaced from the post in bindPost. Listener and callback objects get the activity in their
 * constructors and use the static accessors to reach its private views, flags and methods.
 */
package com.garnonor.ecommerce.community.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garbera.basecode.ui.BaseActivity;
import com.garbera.basecode.util.DeviceUtils;
import com.garbera.basecode.util.StringUtils;
import com.garbera.basecode.util.TimeUitls;
import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.widget.CustomViewPager;
import com.garbera.framework.widget.QueenLoaddingHeader;
import com.garbera.framework.widget.flowlayout.TagFlowLayout;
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
import com.garnonor.ecommerce.common.view.widget.ReportPopupWindow;
import com.garnonor.ecommerce.common.view.widget.SharePopupWindow;
import com.garnonor.ecommerce.community.model.DTEntity;
import com.garnonor.ecommerce.community.model.LabelEntity;
import com.garnonor.ecommerce.community.model.PostEntity;
import com.garnonor.ecommerce.community.view.adapter.AdapterFactory;
import com.garnonor.ecommerce.community.view.adapter.MyFragmentPagerAdapter;
import com.garnonor.ecommerce.community.view.fragment.ScrollAbleFragment;
import com.garnonor.ecommerce.home.net.SpecNet;
import com.garnonor.ecommerce.home.view.fragment.RelatedGoodsFragment;
import com.garnonor.ecommerce.home.view.fragment.ReplyDialog;
import com.garnonor.ecommerce.home.view.fragment.ReplysFragment;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

import unnamed.PagerChangeListener;
import unnamed.PostCollectCallBack;
import unnamed.PostDetailActionListener;
import unnamed.PostDetailClickListener;
import unnamed.PostReplyManager;
import unnamed.PostSharePopup;
import unnamed.DetailLoadCallBack;
import unnamed.ReplyClickListener;
import unnamed.ReplyDataLoader;
import unnamed.ReplyDialogCallBack;
import unnamed.KeyboardStateListener;
import unnamed.ScrollListener;
import unnamed.RefreshHandler;
import unnamed.ReportCallBack;
import unnamed.TabClickListener;
import unnamed.TabSelectListener;
import unnamed.TagClickListener;
import unnamed.TagLabelAdapter;

public class PostDetailActivity extends BaseActivity {

    private PtrFrameLayout ptrLayout;
    private KeyboardListenRelativeLayout keyboardLayout;
    private View pinnedView;
    private CustomViewPager viewPager;
    private ScrollableLayout scrollLayout;
    private TrianglePageIndicator tabIndicator;

    private RelatedGoodsFragment relatedGoodsFragment;
    private ReplysFragment replysFragment;
    private ArrayList<ScrollAbleFragment> fragments;
    private MyFragmentPagerAdapter pagerAdapter;

    private SimpleDraweeView avatarView;
    private TextView userNameView;
    private ImageView loveIcon;
    private LinearLayout careLayout;
    private TextView careText;
    private TextView contentText;
    private TagFlowLayout tagLayout;
    private TextView readCountView;
    private TextView replyCountView;
    private TextView likeCountView;
    private TextView publishTimeView;

    private LinearLayout picContainer;
    private ArrayList<String> stringList = new ArrayList<>();

    private TextView collectTab, replysTab;
    private TextView replyButton;

    private boolean isCared = false;
    private boolean isCollected = false;
    private boolean isLiked = false;

    private String postId = null;
    private ArrayList<LabelEntity> labels;
    private PostEntity postEntity;
    private TextView likeText, collectText, shareText;
    private ImageView likeIcon, collectIcon;
    private ReplyDialog replyDialog;
    private SharePopupWindow sharePopup;

    /**
     * Static accessors for code that holds a reference to the activity. Several return the same
     * mActivity or mContext under different names. The setters change only the flag; the matching
     * button is not redrawn here.
     */
    public static Activity getActivity(PostDetailActivity a) { return a.mActivity; }
    public static Activity getContextActivity(PostDetailActivity a) { return a.mActivity; }
    public static Activity getDialogActivity(PostDetailActivity a) { return a.mActivity; }
    public static Activity getIndicatorActivity(PostDetailActivity a) { return a.mActivity; }
    public static Activity getKeyboardActivity(PostDetailActivity a) { return a.mActivity; }
    public static Activity getShareActivity(PostDetailActivity a) { return a.mActivity; }
    public static Context getDetailContext(PostDetailActivity a) { return a.mContext; }
    public static Context getMainContext(PostDetailActivity a) { return a.mContext; }
    public static Context getPageContext(PostDetailActivity a) { return a.mContext; }
    public static PtrFrameLayout getPtrLayout(PostDetailActivity a) { return a.ptrLayout; }
    public static View getPinnedView(PostDetailActivity a) { return a.pinnedView; }
    public static CustomViewPager getViewPager(PostDetailActivity a) { return a.viewPager; }
    public static ScrollableLayout getScrollLayout(PostDetailActivity a) { return a.scrollLayout; }
    public static TrianglePageIndicator getTabIndicator(PostDetailActivity a) { return a.tabIndicator; }
    public static RelatedGoodsFragment getRelatedGoodsFragment(PostDetailActivity a) { return a.relatedGoodsFragment; }
    public static ReplysFragment getReplysFragment(PostDetailActivity a) { return a.replysFragment; }
    public static ArrayList<ScrollAbleFragment> getFragments(PostDetailActivity a) { return a.fragments; }
    public static MyFragmentPagerAdapter getPagerAdapter(PostDetailActivity a) { return a.pagerAdapter; }
    public static LinearLayout getCareLayout(PostDetailActivity a) { return a.careLayout; }
    public static TextView getCareText(PostDetailActivity a) { return a.careText; }
    public static TagFlowLayout getTagLayout(PostDetailActivity a) { return a.tagLayout; }
    public static TextView getReplyCount(PostDetailActivity a) { return a.replyCountView; }
    public static TextView getLikeCount(PostDetailActivity a) { return a.likeCountView; }
    public static TextView getRelatedTab(PostDetailActivity a) { return a.collectTab; }
    public static TextView getReplysTab(PostDetailActivity a) { return a.replysTab; }
    public static boolean isCared(PostDetailActivity a) { return a.isCared; }
    public static void setCared(PostDetailActivity a, boolean cared) { a.isCared = cared; }
    public static boolean isCollected(PostDetailActivity a) { return a.isCollected; }
    public static void setCollected(PostDetailActivity a, boolean collected) { a.isCollected = collected; }
    public static boolean isLiked(PostDetailActivity a) { return a.isLiked; }
    public static void setLiked(PostDetailActivity a, boolean liked) { a.isLiked = liked; }
    public static String getDtId(PostDetailActivity a) { return a.postId; }
    public static ArrayList<LabelEntity> getLabels(PostDetailActivity a) { return a.labels; }
    public static PostEntity getPostEntity(PostDetailActivity a) { return a.postEntity; }
    public static TextView getLikeText(PostDetailActivity a) { return a.likeText; }
    public static TextView getCollectText(PostDetailActivity a) { return a.collectText; }
    public static ImageView getLikeIcon(PostDetailActivity a) { return a.likeIcon; }
    public static ImageView getCollectIcon(PostDetailActivity a) { return a.collectIcon; }
    public static ReplyDialog getReplyDialog(PostDetailActivity a) { return a.replyDialog; }
    public static void hideGifLoadingFor(PostDetailActivity a) { a.hideGifLoading(); }
    public static void hideNoneNetWorkViewFor(PostDetailActivity a) { a.hideNoneNetWorkView(); }
    public static void showNoneNetWorkViewFor(PostDetailActivity a) { a.showNoneNetWorkView(); }
    public static void hideNothingViewFor(PostDetailActivity a) { a.hideNothingView(); }
    public static void showNothingViewFor(PostDetailActivity a) { a.showNothingView(); }
    public static void loadPostDetailFor(PostDetailActivity a) { a.loadPost(); }
    public static void bindPostFor(PostDetailActivity a, DTEntity data) { a.bindPost(data); }
    public static void collectPostFor(PostDetailActivity a, SharePopupWindow.ShareCallbackListener listener) { a.collectPost(listener); }
    public static void showSharePopupFor(PostDetailActivity a) { a.showSharePopup(); }
    public static void reportPostFor(PostDetailActivity a, ReportEntity entity, int flag, ReportPopupWindow.ReportCallbackListener listener) { a.reportPost(entity, flag, listener); }
    public static ReplysFragment.ReplyManager createReplyManagerFor(PostDetailActivity a, String postId) { return a.createReplyManager(postId); }
    public static void setPostCallbackFor(PostDetailActivity a, String replyUserId, String replyId) { a.setPostCallback(replyUserId, replyId); }

    @Override
    public int getLayoutId() {
        return R.layout.activity_post_detail;
    }

    @Override
    public void initComponents() {
        // The title bar's right button shows the share image, and its click is handled by
        // PostDetailClickListener.
        mTitleBar.setTitle("晒物");
        mTitleBar.setRightImageRes(R.drawable.btn_navi_share);
        mTitleBar.setRightBtnClickListener(new PostDetailClickListener(this));

        ptrLayout = (PtrFrameLayout) findView(R.id.post_detail_ptr_layout);
        keyboardLayout = (KeyboardListenRelativeLayout) findView(R.id.post_detail_root_view);
        // Keyboard show and hide events from the root layout go to KeyboardStateListener.
        keyboardLayout.setOnKeyboardStateChangedListener(new KeyboardStateListener(this));


        pinnedView = findView(R.id.pinned_view);
        viewPager = (CustomViewPager) findView(R.id.viewPager);
        scrollLayout = (ScrollableLayout) findView(R.id.scroll_layout);
        // Scroll events from the outer scrollable layout go to ScrollListener.
        scrollLayout.setOnScrollListener(new ScrollListener(this));

        relatedGoodsFragment = new RelatedGoodsFragment();
        replysFragment = new ReplysFragment();
        fragments = new ArrayList<>();
        // The fragment order sets the page order: index 0 is the related goods page and index 1 is
        // the replies page. The pager and the tab indicator both depend on this order.
        fragments.add(relatedGoodsFragment);
        fragments.add(replysFragment);
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // The scroll helper starts on the first page so that it matches collectTab, which is
        // selected below. Changing the start page needs both to change together.
        scrollLayout.getHelper().setCurrentScrollableContainer(fragments.get(0));

        tabIndicator = (TrianglePageIndicator) findView(R.id.tab_indicator);
        tabIndicator.setViewPager(viewPager);
        // Turns off fading for the indicator.
        tabIndicator.setFades(false);

        avatarView = (SimpleDraweeView) findView(R.id.post_detail_avatar);
        userNameView = (TextView) findView(R.id.post_detail_user_name);
        loveIcon = (ImageView) findView(R.id.post_detail_love_icon);
        careLayout = (LinearLayout) findView(R.id.post_detail_care_layout);
        careText = (TextView) findView(R.id.post_detail_care_text);

        contentText = (TextView) findView(R.id.post_detail_content);
        tagLayout = (TagFlowLayout) findView(R.id.post_detail_taglayout);
        readCountView = (TextView) findView(R.id.post_detail_read_count);
        replyCountView = (TextView) findView(R.id.post_detail_reply_count);
        likeCountView = (TextView) findView(R.id.post_detail_like_count);
        publishTimeView = (TextView) findView(R.id.post_detail_publish_time);
        likeText = (TextView) findView(R.id.post_detail_like_text);
        collectText = (TextView) findView(R.id.post_detail_collect_text);
        shareText = (TextView) findView(R.id.post_detail_share_text);
        likeIcon = (ImageView) findView(R.id.post_detail_like_icon);
        collectIcon = (ImageView) findView(R.id.post_detail_collect_icon);

        QueenLoaddingHeader mHeader = new QueenLoaddingHeader(this);
        ptrLayout.setHeaderView(mHeader);
        ptrLayout.addPtrUIHandler(mHeader);
        // Pull-to-refresh uses QueenLoaddingHeader both as the header view and as a UI handler,
        // and refresh requests go to RefreshHandler.
        ptrLayout.setPtrHandler(new RefreshHandler(this));

        picContainer = (LinearLayout) findView(R.id.post_detail_pic_container);

        collectTab = (TextView) findView(R.id.collect_tab);
        replysTab = (TextView) findView(R.id.replys_tab);
        // The first tab starts selected to match page 0 of the pager.
        collectTab.setSelected(true);
        // One ReplyDialog is made here and kept for the activity's life. setPostCallback later
        // changes only its callback.
        replyDialog = new ReplyDialog(mActivity, R.style.regulation_dialog);

        replyButton = (TextView) findView(R.id.post_detail_reply_btn);
        replyButton.setOnClickListener(new ReplyClickListener(this));

        // Draws the care button in its not-cared state before any data arrives. bindPost draws it
        // again with the server's value.
        ViewUtil.renderCareBtnView(PostDetailActivity.this, careLayout, careText, isCared, 2);

    }

    /**
     * This requests the post for the current user. Nothing is requested when
     * postId is null or empty.
     */
    private void loadPost() {
        if (!StringUtils.isEmpty(postId)) {
            SpecNet.getInstance().getSpecialDynamic(new DetailLoadCallBack(this), "" + postId,
                    UserConfig.getInstance().getUid(), 0L);
        }
    }

    /**
     * Runs after initComponents, since it uses replysFragment, viewPager and the tabs that were
     * made there.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        if (null == intent) {
            finish();
        }

        // The post id comes from the "id" intent extra. Every later request and reply manager uses
        // it.
        postId = intent.getStringExtra("id");
        // The replies fragment gets the id even when it is empty, before the detail request
        // starts.
        replysFragment.setId(postId);
        // The loading animation appears before the request. If postId is empty, loadPost sends
        // nothing.
        showGifLoading();
        loadPost();
        if (!StringUtils.isEmpty(postId)) {
            // Each fragment gets its own PostReplyManager for the same post id. The replies
            // fragment also gets a ReplyDataLoader.
            relatedGoodsFragment.setReplyManager(createReplyManager(postId));
            replysFragment.setReplyManager(createReplyManager(postId));
            replysFragment.setDataLoader(new ReplyDataLoader(this));
        }

        // Page changes go to PagerChangeListener. Each tab has its own click listener class.
        viewPager.addOnPageChangeListener(new PagerChangeListener(this));
        collectTab.setOnClickListener(new TabClickListener(this));
        replysTab.setOnClickListener(new TabSelectListener(this));
    }

    /**
     * Fills the header from a loaded DTEntity. A null entity changes nothing. A null info entity
     * still stores the label list but leaves the views untouched.
     */
    private void bindPost(DTEntity data) {
        if (null != data) {
            postEntity = data.getInfo();
            this.labels=data.getP_label();
            if (null != postEntity) {
                // Forces the type field of the entity to "2" before the entity is used anywhere
                // else.
                postEntity.setType("2");
                BaseAdapterHelper.displayImageUrlViewSize(avatarView, postEntity.getPhoto());
                userNameView.setText(postEntity.getUser());
                // The love icon is shown only when the post reports islover.
                if (postEntity.islover()) {
                    loveIcon.setVisibility(View.VISIBLE);
                } else {
                    loveIcon.setVisibility(View.GONE);
                }
                contentText.setText(postEntity.getContent());
                // The three counts go through NumsUtil.toNum before they are shown.
                readCountView.setText(NumsUtil.toNum(postEntity.getRead_qty()));
                replyCountView.setText(NumsUtil.toNum(postEntity.getReply_qty()));
                likeCountView.setText(NumsUtil.toNum(postEntity.getLike_qty()));
                long time = postEntity.getPublish_time();
                // The publish time is shown as a distance from now, with a fixed prefix in front.
                publishTimeView.setText("发布于" + TimeUitls.getDistanceTime(time));
                // The care button is hidden when the post's author id equals the current user's
                // id, so users cannot care about themselves.
                if (postEntity.getUser_id().equals(UserConfig.getInstance().getUid())) {
                    careLayout.setVisibility(View.GONE);
                } else {
                    careLayout.setVisibility(View.VISIBLE);
                }

                // The server's cared, liked and collected state replaces the local flags, and all
                // three buttons are redrawn from them.
                isCared = postEntity.iscare();
                isLiked = postEntity.islike();
                isCollected = postEntity.iscollect();
                ViewUtil.renderCareBtnView(PostDetailActivity.this, careLayout, careText, isCared, 2);
                ViewUtil.renderLikeBtnView(mActivity,likeText,likeIcon,isLiked);
                ViewUtil.renderCollectedBtnView(mActivity,collectText,collectIcon,isCollected);

                // Click listeners are attached only here, after a post has been bound. Until then
                // this class gives the avatar and action buttons no handler.
                setClickListeners();

                // This local holds the comma-separated tag string and hides the field of the same
                // name, which holds the LabelEntity list. For example, "a,b" becomes two tags. A
                // null or empty string hides the tag section.
                String labels = postEntity.getLabels();
                if (!StringUtils.isEmpty(labels)) {
                    String[] strList = labels.split(",");
                    if (tagLayout != null) {
                        TagLabelAdapter taglabelAdapter = new TagLabelAdapter(PostDetailActivity.this, strList);
                        tagLayout.setAdapter(taglabelAdapter);
                        tagLayout.setOnTagClickListener(new TagClickListener(this, strList));
                    }
                    findView(R.id.post_detail_tag_layout).setVisibility(View.VISIBLE);
                } else {
                    findView(R.id.post_detail_tag_layout).setVisibility(View.GONE);
                }

                if (picContainer != null) {
                    // The old picture views are cleared first, so binding again after a refresh
                    // does not duplicate them.
                    picContainer.removeAllViews();
                }
                String pics = postEntity.getPic();
                if (pics != null) {
                    String[] pictmp = pics.split(",");

                    if (pictmp != null) {
                        // Each comma-separated picture URL gets a view built with the post's label
                        // list, followed by a spacer that is 20dp tall. For example, "u1,u2" adds
                        // four children: picture, spacer, picture, spacer.
                        for (String photourl : pictmp) {
                            View root = AdapterFactory.getDTLabelPic(mContext, getLayoutInflater(), photourl, this.labels);
                            picContainer.addView(root);

                            // 加一个间距
                            TextView textView = new TextView(PostDetailActivity.this);
                            textView.setLayoutParams(new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT, DeviceUtils.dip2px(PostDetailActivity.this, 20.0F)));
                            picContainer.addView(textView);

                        }
                    }
                }
            }

        }
    }

    /**
     * 更新相关的view
     */
    private void setClickListeners() {
        // Each view gets its own new PostDetailActionListener instance. The like layout is also
        // made clickable before its listener is set.
        avatarView.setOnClickListener(createClickListener());
        careLayout.setClickable(true);
        careLayout.setOnClickListener(createClickListener());

        findView(R.id.post_detail_like_layout).setClickable(true);
        findView(R.id.post_detail_like_layout).setOnClickListener(createClickListener());

        findView(R.id.post_detail_collect_layout).setOnClickListener(createClickListener());
        findView(R.id.post_detail_share_layout).setOnClickListener(createClickListener());
    }


    private View.OnClickListener createClickListener() {
        return new PostDetailActionListener(this);
    }

    /**
     * Toggles the collect state on the server. It sends 0 when the post is already collected and 1
     * when it is not; for example, isCollected true sends 0. Nothing is sent before postEntity is
     * loaded. The callback receives the activity and the share listener.
     */
    private void collectPost(final SharePopupWindow.ShareCallbackListener listener) {
        if (postEntity != null) {
            SpecNet.getInstance().collectDynamic(new PostCollectCallBack(this, this, listener),
                    UserConfig.getInstance().getUid(), postEntity.getId() + "",
                    isCollected ? 0 : 1);
        }
    }


    /**
     * Builds a new popup on each call and passes the current postEntity, which is null if the post
     * has not loaded yet. The popup is anchored at the bottom center of the pull-to-refresh
     * layout.
     */
    private void showSharePopup() {
        sharePopup = new PostSharePopup(this, mActivity, null, postEntity);
        sharePopup.setOutsideTouchable(true);
        sharePopup.showAtLocation((View) mActivity.findViewById(R.id.post_detail_ptr_layout),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * Results are passed to the QQ and Weibo managers so their login or share flows, started from
     * this activity, receive their results.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        QQCoreManager.getInstance().onActivityForResult(requestCode, resultCode, data);
        WBCoreManager.getInstance().setAuthCallBack(requestCode, resultCode, data);
    }

    /**
     * The report request sends the current user id, the entity's dt_id and id, and the caller's
     * flag. ReportCallBack keeps the entity and the listener for the response.
     */
    private void reportPost(ReportEntity reportEntity, int flag, final ReportPopupWindow.ReportCallbackListener listener) {
        SpecNet.getInstance().reportDynamic(new ReportCallBack(this,reportEntity,listener),
                UserConfig.getInstance().getUid(),reportEntity.getDt_id(),reportEntity.getId(),flag);
    }

    /**
     * A new manager is made on each call. initData calls this once for each fragment.
     */
    private ReplysFragment.ReplyManager createReplyManager(String postId) {
        return new PostReplyManager(this,postId);

    }

    private void setPostCallback(String replyUserId, String replyId) {
        // Does nothing if the dialog is null. The replyUserId and replyId are carried by the new
        // callback.
        if (replyDialog != null) {
            replyDialog.setPostCallBack(new ReplyDialogCallBack(this,
                    replyUserId, replyId));
        }
    }

}
