/*
 * Shows a paged list of replies for one target id in a ListView with a load-more footer, an
 * empty-state tip and a report popup. Fetching is delegated to a pluggable DataLoader:
 * requestReplies passes a time cursor and a ReplyLoadCallBack2, and results come back through
 * addReplies. addReplies, addNewReply and delReply edit the same list the adapter renders, then
 * notify it. ReplyManager carries reply, delete and report actions for helpers. The static
 * accessors give helper classes read and write access to private state. setDataLoader and setId
 * must be called before any load can do anything.
 */
package com.garnonor.ecommerce.home.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garbera.framework.adapter.MyBaseAdapter;
import com.garbera.framework.widget.dialog.BottomSelectDialog;
import com.garbera.framework.widget.scrollablelayout.ScrollableHelper.ScrollableContainer;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.model.ReportEntity;
import com.garnonor.ecommerce.common.view.widget.ReportPopupWindow;
import com.garnonor.ecommerce.common.view.widget.ReportsPopupWindow;
import com.garnonor.ecommerce.community.view.fragment.ScrollAbleFragment;
import com.garnonor.ecommerce.home.model.ReplyEntity;

import java.util.ArrayList;

import unnamed.ReplysScrollListener;
import unnamed.ReplyAdapter;
import unnamed.ReplyItemClickListener2;
import unnamed.ReplyLoadCallBack2;
import unnamed.ReplyReportPopup;

public class ReplysFragment extends ScrollAbleFragment implements View.OnClickListener, ScrollableContainer {

    /**
     * Page size. A first load (cursor 0) that returns more items than this is cut to this many and
     * shows the footer. Any load returning this many or fewer sets noMoreData.
     */
    private static final int ONE_PAGE_COUNT = 5;
    private MyBaseAdapter adapter;
    private ListView listView;
    private View footerView;
    private TextView loadMoreButton;
    private TextView emptyTipView;
    private String targetId;


    /**
     * Guards against overlapping requests. It is set in requestReplies and cleared by reset, by
     * setLoading, or by addReplies only in its first-page branch.
     */
    private boolean loading = false;
    private boolean noMoreData = false;

    /**
     * Time cursor sent to the loader. The value 0 means a first page, which makes addReplies clear
     * the list.
     */
    private long lastReplyTime = 0;
    private String replyUserId = "";
    private String replyId = "";
    private BottomSelectDialog bottomDialog;

    private ArrayList<ReplyEntity> replies = new ArrayList<ReplyEntity>();
    private ReportsPopupWindow reportsPopup;

    /**
     * Static accessors let the helper listeners, adapter, callbacks and popups reach private
     * fields. Several return the same mActivity under different names.
     */
    public static Activity getHostActivity(ReplysFragment f) { return f.mActivity; }
    public static Activity getAttachedActivity(ReplysFragment f) { return f.mActivity; }
    public static Activity getLiveActivity(ReplysFragment f) { return f.mActivity; }
    public static Activity getCurrentActivity(ReplysFragment f) { return f.mActivity; }
    public static Activity getFragmentActivity(ReplysFragment f) { return f.mActivity; }
    public static Activity getFragmentHost(ReplysFragment f) { return f.mActivity; }
    public static Context getContext(ReplysFragment f) { return f.mContext; }
    public static Context getFragmentContext(ReplysFragment f) { return f.mContext; }
    public static BottomSelectDialog getBottomDialog(ReplysFragment f) { return f.bottomDialog; }
    public static void setBottomDialog(ReplysFragment f, BottomSelectDialog d) { f.bottomDialog = d; }
    public static ListView getListView(ReplysFragment f) { return f.listView; }
    public static TextView getLoadMoreButton(ReplysFragment f) { return f.loadMoreButton; }
    public static ArrayList<ReplyEntity> getReplies(ReplysFragment f) { return f.replies; }
    public static ReplyManager getReplyManager(ReplysFragment f) { return f.replyManager; }
    public static String getReplyUserId(ReplysFragment f) { return f.replyUserId; }
    public static void setReplyUserId(ReplysFragment f, String id) { f.replyUserId = id; }
    public static String getReplyId(ReplysFragment f) { return f.replyId; }
    public static void setReplyId(ReplysFragment f, String id) { f.replyId = id; }
    public static ReportsPopupWindow getReportsPopup(ReplysFragment f) { return f.reportsPopup; }
    public static void setReportsPopup(ReplysFragment f, ReportsPopupWindow p) { f.reportsPopup = p; }
    public static void setLoading(ReplysFragment f, boolean loading) { f.loading = loading; }

    public long getLastReplyTime() {
        return lastReplyTime;
    }

    public void loadMore() {
        loadMoreReplies();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_replys;
    }


    @Override
    public void initComponents(View convertView) {
        // The footer is added here, before initData sets the adapter, so initComponents must run
        // first.
        footerView = mInflater.inflate(R.layout.feed_load_more, null);

        listView = (ListView) findView(R.id.listview_fragment_replys);
        listView.addFooterView(footerView);
        listView.setDividerHeight(0);
        listView.setBackgroundResource(R.color.background_queen);
        listView.setOnScrollListener(new ReplysScrollListener(this));

        loadMoreButton = (TextView) findView(R.id.id_tv_load_more);
        emptyTipView = (TextView) findView(R.id.id_replys_empty_tip);


        // Visibility follows any replies already held, for example when the view is rebuilt after
        // data was loaded.
        if (replies == null || replies.isEmpty()) {
            footerView.setVisibility(View.GONE);
            emptyTipView.setVisibility(View.GONE);
        } else {
            footerView.setVisibility(View.VISIBLE);
            emptyTipView.setVisibility(View.VISIBLE);
        }

        loadMoreButton.setOnClickListener(this);

    }

    @Override
    public void initData() {
        // The adapter is given the same replies list, so every later change plus
        // notifyDataSetChanged updates the rows.
        adapter = new ReplyAdapter(this, getActivity(), replies, R.layout.item_reply_list);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new ReplyItemClickListener2(this));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_tv_load_more:

                // The button stays disabled until addReplies takes its first-page branch, which
                // re-enables it and restores its label.
                loadMoreButton.setClickable(false);
                loadMoreButton.setText("数据加载中…");
                loadMoreReplies();
                break;
        }
    }

    @Override
    public View getScrollableView() {
        return listView;
    }


    public void setId(String tid) {
        this.targetId = tid;
    }


    // Loads the replies older than the last non-null reply in the list
    private void loadMoreReplies() {

        if (replies != null && !replies.isEmpty()) {

            // Scans from the end and skips null entries. For [A(r_date 100), B(90), null] the
            // cursor becomes 90. If every entry is null it stays 0, which the loader receives as a
            // first page.
            long replyTime = 0l;
            for (int i = replies.size() - 1; i >= 0; i--) {
                ReplyEntity reply = replies.get(i);
                if (reply != null) {
                    replyTime = reply.getR_date();
                    break;
                }
            }
            lastReplyTime = replyTime;
            requestReplies(lastReplyTime);
        } else {
            // With an empty list the stored cursor is reused; after reset it is 0.
            requestReplies(lastReplyTime);
        }
    }


    private void requestReplies(long time) {

        // A dropped request fires no callback, so the button's disabled state from onClick is left
        // as is.
        if (dataLoader == null || loading || noMoreData) {
            return;
        }


        loading = true;
        dataLoader.reqData(targetId, UserConfig.getInstance().getUid(), time, new ReplyLoadCallBack2(this));

    }


    /**
     * A null list is ignored entirely, with no cursor change and no loading reset. A first load of
     * 8 clears the list, shows the footer, keeps 5 and leaves noMoreData false. A first load of 3
     * hides the footer and sets noMoreData. A later load of 8 hides the footer but leaves
     * noMoreData false.
     */
    public void addReplies(ArrayList<ReplyEntity> newReplies, long currentLoadTime) {
        if (newReplies == null) {
            return;
        }

        lastReplyTime = currentLoadTime;
        noMoreData = false;

        if (currentLoadTime == 0) {
            replies.clear();
        }

        int listSize = newReplies.size();
        if (currentLoadTime == 0 && listSize > ONE_PAGE_COUNT) {
            if (footerView != null) {
                footerView.setVisibility(View.VISIBLE);
            }
            loading = false;
            loadMoreButton.setClickable(true);
            loadMoreButton.setText("加载更多回复");
        } else {
            if (footerView != null) {
                footerView.setVisibility(View.GONE);
            }

            if (newReplies.size() <= ONE_PAGE_COUNT) {
                noMoreData = true;
            }
        }

        replies.addAll(newReplies);

        if (currentLoadTime == 0 && listSize > ONE_PAGE_COUNT) {
            // Removes indices ONE_PAGE_COUNT to the end in place. The dropped items are not kept;
            // a later load-more asks again from the last kept item's r_date.
            replies.subList(ONE_PAGE_COUNT, replies.size()).clear();
        }


        if (emptyTipView != null) {
            if (replies.isEmpty()) {
                emptyTipView.setVisibility(View.GONE);
            } else {
                emptyTipView.setVisibility(View.VISIBLE);
            }
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }


    public void reset() {
        lastReplyTime = 0;
        noMoreData = false;
        loading = false;
        replies.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private DataLoader dataLoader;
    private ReplyManager replyManager;

    public void setDataLoader(DataLoader loader) {
        dataLoader = loader;
    }

    public void setReplyManager(ReplyManager manager) {
        replyManager = manager;
    }


    /**
     * Adds the reply at the head with no null check. emptyTipView is used without a guard, so
     * initComponents must have run.
     */
    public void addNewReply(ReplyEntity reply) {
        replies.add(0, reply);
        emptyTipView.setVisibility(View.VISIBLE);

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Matches by id and removes only the first match. The break right after remove keeps the
     * for-each from touching its iterator again.
     */
    public void delReply(ReplyEntity reply) {
        if (reply != null && reply.getId() != null) {
            for (ReplyEntity e : replies) {
                if (e != null && reply.getId().equals(e.getId())) {
                    replies.remove(e);
                    break;
                }
            }

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }


        // This check runs even when reply or its id is null and nothing was removed.
        if (replies.isEmpty()) {
            emptyTipView.setVisibility(View.GONE);
        }

    }

    private ReportPopupWindow reportPopup;

    /**
     * Builds a new popup on each call and replaces the previous reference. It is anchored
     * bottom-centre over the list.
     */
    public void ShowReportDialog(ReportEntity entity) {

        reportPopup = new ReplyReportPopup(this, mActivity, null, entity, entity);
        reportPopup.setOutsideTouchable(true);

        reportPopup.showAtLocation(listView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * Reports whether a load attempt succeeded.
     */
    public interface CallBack {
        void callBack(boolean success);
    }

    /**
     * Contract for fetching replies for targetId and user uId at cursor time. Results are expected
     * to be passed back into addReplies.
     */
    public interface DataLoader {
        void reqData(String targetId, String uId, long time, CallBack callBack);
    }

    /**
     * Reply, delete, reply-dialog and report actions that the fragment's helpers call.
     */
    public interface ReplyManager {
        void replyTo(String replyUserId, String replyId, String content);

        void delReply(ReplyEntity entity);

        void showReplyDialog(String replyUserName, String replyUserId, String replyId);

        void report(ReportEntity entity, int type, ReportPopupWindow.ReportCallbackListener callbackListener);
    }
}
