/*
 * Shows one recommended topic ("special"): a header, a paged list of its posts, a share button and
 * collect/uncollect. The topic id comes from the intent extra "id". loadDetail sends the request
 * with a callback that knows the page index; refresh resets the page to 0 and onLoadMore reloads
 * the stored page. Outside callbacks use the static accessors to fill in special, the header
 * views, dtEntities and collected. Results from the QQ and Weibo activities are passed on to their
 * managers.
 */
package com.garnonor.ecommerce.home.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garbera.basecode.util.DeviceUtils;
import com.garbera.basecode.util.StringUtils;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garbera.thirdLoginShareLibrary.QQCoreManager;
import com.garbera.thirdLoginShareLibrary.WBCoreManager;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.view.widget.MyListView;
import com.garnonor.ecommerce.common.view.widget.SharePopupWindow;
import com.garnonor.ecommerce.community.model.DTEntity;
import com.garnonor.ecommerce.community.model.PostEntity;
import com.garnonor.ecommerce.community.view.activity.PostDetailActivity;
import com.garnonor.ecommerce.community.view.adapter.AdapterFactory;
import com.garnonor.ecommerce.home.model.SpecialEntity;
import com.garnonor.ecommerce.home.net.SpecNet;

import java.util.ArrayList;

import unnamed.RecomDetailShareClickListener;
import unnamed.RecomDetailCallBack;
import unnamed.RecomDetailCollectCallBack;
import unnamed.RecomDetailEmptyListener;

public class RecomDetailActivity extends BaseListActivity {
    /**
     * Set only in initData from the intent; every detail request uses it.
     */
    private String specialId;
    private View headerView;
    private RelativeLayout headerLayout;
    private SimpleDraweeView coverImage;
    private TextView headerTitle;

    private MyBaseAdapter adapter;

    private int page = 0;
    private ArrayList<DTEntity> dtEntities = new ArrayList<>();
    /**
     * Decides the request type in collectSpecial: true sends 0, false sends 1.
     */
    private boolean collected = false;
    /**
     * Stays null until set through setSpecial; until then collectSpecial does nothing.
     */
    private SpecialEntity special;
    private SharePopupWindow sharePopup;

    /**
     * Static accessors that expose the private fields, and collectSpecial, to code outside this
     * class.
     */
    public static Activity getActivityForNav(RecomDetailActivity a) { return a.mActivity; }
    public static Activity getActivityForShare(RecomDetailActivity a) { return a.mActivity; }
    public static Activity getActivityForDialog(RecomDetailActivity a) { return a.mActivity; }
    public static Activity getHostActivity(RecomDetailActivity a) { return a.mActivity; }
    public static SpecialEntity getSpecial(RecomDetailActivity a) { return a.special; }
    public static void setSpecial(RecomDetailActivity a, SpecialEntity special) { a.special = special; }
    public static boolean isCollected(RecomDetailActivity a) { return a.collected; }
    public static void setCollected(RecomDetailActivity a, boolean collected) { a.collected = collected; }
    public static RelativeLayout getHeaderLayout(RecomDetailActivity a) { return a.headerLayout; }
    public static SimpleDraweeView getCoverImage(RecomDetailActivity a) { return a.coverImage; }
    public static TextView getHeaderTitle(RecomDetailActivity a) { return a.headerTitle; }
    public static int getPage(RecomDetailActivity a) { return a.page; }
    public static void setPage(RecomDetailActivity a, int page) { a.page = page; }
    public static void nextPage(RecomDetailActivity a) { a.page++; }
    public static ArrayList<DTEntity> getDtEntities(RecomDetailActivity a) { return a.dtEntities; }
    public static MyBaseAdapter getAdapter(RecomDetailActivity a) { return a.adapter; }
    public static SharePopupWindow getSharePopup(RecomDetailActivity a) { return a.sharePopup; }
    public static void setSharePopup(RecomDetailActivity a, SharePopupWindow popup) { a.sharePopup = popup; }
    public static void invokeCollect(RecomDetailActivity a, SharePopupWindow.ShareCallbackListener listener) { a.collectSpecial(listener); }

    @Override
    protected void initComponents() {
        super.initComponents();

        mTitleBar.setTitle("专题");
        mTitleBar.setRightImageRes(R.drawable.ic_title_btn_share);
        mTitleBar.setRightBtnClickListener(new RecomDetailShareClickListener(this));

        // These views are looked up on the activity, not on the headerView inflated in
        // getListViewHeader.
        headerLayout = (RelativeLayout) findView(R.id.activity_recommend_detail_list_header);
        coverImage = (SimpleDraweeView) findView(R.id.activity_recommend_detail_ivImage);
        headerTitle = (TextView) findView(R.id.activity_recommend_detail_tv_title);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if(intent == null) {
            finish();
        }

        specialId = intent.getStringExtra("id");
        // With no id nothing is requested and no loading indicator is shown.
        if(StringUtils.isEmpty(specialId)) {
            return;
        }

        showGifLoading();
        loadDetail(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passes the result to both third-party managers so the QQ and Weibo share or login flows
        // can finish.
        QQCoreManager.getInstance().onActivityForResult(requestCode, resultCode, data);
        WBCoreManager.getInstance().setAuthCallBack(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position 0 is the list header
        if(position > 0) {
            // The header takes position 0, so list position 3 maps to dtEntities index 2.
            DTEntity dtEntity = dtEntities.get(position - 1);
            if (dtEntity == null) return;

            PostEntity postEntity = dtEntity.getInfo();
            if(postEntity == null) return;
            Intent intent = new Intent(RecomDetailActivity.this, PostDetailActivity.class);
            // PostDetailActivity gets the post id, not the whole entity.
            intent.putExtra("id", postEntity.getId());
            startActivity(intent);
        }
    }

    private void loadDetail(int pageIndex) {
        SpecNet.getInstance().getSpecialDetail(new RecomDetailCallBack(this, pageIndex), UserConfig.getInstance().getUid(), specialId, pageIndex);
    }

    private void collectSpecial(SharePopupWindow.ShareCallbackListener listener) {
        if(special == null) return;

        // When already collected, type 0 is sent, otherwise 1; the callback is the one that
        // applies the new state.
        int type = collected ? 0 : 1;

        // The topic id is turned into a string by concatenating it with an empty string.
        SpecNet.getInstance().collectSpecial(new RecomDetailCollectCallBack(this, mActivity, listener), UserConfig.getInstance().getUid(), "" + special.getId(), type);
    }

    @Override
    public void onLoadMore() {
        loadDetail(page);
    }

    @Override
    public void refresh() {
        page = 0;
        loadDetail(page);
    }

    @Override
    public View getListViewHeader() {
        // Inflated with no parent, so the list owns this view as its header; a new view is made on
        // each call.
        headerView = getLayoutInflater().inflate(R.layout.view_recommend_list_header_layout, null);
        return headerView;
    }

    @Override
    public MyBaseAdapter getMadapter() {
        adapter = AdapterFactory.getSpecDetailAdapter(mActivity, dtEntities);
        adapter.notifyDataSetChanged();
        return adapter;
    }

    @Override
    public void setListViewStyle(ListView mListView) {
        // Converts 10 dp to pixels for the current screen; the value is used as the divider
        // height, not as padding.
        int paddingLR = DeviceUtils.dip2px(mActivity, 10);
        mListView.setDivider(getResources().getDrawable(R.drawable.xml_bg_recent_msg_list_line));
        mListView.setDividerHeight(paddingLR);
    }

    @Override
    public MyListView.OnDataEmptyListener getEmptyListener() {
        // Built with this activity so the empty-data handling can reach its state.
        return new RecomDetailEmptyListener(this);
    }
}
