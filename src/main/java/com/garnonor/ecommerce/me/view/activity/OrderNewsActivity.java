/*
 * Order-message list with an edit mode for deleting several messages at once. The title-bar right
 * button toggles edit mode and shows a bottom bar with select-all and delete. The back key and the
 * title-bar left button leave edit mode first and close the screen only when not editing. Delete
 * removes the selected messages from the list, then from MessageDB one by one. Loading is posted
 * to an OrderNewsHandler, read marking runs on its own thread, and checkSelecAll and
 * refreshEmptyView let outside code keep the select-all box and the empty view in step.
 */
package com.garnonor.ecommerce.me.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ListView;

import com.garbera.basecode.ui.BaseActivity;
import com.garbera.basecode.ui.NothingView;
import com.garbera.basecode.util.NetWorkStatusUtil;
import com.garbera.basecode.util.ToastUtils;
import com.garbera.framework.widget.swipe.util.Attributes;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.db.database.MessageDB;
import com.garnonor.ecommerce.me.view.adapter.OrderNewAdapter;
import com.garnonor.greendao.Message;

import java.util.ArrayList;

import unnamed.OrderNewsHandler;
import unnamed.OrderNewsItemClickListener;
import unnamed.OrderNewsLoadTask;
import unnamed.OrderNewsReadMarker;

public class OrderNewsActivity extends BaseActivity implements View.OnClickListener{

    private ListView listView;
    private OrderNewAdapter adapter;

    /**
     * Public and handed to the adapter; each Message carries its own selection flag, which edit
     * mode, select-all and delete read or write.
     */
    public ArrayList<Message> messages = new ArrayList<>();
    private View editBar;

    /**
     * editting mirrors the value last passed to adapter.setEditting; allSelected mirrors the
     * selected state of the ck_all box.
     */
    private boolean editting = false, allSelected = false;
    public Handler handler = new OrderNewsHandler(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_news;
    }

    @Override
    protected void initComponents() {
        mTitleBar.setTitle("订单消息");
        mTitleBar.setRightText("编辑");
        mTitleBar.setRightBtnClickListener(this);
        listView = (ListView) findView(2131558699);
        setLeftOnClickListener(this);
        findView(R.id.ll_select_all).setOnClickListener(this);
        findView(R.id.ll_delete).setOnClickListener(this);
        editBar = findView(R.id.bottom);
        listView.setOnItemClickListener(new OrderNewsItemClickListener(this));
    }

    @Override
    protected void initData() {
        adapter = new OrderNewAdapter(this,messages, R.layout.item_ordernews);
        listView.setAdapter(adapter);
        adapter.setMode(Attributes.Mode.Multiple);
        if (!NetWorkStatusUtil.getNetworkConnectionStatus(mContext)) {
            showNoneNetWorkView();
            mTitleBar.hideRight();
        } else {
            loadMessages();
            setReadGroup();
        }
    }

    /**
     * Acts only when the list is empty: it hides the edit button and inflates the empty-state stub
     * with the empty message and image, without changing the list view.
     */
    private void showEmptyIfNone() {
        if (messages.size() <= 0) {
            mTitleBar.hideRight();
            ViewStub stub = (ViewStub) findView(R.id.empty_view);
            View v = stub.inflate();
            NothingView nothingView = (NothingView) v.findViewById(R.id.nothing);
            nothingView.setMessage(mContext.getString(R.string.empty_msg));
            nothingView.setImage(2130903204);
            nothingView.setToDoVisible(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // back leaves edit mode first; any other key keeps its default handling
        boolean ret = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed even when it only leaves edit mode, so the default back handling
            // never runs here.
            exitEditOrFinish();
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    /**
     * Leaving edit mode clears every message's selection and the select-all state, so the next
     * edit session starts with nothing selected.
     */
    private void exitEditOrFinish() {
        if (editting) {
            editting = false;
            adapter.setEditting(editting);
            mTitleBar.setRightText("编辑");
            mTitleBar.setRightTextColor(R.color.right_text_normal);
            editBar.setVisibility(View.GONE);

            for (Message message : messages) {
                message.setIsSelect(false);
            }
            allSelected = false;
            findView(R.id.ck_all).setSelected(allSelected);
            adapter.notifyDataSetChanged();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_left: {
                exitEditOrFinish();
                break;
            }
            case R.id.titlebar_right: {
                // Turning edit mode off does the same clearing as exitEditOrFinish; turning it on
                // leaves the selection flags as they are.
                editting = !editting;
                if (editting) {
                    editBar.setVisibility(View.VISIBLE);
                    mTitleBar.setRightText("完成");
                    mTitleBar.setRightTextColor(R.color.green_light);
                } else {
                    editBar.setVisibility(View.GONE);
                    mTitleBar.setRightText("编辑");
                    mTitleBar.setRightTextColor(R.color.right_text_normal);
                    for (Message message : messages) {
                        message.setIsSelect(false);
                    }
                    allSelected = false;
                    findView(R.id.ck_all).setSelected(allSelected);
                }
                adapter.setEditting(editting);
                adapter.notifyDataSetChanged();
                break;
            }
            case R.id.ll_select_all: {
                // The flag is flipped rather than recomputed, so after checkSelecAll has cleared
                // it for a partial selection, one tap selects all and the next clears all.
                allSelected = !allSelected;
                for (Message message : messages) {
                    message.setIsSelect(allSelected);
                }
                findView(R.id.ck_all).setSelected(allSelected);
                adapter.notifyDataSetChanged();
                break;
            }

            case R.id.ll_delete: {
                // Selected messages are gathered first, so the list is not changed while it is
                // being iterated.
                ArrayList<Message> nsArr = new ArrayList<>();
                for (Message n : messages) {
                    if (n.isSelect()) {
                        nsArr.add(n);
                    }
                }
                // With no selection a short toast asks the user to pick messages, and nothing is
                // changed.
                if (nsArr.size() == 0) {
                    ToastUtils.showShort(mContext, "请选择要删除的消息");
                    return;
                }
                messages.removeAll(nsArr);
                for (Message n : nsArr) {
                    // Each message is deleted from the database by its id in a separate call; the
                    // in-memory list was already trimmed above.
                    MessageDB.deleteMessage(n.getId());
                }
                adapter.notifyDataSetChanged();
                // When everything has been deleted, edit mode is left here, which hides the bottom
                // bar and restores the edit label before the empty state appears.
                if (messages.size() == 0) {
                    exitEditOrFinish();
                }
                showEmptyIfNone();
                break;
            }
        }
    }

    private void loadMessages() {
        handler.post(new OrderNewsLoadTask(this));
    }

    public void setReadGroup() {
        new Thread(new OrderNewsReadMarker(this)).start();
    }

    @Override
    public void finish() {
        setResult(Activity.RESULT_OK, new Intent());
        super.finish();
    }

    /**
     * Sets allSelected and the ck_all box from the flags: true only when at least one message is
     * selected and all of them are; for example 3 of 3 gives true, while 2 of 3 or 0 of 0 gives
     * false.
     */
    public void checkSelecAll() {
        ArrayList<Message> selectMessage = new ArrayList<>();
        for (Message message : messages) {
            if (message.isSelect()) {
                selectMessage.add(message);
            }
        }
        int selectCount = selectMessage.size();
        if (selectCount == 0) {
            allSelected = false;
        } else {
            if (selectCount == messages.size()) {
                allSelected = true;
            } else {
                allSelected = false;
            }
        }
        findView(R.id.ck_all).setSelected(allSelected);
    }

    /**
     * Redraws the list, then shows the empty state if no messages remain.
     */
    public void refreshEmptyView() {
        adapter.notifyDataSetChanged();
        showEmptyIfNone();
    }
}
