/*
 * Notice list screen with a clear button in the title bar. initData builds a NoticeAdapter over
 * the public notices list. If a network connection is reported, it posts a NoticeLoadTask to the
 * handler and starts a NoticeReadMarker on a new thread; without one it shows the no-network view.
 * The clear button opens a confirmation dialog wired to a NoticeDeleteClickListener.
 * refreshEmptyView redraws the list and chooses between the list, the empty view and the clear
 * button.
 */
package com.garnonor.ecommerce.me.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewStub;
import android.widget.ListView;

import com.garbera.basecode.ui.BaseActivity;
import com.garbera.basecode.ui.NothingView;
import com.garbera.basecode.util.DeviceUtils;
import com.garbera.basecode.util.NetWorkStatusUtil;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garbera.framework.widget.dialog.BottomSelectDialog;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.me.model.NoticeEntity;

import java.util.ArrayList;

import unnamed.NoticeAdapter;
import unnamed.NoticeAdapterCallback;
import unnamed.NoticeDeleteClickListener;
import unnamed.NoticeHandler;
import unnamed.NoticeItemClickListener;
import unnamed.NoticeLoadTask;
import unnamed.NoticeReadMarker;

public class NoticeActivity extends BaseActivity implements View.OnClickListener {

    private ListView listView;
    /**
     * Public, like notices, clearDialog and handler, so the helper classes built with this
     * activity can reach them directly.
     */
    public MyBaseAdapter<NoticeEntity> adapter;

    public BottomSelectDialog clearDialog;

    public ArrayList<NoticeEntity> notices = new ArrayList<>();
    private View emptyView;

    public Handler handler = new NoticeHandler(this);

    private int dividerMargin;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initComponents() {
        mTitleBar.setTitle("通知");
        mTitleBar.setRightText("清空");
        // The clear button starts hidden. Only updateEmptyView shows it, and only when notices
        // exist.
        mTitleBar.hideRight();
        mTitleBar.setRightBtnClickListener(this);
        listView = (ListView) findView(2131558684);
        listView.setOnItemClickListener(new NoticeItemClickListener(this));
        dividerMargin = DeviceUtils.dip2px(mContext,12);

    }

    @Override
    protected void initData() {
        adapter = new NoticeAdapter(this, mContext, notices, new NoticeAdapterCallback(this));
        listView.setAdapter(adapter);
        if (!NetWorkStatusUtil.getNetworkConnectionStatus(mContext)) {
            showNoneNetWorkView();
            mTitleBar.hideRight();
        } else {
            loadNotices();
            setReadGroup();
        }

    }

    private void loadNotices() {
        handler.post(new NoticeLoadTask(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_right: {
                // With nothing to clear, the click does nothing, so no dialog appears even while
                // the button is showing.
                if (notices.size() == 0) {
                    return;
                }
                // Built on first use and then kept, so repeated clicks show the same dialog
                // instead of creating new ones.
                if (clearDialog == null) {
                    clearDialog = new BottomSelectDialog(mActivity, "确定", new NoticeDeleteClickListener(this));
                    clearDialog.setTitle("确定清空所有通知？");
                }
                clearDialog.show();
            }
        }
    }

    private void updateEmptyView() {
        if (notices.size() > 0) {
            mTitleBar.showRight();
            listView.setVisibility(View.VISIBLE);
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
        } else {
            mTitleBar.hideRight();
            if (emptyView == null) {
                // The first empty state inflates the stub and styles it with the notice image, the
                // message and a 10dp image margin; later empty states only toggle visibility.
                emptyView = ((ViewStub) findView(R.id.empty_view)).inflate();
                NothingView nothingView = (NothingView) emptyView.findViewById(R.id.nothing);
                nothingView.setImage(R.drawable.ic_notice_none);
                nothingView.setMessage("还没有通知哦~");
                nothingView.setToDoVisible(View.GONE);
                nothingView.imageMarginLeft(DeviceUtils.dip2px(mContext, 10));
                listView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed before its reference is dropped, so a dialog still showing does
        // not outlive the activity's window.
        if (clearDialog != null) {
            clearDialog.dismiss();
            clearDialog = null;
        }
    }

    public void setReadGroup() {
        // Runs on a new plain thread instead of the handler, so it is not ordered after the posted
        // load.
        new Thread(new NoticeReadMarker(this)).start();
    }

    @Override
    public void finish() {
        setResult(Activity.RESULT_OK, new Intent());
        super.finish();
    }

    /**
     * Call after changing notices: the adapter is notified first, then the empty view and the
     * clear button follow the new size.
     */
    public void refreshEmptyView() {
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }
}
