/*
 * New-likes message list built the same way as the new-fans screen and reusing its layout, with
 * its own title and row layout. With a network connection, initData queues a load and then a
 * mark-as-read on the same NewLikesHandler, in that order; without one it shows the no-network
 * view. finish always reports RESULT_OK with an empty Intent.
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
import com.garbera.basecode.util.NetWorkStatusUtil;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.R;
import com.garnonor.greendao.Message;

import java.util.ArrayList;

import unnamed.NewLikesAdapter;
import unnamed.NewLikesHandler;
import unnamed.NewLikesItemClickListener;
import unnamed.NewLikesLoadRunnable;
import unnamed.NewLikesReadRunnable;

public class NewLikesActivity extends BaseActivity{

    private ListView listView;
    private MyBaseAdapter<Message> adapter;
    private View emptyView;

    /**
     * Shared with the adapter built in initData; its size decides what updateEmptyView shows.
     */
    private ArrayList<Message> messages = new ArrayList<>();
    private Handler handler = new NewLikesHandler(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_fans;
    }

    @Override
    protected void initComponents() {
        mTitleBar.setTitle("新的喜欢");
        listView = (ListView) findView(R.id.listview);
        listView.setOnItemClickListener(new NewLikesItemClickListener(this));
    }

    @Override
    protected void initData() {
        adapter = new NewLikesAdapter(this, mContext, messages, R.layout.item_newlike_layout);
        listView.setAdapter(adapter);
        if (!NetWorkStatusUtil.getNetworkConnectionStatus(mContext)) {
            showNoneNetWorkView();
        } else {
            // Both runnables go to one handler queue, so the load is queued ahead of the read
            // marking.
            loadMessages();
            setReadGroup();
        }

    }

    private void loadMessages() {
        handler.post(new NewLikesLoadRunnable(this));
    }

    public void setReadGroup() {
        handler.post(new NewLikesReadRunnable(this));
    }

    @Override
    public void finish() {
        setResult(Activity.RESULT_OK, new Intent());
        super.finish();
    }

    /**
     * An empty list hides the list view and shows the empty view, inflating its stub only once and
     * reusing it afterwards; a non-empty list does the reverse and touches emptyView only if it
     * was ever inflated.
     */
    private void updateEmptyView() {
        if (messages.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
        } else {
            if (emptyView == null) {
                emptyView = ((ViewStub) findView(R.id.empty_view)).inflate();
                NothingView nothingView = (NothingView) emptyView.findViewById(R.id.nothing);
                nothingView.setToDoVisible(View.GONE);
                listView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Static accessors let code outside this class reach the private list, the adapter and the
     * empty-view refresh.
     */
    public static ArrayList<Message> getMessages(NewLikesActivity a) { return a.messages; }
    public static MyBaseAdapter<Message> getAdapter(NewLikesActivity a) { return a.adapter; }
    public static void refreshEmptyView(NewLikesActivity a) { a.updateEmptyView(); }
}
