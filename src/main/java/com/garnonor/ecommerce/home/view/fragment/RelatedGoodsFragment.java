/*
 * Shows products related to an item in a scrollable list, with a footer and up to five replies
 * kept in a second, non-scrolling list. initComponents creates the views, and initData then
 * attaches adapters and click listeners built from this fragment, so initData must come after it.
 * The add and delete methods change the backing lists in place and notify the adapters. The reply
 * list is capped at five entries, and the footer is shown only while it holds at least one. The
 * getters and setters expose the lists, views, dialogs and reply state to the external adapters,
 * listeners and popup that receive this fragment.
 */
package com.garnonor.ecommerce.home.view.fragment;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;

import com.garbera.framework.adapter.MyBaseAdapter;
import com.garbera.framework.widget.dialog.TwoBtnDialog;
import com.garbera.framework.widget.noscroll.NoScrollListView;
import com.garbera.framework.widget.scrollablelayout.ScrollableHelper.ScrollableContainer;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.model.ReportEntity;
import com.garnonor.ecommerce.common.view.widget.ReportPopupWindow;
import com.garnonor.ecommerce.common.view.widget.ReportsPopupWindow;
import com.garnonor.ecommerce.community.view.fragment.ScrollAbleFragment;
import com.garnonor.ecommerce.home.model.ProductEntity;
import com.garnonor.ecommerce.home.model.ReplyEntity;

import java.util.ArrayList;
import java.util.List;

import unnamed.RelatedGoodsAdapter;
import unnamed.RelatedGoodsItemClickListener;
import unnamed.ReplyListAdapter;
import unnamed.ReplyItemClickListener;
import unnamed.ReplyReportPopupWindow;

public class RelatedGoodsFragment extends ScrollAbleFragment implements ScrollableContainer {

    private ListView goodsListView;
    private NoScrollListView replysListView;

    private MyBaseAdapter goodsAdapter;
    private MyBaseAdapter replysAdapter;

    /**
     * The adapters receive these list objects directly, and the lists are only changed in place,
     * never replaced, so the adapters always see current data.
     */
    private ArrayList<ProductEntity> goods = new ArrayList<ProductEntity>();
    private List<ReplyEntity> replys = new ArrayList<ReplyEntity>();

    private View replysFooter;

    private String replyUserId = "";
    private String replyId = "";

    private int totalCount = 0;

    private ReportPopupWindow reportPopup;
    private ReportsPopupWindow reportsPopup;

    private TwoBtnDialog confirmDialog;

    private ReplysFragment.ReplyManager replyManager;

    public Activity getMainActivity() { return mActivity; }
    public Activity getAttachedActivity() { return mActivity; }
    public Activity getHostActivity() { return mActivity; }
    public Activity getContextActivity() { return mActivity; }
    public Activity getFragmentActivity() { return mActivity; }
    public ListView getGoodsListView() { return goodsListView; }
    public ArrayList<ProductEntity> getGoods() { return goods; }
    public List<ReplyEntity> getReplys() { return replys; }
    public String getReplyUserId() { return replyUserId; }
    public void setReplyUserId(String replyUserId) { this.replyUserId = replyUserId; }
    public String getReplyId() { return replyId; }
    public void setReplyId(String replyId) { this.replyId = replyId; }
    public ReplysFragment.ReplyManager getReplyManager() { return replyManager; }
    public TwoBtnDialog getConfirmDialog() { return confirmDialog; }
    public void setConfirmDialog(TwoBtnDialog confirmDialog) { this.confirmDialog = confirmDialog; }
    public ReportsPopupWindow getReportsPopup() { return reportsPopup; }
    public void setReportsPopup(ReportsPopupWindow reportsPopup) { this.reportsPopup = reportsPopup; }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_related_goods;
    }

    @Override
    public void initComponents(View view) {
        // The footer layout is inflated without a parent; replysFooter is a view inside it, and
        // its visibility tracks whether any replies exist.
        View footer = mInflater.inflate(R.layout.footer_gag_detail_loadmore, null);
        replysFooter = footer.findViewById(R.id.footer);
        goodsListView = (ListView) findView(R.id.listview);
        // The footer is added here, before initData sets the adapter, which older ListView
        // versions require.
        goodsListView.addFooterView(footer);
        goodsListView.setBackgroundResource(R.color.page_bg);
        replysListView = (NoScrollListView) findView(R.id.replys_listview);
        goodsListView.setDividerHeight(0);
    }

    @Override
    public void initData() {
        goodsListView.setAdapter(goodsAdapter = new RelatedGoodsAdapter(this, getActivity(), goods, R.layout.item_horizontal_goods));
        goodsListView.setOnItemClickListener(new RelatedGoodsItemClickListener(this));

        replysListView.setAdapter(replysAdapter = new ReplyListAdapter(this, getActivity(), replys, R.layout.item_reply_goods));
        replysListView.setOnItemClickListener(new ReplyItemClickListener(this));
    }

    @Override
    public View getScrollableView() {
        // The goods list is reported as the scrolling child for the enclosing scrollable layout.
        return goodsListView;
    }

    public void addGoods(ArrayList<ProductEntity> list, int offset) {

        // Offset 0 means a fresh first page, so earlier items are dropped; a null list then leaves
        // the list empty.
        if (offset == 0) {
            goods.clear();
        }

        if (list != null) {
            goods.addAll(list);
        }

        // The adapter exists only after initData. Items added before then are still kept and
        // appear once the adapter is attached to the same list.
        if (null != goodsAdapter) {
            goodsAdapter.notifyDataSetChanged();
        }
    }

    public void addReplys(ArrayList<ReplyEntity> list, int offset) {
        if (offset == 0) {
            replys.clear();
        }

        if (list != null) {
            replys.addAll(list);
        }

        // Keep at most 5 replies
        if (replys.size() > 5) {
            // For example, three stored replies plus four added at a later offset make seven; the
            // last two are cleared, so the first five remain.
            replys.subList(5, replys.size()).clear();
        }

        if (replys.isEmpty()) {
            if (null != replysFooter) {
                replysFooter.setVisibility(View.GONE);
            }
        } else {
            if (null != replysFooter) {
                replysFooter.setVisibility(View.VISIBLE);
            }
        }

        if (null != replysAdapter) {
            replysAdapter.notifyDataSetChanged();
        }
    }

    public void addNewReply(ReplyEntity reply) {
        // The new reply goes to the front, so trimming drops the reply at the end once the list
        // exceeds five.
        replys.add(0, reply);

        // The list cannot be empty after the insert, so the footer always becomes visible.
        // replysFooter is not null-checked here, so initComponents must have run first.
        if (replys.isEmpty()) {
            replysFooter.setVisibility(View.GONE);
        } else {
            replysFooter.setVisibility(View.VISIBLE);
        }

        if (replys.size() > 5) {
            replys.subList(5, replys.size()).clear();
        }
        if (null != replysAdapter) {
            replysAdapter.notifyDataSetChanged();
        }
    }

    public void delReply(ReplyEntity reply) {
        // Replies are matched by id, so a null reply or a reply with a null id cannot be matched
        // and is ignored.
        if (reply == null || null == reply.getId()) {
            return;
        }

        for (ReplyEntity _reply : replys) {
            if (_reply != null && reply.getId().equals(_reply.getId())) {
                // Breaking right after the removal matters, because continuing the for-each loop
                // over the changed list could throw ConcurrentModificationException. Only the
                // first reply with that id is removed.
                replys.remove(_reply);
                break;
            }
        }

        // As in addNewReply, replysFooter must already exist here.
        if (replys.isEmpty()) {
            replysFooter.setVisibility(View.GONE);
        } else {
            replysFooter.setVisibility(View.VISIBLE);
        }
        if (null != replysAdapter) {
            replysAdapter.notifyDataSetChanged();
        }
    }

    public void setReplyManager(ReplysFragment.ReplyManager replyManager) {
        this.replyManager = replyManager;
    }

    public void showReportPopup(ReportEntity reportEntity) {
        // A new popup is built on every call, and it is shown at the bottom center of the window
        // that holds the goods list.
        reportPopup = new ReplyReportPopupWindow(this, mActivity, null, reportEntity, reportEntity);
        reportPopup.setOutsideTouchable(true);
        reportPopup.showAtLocation(goodsListView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

}
